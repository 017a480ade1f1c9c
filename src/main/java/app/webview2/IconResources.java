/*
 * Holds one compile-time int constant named ic_launcher.
 */
package app.webview2;

public abstract class IconResources {
    public static final int ic_launcher = 2131755008;
}
