/*
 * Exposes the WebView layout's resource id as a constant here.
 */
package app.webview2;

import com.welsaza.R;

public abstract class LayoutIds {
    public static final int include_webview = R.layout.include_webview;
}
