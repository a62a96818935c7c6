/*
 * Robolectric tests of the gallery screen. MainActivity's pick result is turned into a path
 * through a MediaStore provider, and FromDISK opens that path, filters it and saves it. Edge cases
 * cover a pick with no path and a path that can't be loaded. Pictures are single-colour 64x48
 * PNGs, so the centre pixel (32,24) shows a filter's effect and can be checked against
 * hand-computed values.
 */
package com.fenvimex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.fenvimex.helpers.Auxiliar;
import com.fenvimex.helpers.TrackBarHelper;
import com.fenvimex.photodream.MainActivity;
import com.fenvimex.photodream.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FromDISKTest {

	/**
	 * The path Galeria returns; each test sets it before the provider is queried, and null stands
	 * for a row without a path.
	 */
	static String ruta;

	/** The gallery's MediaStore: every row answers DATA with the picture's path. */
	public static class Galeria extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] columnas, String s, String[] a, String o) {
			// Whatever the query, the cursor has one row with DATA set to ruta.
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			cursor.addRow(new Object[] {ruta});
			return cursor;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/** A 64x48 picture of one colour, as a PNG on external storage. */
	static String Picture(int color) throws Exception {
		int[] pixels = new int[64 * 48];
		Arrays.fill(pixels, color);
		Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bmp.setPixels(pixels, 0, 64, 0, 0, 64, 48);
		File file = new File(Environment.getExternalStorageDirectory(), "picture.png");
		FileOutputStream out = new FileOutputStream(file);
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file.getPath();
	}

	static FromDISK Abre(String path) {
		Intent intent = new Intent().putExtra("PICTURE_PATH", path);
		return Robolectric.buildActivity(FromDISK.class, intent).setup().get();
	}

	static int Shown(FromDISK disk) {
		return ((BitmapDrawable) disk.imagen.getDrawable()).getBitmap().getPixel(32, 24);
	}

	static void assertColor(int r, int g, int b, int color, int margen) {
		assertTrue(Integer.toHexString(color), Math.abs(Color.red(color) - r) <= margen
				&& Math.abs(Color.green(color) - g) <= margen && Math.abs(Color.blue(color) - b) <= margen);
	}

	@Test
	public void galleryPickFiltersAndSavesThePicture() throws Exception {
		ruta = Picture(Color.rgb(200, 100, 50));
		Robolectric.setupContentProvider(Galeria.class, "media");
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.buttonFromDISK).performClick();
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		Intent abre = shadowOf(main).getNextStartedActivity();
		assertEquals(FromDISK.class.getName(), abre.getComponent().getClassName());
		assertEquals(ruta, abre.getStringExtra("PICTURE_PATH"));

		FromDISK disk = Robolectric.buildActivity(FromDISK.class, abre).setup().get();
		disk.findViewById(R.id.CategoryColors).performClick();
		// Colors, then filter 12 (Negative).
		disk.findViewById(10012).performClick();
		disk.TakePhotoButton.performClick();

		assertEquals(disk.getString(R.string.saving_ok), ShadowToast.getTextOfLatestToast());
		Intent show = shadowOf(disk).getNextStartedActivity();
		assertEquals(ShowCapture.class.getName(), show.getComponent().getClassName());
		String saved = show.getStringExtra("PICTURE_PATH");
		assertTrue(saved, saved.matches(".*/PhotoDream/\\d{12}_12\\.jpg"));
		// The negative of (200,100,50) is (55,155,205); the margin of 2 allows for JPEG.
		assertColor(55, 155, 205, BitmapFactory.decodeFile(saved).getPixel(32, 24), 2);
	}

	@Test
	public void aPickWithoutAPathOpensNothing() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.buttonFromDISK).performClick();
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		// Clears the pick intent so that only a FromDISK launch would show up below.
		shadowOf(main).clearNextStartedActivities();
		// no provider answers this address, so there is no cursor
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://nadie/1")));
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(main.getString(R.string.error_loading), ShadowToast.getTextOfLatestToast());
		// a row without a path
		ruta = null;
		Robolectric.setupContentProvider(Galeria.class, "media");
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		// Nothing opens for a null path either.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void barsReapplyTheFilterToTheOriginal() throws Exception {
		FromDISK disk = Abre(Picture(Color.rgb(100, 100, 100)));
		disk.findViewById(R.id.CategoryClassic).performClick();
		disk.findViewById(10010).performClick();
		TrackBarHelper.GetTop().setProgress(70);
		// Moving to 70 alone gives 100 + 51 = 151, and adding the move to 80 on top of that would
		// give about 227.
		TrackBarHelper.GetTop().setProgress(80);
		// brightness (80-50)*255/100 on the original, not on top of the first move
		assertColor(176, 176, 176, Shown(disk), 1);

		disk.findViewById(10300).performClick();
		// Back returns the exact original colour.
		assertEquals(Color.rgb(100, 100, 100), Shown(disk));
		// The category buttons are back in the panel.
		assertTrue(disk.findViewById(R.id.CategoryFlags) != null);
	}

	@Test
	public void overlayIsLoadedAppliedAndReleased() throws Exception {
		int v = 100;
		FromDISK disk = Abre(Picture(Color.rgb(v, v, v)));
		disk.findViewById(R.id.CategoryFlags).performClick();
		// 10395 is filter code 395, a Flags filter with an overlay.
		disk.findViewById(10395).performClick();

		Bitmap flag = BitmapFactory.decodeResource(disk.getResources(), R.drawable.flagvietnam);
		int o = flag.getPixel(flag.getWidth() / 2, flag.getHeight() / 2);
		// The overlay's centre pixel is blended at its alpha times 0.70, matching PROBAL 70 in
		// FromDISK: a fully opaque pixel gives a = 0.7, so v keeps 30% of the weight.
		double a = Color.alpha(o) / 255.0 * 0.70;
		assertColor((int) (v * (1 - a) + Color.red(o) * a), (int) (v * (1 - a) + Color.green(o) * a),
				(int) (v * (1 - a) + Color.blue(o) * a), Shown(disk), 2);

		int[] pixels = new int[16];
		Arrays.fill(pixels, Color.rgb(v, v, v));
		// Once AplicaFiltro has released the overlay resources, code 395 no longer changes the
		// pixels.
		assertEquals(Color.rgb(v, v, v), Auxiliar.AuxiliarProcesaImagen(pixels, 4, 4, 395, 50, 50)[5]);
	}

	@Test
	public void emptyPathClosesWithAToast() {
		// An unreadable path makes CargaImagen return null, so onCreate shows a toast and
		// finishes.
		FromDISK disk = Abre("");
		assertTrue(disk.isFinishing());
		assertEquals(disk.getString(R.string.error_loading), ShadowToast.getTextOfLatestToast());
	}
}
