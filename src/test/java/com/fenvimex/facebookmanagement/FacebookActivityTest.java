/*
 * Drives FacebookActivity against a temporary folder named by the facebook.graph.dir system
 * property. The tests lay out subfolders and pictures there, which the activity lists as albums
 * and photos, and the activity writes its uploads into the same folder. Each test opens the
 * activity with a TIPO_ACCION of SHOW, SEND or LOG_OUT, then polls with await, which keeps idling
 * the main looper, until the background work shows its effect. The session lives in the activity's
 * private preferences under access_token: a SHOW run leaves one there, and the tests check when
 * logging out or a failed album load removes it.
 */
package com.fenvimex.facebookmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenvimex.photodream.MainActivity;
import com.fenvimex.photodream.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookActivityTest {

	/**
	 * A new folder for each test, so album folders from one test never show up in another.
	 */
	private File graph;

	@Before
	public void setUp() throws Exception {
		// The activity reads its albums from the folder this property names, so the property must
		// be set before any activity is built.
		graph = Files.createTempDirectory("graph").toFile();
		System.setProperty("facebook.graph.dir", graph.getPath());
	}

	@After
	public void tearDown() {
		System.clearProperty("facebook.graph.dir");
	}

	/**
	 * Writes a 40x30 PNG as graph/album/name, creating the album folder if needed, and returns the
	 * file.
	 */
	private File picture(String album, String name) throws Exception {
		File file = new File(graph, album + "/" + name);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/**
	 * setup() takes the activity through create, start and resume, so any dialog or background
	 * load it begins at start-up is already under way on return.
	 */
	private static FacebookActivity open(String accion, String path) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FacebookActivity.class)
				.putExtra("TIPO_ACCION", accion).putExtra("PICTURE_PATH", path);
		return Robolectric.buildActivity(FacebookActivity.class, intent).setup().get();
	}

	/**
	 * getPreferences is scoped to the activity's class, so every FacebookActivity instance sees
	 * the same token; null means there is no session.
	 */
	private static String token(Activity activity) {
		return activity.getPreferences(Activity.MODE_PRIVATE).getString("access_token", null);
	}

	// The albums, their photos and the chosen photo load on AsyncTask's thread, the upload on the runner's and
	// the log-out on its own: wait, idling the main looper.
	private static void await(BooleanSupplier done) throws InterruptedException {
		// At most 400 rounds of 10 ms, about four seconds; each round also runs whatever the
		// background work has posted to the main thread.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if the condition never came true in that time.
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Waits for the album list to reach the position and clicks it. Then it waits until the grid
	 * is rlayout's only child, or until the activity gives up and finishes, as an empty or
	 * vanished album makes it do.
	 */
	private static void openAlbum(FacebookActivity fa, int position) throws InterruptedException {
		await(() -> fa.adapter.getCount() > position);
		fa.listView.performItemClick(null, position, position);
		await(() -> fa.rlayout.getChildCount() == 1 || fa.isFinishing());
	}

	@Test
	public void showPicksAFacebookPhotoForFromDisk() throws Exception {
		// Two albums, Playa with one picture and an empty profile folder; the list counts both.
		picture("Playa", "ola.png");
		new File(graph, "profile").mkdirs();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.buttonFromFacebook).performClick();
		// Takes the request MainActivity made, so the FacebookActivity below is built from the
		// very intent the button produced.
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		FacebookActivity fa = Robolectric.buildActivity(FacebookActivity.class, started.intent).setup().get();
		await(() -> fa.adapter.getCount() == 2);
		assertEquals("Playa", fa.adapter.getItem(0).getName());

		openAlbum(fa, 0);
		assertEquals(1, fa.imga.getCount());
		ImageView thumb = (ImageView) fa.imga.getView(0, null, fa.gridview);
		// The thumbnail's bitmap width equals the width in its layout params, so the picture is
		// sized to its cell rather than kept at its own size.
		assertEquals(thumb.getLayoutParams().width, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());

		// Choosing the photo writes it to a hidden JPEG under PhotoDream on external storage and
		// finishes with that path as the facebookimage result.
		fa.gridview.performItemClick(null, 0, 0);
		await(fa::isFinishing);
		File temp = new File(Environment.getExternalStorageDirectory(), "PhotoDream/.tempfacebookimage.jpg");
		assertTrue(temp.exists());
		Intent result = shadowOf(fa).getResultIntent();
		assertEquals(temp.getPath(), result.getStringExtra("facebookimage"));

		// Drops any queued start, so the next one read is the one onActivityResult launches.
		shadowOf(main).clearNextStartedActivities();
		// receiveResult runs MainActivity.onActivityResult, which hands the path on to FromDISK.
		shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals("com.fenvimex.activities.FromDISK", next.getComponent().getClassName());
		assertEquals(temp.getPath(), next.getStringExtra("PICTURE_PATH"));
	}

	@Test
	public void sendUploadsThePictureWithTheComment() throws Exception {
		FacebookActivity fa = open("SEND", picture("Playa", "ola.png").getPath());
		// SEND opens a dialog with a text field for the comment at once.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("Hola");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		String ok = fa.getString(R.string.upload_ok);
		// The success toast is the only sign that the upload has ended, and the activity finishes
		// along with it.
		await(() -> ok.equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(fa.isFinishing());

		// The upload leaves two files in graph/uploads. Sorting by name puts the picture first and
		// the comment text second, and the text gains the suffix checked below.
		File[] stored = new File(graph, "uploads").listFiles();
		Arrays.sort(stored);
		assertNotNull(BitmapFactory.decodeFile(stored[0].getPath()));
		assertEquals("Hola (made with Photo filters)",
				new String(Files.readAllBytes(stored[1].toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void logOutClearsTheSessionOrJustCloses() throws Exception {
		// A SHOW run stores a token, so the LOG_OUT below has a session to end.
		open("SHOW", null);
		FacebookActivity fa = open("LOG_OUT", null);
		assertNotNull(token(fa));
		// Confirming clears the token in the background and then finishes.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> token(fa) == null);
		assertTrue(fa.isFinishing());

		// With no token left, LOG_OUT finishes at once and shows no confirmation; reset keeps an
		// earlier dialog from passing for a new one.
		ShadowAlertDialog.reset();
		assertTrue(open("LOG_OUT", null).isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void anEmptyOrVanishedAlbumClosesTheScreen() throws Exception {
		// borrado holds one photo and vacio none; they come out as albums 0 and 1.
		File gone = picture("borrado", "ola.png");
		new File(graph, "vacio").mkdirs();
		FacebookActivity empty = open("SHOW", null);
		openAlbum(empty, 1);
		// An empty album only closes the screen and keeps the session.
		assertTrue(empty.isFinishing());
		assertNotNull(token(empty));

		FacebookActivity fa = open("SHOW", null);
		// Deleting the album after the list has loaded makes opening it fail, which shows
		// facebook_error and ends the session.
		gone.delete();
		gone.getParentFile().delete();
		openAlbum(fa, 0);
		assertTrue(fa.isFinishing());
		assertEquals(fa.getString(R.string.facebook_error), ShadowToast.getTextOfLatestToast());
		assertNull(token(fa));
	}

	@Test
	public void anUnreadablePhotoIsSkipped() throws Exception {
		// With invalid data disallowed, Robolectric's BitmapFactory gives null for the text file
		// instead of a placeholder bitmap.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		picture("Playa", "a.png");
		Files.write(new File(graph, "Playa/b.jpg").toPath(), "no picture".getBytes());
		FacebookActivity fa = open("SHOW", null);
		openAlbum(fa, 0);
		assertEquals(2, fa.imga.getCount());
		// The unreadable photo still gets a grid cell, with a null bitmap.
		assertNull(((BitmapDrawable) ((ImageView) fa.imga.getView(1, null, fa.gridview)).getDrawable()).getBitmap());
		fa.gridview.performItemClick(null, 1, 1);
		// SERIAL_EXECUTOR runs its tasks one at a time in order, so once this latch task has run,
		// the load started by the click has been tried.
		CountDownLatch tried = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(tried::countDown);
		assertTrue(tried.await(5, TimeUnit.SECONDS));
		// A photo that cannot be read leaves the screen open for another choice.
		assertFalse(fa.isFinishing());
		fa.gridview.performItemClick(null, 0, 0);
		await(fa::isFinishing);
	}
}
