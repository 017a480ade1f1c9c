// Stand-in for the Facebook SDK's GraphResponse; post() plays the Graph endpoint: it keeps what it receives and answers success, or the error a test sets.
package com.facebook;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class GraphResponse {
	/** Every request body the stand-in endpoint kept, oldest first. */
	public static final List<JSONObject> received = new ArrayList<>();
	/** When set, the endpoint answers with this error and keeps nothing. */
	public static String failWith;

	private final String error;
	private final JSONObject json;

	private GraphResponse(String error, JSONObject json) {
		this.error = error;
		this.json = json;
	}

	public static synchronized GraphResponse post(JSONObject body) {
		if (failWith != null) {
			return new GraphResponse(failWith, null);
		}
		received.add(body);
		try {
			return new GraphResponse(null, new JSONObject().put("success", true));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The request's error, or null when it succeeded. */
	public String getError() {
		return error;
	}

	/** The answer's JSON body. */
	public JSONObject getJSONObject() {
		return json;
	}
}
