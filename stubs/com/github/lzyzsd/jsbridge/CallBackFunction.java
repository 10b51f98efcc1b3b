// Stand-in for JsBridge's CallBackFunction (com.github.lzyzsd:jsbridge), which no registry serves.
package com.github.lzyzsd.jsbridge;

/**
 * Receives the other side's answer to one message.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
