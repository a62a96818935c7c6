/*
 * Launches MainActivity as the app would and prints the start screen's view tree to standard
 * output, one line per view.
 */
package com.fenvimex.photodream;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the host's part for the launcher activity (Robolectric builds MainActivity
 * and shows it) and prints what the start screen holds. Run it as README says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

	@Test
	public void start() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		print(main.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	/**
	 * Walks the tree depth first, indenting two spaces per level; TextViews, buttons included,
	 * also show their text in quotes.
	 */
	static void print(View v, String indent) {
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		System.out.println(indent + v.getClass().getSimpleName() + text);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
