/*
 * The app key and the startup, ads and cookie-cache switches.
 */
package app.webview;

public interface ConfigProvider {
    String getAppKey();

    boolean isStartupEnabled();

    boolean isAdsEnabled();

    boolean isCacheCookieEnabled();
}
