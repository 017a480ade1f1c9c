/*
 * Exposes the base app theme's style id as a constant here.
 */
package app.webview2;

import com.welsaza.R;

public abstract class StyleIds {
    public static final int Base_AppTheme = R.style.Base_AppTheme;
}
