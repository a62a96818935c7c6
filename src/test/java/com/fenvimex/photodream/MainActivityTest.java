/*
 * Drives MainActivity through its buttons, options menu, activity results and launch counting,
 * reading each intent it starts from the shadow's queue. Connectivity is switched off through the
 * shadow ConnectivityManager to check that the Facebook entries refuse to start without a network.
 * Constants.ProVersion is static and decides the banner, the shared store link and the buy-pro
 * menu item, so tests flip it and free() resets it after each test. Launch counting keeps its data
 * in the apprater preferences, which the rating test edits directly.
 */
package com.fenvimex.photodream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.content.DialogInterface;
import android.widget.RelativeLayout;

import com.appbrain.AppBrain;
import com.fenvimex.activities.CameraActivity;
import com.fenvimex.activities.FromDISK;
import com.fenvimex.facebookmanagement.FacebookActivity;
import com.fenvimex.helpers.Constants;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@After
	public void free() {
		// ProVersion outlives the test, so a test that sets it would otherwise change the next
		// one.
		Constants.ProVersion = false;
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the app counts as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Null when the click starts no activity.
		return shadowOf(a).getNextStartedActivity();
	}

	Intent menu(Activity a, int id) {
		shadowOf(a).clickMenuItem(id);
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void opensWithButtonsBannerAndFolders() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		RelativeLayout root = (RelativeLayout) ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		// The root's second child is the banner.
		assertEquals(0xFF2A55FF, ((ColorDrawable) root.getBackground()).getColor());
		assertTrue(root.getChildAt(1) instanceof AdView);
		assertTrue(main.findViewById(R.id.buttonMoreApps).isShown());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "PhotoDream/.resources/.nomedia").exists());
		AppBrain.getAds();
		// Each launch counts once in the apprater preferences.
		assertEquals(1, main.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
		// The pro build shows no banner.
		Constants.ProVersion = true;
		root = (RelativeLayout) ((android.view.ViewGroup) Robolectric.setupActivity(MainActivity.class).findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(1, root.getChildCount());
	}

	@Test
	public void cameraButtonOpensTheCamera() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals(CameraActivity.class.getName(), click(main, R.id.buttonOCVSamples).getComponent().getClassName());
	}

	@Test
	public void shareSendsTheStoreLinkOfTheRunningBuild() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Intent send = click(main, R.id.buttonShareThisApp);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.fenvimex.photodream"));
		Constants.ProVersion = true;
		// The link is built at click time, so switching ProVersion changes it without a new
		// activity.
		assertTrue(click(main, R.id.buttonShareThisApp).getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.fenvimex.photodreampro"));
	}

	@Test
	public void facebookPickNeedsANetworkAndHandsOnItsPath() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Intent show = click(main, R.id.buttonFromFacebook);
		assertEquals(FacebookActivity.class.getName(), show.getComponent().getClassName());
		assertEquals("SHOW", show.getStringExtra("TIPO_ACCION"));
		// A result without extras hands FromDISK an empty path.
		shadowOf(main).receiveResult(show, Activity.RESULT_OK, new Intent());
		Intent disk = shadowOf(main).getNextStartedActivity();
		assertEquals(FromDISK.class.getName(), disk.getComponent().getClassName());
		assertEquals("", disk.getStringExtra("PICTURE_PATH"));
		// Offline, the button starts nothing and shows only the no_connection toast.
		offline();
		assertNull(click(main, R.id.buttonFromFacebook));
		assertEquals(main.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreAppsStaysAndBackFinishes() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// More apps starts no activity, and the screen stays.
		assertNull(click(main, R.id.buttonMoreApps));
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void menuOpensStoreFeedbackAndLogout() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals("market://details?id=com.fenvimex.photodreampro", menu(main, R.id.buypro).getDataString());
		assertEquals("market://details?id=com.fenvimex.photodream", menu(main, R.id.rate).getDataString());
		// Feedback goes through a chooser wrapping an email intent.
		Intent chooser = menu(main, R.id.feed);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("message/rfc822", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		Intent logout = menu(main, R.id.logout);
		assertEquals(FacebookActivity.class.getName(), logout.getComponent().getClassName());
		assertEquals("LOG_OUT", logout.getStringExtra("TIPO_ACCION"));
		offline();
		assertNull(menu(main, R.id.logout));
		assertEquals(main.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
		// The pro build's menu has no buy-pro entry.
		Constants.ProVersion = true;
		// A fresh RoboMenu shows what onCreateOptionsMenu adds in the pro build: three items and
		// no buy-pro.
		RoboMenu pro = new RoboMenu(main);
		main.onCreateOptionsMenu(pro);
		assertNull(pro.findItem(R.id.buypro));
		assertEquals(3, pro.size());
	}

	@Test
	public void asksToRateAfterEnoughLaunchesAndDaysUntilAnswered() {
		// Six launches bring launch_count to 6, and no dialog appears yet.
		for (int i = 1; i < 7; i++) Robolectric.setupActivity(MainActivity.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The seventh launch comes too early: the first one was just now.
		Robolectric.setupActivity(MainActivity.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		android.app.Application app = RuntimeEnvironment.getApplication();
		// Back-dating the first launch by four days of 86400000 ms makes the next launch old
		// enough to ask.
		app.getSharedPreferences("apprater", 0).edit().putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 86400000L).commit();
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// The neutral button is the later answer; idling runs its handler.
		ask.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// "Later" asks again at the next launch; "rate" opens the store page and ends it.
		main = Robolectric.setupActivity(MainActivity.class);
		ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The store page is started from the application context, so it is read from the
		// application's shadow.
		assertEquals("market://details?id=com.fenvimex.photodream", shadowOf(app).getNextStartedActivity().getDataString());
		ShadowAlertDialog.reset();
		// Once the user has rated, no later launch asks again.
		Robolectric.setupActivity(MainActivity.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
