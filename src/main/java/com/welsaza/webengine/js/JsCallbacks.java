/*
 * Sends native results back to the page by building a call to a global JavaScript function as
 * source text and running it in the web view. String arguments go through jsString so they arrive
 * as single-quoted literals, and JsBridge posts each script to the main thread.
 */
package com.welsaza.webengine.js;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.facebook.AccessToken;

import java.util.List;

import org.json.JSONArray;

import analytics.DebugLog;
import app.webview2.AdWebViewController;

public class JsCallbacks {

	private final JsBridge bridge;

	private JsCallbacks(JsBridge bridge) {
		this.bridge = bridge;
	}

	public static JsCallbacks create(AdWebViewController webViewController) {
		return new JsCallbacks(new JsBridge(webViewController));
	}

	public void notifyFacebookLogin(AccessToken accessToken) {
		// Passes only the token string, quoted through jsString.
		bridge.evaluate("facebookLoginCallback(" + jsString(accessToken.getToken()) + ")");
	}

	public void notifyFacebookLogout(boolean result) {
		// A boolean concatenates as the bare literal true or false, so it needs no quoting.
		bridge.evaluate("facebookLogoutCallback(" + result + ")");
	}

	public void notifyPendingPurchases(List<Purchase> pendingPurchases) {
		// Each element is a purchase's original JSON held as a string, so the page gets one string
		// containing an array of strings to parse; an empty list gives '[]'.
		JSONArray jsonArray = new JSONArray();
		for (Purchase purchase : pendingPurchases) {
			jsonArray.put(purchase.getOriginalJson());
		}
		bridge.evaluate("listPendingPurchasesCallback(" + jsString(jsonArray.toString()) + ")");
	}

	public void notifyPurchaseError(String errorMessage, String offerID) {
		// The script takes the offer ID first and the message second, the reverse of this method's
		// parameters.
		bridge.evaluate("purchaseError(" + jsString(offerID) + ", " + jsString(errorMessage) + ")");
	}

	public void notifyPurchaseSuccess(String originalJson, String signature, String offerID) {
		bridge.evaluate("purchaseSuccessful(" + jsString(originalJson) + ", " + jsString(signature) + ", "
				+ jsString(offerID) + ")");
	}

	private static String jsString(String value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length() + 2);
		sb.append('\'');
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '\\':
					sb.append("\\\\");
					break;
				case '\'':
					sb.append("\\'");
					break;
				case '"':
					sb.append("\\\"");
					break;
				case '\n':
					sb.append("\\n");
					break;
				case '\r':
					sb.append("\\r");
					break;
				default:
					if (c < 0x20 || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
						sb.append(String.format("\\u%04x", (int) c));
					} else {
						sb.append(c);
					}
			}
		}
		sb.append('\'');
		return sb.toString();
	}

	public static class JsBridge {
		private static final Handler handler = new Handler(Looper.getMainLooper());
		private final AdWebViewController webViewController;

		public JsBridge(AdWebViewController webViewController) {
			this.webViewController = webViewController;
		}

		public void evaluate(final String script) {
			// The arguments can carry access and purchase tokens, so only the called function is logged
			int argumentsStart = script == null ? -1 : script.indexOf('(');
			DebugLog.log("JsBridge - calling: " + (argumentsStart >= 0 ? script.substring(0, argumentsStart) : script));
			handler.post(new Runnable() {
				@Override
				public void run() {
					webViewController.runScript(script);
				}
			});
		}
	}
}
