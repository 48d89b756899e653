/*
 * Called from JsBridge.pageAction on the bridge thread; action may be null.
 */
package unnamed;

/**
 * Receives the actions a web page sends through JsBridge.
 */
public interface JsCallback {

    void onPageAction(String action);
}
