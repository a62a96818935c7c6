// Stand-in for Facebook's Android SDK (its sign-in service and the Graph server can't be reached
// here): parses a Graph answer, throwing FacebookError when it is an error answer.
package com.facebook.android;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {

	public static JSONObject parseJson(String response) throws JSONException, FacebookError {
		JSONObject json = new JSONObject(response);
		if (json.has("error")) {
			JSONObject error = json.getJSONObject("error");
			throw new FacebookError(error.optString("type") + ": " + error.optString("message"));
		}
		return json;
	}
}
