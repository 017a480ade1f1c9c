package app.webview2;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

public abstract class WebViewDataSuffix {

    public static void applyDataSuffix(String mainProcessName) {
        // From Android P, processes must not share a WebView data directory; the suffix has to be
        // set before any WebView is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String currentProcess = Application.getProcessName();

            if (!currentProcess.equals(mainProcessName)) {
                // processes other than the given one use a separate WebView data directory
                WebView.setDataDirectorySuffix("ads-webview-fix");
            }
        }
    }
}
