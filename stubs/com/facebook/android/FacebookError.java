// Stand-in for Facebook's Android SDK (its sign-in service and the Graph server can't be reached
// here): the error that a Graph answer of the form {"error":{"message":..,"type":..}} turns into.
package com.facebook.android;

public class FacebookError extends RuntimeException {

	public FacebookError(String message) {
		super(message);
	}
}
