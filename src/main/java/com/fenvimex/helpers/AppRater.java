/*
 * Keeps its counters in the apprater preferences: launch_count, date_firstlaunch and
 * dontshowagain. app_launched updates them on each call and opens showRateDialog when both limits
 * are met. It passes its editor to the dialog, so the dialog's buttons can add the stop flag and
 * commit it.
 */
package com.fenvimex.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.fenvimex.photodream.R;

/**
 * Counts the launches of the app and, once it has been started often enough over enough days,
 * asks the user to rate it. Rating or refusing stops the question for good; "later" asks again
 * at a later launch.
 */
public class AppRater {
	/**
	 * Both limits must hold: at least 7 launches, and at least 3 days since the first one.
	 */
	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 7;

	public static void app_launched(Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) { return ; }

		SharedPreferences.Editor editor = prefs.edit();

		// Counts this launch; the stored count starts at 0, so the first call stores 1.
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// The first launch's date is kept, so the days are counted from it.
		long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// For a first launch at time T, launches 1 to 6 never ask; launch 7 asks only at or after
		// T + 259,200,000 ms, and otherwise each later launch checks again.
		if (launch_count >= LAUNCHES_UNTIL_PROMPT &&
				System.currentTimeMillis() >= date_firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
			showRateDialog(mContext, editor);
		}
		// Commits the count and the first date even when the dialog is shown; the dialog buttons
		// commit again later through the same editor.
		editor.commit();
	}

	public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
		dialog.setTitle(mContext.getString(R.string.rate_title));
		dialog.setMessage(mContext.getString(R.string.rate_message));
		dialog.setPositiveButton(mContext.getString(R.string.rate_now), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				// ProVersion chooses which package's store page opens.
				String packagename = mContext.getString(Constants.ProVersion ? R.string.app_package_name_pro : R.string.app_package_name);
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
				editor.putBoolean("dontshowagain", true);
				editor.commit();
			}
		});
		// Later stores nothing, so the next launch still meets the limits and asks again.
		dialog.setNeutralButton(mContext.getString(R.string.rate_later), null);
		dialog.setNegativeButton(mContext.getString(R.string.rate_never), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				editor.putBoolean("dontshowagain", true);
				editor.commit();
			}
		});
		dialog.show();
	}
}
