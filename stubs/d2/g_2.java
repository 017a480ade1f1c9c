// Stand-in for AndroidX WebKit's WebViewCompat (d2.g_2): d(context) is the current WebView package, from the framework.
package d2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

public final class g_2 {
    private g_2() {
    }

    public static PackageInfo d(Context context) {
        return WebView.getCurrentWebViewPackage();
    }
}
