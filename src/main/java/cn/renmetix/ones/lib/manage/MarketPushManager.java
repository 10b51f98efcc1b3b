package cn.renmetix.ones.lib.manage;

import cn.renmetix.ones.quotation.socket.SocketManager;

/**
 * The 9414 quote push of the detail screen. A connection holds one push registration, so before
 * the detail registers its own, the pushes of the screen below it are stopped.
 */
public class MarketPushManager {

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final MarketPushManager INSTANCE = new MarketPushManager();

    public static MarketPushManager getInstance() {
        return INSTANCE;
    }

    public void req9414() {
        SocketManager.getInstance().cancel9414();
    }
}
