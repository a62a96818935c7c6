// Stand-in for Facebook's Android SDK (its sign-in service and the Graph server can't be reached
// here): the error of a failed sign-in dialog. The stand-in's sign-in never fails, so nothing
// raises it; it is the type that Facebook.DialogListener.onError takes.
package com.facebook.android;

public class DialogError extends Exception {
}
