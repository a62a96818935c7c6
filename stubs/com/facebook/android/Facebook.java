// Stand-in for Facebook's Android SDK: its sign-in service and the Graph server can't be reached
// here. authorize grants a token at once. request serves the Graph paths that the app calls from
// a local folder, the system property facebook.graph.dir (default: external storage/FacebookGraph):
// "me/albums" lists its sub-folders as albums (id and name = folder name, type "profile" for one
// named so, else "normal"), "<album>/photos" lists that folder's image files (source = file: URL),
// and a POST of "me/photos" stores the picture as uploads/<id>.jpg and its caption as
// uploads/<id>.txt. Any other path, or an unknown album, gets an error answer.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Facebook {

	public interface DialogListener {
		void onComplete(Bundle values);
		void onFacebookError(FacebookError e);
		void onError(DialogError e);
		void onCancel();
	}

	private final String appId;
	private String accessToken = null;
	private long accessExpires = 0;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		long now = System.currentTimeMillis();
		accessToken = appId + "|" + Long.toHexString(now);
		// A fixed sixty-day lifetime, where the SDK takes it from the expires_in value that the
		// server returns.
		accessExpires = now + 60L * 24 * 3600 * 1000;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		listener.onComplete(values);
	}

	/**
	 * Empty here because authorize never starts an activity, while the SDK's version finishes a
	 * single sign-on from the returned intent.
	 */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Only clears the local token, while the SDK's logout also calls the server to end the session
	 * and returns its answer.
	 */
	public String logout(Context context) throws MalformedURLException, IOException {
		accessToken = null;
		accessExpires = 0;
		return "true";
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public String request(String graphPath) throws MalformedURLException, IOException {
		return request(graphPath, new Bundle(), "GET");
	}

	public String request(String graphPath, Bundle parameters, String httpMethod)
			throws MalformedURLException, IOException {
		File root = new File(System.getProperty("facebook.graph.dir",
				new File(Environment.getExternalStorageDirectory(), "FacebookGraph").getPath()));
		String[] parts = graphPath.split("/");
		try {
			if ("POST".equalsIgnoreCase(httpMethod))
				return graphPath.equals("me/photos") ? upload(new File(root, "uploads"), parameters)
						: error("Unsupported post request: " + graphPath);
			if (graphPath.equals("me/albums"))
				return list(root, true);
			if (parts.length == 2 && parts[1].equals("photos") && new File(root, parts[0]).isDirectory())
				return list(new File(root, parts[0]), false);
			return error("Unknown object or path: " + graphPath);
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private static String list(File folder, boolean albums) throws JSONException {
		JSONArray data = new JSONArray();
		File[] files = folder.listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File f : files) {
				String name = f.getName();
				if (albums && f.isDirectory())
					data.put(new JSONObject().put("id", name).put("name", name)
							.put("type", name.equals("profile") ? "profile" : "normal"));
				else if (!albums && f.isFile() && name.matches("(?i).*\\.(jpe?g|png|gif|bmp|webp)"))
					data.put(new JSONObject().put("id", name).put("source", f.toURI().toString()));
			}
		}
		return new JSONObject().put("data", data).toString();
	}

	private static String upload(File folder, Bundle parameters) throws JSONException, IOException {
		byte[] picture = parameters.getByteArray("picture");
		if (picture == null)
			return error("No picture to upload");
		folder.mkdirs();
		String id = String.valueOf(System.currentTimeMillis());
		write(new File(folder, id + ".jpg"), picture);
		String caption = parameters.getString("caption");
		if (caption != null)
			write(new File(folder, id + ".txt"), caption.getBytes("UTF-8"));
		return new JSONObject().put("id", id).toString();
	}

	private static void write(File file, byte[] bytes) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(bytes);
		} finally {
			out.close();
		}
	}

	private static String error(String message) throws JSONException {
		return new JSONObject().put("error", new JSONObject().put("message", message)
				.put("type", "GraphMethodException")).toString();
	}
}
