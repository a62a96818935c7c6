/*
 * Checks two static helpers on a plain Robolectric activity. TrackBarHelper adds seek bars to two
 * shared containers according to a filter code. Auxiliar.RellenaButtonList fills a list of filter
 * buttons for a source index, either from built-in lists or from a saved favourites string.
 */
package com.fenvimex.helpers;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	Activity act = Robolectric.buildActivity(Activity.class).setup().get();

	static void assertBars(int top, int bottom) {
		assertEquals(top, TrackBarHelper.rLayoutSeekBarContainer.getChildCount());
		assertEquals(bottom, TrackBarHelper.rLayoutSeekBarContainer2.getChildCount());
	}

	@Test
	public void trackBarsFollowTheCodeAndResetToTheMiddle() {
		// The set flags are static and other tests can leave them true; Inititalize then builds
		// the bars in act.
		TrackBarHelper.tb1IsSet = TrackBarHelper.tb2IsSet = false;
		TrackBarHelper.Inititalize(act);
		for (int code : new int[] {5, 6, 10, 11}) {
			TrackBarHelper.ComprobarTrackbars(code);
			assertBars(2, 0);
		}
		// Code 9 brings in both pairs and puts the top bar back to 50, whatever it held.
		TrackBarHelper.GetTop().setProgress(80);
		TrackBarHelper.ComprobarTrackbars(9);
		assertBars(2, 2);
		assertEquals(50, TrackBarHelper.GetTop().getProgress());
		TrackBarHelper.ComprobarTrackbars(12);
		assertBars(0, 0);
	}

	@Test
	public void buttonListsStartWithBackAndOriginal() {
		List<BotonFiltro> list = new ArrayList<BotonFiltro>();
		int[] sizes = {0, 49, 25, 17, 9, 9, 12, 7, 12, 2};
		for (int source = 0; source < sizes.length; source++) {
			Auxiliar.RellenaButtonList(list, source, act);
			assertEquals(sizes[source], list.size());
			for (int i = 0; i < list.size(); i++) {
				BotonFiltro b = list.get(i);
				assertEquals(b.getCodigo() + 10000, b.getIdButton());
				if (i < 2) assertEquals(i == 0 ? 300 : 0, b.getCodigo());
			}
		}
		// Four saved entries give only two buttons after the fixed two: 10013 becomes code 13,
		// another entry becomes the button labelled ESP, and the rest add nothing.
		act.getSharedPreferences("favorites_list_buttons2", 0).edit().putString("btnlist", "10013;;12;10351").commit();
		Auxiliar.RellenaButtonList(list, 9, act);
		assertEquals(4, list.size());
		assertEquals(13, list.get(2).getCodigo());
		assertEquals("ESP", list.get(3).getTextButton());
	}
}
