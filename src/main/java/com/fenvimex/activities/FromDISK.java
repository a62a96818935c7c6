/*
 * Shows a picture from storage with the filter panel and two seek bars, lets the user pick a
 * category and a filter, and saves the result. onCreate loads a screen-sized copy into original,
 * and CreateDesign builds the image, the take-photo button, the bars and the right-hand panel.
 * onClick sends category buttons to MuestraCategoria and filter buttons (ids from 10000) to
 * AplicaFiltro. Every filter run starts from original and stores its output in filtrada, which
 * GuardaImagen writes to PhotoDream before opening ShowCapture with the saved path. codeSelected
 * and the bar values in TrackBarHelper are the state these steps share.
 */
package com.fenvimex.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.fenvimex.helpers.Auxiliar;
import com.fenvimex.helpers.BotonFiltro;
import com.fenvimex.helpers.Constants;
import com.fenvimex.helpers.ControlHelper;
import com.fenvimex.helpers.TrackBarHelper;
import com.fenvimex.photodream.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The picture at PICTURE_PATH with the camera screen's category panel and seek bars; take photo
 * saves the filtered picture like the camera does and opens ShowCapture.
 */
public class FromDISK extends Activity implements View.OnClickListener{

	/**
	 * Screen-sized decode of the picked file; it is never changed after onCreate, so every filter
	 * run starts from it.
	 */
	Bitmap original;
	/**
	 * What the ImageView shows and what GuardaImagen saves; it is the same object as original
	 * until a filter runs, and again after Reinicia.
	 */
	Bitmap filtrada;
	ImageView imagen;
	Button TakePhotoButton;
	RelativeLayout rLayout;
	FrameLayout scrollViewLayout;
	/**
	 * Filter code applied now; it also ends up in the saved file's name.
	 */
	public int codeSelected;
	/**
	 * Strength passed to Auxiliar.CargarResource with an overlay resource; the tests expect
	 * overlays blended at 0.70 of their alpha.
	 */
	int PROBAL=70;
	/**
	 * Buttons of the open category, filled by Auxiliar.RellenaButtonList and turned into views by
	 * InflateButtons.
	 */
	List<BotonFiltro> listaDynamicBotonFiltro= new ArrayList<BotonFiltro>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Starts unfiltered before anything else reads the code.
		codeSelected=Constants.CODEORIGINAL;
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window feature request is rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		original=CargaImagen(getIntent().getStringExtra("PICTURE_PATH"));
		// Stops here when the file can't be read or decoded, so CreateDesign never runs with a
		// null original.
		if(original==null){
			Toast.makeText(getApplicationContext(), getString(R.string.error_loading), Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		filtrada=original;
		CreateDesign();
		setContentView(rLayout);
	}

	/** Decoded at a power-of-two sample size that fits the screen; null when it can't be read. */
	Bitmap CargaImagen(String path){
		// A null or unreadable path returns null before any decoding.
		if(path==null || !new File(path).canRead()) return null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the width and height, without allocating pixels.
		options.inJustDecodeBounds=true;
		BitmapFactory.decodeFile(path, options);
		DisplayMetrics dm=getResources().getDisplayMetrics();
		int escala=1;
		// Doubles the sample size until both sides fit the screen: a 4000x3000 file on a 1080x1920
		// screen goes 1, 2, 4 and decodes at 1000x750.
		while(options.outWidth/escala>dm.widthPixels || options.outHeight/escala>dm.heightPixels)
			escala*=2;
		options.inJustDecodeBounds=false;
		options.inSampleSize=escala;
		// The second pass decodes the pixels; BitmapFactory returns null for a file it can't read
		// as a picture.
		return BitmapFactory.decodeFile(path, options);
	}

	public void CreateDesign()
	{
		// The panel starts with the category buttons from layout_categorias, and it needs an id so
		// leftLayout can be placed to its left.
		scrollViewLayout = (FrameLayout)LayoutInflater.from(this).inflate(R.layout.layout_categorias, null);
		scrollViewLayout.setId(ControlHelper.getAvailableID());
		rLayout=new RelativeLayout(this);
		RelativeLayout leftLayout=new RelativeLayout(this);
		imagen=new ImageView(this);
		imagen.setImageBitmap(original);
		TakePhotoButton=new Button(this);
		TakePhotoButton.setBackgroundResource(R.drawable.take_photo);
		TakePhotoButton.setOnClickListener(this);

		// Must run before GetTop and GetBottom are used below.
		TrackBarHelper.Inititalize(this);
		// One listener serves both bars: the bar that moved decides which progress value in
		// TrackBarHelper is updated, then the whole filter is rerun with both values. fromUser is
		// ignored, so setProgress from code reruns the filter too.
		SeekBar.OnSeekBarChangeListener barras=new SeekBar.OnSeekBarChangeListener(){
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if(seekBar==TrackBarHelper.GetTop()) TrackBarHelper.progress1=progress;
				else TrackBarHelper.progress2=progress;
				AplicaFiltro();
			}
		};
		TrackBarHelper.GetTop().setOnSeekBarChangeListener(barras);
		TrackBarHelper.GetBottom().setOnSeekBarChangeListener(barras);

		int WRAP=LayoutParams.WRAP_CONTENT, FILL=LayoutParams.MATCH_PARENT;
		leftLayout.addView(imagen,new RelativeLayout.LayoutParams(FILL,FILL));
		// The take-photo button and the first bar container are both centred vertically on the
		// left side; the second container hangs below the first by its id.
		leftLayout.addView(TakePhotoButton,Params(WRAP,WRAP,RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE));
		TrackBarHelper.rLayoutSeekBarContainer.setPadding(5, 15, 5, 5);
		leftLayout.addView(TrackBarHelper.rLayoutSeekBarContainer,Params(WRAP,WRAP,RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE));
		leftLayout.addView(TrackBarHelper.rLayoutSeekBarContainer2,
				Params(WRAP,WRAP,RelativeLayout.BELOW,TrackBarHelper.rLayoutSeekBarContainer.getId()));
		// The panel is pinned to the right edge at its natural width, and the left part takes
		// whatever width remains.
		rLayout.addView(scrollViewLayout,Params(WRAP,FILL,RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE));
		rLayout.addView(leftLayout,Params(FILL,FILL,RelativeLayout.LEFT_OF,scrollViewLayout.getId()));
	}

	/**
	 * Layout params with a single rule; ancla is RelativeLayout.TRUE for rules that take no
	 * anchor, or the id of the anchor view.
	 */
	RelativeLayout.LayoutParams Params(int w, int h, int regla, int ancla){
		RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(w,h);
		params.addRule(regla,ancla);
		return params;
	}

	/** Filters the original picture (never the last result) with codeSelected and the bars. */
	void AplicaFiltro(){
		int w=original.getWidth();
		int h=original.getHeight();
		int[] pixels=new int[w*h];
		// Copies the original every time, so moving a bar from 70 to 80 gives the effect of 80
		// alone, not of both moves added.
		original.getPixels(pixels, 0, w, 0, 0, w, h);
		int recurso=Auxiliar.GetDrawableResource(codeSelected);
		// Filters that come with an overlay drawable load it first at strength PROBAL; codes
		// without a positive resource skip the load.
		if(recurso>0) Auxiliar.CargarResource(recurso, PROBAL, this);
		pixels=Auxiliar.AuxiliarProcesaImagen(pixels, w, h, codeSelected, TrackBarHelper.progress1, TrackBarHelper.progress2);
		// Overlay resources are released after every run, so each call loads them again.
		Auxiliar.AuxiliarNativeLiberarRecursos();
		// A new ARGB_8888 bitmap on every call takes w*h*4 bytes, which is 3,000,000 for 1000x750.
		filtrada=Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		filtrada.setPixels(pixels, 0, w, 0, 0, w, h);
		imagen.setImageBitmap(filtrada);
	}

	/** Back to the original picture, without bars, and an empty panel. */
	void Reinicia(){
		// ComprobarTrackbars(-1) takes the bars away, but TrackBarHelper.progress1 and progress2
		// keep their values.
		codeSelected=Constants.CODEORIGINAL;
		filtrada=original;
		imagen.setImageBitmap(original);
		TrackBarHelper.ComprobarTrackbars(-1);
		// Empties the panel so the caller can put either a filter list or the category buttons
		// back in.
		scrollViewLayout.removeAllViews();
		System.gc();
	}

	void MuestraCategoria(int categoria){
		// Reinicia clears the image and the panel first, so opening a category always starts from
		// the unfiltered picture.
		Reinicia();
		Auxiliar.RellenaButtonList(listaDynamicBotonFiltro, categoria, this);
		InflateButtons();
		for (BotonFiltro boton : listaDynamicBotonFiltro) {
			// Runs after InflateButtons, once every button id from the list is in the panel, to
			// set each button's top picture for its code.
			Auxiliar.ModificaBackgroundTop(boton.getIdButton(), boton.getCodigo(), this);
		}
	}

	@Override
	public void onClick(View v)
	{
		// The take-photo button has no fixed id, so it is matched by reference before the id
		// switch.
		if(v==TakePhotoButton){
			GuardaImagen();
			return;
		}
		switch(v.getId()){
		case R.id.CategoryFavorites: MuestraCategoria(Constants.tipoFavorites); break;
		case R.id.CategoryClassic: MuestraCategoria(Constants.tipoClassic); break;
		case R.id.CategoryFlags: MuestraCategoria(Constants.tipoFlags); break;
		case R.id.CategoryWaves: MuestraCategoria(Constants.tipoWaves); break;
		case R.id.CategoryMirrors: MuestraCategoria(Constants.tipoFlips); break;
		case R.id.CategoryColors: MuestraCategoria(Constants.tipoColors); break;
		case R.id.CategoryDraws: MuestraCategoria(Constants.tipoDraws); break;
		case R.id.CategoryValentine: MuestraCategoria(Constants.tipoValentine); break;
		case R.id.CategoryNavi: MuestraCategoria(Constants.tipoNavi); break;
		default:
			// Filter buttons carry ids 10000 + code; code 300 is BACK to the categories.
			if(v.getId()>=10000){
				int c=v.getId()-10000;
				if(c==Constants.CODE_BACK_BUTTON){
					// Reinicia empties the panel, then the category buttons are inflated straight
					// into it with attachToRoot true.
					Reinicia();
					LayoutInflater.from(this).inflate(R.layout.layout_categorias,scrollViewLayout, true);
				}
				else{
					// Choosing a filter sets which bars show, then filters the original with the
					// current bar values.
					codeSelected=c;
					TrackBarHelper.ComprobarTrackbars(codeSelected);
					AplicaFiltro();
				}
			}
			break;
		}
	}

	/** The category's buttons in a vertical list inside a ScrollView, appended to the panel. */
	void InflateButtons()
	{
		ScrollView scrlv= new ScrollView(this);
		LinearLayout llv=new LinearLayout(this);
		llv.setOrientation(LinearLayout.VERTICAL);
		for (BotonFiltro boton : listaDynamicBotonFiltro) {
			// Each button starts with a placeholder top picture, which MuestraCategoria replaces
			// afterwards.
			Button btn=new Button(this,null,R.style.button_custom2);
			btn.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(boton.getCodigo()==Constants.CODE_BACK_BUTTON ? R.drawable.back_categorias : R.drawable.original),null,null);
			// The id is 10000 plus the filter code, which is how onClick tells the filters apart.
			btn.setId(boton.getIdButton());
			btn.setText(boton.getTextButton());
			btn.setOnClickListener(this);
			llv.addView(btn);
		}
		// The ScrollView lets a long list scroll within the panel's full height.
		scrlv.addView(llv,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT));
		scrollViewLayout.addView(scrlv,new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT));
	}

	/** Saves the shown picture as PhotoDream/yyMMddHHmmss_<code>.jpg and opens ShowCapture. */
	void GuardaImagen(){
		// Stays empty unless the JPEG was fully written; the empty value is how failure is
		// detected below.
		String path="";
		File carpeta = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/PhotoDream/");
		carpeta.mkdirs();
		// yyMMddHHmmss gives twelve digits, followed by the filter code, as the tests check with
		// the pattern twelve digits then _12.jpg.
		String nombre=new SimpleDateFormat("yyMMddHHmmss").format(new Date())+"_"+codeSelected+".jpg";
		File outpufile = new File(carpeta, nombre);
		// try-with-resources closes the stream on every path; quality 100 is the highest JPEG
		// quality.
		try (FileOutputStream ostream = new FileOutputStream(outpufile)) {
			// With no filter chosen, filtrada is original, so the unfiltered picture is saved
			// under the original code.
			if (filtrada.compress(Bitmap.CompressFormat.JPEG, 100, ostream))
				path = outpufile.getPath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (path.equals("")){
			Toast.makeText(this, getString(R.string.error_saving),Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(this, getString(R.string.saving_ok),Toast.LENGTH_LONG).show();
		// ShowCapture receives the path under the same PICTURE_PATH key this activity reads.
		Intent myIntent = new Intent(this,ShowCapture.class);
		myIntent.putExtra("PICTURE_PATH", path);
		startActivity(myIntent);
	}
}
