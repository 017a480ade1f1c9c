// Stand-in for AndroidX WebKit's WebViewCompat: the current WebView package, from the framework.
package androidx.webkit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

public final class WebViewCompat {
    private WebViewCompat() {
    }

    public static PackageInfo getCurrentWebViewPackage(Context context) {
        return WebView.getCurrentWebViewPackage();
    }
}
