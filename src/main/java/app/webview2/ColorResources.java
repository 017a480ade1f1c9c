/*
 * Exposes the brand color's resource id as a constant here.
 */
package app.webview2;

import com.welsaza.R;

public abstract class ColorResources {
    public static final int main_brand_color = R.color.main_brand_color;
}
