package cn.renmetix.ones.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import cn.renmetix.ones.lib.manage.AppProvider;

/**
 * Network state and address helpers on the application context. Nothing here goes over the
 * network; addresses come from the device's own interfaces.
 */
public class NetworkUtils {

    /**
     * Whether the Wi-Fi radio is switched on, connected or not.
     */
    public static boolean getWifiEnabled() {
        WifiManager wifiManager = (WifiManager) AppProvider.provide().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    /**
     * Whether the active network goes over Wi-Fi.
     */
    public static boolean isWiFiConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppProvider.provide().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the capabilities are null, and the result is false.
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * The IPv4 address the device holds on the connected Wi-Fi network, e.g. "192.168.1.23", or
     * null when Wi-Fi has no address.
     */
    public static String getNetIp() {
        WifiManager wifiManager = (WifiManager) AppProvider.provide().getSystemService(Context.WIFI_SERVICE);
        // WifiInfo keeps the address as an int with the first octet in the lowest byte.
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        // 0 means Wi-Fi holds no address, e.g. while it is not connected.
        if (ip == 0) {
            return null;
        }
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * The first non-loopback address of any network interface, IPv4 when useIPv4 is true and IPv6
     * (without the zone suffix) otherwise; "" when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            // The first match is returned, so with several interfaces up, the order they are
            // listed in decides which address wins.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    String host = address.getHostAddress();
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 && isIPv4) {
                        return host;
                    }
                    if (!useIPv4 && !isIPv4) {
                        // IPv6 host strings can carry a scope suffix, e.g. "fe80::1%wlan0" gives
                        // "fe80::1". Link-local addresses are not skipped.
                        int index = host.indexOf('%');
                        return index < 0 ? host : host.substring(0, index);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from listing interfaces ends the search, and "" is returned.
            e.printStackTrace();
        }
        return "";
    }
}
