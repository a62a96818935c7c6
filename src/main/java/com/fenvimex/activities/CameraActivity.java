/*
 * Builds a camera screen in code and lets the user browse and apply filters. A root RelativeLayout
 * holds a right panel with the category list and a left panel with the camera preview, the shutter
 * button, two seek bars and, when not Pro, a banner ad. A category click replaces the right panel
 * with a scrolling column of filter buttons built from listaDynamicBotonFiltro. A click on a
 * filter button (id 10000 or more) selects its code on the camera surface, and a long press
 * toggles that id in a favorites string kept in shared preferences. Both seek bars store their
 * progress in TrackBarHelper's static fields and send the current code with both values to the
 * surface.
 */
package com.fenvimex.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fenvimex.facebookmanagement.FacebookActivity;
import com.fenvimex.helpers.Auxiliar;
import com.fenvimex.helpers.BotonFiltro;
import com.fenvimex.helpers.CameraSurfaceView;
import com.fenvimex.helpers.Constants;
import com.fenvimex.helpers.ControlHelper;
import com.fenvimex.helpers.TrackBarHelper;
import com.fenvimex.network.NetworkState;
import com.fenvimex.photodream.R;

import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends Activity implements View.OnClickListener{

	int tempId=0;	
	private static final String TAG = "Sample::Activity";
	Activity ctx;
	CameraSurfaceView camerasurface;
	/**
	 * Every view that is positioned relative to another (surface, category frame, right panel)
	 * takes its id from ControlHelper, since RelativeLayout rules look siblings up by id.
	 */
	private int getAvailableID()
	{		
		return ControlHelper.getAvailableID();
	}
	Button TakePhotoButton;
	RelativeLayout rLayout;
	RelativeLayout leftLayout;
	RelativeLayout rightLayout;
	FrameLayout scrollViewLayout;

	/**
	 * Only creates the views and gives ids to the surface and the category frame; CreateDesign
	 * attaches them to layouts afterwards.
	 */
	public void CreaObjetos()
	{
		/*RelativeLayout Children*/
		LayoutInflater inflater = LayoutInflater.from(this);
		scrollViewLayout = (FrameLayout)inflater.inflate(R.layout.layout_categorias, null);
		rLayout=new RelativeLayout(this);
		leftLayout=new RelativeLayout(this);
		rightLayout=new RelativeLayout(this);
		/*Regular Widget*/
		camerasurface=new CameraSurfaceView(this);
		TakePhotoButton=new Button(this);
		TakePhotoButton.setBackgroundResource(R.drawable.take_photo);
		camerasurface.setId(getAvailableID());
		scrollViewLayout.setId(getAvailableID());
	}

	private SeekBar	seekbarTop;
	private SeekBar	seekbarBottom;

	/**
	 * Needs seekbarTop and seekbarBottom already fetched from TrackBarHelper, or the calls below
	 * dereference null.
	 */
	private void AgregaListeners(){

		seekbarTop
		.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {	
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Both bars share the static progress fields, so moving one bar resends the other
				// bar's last value too; for example, with progress1 at 40, moving the bottom bar
				// to 10 sends (codeSelected, 40, 10).
				TrackBarHelper.progress1= progress;
				camerasurface.SetProccessType(codeSelected,TrackBarHelper.progress1,TrackBarHelper.progress2);
			}
		});
		seekbarBottom
		.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				TrackBarHelper.progress2= progress;
				camerasurface.SetProccessType(codeSelected,TrackBarHelper.progress1,TrackBarHelper.progress2);
			}			
		});
	}
	/**
	 * Order matters: the objects must exist and TrackBarHelper must be initialized before its seek
	 * bars can be read and given listeners.
	 */
	public void CreateDesign() 
	{	
		CreaObjetos();
		TrackBarHelper.Inititalize(this);
		seekbarTop=TrackBarHelper.GetTop();
		seekbarBottom=TrackBarHelper.GetBottom();
		AgregaListeners();

		rLayout.setKeepScreenOn(true);

		RelativeLayout.LayoutParams paramsSurfaceView= new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		paramsSurfaceView.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		paramsSurfaceView.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
		leftLayout.addView(camerasurface,paramsSurfaceView);		
		RelativeLayout.LayoutParams paramsTakePhoto= new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		paramsTakePhoto.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		paramsTakePhoto.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
		leftLayout.addView(TakePhotoButton,paramsTakePhoto);	
		RelativeLayout.LayoutParams paramsSeekBarContainer= new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		paramsSeekBarContainer.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		TrackBarHelper.rLayoutSeekBarContainer.setPadding(5, 15, 5, 5);
		RelativeLayout.LayoutParams paramsSeekBarContainer2= new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The second seek bar container is placed below the first by the first container's id, so
		// the two stack vertically in the left panel.
		paramsSeekBarContainer2.addRule(RelativeLayout.BELOW,TrackBarHelper.rLayoutSeekBarContainer.getId());
		TrackBarHelper.rLayoutSeekBarContainer2.setPadding(5, 15, 5, 5);
		leftLayout.addView(TrackBarHelper.rLayoutSeekBarContainer,paramsSeekBarContainer);	
		leftLayout.addView(TrackBarHelper.rLayoutSeekBarContainer2,paramsSeekBarContainer2);	

		RelativeLayout.LayoutParams paramsScroll= new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
		rightLayout.setId(getAvailableID());
		rightLayout.addView(scrollViewLayout,paramsScroll);	

		RelativeLayout.LayoutParams paramsRighttLayout= new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
		paramsRighttLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		rLayout.addView(rightLayout, paramsRighttLayout);

		RelativeLayout.LayoutParams paramsleftLayout= new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
		// With LEFT_OF plus ALIGN_PARENT_LEFT the left panel fills whatever width the right
		// category panel leaves free.
		paramsleftLayout.addRule(RelativeLayout.LEFT_OF,rightLayout.getId());
		paramsleftLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);

		rLayout.addView(leftLayout, paramsleftLayout);
	}
	/**
	 * Filter code currently applied on the surface; it starts as Constants.CODEORIGINAL in
	 * onCreate and changes through ComprobarFiltros.
	 */
	public int codeSelected;

	int PROBAL=70;	
	/**
	 * A positive drawable resource for the code means the filter needs an image; the surface is
	 * then flagged to load it, with PROBAL as its porcentaje.
	 */
	void ComprobarPreCargaRecursos(int codeSelected){				
		int result=Auxiliar.GetDrawableResource(codeSelected);		
		if(result>0){
			camerasurface.filtroACargar=result;
			camerasurface.porcentaje=PROBAL;
			camerasurface.debesCargarFiltro=true;
		}		
	}
	/**
	 * The old code is compared before being overwritten. For example, switching from code 3 to
	 * code 7 sets debesLiberarFiltro, while picking 7 again does not; in both cases the preload
	 * check still runs for the new code.
	 */
	void ComprobarFiltros(int nuevoCodigo){			
		int codigoViejo= codeSelected;	
		codeSelected=nuevoCodigo;
		if(codigoViejo!=nuevoCodigo){
			camerasurface.debesLiberarFiltro=true;
		}
		ComprobarPreCargaRecursos(codeSelected);

	}
	/**
	 * The banner is destroyed only in the free build and only if it was created.
	 */
	@Override
	public void onDestroy() 
	{
		System.gc();
		if(!Constants.ProVersion)
		if(adView!=null) adView.destroy();
		super.onDestroy();
	} 
	private AdView adView;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{		
		// Set before the layout is built so seek bar callbacks that fire early already have a code
		// to send.
		codeSelected=Constants.CODEORIGINAL;
		super.onCreate(savedInstanceState);
		ctx= this;

		listaDynamicBotonFiltro= new ArrayList<BotonFiltro>();

		requestWindowFeature(Window.FEATURE_NO_TITLE);				
		CreateDesign();	
		
		// The banner is added to the left panel, aligned to its bottom and centered, only when not
		// running as Pro.
		if(!Constants.ProVersion){
			final AdRequest request = new AdRequest.Builder()
			.addTestDevice("80FC25A26E0C223C4BD33101F53ECF7C")
			.build();
	
			adView = new AdView(this);
			adView.setAdUnitId(getString(R.string.admob_unit));
			adView.setAdSize(AdSize.BANNER);
	
			adView.loadAd(request);
	
			RelativeLayout.LayoutParams adsparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			adsparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
			adsparams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
			leftLayout.addView(adView,  adsparams);
		}
		
		setContentView(rLayout);
		// The camera surface itself handles shutter clicks, so this wiring needs CreateDesign to
		// have run first.
		TakePhotoButton.setOnClickListener(camerasurface);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		if(!Constants.ProVersion)
		{
			// Free and Pro builds inflate different menus, so onOptionsItemSelected may see only
			// some of its item ids.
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
		// Unknown items go to the platform; handled ones fall through to return true.
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	public void ShowFeedback(){

		String to = "feedback@mail.example";
		String subject = "Photodream Feedback";
		String message = " ";

		Intent email = new Intent(Intent.ACTION_SEND);
		email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});			
		email.putExtra(Intent.EXTRA_SUBJECT, subject);
		email.putExtra(Intent.EXTRA_TEXT, message);
		email.setType("message/rfc822");
		startActivity(Intent.createChooser(email, "Choose an Email client :"));
	}
	public void ShowRate(){

		String packagename=getString(R.string.app_package_name);
		if(Constants.ProVersion)
			packagename=getString(R.string.app_package_name_pro);
		startActivity(new Intent(Intent.ACTION_VIEW, 
				Uri.parse("market://details?id=" +packagename)));

	}
	public void ShowMarket(){

		String APP_PRO_NAME=getString(R.string.app_package_name_pro);
		startActivity(new Intent(Intent.ACTION_VIEW, 
				Uri.parse("market://details?id=" +APP_PRO_NAME)));

	}
	public void LogoutFromFacebook(){

		// Without a connection only a toast is shown; otherwise the logout activity starts with
		// TIPO_ACCION set to LOG_OUT.
		if(NetworkState.ConnectedNetworkState(ctx)){
			Intent myIntent= new Intent(this, FacebookActivity.class);
			myIntent.putExtra("TIPO_ACCION", "LOG_OUT");
			startActivity(myIntent);
		}else Toast.makeText(getApplicationContext(), getString(R.string.no_connection), Toast.LENGTH_SHORT).show();

	}
	//Controla si el trackbar tiene que estar activo.
	protected void ComprobarTrackbars(int x){

		TrackBarHelper.ComprobarTrackbars(x);

	}

	List<BotonFiltro> listaDynamicBotonFiltro;

	/**
	 * Category cases all follow the same steps: reset the surface to the original code, disable
	 * the trackbars with -1, clear the right panel, refill the button list for that category,
	 * rebuild the column and refresh each button's top background.
	 */
	@Override
	public void onClick(View v)
	{
		switch(	v.getId()){

		case R.id.CategoryFavorites:
			camerasurface.SetProccessType(Constants.CODEORIGINAL);
			ComprobarTrackbars(-1);
			scrollViewLayout.removeAllViews();
			System.gc();
			// RellenaButtonList fills the shared list that InflateButtons and the loop below read,
			// so it must come before both.
			Auxiliar.RellenaButtonList(listaDynamicBotonFiltro, Constants.tipoFavorites,this);
			InflateButtons();
			for (int location = 0; location<listaDynamicBotonFiltro.size(); location++) {
				Auxiliar.ModificaBackgroundTop(listaDynamicBotonFiltro.get(location).getIdButton(),
						listaDynamicBotonFiltro.get(location).getCodigo(),this);
			}
			break;

		case R.id.CategoryClassic:
			camerasurface.SetProccessType(Constants.CODEORIGINAL);   						
			ComprobarTrackbars(-1);		
			scrollViewLayout.removeAllViews();	
			System.gc();
			Auxiliar.RellenaButtonList(listaDynamicBotonFiltro, Constants.tipoClassic,this);
			InflateButtons();
			for (int location = 0; location<listaDynamicBotonFiltro.size(); location++) {
				Auxiliar.ModificaBackgroundTop(listaDynamicBotonFiltro.get(location).getIdButton(),
						listaDynamicBotonFiltro.get(location).getCodigo(),this);
			}
			break;		

		case R.id.CategoryFlags:
			camerasurface.SetProccessType(Constants.CODEORIGINAL);
			ComprobarTrackbars(-1);
			scrollViewLayout.removeAllViews();
			System.gc();
			Auxiliar.RellenaButtonList(listaDynamicBotonFiltro, Constants.tipoFlags,this);
			InflateButtons();
			for (int location = 0; location<listaDynamicBotonFiltro.size(); location++) {
				Auxiliar.ModificaBackgroundTop(listaDynamicBotonFiltro.get(location).getIdButton(),
						listaDynamicBotonFiltro.get(location).getCodigo(),this);
			}
			break;		

		case R.id.CategoryWaves:			
			camerasurface.SetProccessType(Constants.CODEORIGINAL);
			ComprobarTrackbars(-1);
			scrollViewLayout.removeAllViews();
			System.gc();
			Auxiliar.RellenaButtonList(listaDynamicBotonFiltro, Constants.tipoWaves,this);
			InflateButtons();
			for (int location = 0; location<listaDynamicBotonFiltro.size(); location++) {
				Auxiliar.ModificaBackgroundTop(listaDynamicBotonFiltro.get(location).getIdButton(),
						listaDynamicBotonFiltro.get(location).getCodigo(),this);
			}
			break;		

		case R.id.CategoryMirrors:	
			camerasurface.SetProccessType(Constants.CODEORIGINAL);
			ComprobarTrackbars(-1);
			scrollViewLayout.removeAllViews();	
			System.gc();
			Auxiliar.RellenaButtonList(listaDynamicBotonFiltro, Constants.tipoFlips,this);
			InflateButtons();
			for (int location = 0; location<listaDynamicBotonFiltro.size(); location++) {
				Auxiliar.ModificaBackgroundTop(listaDynamicBotonFiltro.get(location).getIdButton(),
						listaDynamicBotonFiltro.get(location).getCodigo(),this);
			}
			break;		

		case R.id.CategoryColors:
			camerasurface.SetProccessType(Constants.CODEORIGINAL);
			ComprobarTrackbars(-1);
			scrollViewLayout.removeAllViews();
			System.gc();
			Auxiliar.RellenaButtonList(listaDynamicBotonFiltro, Constants.tipoColors,this);
			InflateButtons();
			for (int location = 0; location<listaDynamicBotonFiltro.size(); location++) {
				Auxiliar.ModificaBackgroundTop(listaDynamicBotonFiltro.get(location).getIdButton(),
						listaDynamicBotonFiltro.get(location).getCodigo(),this);
			}
			break;		
			
		case R.id.CategoryDraws:
			camerasurface.SetProccessType(Constants.CODEORIGINAL);
			ComprobarTrackbars(-1);
			scrollViewLayout.removeAllViews();						
			Auxiliar.RellenaButtonList(listaDynamicBotonFiltro, Constants.tipoDraws,this);
			InflateButtons();
			for (int location = 0; location<listaDynamicBotonFiltro.size(); location++) {
				Auxiliar.ModificaBackgroundTop(listaDynamicBotonFiltro.get(location).getIdButton(),
						listaDynamicBotonFiltro.get(location).getCodigo(),this);
			}
			break;
		case R.id.CategoryValentine:
			camerasurface.SetProccessType(Constants.CODEORIGINAL);
			ComprobarTrackbars(-1);
			scrollViewLayout.removeAllViews();
			System.gc();
			Auxiliar.RellenaButtonList(listaDynamicBotonFiltro, Constants.tipoValentine,this);
			InflateButtons();
			for (int location = 0; location<listaDynamicBotonFiltro.size(); location++) {
				Auxiliar.ModificaBackgroundTop(listaDynamicBotonFiltro.get(location).getIdButton(),
						listaDynamicBotonFiltro.get(location).getCodigo(),this);
			}
			break;
		case R.id.CategoryNavi:
			camerasurface.SetProccessType(Constants.CODEORIGINAL);
			ComprobarTrackbars(-1);
			scrollViewLayout.removeAllViews();
			System.gc();
			Auxiliar.RellenaButtonList(listaDynamicBotonFiltro, Constants.tipoNavi,this);
			InflateButtons();
			for (int location = 0; location<listaDynamicBotonFiltro.size(); location++) {
				Auxiliar.ModificaBackgroundTop(listaDynamicBotonFiltro.get(location).getIdButton(),
						listaDynamicBotonFiltro.get(location).getCodigo(),this);
			}
			break;

		default:	
			// Filter button ids are offset by 10000, so subtracting it recovers the filter code;
			// for example, id 10012 gives code 12. Ids below 10000 that match no case are ignored.
			if(v.getId()>=10000){
				int c=v.getId()-10000;
				// The back button rebuilds the category list by inflating layout_categorias
				// straight into the cleared frame.
				if(c==Constants.CODE_BACK_BUTTON)
				{
					camerasurface.SetProccessType(Constants.CODEORIGINAL);
					ComprobarTrackbars(-1);
					scrollViewLayout.removeAllViews();	
					System.gc();
					LayoutInflater inflater = LayoutInflater.from(this);					
					inflater.inflate(R.layout.layout_categorias,scrollViewLayout, true);
					break;					
				}
				else
				{
					// ComprobarFiltros updates codeSelected first, so the trackbar check and
					// SetProccessType below both see the new code.
					ComprobarFiltros(c);
					ComprobarTrackbars(codeSelected);
					camerasurface.SetProccessType(codeSelected,TrackBarHelper.progress1,TrackBarHelper.progress2);
				}
			}
			break;
		}

	}

	/**
	 * Builds a vertical LinearLayout of one button per entry in listaDynamicBotonFiltro, wraps it
	 * in a ScrollView and adds it to the category frame, which callers clear beforehand.
	 */
	void InflateButtons()
	{
		ScrollView scrlv= new ScrollView(this);
		FrameLayout.LayoutParams paramsScrollView= new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);

		LinearLayout llv=new LinearLayout(this);			
		LinearLayout.LayoutParams paramsLinearLayout= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
		llv.setOrientation(LinearLayout.VERTICAL);		

		for (int location = 0; location<listaDynamicBotonFiltro.size(); location++) {
			int id=listaDynamicBotonFiltro.get(location).getIdButton();
			int code=listaDynamicBotonFiltro.get(location).getCodigo();
			String text=listaDynamicBotonFiltro.get(location).getTextButton();	

			Button btn=new Button(this,null,R.style.button_custom2);
			// The back button shows the back_categorias icon above its text; every other button
			// starts with the original icon and has its top background changed afterwards by
			// ModificaBackgroundTop.
			if(code==Constants.CODE_BACK_BUTTON){
				btn.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(R.drawable.back_categorias),null,null);
			}
			else
			{
				btn.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(R.drawable.original),null,null);	
			}
			// Each button keeps the id from its BotonFiltro, which is what onClick and the long
			// press decode by subtracting 10000.
			btn.setId(id);
			btn.setText(text);
			btn.setOnClickListener(this);
			// Favorites are stored under "btnlist" as button ids joined and ended by ';', for
			// example "10005;10012;".
			btn.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					SharedPreferences prefs2 =ctx.getSharedPreferences("favorites_list_buttons2", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs2.edit();						
					
					// An empty stored value splits into one empty entry, which the length check
					// below skips, so the first favorite is simply appended.
					String iString=prefs2.getString("btnlist", "");
					String[] btnArray=iString.split(";");
					String strFinal="";
					
					boolean estaEnFavoritos=false;					
					// Each stored id other than the pressed one is copied back; a match is dropped
					// and marks it as already a favorite. For example, pressing 10012 on
					// "10005;10012;" leaves "10005;" (removed), while pressing 10020 gives
					// "10005;10012;10020;" (added).
					for(int i=0;i<btnArray.length;i++){
						//comprueba que no llegue data vacía
						if(btnArray[i].length()>=3){
							if(btnArray[i] != String.valueOf(v.getId()))
							{
								if(Integer.valueOf(btnArray[i])!= v.getId())
								strFinal+=btnArray[i]+";";
								else
								estaEnFavoritos=true;
								
							}
						}
					}
					// Only ids not found in the list are appended, so the same long press adds on
					// one use and removes on the next.
					if(!estaEnFavoritos)
					{
						strFinal+=String.valueOf(v.getId())+";";
						Toast.makeText(getBaseContext(),
								Auxiliar.GiveButtonText(v.getId() - 10000,getBaseContext())+" "+getBaseContext().getString(R.string.AddedToFavorites),
								Toast.LENGTH_SHORT).show();
					}
					else
					{
						Toast.makeText(getBaseContext(),
								Auxiliar.GiveButtonText(v.getId() - 10000,getBaseContext())+" "+getBaseContext().getString(R.string.RemovedFromFavorites),
								Toast.LENGTH_SHORT).show();
					}
				
						
					editor.putString("btnlist", strFinal);
					editor.commit();

					// Returning false leaves the long press unconsumed, so the platform can still
					// deliver the normal click on release, which also applies the filter.
					return false;
				}
			});
			llv.addView(btn);
		}

		scrlv.addView(llv,paramsLinearLayout);
		// The scroll view fills the frame's height, so a long category list scrolls within the
		// right panel.
		scrollViewLayout.addView(scrlv,paramsScrollView);
	}
	static final boolean debug=false;

}
