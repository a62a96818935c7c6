/*
 * Home screen that builds its layout in code, offers buttons for the camera, the gallery,
 * Facebook, sharing and more apps, and sends every picked image on to FromDISK. onCreate wraps the
 * inflated activity_main layout in a colored RelativeLayout, adds and loads a bottom banner ad
 * only when Constants.ProVersion is false, sets up AppBrain and AppRater, wires the buttons, and
 * then calls Crea to make sure a .nomedia marker exists. Gallery picks and Facebook picks come
 * back through onActivityResult under request codes 1 and 2, and both start FromDISK with a
 * PICTURE_PATH extra. The options menu and the back key lead to store pages, a feedback mail,
 * Facebook logout and an AppBrain interstitial.
 */
package com.fenvimex.photodream;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.appbrain.AdService;
import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fenvimex.activities.CameraActivity;
import com.fenvimex.activities.FromDISK;
import com.fenvimex.facebookmanagement.FacebookActivity;
import com.fenvimex.filemanagement.FileManagement;
import com.fenvimex.helpers.AppRater;
import com.fenvimex.helpers.Constants;
import com.fenvimex.network.NetworkState;

import java.io.File;
import java.io.FileOutputStream;

public class MainActivity extends Activity  {

	/**
	 * onActivityResult tells the gallery pick (1) apart from the Facebook pick (2) only by these
	 * codes, so they must stay different.
	 */
	private static int RESULT_LOAD_IMAGE = 1;
	private static int RESULT_LOAD_FROM_FACE = 2;
	String APP_PRO_NAME;

	private AppRater apprater;
	
	private RelativeLayout rLayout;
	private LinearLayout llayout;
	private AdView adView;

	
	@Override
	public void onDestroy()
	{
		System.gc();
		
		// adView is only created when ProVersion is false, so the banner is destroyed only in that
		// case, and the null check covers an adView that was never created.
		if(Constants.ProVersion == false)
		{
			if(adView != null)
			{
				adView.destroy();
			}
		}
		
		super.onDestroy();
	}
	
	Activity ctx;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ctx = this;
		
        // Creamos el RelativeLayout container
        rLayout = new RelativeLayout(this);
        rLayout.setBackgroundColor(Color.parseColor("#2A55FF"));
        
        // The layout is inflated with no parent, so its root layout params are dropped and
        // paramsTitulo provides them: full width, centred horizontally.
        llayout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        
        // Define  the  parameters for  the  layout
        RelativeLayout.LayoutParams paramsTitulo = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        paramsTitulo.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        
        rLayout.addView(llayout, paramsTitulo);
        
		// The buttons live inside the inflated layout, so the findViewById calls below only find
		// them because the content view is set here first.
		setContentView(rLayout);

		if(Constants.ProVersion == false)
		{
			adView = new AdView(this);
			// The ad unit id comes from the admob_unit string resource.
			adView.setAdUnitId(getString(R.string.admob_unit));
			adView.setAdSize(AdSize.BANNER);
	
			RelativeLayout.LayoutParams paramsAdView = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			paramsAdView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE );
			paramsAdView.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE );
			
			RelativeLayout.LayoutParams paramsbuttonmyOCVSamples = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			paramsbuttonmyOCVSamples.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE );
			paramsbuttonmyOCVSamples.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE );

			
			// The rules align the banner to the parent's bottom and centre it horizontally, so it
			// sits over the bottom edge of the inflated layout.
			rLayout.addView(adView, paramsbuttonmyOCVSamples);
			
			// Initiate a generic request to load it with an ad
			    AdRequest adRequest = new AdRequest.Builder().
			    		build();
			    adView.loadAd(adRequest);
		}
		
		AppBrain.init(this);

		
       final Button buttonOCVSamples = (Button) findViewById(R.id.buttonOCVSamples);
		buttonOCVSamples.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
                
				 Intent myIntent = new Intent(MainActivity.this, CameraActivity.class);
                   
                   MainActivity.this.startActivity(myIntent);
			}

		});

		
        final Button buttonShareThisApp = (Button) findViewById(R.id.buttonShareThisApp);
		buttonShareThisApp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
                
		    	 // The pro package name replaces the free one when ProVersion is true. The text
		    	 // shared is app_check_this_app followed by a store listing address that ends in
		    	 // that package name.
		    	 String packagename =  getString(R.string.app_package_name);
		    	 
		    	 if(Constants.ProVersion == true)
		    	 {
		    		 packagename =  getString(R.string.app_package_name_pro);
		    	 }
		    	 
					
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_check_this_app) + " https://play.google.com/store/apps/details?id="+packagename);
					sendIntent.setType("text/plain");
					startActivity(sendIntent);
				}

		});

        final Button buttonFromDISK = (Button) findViewById(R.id.buttonFromDISK);
		buttonFromDISK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				
			    // Opens a picker for external image content. The chosen item comes back in
			    // onActivityResult under RESULT_LOAD_IMAGE.
			    Intent i = new Intent(
				Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

			startActivityForResult(i, RESULT_LOAD_IMAGE);
                
		
			}

		});
		

        final Button buttonFromFacebook = (Button) findViewById(R.id.buttonFromFacebook);
		buttonFromFacebook.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				
			   ShowFromFacebook();
			}

		});
		
		apprater = new AppRater();
		AppRater.app_launched(this);
		
		final Button buttonMoreApps = (Button) findViewById(R.id.buttonMoreApps);
		
		// The AppBrain ad service is fetched once here and captured by the listener below.
		final AdService ads = AppBrain.getAds();
		
		buttonMoreApps.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				
				ads.showOfferWall(MainActivity.this);
			}

		});
		
		
		// Runs after all the views are wired, so a storage failure in Crea cannot stop the screen
		// from being set up.
		Crea();
	}

	
	 public void onFailedToReceiveAd(AdView ad) {
}
	 
	/**
	 * If FileManagement.fileExistsInSD does not find .nomedia, this creates the
	 * PhotoDream/.resources folder under external storage and an empty .nomedia file in it. By
	 * Android convention, a .nomedia file keeps the media scanner out of that folder. A failure
	 * only prints a stack trace.
	 */
	public void Crea() {

		
		String nameToSave = ".nomedia";

		if (FileManagement.fileExistsInSD(nameToSave)) {
		} else {
			
			  File root = android.os.Environment.getExternalStorageDirectory();               

	            File carpeta = new File(root.getAbsolutePath() + "/PhotoDream/.resources/");
	            carpeta.mkdirs();
	  
	            File outpufile = new File(carpeta, nameToSave);
	  
	            try 
	            {
				outpufile.createNewFile();
	            } 
	  
	            catch (Exception e) 
	            {
	                e.printStackTrace();
	            }
			
		}
	}

	/**
	 * Writes the bitmap as a PNG into the same folder as Crea's marker; the quality value 100 has
	 * no effect on PNG output. It returns true only when compress reports success, and a null
	 * bitmap returns false with nothing written.
	 */
	public boolean Save(String nameToSave, Bitmap bmpToSave) {
		boolean guardado = false;
		
        File root = android.os.Environment.getExternalStorageDirectory();               

        File carpeta = new File(root.getAbsolutePath() + "/PhotoDream/.resources/");
        carpeta.mkdirs();
  
        File outpufile = new File(carpeta, nameToSave);
  
		if (bmpToSave == null)
		{
		}
		else
		{
			
			try {
				FileOutputStream ostream = new FileOutputStream(outpufile);
				if (bmpToSave.compress(Bitmap.CompressFormat.PNG, 100, ostream)) {
					guardado = true;
				}
				ostream.close();
				// After a write without exceptions, the bitmap is recycled, so the caller must not
				// draw it again. If an exception is thrown before this step, the bitmap is not
				// recycled.
				bmpToSave.recycle();
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
		}

		return guardado;

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The free and pro builds use different menu resources, chosen by Constants.ProVersion.
		if(Constants.ProVersion == false)
		{
			getMenuInflater().inflate(R.menu.activity_from_disk, menu);
		}
		else
		{
			getMenuInflater().inflate(R.menu.activity_from_disk_pro, menu);
		}

		return true;
	}

	 @Override
     public boolean onOptionsItemSelected(MenuItem item) {
             boolean ret = true;
            
             switch (item.getItemId()) {
            
             case R.id.buypro:
            	 
            	 ShowMarket();
                 break;
                
             case R.id.logout:
            	 
            	 LogoutFromFacebook();   
                 break; 
                
             case R.id.feed:
                 ShowFeedback();   
                 break;   
                 
                 case R.id.rate:
                     ShowRate();   
                     break; 
                    
                // Items not handled here go to the framework's default; each handled item returns
                // true to mark the selection as consumed.
                default:
                     ret = super.onOptionsItemSelected(item);
             }
            
            
             return ret;
     }
	

	public void ShowFeedback() 
    {
      
        String to = "feedback@mail.example";
        String subject = "Photodream Feedback";
        String message = " ";
      
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{ to});
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, message);

        // The message/rfc822 type limits the share to mail clients, and createChooser makes the
        // user pick one each time.
        email.setType("message/rfc822");

        startActivity(Intent.createChooser(email, "Choose an Email client :"));

    }
	
	public void ShowRate()
	{
		
    	 String packagename =  getString(R.string.app_package_name);
    	 
    	 if(Constants.ProVersion == true)
    	 {
    		 packagename =  getString(R.string.app_package_name_pro);
    	 }
    	 // The market scheme asks the installed store app to open the listing for the free or pro
    	 // package, whichever matches ProVersion.
    	 startActivity(new Intent(Intent.ACTION_VIEW, 
                 Uri.parse("market://details?id=" + packagename)));
        
	}
	
	public void  ShowMarket()
    {     
		 APP_PRO_NAME = getString(R.string.app_package_name_pro);
		 
         startActivity(new Intent(Intent.ACTION_VIEW, 
                 Uri.parse("market://details?id=" + APP_PRO_NAME)));
    }
	
	   public void  LogoutFromFacebook()
	    {    
		   
		   // FacebookActivity is started only when NetworkState reports a connection; otherwise
		   // the user gets the no_connection toast. The TIPO_ACCION extra tells it to log out, as
		   // opposed to "SHOW" in ShowFromFacebook.
		   if(NetworkState.ConnectedNetworkState(ctx) == true )
		   {
			   
		   Intent myIntent = new Intent(MainActivity.this, FacebookActivity.class);
           myIntent.putExtra("TIPO_ACCION", "LOG_OUT");
           startActivity(myIntent);
		   }
		   else
		   {
			    Toast.makeText(getApplicationContext(),getString(R.string.no_connection), Toast.LENGTH_SHORT).show(); 
		   }
         
         
	    }
	   
	   @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	 
	        // The gallery pick is converted from a content Uri to a file path through the
	        // MediaStore DATA column, because FromDISK takes a path.
	        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
	            
	            Uri selectedImage = data.getData();
	            
	            String[] filePathColumn = {MediaStore.Images.Media.DATA};
	 
	             Cursor cursor = getContentResolver().query(selectedImage,
	                     filePathColumn, null, null, null);
	             // A provider may answer with no cursor, no row or no DATA column: then there is no
	             // path to open, and the user is told so.
	             String picturePath = null;
	             if (cursor != null && cursor.moveToFirst()) {
	                 // getColumnIndex returns -1 when the column is missing, which the check below
	                 // turns into the error toast.
	                 int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
	                 if (columnIndex >= 0)
	                     picturePath = cursor.getString(columnIndex);
	             }
	             // The cursor is closed before the early return, so an empty result does not leave
	             // it open.
	             if (cursor != null)
	                 cursor.close();
	             if (picturePath == null) {
	                 Toast.makeText(getApplicationContext(), getString(R.string.error_loading), Toast.LENGTH_SHORT).show();
	                 return;
	             }
	      
	             Intent myIntent = new Intent(MainActivity.this, FromDISK.class);
	             myIntent.putExtra("PICTURE_PATH", picturePath);
	             startActivity(myIntent);
	            
	       }

	        if (requestCode == RESULT_LOAD_FROM_FACE && resultCode == RESULT_OK && null != data) {

	            // The Facebook flow sends the saved image's path in the facebookimage extra. When
	            // there are no extras, FromDISK is still started, with the empty path the variable
	            // starts with.
	            Bundle extras = data.getExtras();

	            String path_to_facebook_saved = "";
	            
	            if (extras != null)
	            {
	            	path_to_facebook_saved = extras.getString("facebookimage");
	            }
	        	 
       
             Intent myIntent = new Intent(MainActivity.this, FromDISK.class);
             myIntent.putExtra("PICTURE_PATH", path_to_facebook_saved);
             startActivity(myIntent);
	            
	       }
	 
	    }
	   
	   /**
	    * Starts FacebookActivity for a result when a connection is available. The chosen picture
	    * comes back under RESULT_LOAD_FROM_FACE and goes on to FromDISK.
	    */
	   public void  ShowFromFacebook()
	    {    
		   
		   if(NetworkState.ConnectedNetworkState(ctx) == true )
		   {
			   
		  Intent myIntent = new Intent(MainActivity.this, FacebookActivity.class);
          myIntent.putExtra("TIPO_ACCION", "SHOW");
          startActivityForResult(myIntent, RESULT_LOAD_FROM_FACE);
		   }
		   else
		   {
			    Toast.makeText(getApplicationContext(),getString(R.string.no_connection), Toast.LENGTH_SHORT).show(); 
		   }
         
         
	    }
	   
	   @Override
	   public void onBackPressed() {
	     // AppBrain may show an interstitial here. finish is called directly instead of the
	     // superclass method, so the activity always closes.
	     AppBrain.getAds().maybeShowInterstitial(this);
	    this.finish();
	   }

}
