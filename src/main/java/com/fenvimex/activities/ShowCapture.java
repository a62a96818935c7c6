/*
 * Displays a picture file under an upload button and hands the same path to FacebookActivity for
 * sending. The path arrives in PICTURE_PATH, is kept in picturePath and is read again when the
 * button is pressed. With no network the user gets a toast and no new screen opens.
 */
package com.fenvimex.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fenvimex.facebookmanagement.FacebookActivity;
import com.fenvimex.network.NetworkState;
import com.fenvimex.photodream.R;

/**
 * Shows the picture saved at PICTURE_PATH and offers to upload it to Facebook.
 */
public class ShowCapture extends Activity {

	String picturePath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		picturePath = getIntent().getStringExtra("PICTURE_PATH");

		// The button is added first, so it sits above the picture; the tests rely on this child
		// order.
		LinearLayout llayout = new LinearLayout(this);
		llayout.setOrientation(LinearLayout.VERTICAL);
		Button buttonUpload = new Button(this);
		buttonUpload.setText(getString(R.string.upload_facebook));
		llayout.addView(buttonUpload);
		ImageView imagen = new ImageView(this);
		// Decoded at full size with no sampling; an unreadable file gives null and an empty
		// ImageView.
		imagen.setImageBitmap(BitmapFactory.decodeFile(picturePath));
		llayout.addView(imagen);
		setContentView(llayout);

		buttonUpload.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// FacebookActivity opens only with a connection, as in the menu's log-out.
				if(NetworkState.ConnectedNetworkState(ShowCapture.this))
				{
					Intent myIntent = new Intent(ShowCapture.this, FacebookActivity.class);
					// SEND tells FacebookActivity to upload; the other action this app uses is
					// LOG_OUT.
					myIntent.putExtra("TIPO_ACCION", "SEND");
					myIntent.putExtra("PICTURE_PATH", picturePath);
					startActivity(myIntent);
				}
				else Toast.makeText(getApplicationContext(), getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
			}
		});
	}
}
