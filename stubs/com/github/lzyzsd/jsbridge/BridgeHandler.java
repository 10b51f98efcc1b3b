// Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd:jsbridge), which no registry serves.
package com.github.lzyzsd.jsbridge;

/**
 * Handles one message a page sent; answers it through function, once, if the page wants an
 * answer.
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
