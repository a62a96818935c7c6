/*
 * An Android activity that, depending on the TIPO_ACCION extra, uploads a picture to Facebook with
 * a caption, lists the user's albums and saves a chosen photo locally, or logs the user out.
 * onCreate builds a bare RelativeLayout and picks a branch. Each branch restores the token and
 * expiry from the activity's private preferences and authorizes only when the session is not
 * valid. In SHOW mode, clicking an album swaps the list for a thumbnail grid filled by
 * DownloadFilesTask, and picking a thumbnail makes Trata save it and finish. Blocking network
 * calls run off the UI thread, and widget updates go back through runOnUiThread or onPostExecute.
 */
package com.fenvimex.facebookmanagement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;
import com.fenvimex.photodream.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookActivity extends Activity {
  
	/**
	 * Scopes requested by both authorize calls, in SEND and SHOW mode.
	 */
	private static final String[] PERMISSIONS =
        new String[] {"publish_stream", "read_stream", "offline_access", "photo_upload"};
	private static String FACEBOOK_APP_ID = "YOUR_APP_ID";
	private SharedPreferences mPrefs;
	Facebook authenticatedFacebook;
	ListView listView;
	/**
	 * Preference keys for the saved session; LogOut writes null and 0 under them, which the
	 * sign-in methods treat as nothing saved.
	 */
	private final String ACCES_TOKEN = "access_token";
	private final String ACCES_EXPIRES = "access_expires";
	/**
	 * Source URLs of the chosen album's photos. downloadpic appends to it on a background thread,
	 * and the grid click listener reads it by position; it is created only in SHOW mode.
	 */
	List<String> URLS_List;
	String picturePath;
	ImageAdapter imga;
	/**
	 * Set by LoadOriginal in SEND mode and read by PostToFacebook, so it is null in the other
	 * modes.
	 */
	Bitmap bmp;
	/**
	 * LoadAlbums resets this to "" and then sets it to the id of the album whose type is
	 * "profile"; an album click then overwrites it, and downloadpic requests "<id>/photos".
	 */
	private String wallAlbumID;
	AdaptadorAlbums adapter;
	GridView gridview;	
	/**
	 * Backing list of the album adapter; items are added only on the UI thread, and the click
	 * listener indexes it by position.
	 */
	ArrayList<AlbumItem> datosParaAdapter;
	RelativeLayout rlayout; 
	private ProgressBar mProgress;
    //***************************************************************************************************
	static final boolean debug = false;

	/**
	 * Without extras no content view is set and no flow starts; an unrecognised action just goes
	 * back.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		picturePath = "";
		authenticatedFacebook = new Facebook(FACEBOOK_APP_ID); 
		Bundle extras = getIntent().getExtras(); 
		if(extras!=null){ 
		   String TipoAccion = extras.getString("TIPO_ACCION");
		   if(TipoAccion.equalsIgnoreCase("SEND"))
		   {
			   // The bitmap is decoded before sign-in, because the post dialog reached after
			   // authorization compresses bmp.
			   picturePath = extras.getString("PICTURE_PATH");
			   rlayout = new RelativeLayout(this);
			   setContentView(rlayout);
			   LoadOriginal();
			   FacebookSingleSignInAndPost();
		   }
		   else if(TipoAccion.equalsIgnoreCase("SHOW"))
		   {
			   rlayout = new RelativeLayout(this);
			   URLS_List = new ArrayList<String>();
			   listView = new ListView(this);
			   setContentView(rlayout);
			   datosParaAdapter = new ArrayList<AlbumItem>();
			   adapter = new AdaptadorAlbums(this, 0, datosParaAdapter);
			   listView.setAdapter(adapter);
			   listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				   public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					   // The id is stored first because downloadpic reads it. StartGrid must come
					   // before the task because onPostExecute uses imga and mProgress, which
					   // StartGrid creates.
					   wallAlbumID = datosParaAdapter.get(position).getId();		
					   StartGrid();				
					   new DownloadFilesTask().execute();
					}
				});					   			   
			   rlayout.addView(listView);
			   FacebookSingleSignInAndShow();
		   }
		   else if(TipoAccion.equalsIgnoreCase("LOG_OUT"))
		   {
			   rlayout = new RelativeLayout(this);
			   setContentView(rlayout);
			   FacebookSingleSignInOut();
		   }	   
		   else
		   {
			   rlayout = new RelativeLayout(this);
			   setContentView(rlayout);
			   BackPressed();		   
		   }   
		}
	}
	
	// Iniciar el grid
	public void StartGrid()
	{		   			   					
		// Replaces the album list with a three-column grid plus a centred spinner, which
		// DownloadFilesTask removes when it finishes. After this the list is gone, so only one
		// album can be opened per launch.
		gridview = new GridView(this);
		rlayout.removeView(listView);
		mProgress = new ProgressBar(this);
		gridview.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT));
		gridview.setNumColumns(3);    // número de columnas 
		gridview.setColumnWidth(AbsListView.LayoutParams.FILL_PARENT);  // anchura de columna (ancho justo)
		gridview.setVerticalSpacing(5);  // separación vertical entre las celdas 5 pixels
		gridview.setHorizontalSpacing(5);  // separación horizontal entre las celdas
		gridview.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);  // cada columna se estirará para ocupar toda la anchura
		rlayout.addView(gridview);
		RelativeLayout.LayoutParams paramsProgress = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsProgress.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		rlayout.addView(mProgress, paramsProgress);
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		// Thumbnails are square, a quarter of the shorter screen side: on a 480x800 display, 480/4
		// gives 120 px.
		int size =  width < height ? width : height;
		imga = new ImageAdapter(this, size/4, size/4);
		// URLS_List is still empty here; onPostExecute hands it to the adapter again once the URLs
		// have arrived.
		imga.FillListaUrls(URLS_List);
		gridview.setAdapter(imga);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The URL is read on the UI thread, and only the string is passed to the
				// background task.
				String url = URLS_List.get(position);
				// Trata downloads the photo, so it runs off the UI thread.
				new AsyncTask<String, Void, Void>() {
					protected Void doInBackground(String... urls) {
						Trata(urls[0]);
						return null;
					}
				}.execute(url);
			}
		});
	}
	
	// Tratamiento para realizar el download de las fotos al movil
	public void Trata(String photo_url)
	{						
		URL newurl;
		try {
			newurl = new URL(photo_url);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
			return;
		}
		Bitmap bmpToSave;
		try (InputStream in = newurl.openConnection().getInputStream()) {
			bmpToSave = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		} 
		File root = Environment.getExternalStorageDirectory();
		File carpeta =  new File(root.getAbsolutePath()+"/PhotoDream/");
		carpeta.mkdirs();			
		String name_of_file = ".tempfacebookimage.jpg";				
		File outpufile = new File(carpeta, name_of_file);
		if(bmpToSave != null){
			try (FileOutputStream ostream = new FileOutputStream(outpufile)) {
			    System.gc();
			    // A failed compress only shows a toast; the path is still returned to the caller
			    // below.
			    if(!bmpToSave.compress(Bitmap.CompressFormat.JPEG, 100, ostream))
			    	PostMensaje(getString(R.string.error_saving));
			    ostream.close();
			    outpufile.getPath();
			    // The launching intent is reused as the result, so the caller gets its own extras
			    // back plus "facebookimage".
			    Intent intent = getIntent();
			    intent.putExtra("facebookimage", outpufile.getPath());
	    		setResult(RESULT_OK, intent);
	    		finish();
			  }
			catch(Exception e){
			e.printStackTrace();
		   }
		}
	}
	
	public void LoadOriginal()
	{
		// decodeFile gives null if the path can't be read as an image.
		bmp = BitmapFactory.decodeFile(picturePath);
	}
	
	/**
	 * Both buttons leave the activity. Logout runs on its own thread, so going back does not wait
	 * for the request.
	 */
	public void ShowDialogLogout()
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(getString(R.string.logout_from_facebook));
		alert.setMessage(getString(R.string.sure_logout_facebook));
		alert.setPositiveButton(getString(R.string.logout_bton_txt), new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
		  LogOutInBackground();
		  BackPressed();
		  }
		});
		alert.setNegativeButton(getString(R.string.cancel_bton_txt), new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
		  BackPressed();
		   }
		});
		alert.show();
	}
	
	public void BackPressed()
	{
		// Calls the base back behaviour directly, which by default finishes the activity; the
		// dialog and sign-in callbacks use it to leave.
		super.onBackPressed();
	}
	
	public void ShowDialogToPost()
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(getString(R.string.upload_facebook));
		alert.setMessage(getString(R.string.write_comment));
		// Set an EditText view to get user input 
		final EditText input = new EditText(this);
		alert.setView(input);
		alert.setPositiveButton(getString(R.string.upload), new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
		  String value = input.getText().toString();	  
		  // The upload is asynchronous, so the activity goes back at once and the listener's
		  // toasts arrive later through runOnUiThread.
		  PostToFacebook(value);
		  BackPressed();
		  }
		});
		alert.setNegativeButton(getString(R.string.cancel_bton_txt), new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
		  BackPressed();
		   }
		});
		alert.show();
	}
	
    public void PostToFacebook(String msg)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
	    byte[] data = baos.toByteArray();
		Bundle params = new Bundle();
        // The caption is the user's text followed directly by the photo_text string, with no
        // separator added.
        params.putString("caption", msg + getString(R.string.photo_text)); 
        params.putByteArray("picture", data);
        AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(authenticatedFacebook);
        // The runner does the POST on its own thread and reports to PhotoUploadListener there,
        // which is why the listener only shows results through PostMensaje.
        mAsyncRunner.request("me/photos", params, "POST", new 
						PhotoUploadListener(), null);	
	}
    
    public class PhotoUploadListener extends BaseRequestListener {
    	/**
    	 * A success toast appears only for a non-null response. On a Facebook error the saved
    	 * session is cleared and logged out, and then two toasts are shown.
    	 */
    	public void onComplete(final String response, final Object state) {
    		if(response != null)
    			PostMensaje(getString(R.string.upload_ok));
    	}
    	public void onFacebookError(FacebookError error) {
    		error.printStackTrace();
    		PostMensaje(getString(R.string.upload_error));
    		LogOut();
    		PostMensaje(getString(R.string.facebook_error));
    	}
    }       	
    
    // Mostrar un mensaje
    public void PostMensaje(String msg)
    {
    	// Final copy so the anonymous Runnable can capture it; the toast uses the application
    	// context because the activity may already be finishing.
    	final String msg2 = msg;
    	runOnUiThread(new Runnable()
    	{
    		public void run()
    		{
    			Toast.makeText(getApplicationContext(), 
    					msg2, 
    					Toast.LENGTH_LONG).show();
    		}
    	});
    }

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Hands the result to the SDK so it can complete an authorize flow this activity started.
		authenticatedFacebook.authorizeCallback(requestCode, resultCode, data);
	}
	
	/**
	 * Runs on a background thread started by ShowAlbums. A FacebookError reply or a reply without
	 * a "data" array logs out and shows an error. The first malformed album entry stops the loop,
	 * and albums already added stay in the list.
	 */
	public void LoadAlbums(){
		wallAlbumID = "";
		String response = null;
		try{
			 response = authenticatedFacebook.request("me/albums");
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
			return;
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		}
		JSONObject json = null;
		try{
		    json = Util.parseJson(response);
		} catch(FacebookError e){
			e.printStackTrace();
			LogOut();
			PostMensaje(getString(R.string.facebook_error));
			return;
		} catch (JSONException e2) {
			e2.printStackTrace();
			return;
		}
		JSONArray jArray;
		try {
			// The missing-array JSONException is rethrown as a RuntimeException, so the outer
			// handler takes the logout path instead of simply returning.
			try {
				jArray = json.getJSONArray("data");
			} catch (JSONException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		} catch(RuntimeException e3){
			LogOut();
			PostMensaje(getString(R.string.facebook_error));
			return;
		}
		int i=0;
		while (i < jArray.length()) {
		    JSONObject array;
			try {
				array = jArray.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
				break;
			}
		    try {
				if (array.getString("type").equalsIgnoreCase("profile")) {
				        wallAlbumID = array.getString("id");
				}
				 // Final copy so the UI-thread Runnable can capture it; the album id is passed as
				 // both the first and the third constructor argument.
				 final AlbumItem item = new AlbumItem(array.getString("id"),array.getString("name"),array.getString("id"));
				 // LoadAlbums runs off the UI thread, and the adapter belongs to it.
				 runOnUiThread(new Runnable() {
					 public void run() {
						 adapter.add(item);
						 adapter.notifyDataSetChanged();
					 }
				 });
			} catch (JSONException e) {
				e.printStackTrace();
				break;
			}    
		    i++;
		}
	}
	
	
	
	/**
	 * Blocking; returns 0 when the album has at least one photo and -1 on any request, parse or
	 * entry error, or when the album is empty. Sources that aren't valid URLs are skipped, while
	 * other entry errors abort, keeping the URLs added before the error.
	 */
	int downloadpic(){	
		String response = "";
		try{
			response = authenticatedFacebook.request(wallAlbumID + "/photos");
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
			return -1;
		} catch (IOException e1) {
			e1.printStackTrace();
			return -1;
		}
		JSONObject json = null;
		try{
		    json = Util.parseJson(response);
		} catch(FacebookError e){
			e.printStackTrace();
			LogOut();
			PostMensaje(getString(R.string.facebook_error));
			return -1;
		} catch (JSONException e2) {
			e2.printStackTrace();
			return -1;
		}
		JSONArray jArray;
		try {
			jArray = json.getJSONArray("data");
		} catch (JSONException e) {
			e.printStackTrace();
			return -1;
		}
		if(jArray.length() != 0)
		{
			
			for(int i=0; i < jArray.length() ; i++){
				JSONObject array;
				try{
					array = jArray.getJSONObject(i);		
				}
				catch (JSONException e) {
					e.printStackTrace();
					return -1;
				}
				String source;
				try {
					source = array.getString("source");
				} catch (JSONException e) {
					e.printStackTrace();
					return -1;
				}
				try {
					// Built only to check the string; a MalformedURLException skips this photo.
					new URL(source);
					URLS_List.add(source);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			}	  
			return 0;
		}
		else
		{
			PostMensaje("Error with this album");
		}
		return -1;
	 }
	 
	private class DownloadFilesTask extends AsyncTask<Void, Void, Integer> {
        protected Integer doInBackground(Void... unused) {
        	publishProgress();
        	return downloadpic();
        }
        /**
         * Runs on the UI thread. It refreshes the grid and drops the spinner even on failure, then
         * a negative result from downloadpic leaves the activity.
         */
        protected void onPostExecute(Integer started) {
        	imga.FillListaUrls(URLS_List);
			imga.notifyDataSetChanged();
			rlayout.removeView(mProgress);
			if(started < 0)
				BackPressed();
		}
    }

	 
	 // Single Sign in de Facebook para logout
	public void FacebookSingleSignInOut() {		
		// Logout needs a valid saved session; with none the activity just goes back, otherwise the
		// user confirms first.
		mPrefs = getPreferences(MODE_PRIVATE);
		String access_token = mPrefs.getString(ACCES_TOKEN, null);
		// An expiry of 0 means nothing was saved, or LogOut cleared it, so the SDK default stays
		// in place.
		long expires = mPrefs.getLong(ACCES_EXPIRES, 0);			
		if(access_token != null) 
				authenticatedFacebook.setAccessToken(access_token);
		if(expires != 0) 
				authenticatedFacebook.setAccessExpires(expires);
	    if(!authenticatedFacebook.isSessionValid())
	    	BackPressed();
	    else
	    	ShowDialogLogout();
	}
	 
	    
	 // Single Sign in de Facebook para upload
	 public void FacebookSingleSignInAndPost() {	  	 
		mPrefs = getPreferences(MODE_PRIVATE);
		String access_token = mPrefs.getString(ACCES_TOKEN, null);
		long expires = mPrefs.getLong(ACCES_EXPIRES, 0);
		if(access_token != null) 
			authenticatedFacebook.setAccessToken(access_token);
		if(expires != 0) 
			authenticatedFacebook.setAccessExpires(expires);
	    // On success the new token and expiry are saved, so the next launch skips authorization
	    // while they stay valid.
	    if(!authenticatedFacebook.isSessionValid()) {
	    	authenticatedFacebook.authorize(this,
	    			PERMISSIONS, -1, 
	    			new Facebook.DialogListener() {
	    				@Override
					    public void onCancel() {
					    	BackPressed();
					    }   
	    				@Override
					    public void onComplete(Bundle values) {
	    					SharedPreferences.Editor editor = mPrefs.edit();
					    	 editor.putString(ACCES_TOKEN, authenticatedFacebook.getAccessToken());
					    	 editor.putLong(ACCES_EXPIRES, authenticatedFacebook.getAccessExpires());
					    	 editor.commit();
					    	 ShowDialogToPost();
					    }
	    				@Override
					    public void onError(DialogError error) {
					    	PostMensaje(getString(R.string.facebook_error));
					    	BackPressed();
					    }
	    				@Override
					    public void onFacebookError(FacebookError fError) {
					    	fError.printStackTrace();
					    	// Clears the saved session on a separate thread, because LogOut makes
					    	// a blocking request.
					    	LogOutInBackground();
					    	PostMensaje(getString(R.string.facebook_error));
					    	BackPressed();
					    }
					});
	    }
	    else {
	    	ShowDialogToPost();
	    }
  }
     
	 // Single Sign in de Facebook para ver los albumes
	 public void FacebookSingleSignInAndShow() {	  	 
		mPrefs = getPreferences(MODE_PRIVATE);
		String access_token = mPrefs.getString(ACCES_TOKEN, null);
		long expires = mPrefs.getLong(ACCES_EXPIRES, 0);
		if(access_token != null) 
				authenticatedFacebook.setAccessToken(access_token);
		if(expires != 0) 
				authenticatedFacebook.setAccessExpires(expires);
	    // Same restore-or-authorize flow as the upload path, ending in ShowAlbums. Here a dialog
	    // error goes back without showing an error toast.
	    if(!authenticatedFacebook.isSessionValid()) {
	    	authenticatedFacebook.authorize(this,
	    			PERMISSIONS, -1, 
	    			new Facebook.DialogListener() {
	    				@Override
					    public void onCancel() {
					    	BackPressed();
					    } 
	    				@Override
					    public void onComplete(Bundle values) {
	    					SharedPreferences.Editor editor = mPrefs.edit();
					    	 editor.putString(ACCES_TOKEN, authenticatedFacebook.getAccessToken());
					    	 editor.putLong(ACCES_EXPIRES, authenticatedFacebook.getAccessExpires());
					    	 editor.commit();
					    	 ShowAlbums();
					    }
	    				@Override
					    public void onError(DialogError error) { 
					    	BackPressed();
					    }
	    				@Override
					    public void onFacebookError(FacebookError fError) {
					    	fError.printStackTrace();
					    	LogOutInBackground();
					    	PostMensaje(getString(R.string.facebook_error));
					    	BackPressed();
					    }
					});
	    }
	    else {
	    	ShowAlbums();
	    }
	 }
		 

	 
	 public void ShowAlbums()
	 {
		 // LoadAlbums makes a blocking request, so it runs off the UI thread.
		 new AsyncTask<Void, Void, Void>() {
			 protected Void doInBackground(Void... unused) {
				 LoadAlbums();
				 return null;
			 }
		 }.execute();
	 }
	 
	 /** LogOut makes a blocking request, so the UI thread's callers run it on a thread of its own. */
	 public void LogOutInBackground(){
		 new Thread() { public void run() { LogOut(); } }.start();
	 }

	 /**
	  * Blocking. The stored token and expiry are cleared before the logout request, so they are
	  * gone even if that request throws; the SDK response is returned, or "" after an error.
	  */
	 public String LogOut(){
			String response = "";
			try{
				mPrefs = getPreferences(MODE_PRIVATE);
			    SharedPreferences.Editor editor = mPrefs.edit();
		        editor.putString(ACCES_TOKEN, null);
		        editor.putLong(ACCES_EXPIRES, 0);
		        editor.commit();	
				response = authenticatedFacebook.logout(this);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return response;
	 }
	 
	 
	 /**
	  * Shows a toast for a completed request dialog and the Facebook error message on cancel or
	  * error; dialog errors fall back to the base class.
	  */
	 public class RequestDialogListener extends BaseDialogListener {

			public void onComplete(Bundle values) {
				values.getString("request");
				PostMensaje("INVI ENVIADA");
			}

			public void onFacebookError(FacebookError error) {
				PostMensaje(getString(R.string.facebook_error));
			}

			public void onCancel() {
				PostMensaje(getString(R.string.facebook_error));
			}

		}
	 
	 
	 /**
	  * Default dialog callbacks: errors are only printed, and cancel does nothing; subclasses
	  * supply onComplete.
	  */
	 public abstract class BaseDialogListener implements Facebook.DialogListener {

			public void onFacebookError(FacebookError e) {
				e.printStackTrace();
			}

			public void onError(DialogError e) {
				e.printStackTrace();
			}

			public void onCancel() {
			}
	}  
	 
}
