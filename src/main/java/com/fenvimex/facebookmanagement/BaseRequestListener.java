/*
 * Default error handlers that only print, so subclasses need to implement just the success
 * callbacks.
 */
package com.fenvimex.facebookmanagement;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.FacebookError;

import java.io.IOException;

// Base de los listeners de AsyncFacebookRunner: los errores de Facebook llegan a
// onFacebookError(FacebookError); los de lectura o escritura solo se imprimen.
public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {

	public void onFacebookError(FacebookError e) {
		e.printStackTrace();
	}

	/**
	 * The state object is dropped and the call forwarded, so overriding the one-argument version
	 * covers both.
	 */
	public void onFacebookError(FacebookError e, Object state) {
		onFacebookError(e);
	}

	public void onIOException(IOException e, Object state) {
		e.printStackTrace();
	}
}
