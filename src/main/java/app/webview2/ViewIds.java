/*
 * Exposes the ids of the retry view, the error-retry view and the WebView.
 */
package app.webview2;

import com.welsaza.R;

public abstract class ViewIds {
    public static final int retryView = R.id.retryView;
    public static final int webview_error_retry = R.id.webview_error_retry;
    public static final int webView = R.id.webView;
}
