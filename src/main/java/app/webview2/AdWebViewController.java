/*
 * Creates a WebView inside a container view, reports success or failure to a listener, and then
 * configures its clients and settings. load must run first: attach, loadUrl, navigateBack and
 * isUnlisted do nothing, or return false, while no WebView exists. A retry button in the error
 * view forwards clicks to the listener's onRetry.
 */
package app.webview2;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.webkit.WebViewCompat;

import com.google.android.gms.ads.MobileAds;
import com.welsaza.AppSettings;

import analytics.CrashReporter;
import app.debug.DebugLogger;
import app.webview.ConfigProvider;
import app.webview.UrlProvider;
import lifecycle.ActivityProvider;

import java.util.List;

public class AdWebViewController {

    public interface WebViewListener {
        void onLoaded(WebView webView);
        void onFailed();
        void onRetry();
    }

    private final WebViewListener listener;

    private final ViewGroup container;

    private final CrashReporter crashReporter;
    private final View errorView;
    private final UrlProvider urlProvider;

    private final IntentUrlResolver urlResolver;
    private final ConfigProvider featureFlags;

    private WebView webView;

    public AdWebViewController(
            WebViewListener listener,
            ViewGroup container,
            CrashReporter crashReporter,
            UrlProvider urlProvider,
            IntentUrlResolver urlResolver,
            ConfigProvider featureFlags
    ) {

        this.listener = listener;
        this.container = container;
        this.urlProvider = urlProvider;
        this.crashReporter = crashReporter;
        this.errorView = container.findViewById(ViewIds.retryView);
        this.urlResolver = urlResolver;
        this.featureFlags = featureFlags;

        errorView.findViewById(ViewIds.webview_error_retry)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdWebViewController.this.listener.onRetry();
                    }
                });
    }

    /**
     * The match uses exact string equality with the current URL, so a different query or trailing
     * slash counts as unlisted, and a null URL matches nothing; callers must ensure the WebView
     * exists.
     */
    private boolean isUrlListed() {
        List<String> safeSites = urlProvider.getSafeSites();

        for(String site:safeSites) {
            if (site.equals(webView.getUrl())) return true;
        }

        return false;
    }

    /**
     * Excludes the WebView and its descendants from autofill.
     */
    private void disableAutofill() {
        if (webView == null) return;

        webView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    /**
     * Override some webview defaults here
     */
    private void configureWebView(
            UrlInterceptingWebViewClient webViewClient,
            ActivityProvider contextProvider,
            AdWebChromeClient webChromeClient
    ) {
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // An HTTPS page will not load any HTTP subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // register the WebView with the Mobile Ads SDK
        MobileAds.registerWebView(webView);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // This setting is static, so it disables debugging for every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false);
    }

    private WebView createWebView() {
        try {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(container.getContext(), StyleIds.Base_AppTheme);

            return new WebView(contextThemeWrapper);
        } catch (Throwable e) {
            crashReporter.recordWebViewInflateFailure(e);

            // inflate layout if context wrapper fails
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            // The layout is inflated with no parent root.
            View webViewLayout = inflater.inflate(LayoutIds.include_webview, null);

            return webViewLayout.findViewById(ViewIds.webView);
        }
    }

    public void load() {
        // The provider package is logged before creation, so it is recorded even when creation
        // fails.
        PackageInfo webViewPackage = WebViewCompat.getCurrentWebViewPackage(container.getContext());
        crashReporter.logWebViewPackage(webViewPackage);

        try {
            this.webView = createWebView();
            // Autofill is excluded before the view joins the hierarchy, and onLoaded fires only
            // after addView succeeds.
            disableAutofill();
            container.addView(this.webView);

            listener.onLoaded(this.webView);
        } catch (Exception e) {
            crashReporter.recordWebViewLoadFailure(e);

            errorView.setVisibility(View.VISIBLE);
            listener.onFailed();
        }
    }

    public void runScript(String script) {
        // javascript: URLs are percent-decoded before they run, so each % is escaped; for example,
        // x='50%' is sent as x='50%25' and decodes back to the original.
        loadUrl("javascript:" + script.replace("%", "%25"));
    }

    /**
     * With no WebView this returns false, so callers treat a missing view as listed.
     */
    public boolean isUnlisted() {
        if (this.webView == null) return false;

        return !this.isUrlListed();
    }

    public void navigateBack() {
        if (this.webView == null) return;

        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            // With no back history, the history is cleared and the secondary URL loaded, so that
            // page becomes the new start of navigation.
            this.webView.clearHistory();
            this.webView.loadUrl(this.urlProvider.getSecondaryUrl());
        }
    }

    public void loadUrl(String url) {
        if (this.webView != null) {
            this.webView.loadUrl(url);
        }
    }

    public void loadFromIntent(Intent intent) {
        this.loadUrl(urlResolver.resolve(intent));
    }

    /**
     * A new client pair is built on each call; attach is meant to follow a successful load.
     */
    public void attach(
            FileChooserLauncher fileChooser,
            AppSettings settings,
            AdEventReporter externalLinkNavigator,
            ActivityProvider contextProvider,
            DebugLogger logger,
            RequestInterceptor interceptor
    ) {
        if (this.webView == null) return;

        this.configureWebView(
                new UrlInterceptingWebViewClient(
                        settings,
                        externalLinkNavigator,
                        this.urlProvider,
                        interceptor
                ),
                contextProvider,
                new AdWebChromeClient(
                        fileChooser,
                        contextProvider,
                        logger
                )
        );

        // When the flag is on, the cookie is set for the default URL only.
        if (this.featureFlags.isCacheCookieEnabled()) {
            CookieManager.getInstance()
                    .setCookie(this.urlProvider.getDefaultUrl(), "forge-cache=1;");
        }
    }
}
