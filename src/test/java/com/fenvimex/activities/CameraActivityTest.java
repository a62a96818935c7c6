/*
 * Robolectric tests of the camera screen, reached as a user would reach it from MainActivity's
 * camera button, plus ShowCapture. They drive the preview by hand. openPreview plays the surface
 * host and returns the camera, frame builds a half-white, half-black NV21 frame, and feedUntil
 * pushes frames until a condition on the render thread's state holds. Private fields are read by
 * reflection. Saved files are checked under PhotoDream on external storage, and favourites and
 * cached filter previews in preferences and the .resources2 folder.
 */
package com.fenvimex.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvimex.facebookmanagement.FacebookActivity;
import com.fenvimex.helpers.Auxiliar;
import com.fenvimex.helpers.TrackBarHelper;
import com.fenvimex.photodream.MainActivity;
import com.fenvimex.photodream.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

	CameraActivity act;

	@Before
	public void startFromTheCameraButton() {
		// TrackBarHelper keeps its state in static fields, so each test starts with both bars
		// unset and at 50.
		TrackBarHelper.tb1IsSet = TrackBarHelper.tb2IsSet = false;
		TrackBarHelper.progress1 = TrackBarHelper.progress2 = 50;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.buttonOCVSamples).performClick();
		// The camera activity gets the exact intent MainActivity started, not one built by the
		// test.
		act = Robolectric.buildActivity(CameraActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/**
	 * Reads a field declared by the object's own class; getDeclaredField doesn't find inherited
	 * fields.
	 */
	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	void click(int id) {
		act.findViewById(id).performClick();
	}

	static File home(String name) {
		return new File(Environment.getExternalStorageDirectory(), "PhotoDream/" + name);
	}

	SharedPreferences favourites() {
		// Favourites are kept in btnlist as a string of button ids, each followed by a semicolon.
		return act.getSharedPreferences("favorites_list_buttons2", Context.MODE_PRIVATE);
	}

	/** Plays the host: creates and sizes the surface, then hands back the camera it opened. */
	Camera openPreview() throws Exception {
		ShadowSurfaceView.FakeSurfaceHolder h = (ShadowSurfaceView.FakeSurfaceHolder) act.camerasurface.getHolder();
		// The camera is read from mCamera only after both the create and the size callbacks have
		// run.
		act.camerasurface.surfaceCreated(h);
		h.emitSurfaceChanged(PixelFormat.RGBA_8888, 320, 240);
		return (Camera) field(act.camerasurface, "mCamera");
	}

	/** NV21: left half white (Y 255), right half black (Y 0), neutral chroma. */
	static byte[] frame(int w, int h) {
		// The Y plane takes w*h bytes and the interleaved chroma half that, so 320x240 gives
		// 76,800 + 38,400 = 115,200 bytes.
		byte[] f = new byte[w * h * 3 / 2];
		// With w = 320, columns 0 to 159 are white and columns 160 to 319 black.
		for (int i = 0; i < w * h; i++) f[i] = (byte) (i % w < w / 2 ? 255 : 0);
		Arrays.fill(f, w * h, f.length, (byte) 128);
		return f;
	}

	static void assertNear(int want, int got) {
		// Compares each of the four colour bytes within 3, since JPEG doesn't keep colours
		// exactly.
		for (int s = 0; s < 32; s += 8) assertTrue(Math.abs((want >> s & 255) - (got >> s & 255)) <= 3);
	}

	/** The threads in CameraSurfaceView's render loop. */
	static Set<Thread> renderThreads() {
		Set<Thread> found = new HashSet<>();
		Thread.getAllStackTraces().forEach((t, stack) -> {
			// A thread counts as a render thread while its stack contains CameraSurfaceView.run.
			if (Arrays.toString(stack).contains("CameraSurfaceView.run(")) found.add(t);
		});
		return found;
	}

	/** Feeds preview frames until the render thread has done what is asked. */
	static void feedUntil(Camera cam, BooleanSupplier done) throws InterruptedException {
		// Sends at most 300 frames about 10 ms apart; it never fails on its own, so the assertions
		// after it do the checking.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			shadowOf(cam).invokePreviewCallback(frame(320, 240));
			Thread.sleep(10);
		}
	}

	@Test
	public void livePreviewShowsTheChosenFilter() throws Exception {
		click(R.id.CategoryColors);
		// 10012 is filter code 12 in the Colors list, labelled Negative according to the
		// favourites test.
		click(10012);
		Set<Thread> before = renderThreads();
		Camera cam = openPreview();
		Bitmap shown = (Bitmap) field(act.camerasurface, "mBitmap");
		// (319,239) lies in the black half, so white there means a negated frame has been drawn.
		feedUntil(cam, () -> shown.getPixel(319, 239) == Color.WHITE);
		assertEquals(Color.BLACK, shown.getPixel(10, 10));
		assertEquals(Color.WHITE, shown.getPixel(310, 10));

		// leaving the screen ends the render thread that waits for the next frame
		act.camerasurface.surfaceDestroyed(act.camerasurface.getHolder());
		// Only threads started during this test are compared, so threads from earlier tests don't
		// count.
		Set<Thread> left = renderThreads();
		left.removeAll(before);
		assertEquals(Collections.emptySet(), left);
	}

	@Test
	public void eachCategoryListsItsFiltersWithCachedPreviews() {
		int[] categories = {R.id.CategoryFavorites, R.id.CategoryClassic, R.id.CategoryFlags, R.id.CategoryWaves,
				R.id.CategoryMirrors, R.id.CategoryColors, R.id.CategoryDraws, R.id.CategoryValentine, R.id.CategoryNavi};
		for (int category : categories) {
			click(category);
			ViewGroup list = (ViewGroup) ((ViewGroup) act.scrollViewLayout.getChildAt(0)).getChildAt(0);
			// Each list starts with the back button (code 300) and then the unfiltered original
			// (code 0).
			assertEquals(10300, list.getChildAt(0).getId());
			assertEquals(10000, list.getChildAt(1).getId());
			for (int i = 0; i < list.getChildCount(); i++)
				assertTrue(home(".resources2/" + (list.getChildAt(i).getId() - 10000) + ".png").exists());
			click(10300);
		}
		int o = BitmapFactory.decodeResource(act.getResources(), R.drawable.original).getPixel(32, 32);
		int n = BitmapFactory.decodeFile(home(".resources2/12.png").getPath()).getPixel(32, 32);
		// Negative keeps alpha and inverts RGB, so 0xFF336699 would become 0xFFCC9966.
		assertEquals(o & 0xFF000000 | ~o & 0xFFFFFF, n);
	}

	@Test
	public void choosingAFilterToastsShowsBarsAndLoadsOverlays() throws Exception {
		click(R.id.CategoryClassic);
		click(10009);
		// Code 9 shows a toast naming its bars and puts the bottom bar into the second container.
		assertEquals(act.getString(R.string.tview_brillocontraste), ShadowToast.getTextOfLatestToast());
		assertSame(TrackBarHelper.GetBottom(), TrackBarHelper.rLayoutSeekBarContainer2.getChildAt(1));
		TrackBarHelper.GetBottom().setProgress(80);
		// Moving a bar reaches the camera surface's filter type and second parameter.
		assertEquals(9, act.camerasurface.process_type);
		assertEquals(80, field(act.camerasurface, "parametro2"));
		click(10300);
		click(R.id.CategoryDraws);
		click(10017);
		// Code 17 only flags an overlay to load; the load itself waits for the render thread.
		assertTrue(act.camerasurface.debesCargarFiltro);
		assertEquals(R.drawable.corazon2, act.camerasurface.filtroACargar);
		// the overlay is loaded with the next frame and released when another filter is chosen
		Camera cam = openPreview();
		feedUntil(cam, () -> !act.camerasurface.debesCargarFiltro);
		// Choosing the original (code 0) flags the overlay for release, which the next frame
		// carries out.
		click(10000);
		feedUntil(cam, () -> !act.camerasurface.debesLiberarFiltro);
		int[] gray = new int[16];
		Arrays.fill(gray, Color.GRAY);
		// With the overlay released, code 17 leaves a gray picture gray.
		assertEquals(Color.GRAY, Auxiliar.AuxiliarProcesaImagen(gray, 4, 4, 17, 50, 50)[10]);
		click(10300);
		// Back restores the category buttons.
		assertNotNull(act.findViewById(R.id.CategoryNavi));
	}

	@Test
	public void longPressAddsAFavouriteThatItsCategoryLists() {
		click(R.id.CategoryColors);
		act.findViewById(10012).performLongClick();
		assertEquals("10012;", favourites().getString("btnlist", ""));
		click(10300);
		click(R.id.CategoryFavorites);
		// The favourite appears in Favorites under the same id and label.
		assertEquals("Negative", ((TextView) act.findViewById(10012)).getText().toString());
	}

	@Test
	public void longPressRemovesAFavouriteAndKeepsTheOthers() {
		favourites().edit().putString("btnlist", "10013;10351;").commit();
		click(R.id.CategoryClassic);
		act.findViewById(10013).performLongClick();
		// Removing 10013 keeps 10351, and pressing again adds 10013 back at the end.
		assertEquals("10351;", favourites().getString("btnlist", ""));
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(act.getString(R.string.RemovedFromFavorites)));
		act.findViewById(10013).performLongClick();
		assertEquals("10351;10013;", favourites().getString("btnlist", ""));
	}

	@Test
	public void takePhotoSavesTheFilteredFrameAndShowsIt() throws Exception {
		click(R.id.CategoryColors);
		// Code 20 on the half-white, half-black frame is expected to make the left half blue and
		// the right half yellow.
		click(10020);
		Camera cam = openPreview();
		// The picture is taken from the next preview frame after the click, here a 640x480 one.
		act.TakePhotoButton.performClick();
		shadowOf(cam).invokePreviewCallback(frame(640, 480));
		assertEquals(act.getString(R.string.saving_ok), ShadowToast.getTextOfLatestToast());
		Intent shown = shadowOf(act).getNextStartedActivity();
		assertEquals(ShowCapture.class.getName(), shown.getComponent().getClassName());
		File saved = new File(shown.getStringExtra("PICTURE_PATH"));
		assertEquals(home(""), saved.getParentFile());
		// Twelve digits of time, then the filter code.
		assertTrue(saved.getName().matches("\\d{12}_20\\.jpg"));
		Bitmap b = BitmapFactory.decodeFile(saved.getPath());
		assertNear(Color.BLUE, b.getPixel(40, 40));
		assertNear(Color.YELLOW, b.getPixel(600, 440));
	}

	@Test
	public void menuOpensStoreMailAndFacebookLogOut() {
		Menu menu = new RoboMenu(act);
		act.onCreateOptionsMenu(menu);
		act.onOptionsItemSelected(menu.findItem(R.id.buypro));
		// buypro opens the pro package's store page, and rate opens the free one's.
		assertEquals("market://details?id=com.fenvimex.photodreampro", shadowOf(act).getNextStartedActivity().getDataString());
		act.onOptionsItemSelected(menu.findItem(R.id.rate));
		assertEquals("market://details?id=com.fenvimex.photodream", shadowOf(act).getNextStartedActivity().getDataString());
		act.onOptionsItemSelected(menu.findItem(R.id.feed));
		// feed wraps the mail intent in a chooser, so the message/rfc822 intent sits in
		// EXTRA_INTENT.
		Intent mail = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		act.onOptionsItemSelected(menu.findItem(R.id.logout));
		Intent logout = shadowOf(act).getNextStartedActivity();
		assertEquals(FacebookActivity.class.getName(), logout.getComponent().getClassName());
		assertEquals("LOG_OUT", logout.getStringExtra("TIPO_ACCION"));
		// With no active network, log-out starts nothing and shows a toast instead.
		shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		act.onOptionsItemSelected(menu.findItem(R.id.logout));
		assertNull(shadowOf(act).getNextStartedActivity());
		assertEquals(act.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cachedPreviewIsReusedNotRecomputed() throws Exception {
		File cached = home(".resources2/12.png");
		cached.getParentFile().mkdirs();
		int[] red = new int[16];
		Arrays.fill(red, Color.RED);
		// A 4x4 red PNG is written at the cache path before the category opens.
		Bitmap.createBitmap(red, 4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(cached));
		click(R.id.CategoryColors);
		Bitmap top = ((BitmapDrawable) ((Button) act.findViewById(10012)).getCompoundDrawables()[1]).getBitmap();
		assertEquals(4, top.getWidth());
		// The button's top picture is that 4x4 red bitmap, so the cached file was read and not
		// rebuilt.
		assertEquals(Color.RED, top.getPixel(1, 1));
	}

	@Test
	public void showCaptureShowsThePictureAndSendsItToFacebook() throws Exception {
		File pic = home("shot.jpg");
		pic.getParentFile().mkdirs();
		Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(pic));
		ShowCapture sc = Robolectric.buildActivity(ShowCapture.class,
				new Intent(act, ShowCapture.class).putExtra("PICTURE_PATH", pic.getPath())).setup().get();
		// The activity's root LinearLayout holds the upload button as child 0 and the picture as
		// child 1.
		ViewGroup screen = (ViewGroup) ((ViewGroup) sc.findViewById(android.R.id.content)).getChildAt(0);
		Button upload = (Button) screen.getChildAt(0);
		assertEquals(sc.getString(R.string.upload_facebook), upload.getText().toString());
		// The picture is shown at its full 8-pixel width.
		assertEquals(8, ((BitmapDrawable) ((ImageView) screen.getChildAt(1)).getDrawable()).getBitmap().getWidth());
		upload.performClick();
		Intent send = shadowOf(sc).getNextStartedActivity();
		assertEquals(FacebookActivity.class.getName(), send.getComponent().getClassName());
		assertEquals("SEND", send.getStringExtra("TIPO_ACCION"));
		assertEquals(pic.getPath(), send.getStringExtra("PICTURE_PATH"));
		// Without a network the upload starts nothing and shows the no-connection toast.
		shadowOf((ConnectivityManager) sc.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		upload.performClick();
		assertNull(shadowOf(sc).getNextStartedActivity());
		assertEquals(sc.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
	}
}
