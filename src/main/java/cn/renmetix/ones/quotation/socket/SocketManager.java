package cn.renmetix.ones.quotation.socket;

import cn.renmetix.ones.lib.config.GlobalConfig;
import cn.renmetix.ones.lib.utils.LogUtil;
import cn.renmetix.ones.quotation.business.M9401Service;
import cn.renmetix.ones.quotation.business.M9402Service;
import cn.renmetix.ones.quotation.exception.QuoSocketException;
import cn.renmetix.ones.quotation.msg.MobileRspHead;
import cn.renmetix.ones.quotation.socket.bean.RequestBean;
import cn.renmetix.ones.quotation.socket.bean.ResponseBean;

import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one connection to the quote server. Each message travels as a 4-byte big-endian length and
 * the message (head and LFV body). The connection opens on the first request with the 9401
 * handshake; a reader thread hands every reply and push to the listeners, which tell theirs apart
 * by the message id: a reply carries the id its request was sent with (found by the serial number
 * its head echoes; the head's 4-digit screen id field can't hold every screen id), a push the
 * exchange code and the screen id of its head. After a broken connection the next request
 * connects again and renews the push registration.
 */
public class SocketManager {

    public interface OnCompletedListener {
        void completed(ResponseBean response);
    }

    /**
     * Built when the class loads, so a port that isn't a number makes the first use of
     * SocketManager fail with ExceptionInInitializerError.
     */
    private static final SocketManager INSTANCE = new SocketManager(GlobalConfig.getSocketMarketHost(),
            Integer.parseInt(GlobalConfig.getSocketMarketPort()));
    private static final int CONNECT_TIMEOUT = 5000;

    private final String host;
    private final int port;

    /**
     * Copy-on-write, so the reader thread can walk the listeners while screens add or remove
     * theirs.
     */
    private final List<OnCompletedListener> listeners = new CopyOnWriteArrayList<>();
    private Socket socket;
    private DataOutputStream out;
    /** The message ids of the latest requests sent, by serial number (the head's first 8 bytes). */
    private final Map<String, MsgID> sent = Collections.synchronizedMap(new LinkedHashMap<String, MsgID>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, MsgID> eldest) {
            // Insertion order, so past 1000 entries the oldest request goes. A reply that late
            // finds no id and is taken as a push.
            return size() > 1000;
        }
    });
    /** The last 9402 push registration, sent again after a reconnect; null when cancelled. */
    private RequestBean pushRegistration;

    /** The app's one connection goes to the quote server of GlobalConfig: see getInstance. */
    SocketManager(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public static SocketManager getInstance() {
        return INSTANCE;
    }

    public void addOnCompletedListener(OnCompletedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnCompletedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends one request, connecting first when there is no connection.
     *
     * @throws QuoSocketException when the server can't be reached or the send fails
     */
    public synchronized void sendRequest(RequestBean request) throws QuoSocketException {
        if (request == null || request.payload == null) {
            return;
        }
        // Connect first, so a failed connect throws before anything is recorded.
        connect();
        if (request.msgId != null && request.payload.length >= 8) {
            // ISO-8859-1 maps each byte to one char. Trimmed to match the sourceSystem of the
            // reply's head. Without an id or 8 bytes, the reply is read as a push.
            sent.put(new String(request.payload, 0, 8, StandardCharsets.ISO_8859_1).trim(), request.msgId);
        }
        write(request.payload);
    }

    /**
     * Asks the server to push 9414 quotes of prodCodes (comma separated) with these fields, tagged
     * with screenId; replaces the earlier registration.
     */
    public void reqRegister9402Push(String prodCodes, ArrayListMsg fields, int screenId) {
        RequestBean registration = build9402(prodCodes, fields, screenId);
        if (registration != null) {
            synchronized (this) {
                pushRegistration = registration;
            }
            // Sent on the pool, because sending may first connect and block for up to
            // CONNECT_TIMEOUT.
            ThreadPoolManager.getInstance().sumbit(this::sendPushRegistration);
        }
    }

    /** Stops the 9414 pushes: registers no products. */
    public void cancel9414() {
        synchronized (this) {
            pushRegistration = null;
            // With no connection there is nothing to cancel, and the next connect sends no
            // registration.
            if (socket == null) {
                return;
            }
        }
        ThreadPoolManager.getInstance().sumbit(this::sendPushRegistration);
    }

    /**
     * Sends the latest registration, or an empty one after a cancel: the pool may run these sends
     * in any order, and the last one sent must be the latest.
     */
    private synchronized void sendPushRegistration() {
        // After a cancel, a fresh empty registration is built, tagged with screen id 0.
        RequestBean registration = pushRegistration != null ? pushRegistration : build9402("", new ArrayListMsg(), 0);
        if (registration != null) {
            sendQuietly(registration);
        }
    }

    private RequestBean build9402(String prodCodes, ArrayListMsg fields, int screenId) {
        try {
            M9402Service service = new M9402Service(screenId);
            service.req.prod_code = prodCodes;
            service.req.alm_view_field = fields;
            return new RequestBean(service.reqMsgToBytes(),
                    new MsgID(service.getExchCode(), service.getType(), screenId));
        } catch (Exception e) {
            LogUtil.e("SocketManager", "9402: " + e.getMessage());
            return null;
        }
    }

    /**
     * Failures are only logged. A failed send or connect leaves no connection, so the next request
     * connects again.
     */
    private void sendQuietly(RequestBean request) {
        try {
            sendRequest(request);
        } catch (QuoSocketException e) {
            LogUtil.e("SocketManager", "send: " + e.message);
        }
    }

    private void connect() throws QuoSocketException {
        if (socket != null) {
            return;
        }
        Socket connection = new Socket();
        try {
            connection.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
            connection.setTcpNoDelay(true);
            // socket and out are set before the reader starts and the handshake is written: write
            // needs out, and the reader compares its connection with socket.
            socket = connection;
            out = new DataOutputStream(new BufferedOutputStream(connection.getOutputStream()));
            DataInputStream in = new DataInputStream(connection.getInputStream());
            Thread reader = new Thread(() -> read(connection, in), "quote-reader");
            reader.setDaemon(true);
            reader.start();
            M9401Service login = new M9401Service();
            login.req.term_type = "android";
            // Handshake first, then the saved registration, all before the request that caused
            // this connect.
            write(login.reqMsgToBytes());
            if (pushRegistration != null) {
                write(pushRegistration.payload);
            }
        } catch (QuoSocketException e) {
            throw e;
        } catch (Exception e) {
            close(connection);
            throw new QuoSocketException(e, QuoSocketException.SERVICE_CONNECT_ERROR, "行情服务连接失败");
        }
    }

    private void write(byte[] payload) throws QuoSocketException {
        try {
            out.writeInt(payload.length);
            out.write(payload);
            out.flush();
        } catch (IOException e) {
            // Clearing socket makes the next request reconnect. The reader of this connection then
            // fails and exits.
            close(socket);
            throw new QuoSocketException(e, QuoSocketException.MESSAGE_SEND_ERROR, "行情请求发送失败");
        }
    }

    private void read(Socket connection, DataInputStream in) {
        try {
            while (true) {
                // Frames are read whole. End of stream or a broken frame ends the loop.
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                MobileRspHead head = new MobileRspHead();
                head.parse(payload);
                ResponseBean response = new ResponseBean();
                // A reply finds its request's id by serial number. Anything else is a push:
                // messageType as exchange code, type 0, and screen id -1 when serviceId is empty.
                // A non-numeric field ends the reader.
                MsgID request = head.sourceSystem.isEmpty() ? null : sent.get(head.sourceSystem);
                response.msgId = request != null ? request : new MsgID(Integer.parseInt(head.messageType), 0,
                        head.serviceId.isEmpty() ? -1 : Integer.parseInt(head.serviceId));
                response.payload = payload;
                response.serialNo = head.sourceSystem;
                for (OnCompletedListener listener : listeners) {
                    // One failing listener stops neither the others nor the reader.
                    try {
                        listener.completed(response);
                    } catch (RuntimeException e) {
                        LogUtil.e("SocketManager", "listener: " + e);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("SocketManager", "connection closed: " + e.getMessage());
        }
        synchronized (this) {
            // Closes only this reader's connection, so a newer one opened after a write failure
            // stays open.
            if (socket == connection) {
                close(connection);
            }
        }
    }

    private synchronized void close(Socket connection) {
        if (connection == null) {
            return;
        }
        try {
            connection.close();
        } catch (IOException ignored) {
        }
        if (socket == connection) {
            socket = null;
            out = null;
        }
    }
}
