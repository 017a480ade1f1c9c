/*
 * Chrome client for the ad WebView that forwards page console output to a logger and hands file
 * chooser requests to a launcher. It also supplies a fallback video poster from the framework's
 * play icon and logs loading progress.
 */
package app.webview2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import analytics.DebugLog;
import app.debug.DebugLogger;
import lifecycle.ActivityProvider;

public class AdWebChromeClient extends WebChromeClient {

    private final FileChooserLauncher fileChooser;
    private final ActivityProvider contextProvider;
    private final DebugLogger consoleLogger;

    public AdWebChromeClient(FileChooserLauncher fileChooser, ActivityProvider contextProvider, DebugLogger consoleLogger) {
        this.fileChooser = fileChooser;
        this.contextProvider = contextProvider;
        this.consoleLogger = consoleLogger;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        Context context = contextProvider.getContext();

        // The framework play icon is decoded only when the platform gives no poster and a context
        // is available; otherwise the platform's value is returned, which may still be null.
        if (super.getDefaultVideoPoster() == null && context != null) {
            Resources res = context.getResources();
            return BitmapFactory.decodeResource(res, android.R.drawable.ic_media_play);
        }

        return super.getDefaultVideoPoster();
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        consoleLogger.log(message.message(), message.lineNumber(), message.sourceId());
        // Returning true marks the message as handled, so the WebView does not log it itself.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        DebugLog.debug("loading progress: " + newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {


        // The launcher takes ownership of the callback and must invoke it later; the chooser
        // parameters are ignored.
        fileChooser.launch(filePathCallback);

        // Returning true tells the WebView that the callback will be answered, so it shows no
        // chooser of its own.
        return true;
    }

}
