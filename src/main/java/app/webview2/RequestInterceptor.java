/*
 * Declares one method that maps a WebRequest to an InterceptResult.
 */
package app.webview2;

public interface RequestInterceptor {
    InterceptResult intercept(WebRequest request);
}
