/*
 * The callbacks JLWebView forwards. onLoadError fires only for main-frame errors, and
 * onReceivedTitle gets no WebView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Page events of a JLWebView.
 */
public interface WebLoadingListener {

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onProgressChanged(WebView view, int progress);

    void onReceivedTitle(String title);

    void onLoadError();
}
