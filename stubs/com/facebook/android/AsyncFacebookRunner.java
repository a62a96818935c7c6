// Stand-in for Facebook's Android SDK (its sign-in service and the Graph server can't be reached
// here): runs a Facebook.request on its own thread and reports the answer to a RequestListener;
// an error answer goes to onFacebookError, a failed read or write to onIOException.
package com.facebook.android;

import android.os.Bundle;

import java.io.IOException;

import org.json.JSONException;

public class AsyncFacebookRunner {

	public interface RequestListener {
		void onComplete(String response, Object state);
		void onIOException(IOException e, Object state);
		void onFacebookError(FacebookError e, Object state);
	}

	private final Facebook fb;

	public AsyncFacebookRunner(Facebook fb) {
		this.fb = fb;
	}

	public void request(final String graphPath, final Bundle parameters, final String httpMethod,
			final RequestListener listener, final Object state) {
		new Thread() {
			@Override
			public void run() {
				try {
					String response = fb.request(graphPath, parameters, httpMethod);
					Util.parseJson(response);
					listener.onComplete(response, state);
				} catch (FacebookError e) {
					listener.onFacebookError(e, state);
				} catch (JSONException e) {
					listener.onFacebookError(new FacebookError(e.getMessage()), state);
				} catch (IOException e) {
					listener.onIOException(e, state);
				}
			}
		}.start();
	}
}
