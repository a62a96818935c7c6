/*
 * Builds two labelled sliders with a 0 to 100 range, each in its own RelativeLayout container, and
 * shows or hides them according to a numeric filter code. Inititalize must run first with the
 * hosting Activity: it creates both sliders, both red labels and both containers, and stores the
 * Activity that later toasts and string lookups use. ComprobarTrackbars removes both sliders,
 * shows a short toast for the chosen code, and for a few codes puts one or both sliders back at 50
 * with new label text. All state is static, so every caller shares one set of views, and tb1IsSet
 * and tb2IsSet record whether each label and slider is currently inside its container. The class
 * never adds the containers to a parent itself; callers reach them through the public fields.
 */
package com.fenvimex.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvimex.photodream.R;

public class TrackBarHelper {

	/**
	 * Holds the first label and the top slider while tb1IsSet is true; it stays null until
	 * Inititalize runs.
	 */
	public static RelativeLayout rLayoutSeekBarContainer;
	static TextView tViewSeekBar1;
	
	public static RelativeLayout rLayoutSeekBarContainer2;
	static TextView tViewSeekBar2;
	
	/**
	 * Every add of the top slider reuses this object; SetT1 puts a RIGHT_OF rule on it pointing at
	 * the first label, so the slider takes the container width to the right of the label.
	 */
	public static RelativeLayout.LayoutParams paramsSeekBAR = new RelativeLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	public static RelativeLayout.LayoutParams paramsSeekBAR2 = new RelativeLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	
	private static SeekBar seekbar;
	private static SeekBar seekbar2;

	/**
	 * Returns null before Inititalize has run.
	 */
	public static SeekBar GetTop()
	{
		return seekbar;
	}
	
	public static SeekBar GetBottom()
	{
		return seekbar2;
	}
	
	static Activity ctx;
	
	public static int progress1 = 50;
	/**
	 * This flag guards SetT1 and UnSetT1 so each view is added to its container only once. Adding
	 * a view that already has a parent throws IllegalStateException.
	 */
	public static boolean tb1IsSet = false;
	
	public static int progress2 = 50;
	public static boolean tb2IsSet = false;
	
	/**
	 * Each view gets a new id from ControlHelper.getAvailableID because RelativeLayout rules find
	 * views by id, and RIGHT_OF needs the label's id. Calling this again replaces every view and
	 * the stored Activity but leaves tb1IsSet and tb2IsSet as they were.
	 */
	public static void Inititalize(Activity _ctx)
	{
		
		ctx = _ctx;

		seekbar = new SeekBar(ctx);
		// A maximum of 100 gives the range 0 to 100, so the 50 that SetT1 and SetT2 use is the
		// midpoint.
		seekbar.setMax(100);
		seekbar.setId(ControlHelper.getAvailableID());

		rLayoutSeekBarContainer = new RelativeLayout(ctx);
		rLayoutSeekBarContainer2 = new RelativeLayout(ctx);
		
		tViewSeekBar1 = new TextView(ctx);
		tViewSeekBar1.setText("");
		tViewSeekBar1.setTextColor(Color.RED);

		tViewSeekBar2 = new TextView(ctx);
		tViewSeekBar2.setText("");
		tViewSeekBar2.setTextColor(Color.RED);
		
		seekbar2 = new SeekBar(ctx);
		seekbar2.setMax(100);

		rLayoutSeekBarContainer.setId(ControlHelper.getAvailableID());
		tViewSeekBar1.setId(ControlHelper.getAvailableID());
		rLayoutSeekBarContainer2.setId(ControlHelper.getAvailableID());
		tViewSeekBar2.setId(ControlHelper.getAvailableID());
		seekbar2.setId(ControlHelper.getAvailableID());


		RelativeLayout.LayoutParams paramsSeekBarContainer2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsSeekBarContainer2.addRule(RelativeLayout.BELOW, rLayoutSeekBarContainer.getId());


		// The padding is in pixels: 5 on the left, right and bottom, and 15 on top, which leaves a
		// gap above the second row.
		rLayoutSeekBarContainer2.setPadding(5, 15, 5, 5);

	}

	/**
	 * Both helpers go through the stored Activity, so they throw NullPointerException if
	 * Inititalize has not run.
	 */
	static Context getApplicationContext() {
		return ctx.getApplicationContext();
	}
	static String getString(int resId)
	{
		return ctx.getString(resId);
	}
	
	/**
	 * The first call adds the label and then the slider, so the label's id already names a sibling
	 * when the RIGHT_OF rule is applied. Later calls, while the flag is still set, only reset the
	 * position to 50.
	 */
	static void SetT1()
	{
		if(tb1IsSet == false)
		{
		seekbar.setProgress(50);
		rLayoutSeekBarContainer.addView(tViewSeekBar1);
		
		paramsSeekBAR.addRule(RelativeLayout.RIGHT_OF, tViewSeekBar1.getId());
		rLayoutSeekBarContainer.addView(seekbar, paramsSeekBAR);
		

		tb1IsSet = true;
		}
		else
		{
			seekbar.setProgress(50);
		}
	}

	/**
	 * Removes both views and clears the flag. When nothing is set, the call does nothing, so
	 * calling it again has no effect.
	 */
	static void UnSetT1()
	{
		if(tb1IsSet == true)
		{
			
		rLayoutSeekBarContainer.removeView(tViewSeekBar1);
		
		rLayoutSeekBarContainer.removeView(seekbar);
		

		tb1IsSet = false;
		}
	}
	
	/**
	 * Same as SetT1, but for the second container, its label and the bottom slider.
	 */
	static void SetT2()
	{
		if(tb2IsSet == false)
		{
			seekbar2.setProgress(50);
			rLayoutSeekBarContainer2.addView(tViewSeekBar2);
		
		paramsSeekBAR2.addRule(RelativeLayout.RIGHT_OF, tViewSeekBar2.getId());
		rLayoutSeekBarContainer2.addView(seekbar2, paramsSeekBAR2);
		
		tb2IsSet = true;
		}
		else
		{
			seekbar2.setProgress(50);
		}
	}

	static void UnSetT2()
	{
		if(tb2IsSet == true)
		{
		rLayoutSeekBarContainer2.removeView(tViewSeekBar2);
	
		rLayoutSeekBarContainer2.removeView(seekbar2);
	

		tb2IsSet = false;
		}
	}
	
	/**
	 * Because both sliders are removed first, every call starts with no sliders showing, and only
	 * the branches that call SetT1 or SetT2 add them back at 50. For example, CODEBRILLOCONTRASTE
	 * leaves two rows labelled seekbar_brillo and seekbar_contrast, while CODEBRILLO leaves only
	 * the top row.
	 */
	public static void ComprobarTrackbars(int codeNum) 
	{
		UnSetT1();
		UnSetT2();

		// Every Constants value here is a case label, so each one must be a compile-time constant
		// and no two may share a value, or the switch will not compile.
		switch (codeNum) {
		case Constants.CODEORIGINAL:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_original),Toast.LENGTH_SHORT).show();
			;break;
		case Constants.CODEGRAY:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_gray),Toast.LENGTH_SHORT).show();
			;break;
		case Constants.CODEDARKGRAY:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_darkgray),Toast.LENGTH_SHORT).show();
			;break;
		// CODEBW and CODEWB both show only the top slider, labelled seekbar_level.
		case Constants.CODEBW:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_bw),Toast.LENGTH_SHORT).show();
			SetT1();
	    	   
			{
				// The label text is set on every pass because SetT1 leaves the text alone. Without
				// this, the label would keep the text from the previous filter.
				tViewSeekBar1.setText(getString(R.string.seekbar_level));	    		   
			} 
	       ;break;
		case Constants.CODEWB:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_wb),Toast.LENGTH_SHORT).show();
			SetT1();
	    	   
			{
				tViewSeekBar1.setText(getString(R.string.seekbar_level));	    		   
			}
			; 
			break;
		case Constants.CODEDIBUS:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_dibus),Toast.LENGTH_SHORT).show();
			;break;
		// This is the only code that shows both sliders. The bottom one sits in the second
		// container with its own label.
		case Constants.CODEBRILLOCONTRASTE:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_brillocontraste),Toast.LENGTH_SHORT).show();
			SetT1();
			SetT2();
			{
				tViewSeekBar1.setText(getString(R.string.seekbar_brillo));
				tViewSeekBar2.setText(getString(R.string.seekbar_contrast));
			}
			; 
			break;
		case Constants.CODEBRILLO:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_brillo),Toast.LENGTH_SHORT).show(); 
			SetT1();
			
			{
				tViewSeekBar1.setText(getString(R.string.seekbar_brillo));
			}
			; 
			break;
		case Constants.CODECONTRASTE:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_contraste),Toast.LENGTH_SHORT).show(); 
			SetT1();
			
			{
				tViewSeekBar1.setText(getString(R.string.seekbar_contrast));
			}
			; 
			break;
		// From here on, each case only shows its toast, so both sliders stay removed.
		case Constants.CODENEGATIVE:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_negative),Toast.LENGTH_SHORT).show();;break;
		case Constants.CODESEPIA:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_sepia),Toast.LENGTH_SHORT).show();;break;
		case Constants.CODEOLDSTYLE:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_oldstyle),Toast.LENGTH_SHORT).show();;break;
		case Constants.CODEMAGAZINE:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_magazine),Toast.LENGTH_SHORT).show(); ;break;
		case Constants.CODELOVE:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_love),Toast.LENGTH_SHORT).show(); ;break;
		case Constants.CODEGRAYMAGAZINE:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_graymagazine),Toast.LENGTH_SHORT).show(); ;break;
		case Constants.CODESEPIAMAGAZINE:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_sepiamagazine),Toast.LENGTH_SHORT).show(); ;break;
		case Constants.CODENEGATIVERGB:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_negativergb),Toast.LENGTH_SHORT).show();;break;
		case Constants.CODENEGATIVERGB2:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_negativergb2),Toast.LENGTH_SHORT).show();;break;

		case Constants.CODEROUNDBLUR:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_roundblur),Toast.LENGTH_SHORT).show();;break;

		case Constants.CODEFLIP1:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_flip1),Toast.LENGTH_SHORT).show();;break;

		case Constants.CODEFLIP2:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_flip2),Toast.LENGTH_SHORT).show();;break;
			
		case Constants.CODEFLIP3:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_flip3),Toast.LENGTH_SHORT).show();;break;
			
		case Constants.CODEFLIP4:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_flip4),Toast.LENGTH_SHORT).show();;break;
			
		case Constants.CODEFLIP5:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_flip5),Toast.LENGTH_SHORT).show();;break;
			
		case Constants.CODEFLIP6:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_flip6),Toast.LENGTH_SHORT).show();;break;
			
		case Constants.CODEFLIP0:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_flip0),Toast.LENGTH_SHORT).show();;break; 
			
		case Constants.CODEECUALIZEGRAY:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_ecualizagray),Toast.LENGTH_SHORT).show();;break; 
			
		case Constants.CODEECUALIZERGB:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_ecualizargb),Toast.LENGTH_SHORT).show();;break; 
			
		case Constants.CODESHARPEN:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_buttonsharpen),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODESHARPEN2:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_buttonsharpen2),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODELOWCMASK:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_buttonlcmask),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODEMASLUZ1:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_buttonmasluz1),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODEMASLUZ2:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_buttonmasluz2),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODEMASLUZ3:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_buttonmasluz3),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODEMASLUZ4:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_buttonmasluz4),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODEMENOSLUZ1:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_buttonmenosluz1),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODEMENOSLUZ2:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_buttonmenosluz2),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODEMENOSLUZ3:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_buttonmenosluz3),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODETHRESHCANAL:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_buttonthreshcanal),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODEREJILLAS:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_buttonrejillas),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODEHSV:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_buttonhsv),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODEHSV0:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_buttonhsv0),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODEHSV1:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_buttonhsv1),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODEHSV2:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_buttonhsv2),Toast.LENGTH_SHORT).show(); break;
		
		case Constants.CODE_LITTLE_STARS:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_little_stars),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODE_LITTLE_CIRCLES:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_little_circles),Toast.LENGTH_SHORT).show(); break;
			
		case Constants.CODE_LITTLE_CIRCLESANDSTARS:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_little_circlesandstars),Toast.LENGTH_SHORT).show(); break;
		
		case Constants.CODE_LITTLE_HEARTS:
			Toast.makeText(getApplicationContext(),getString(R.string.tview_little_hearts),Toast.LENGTH_SHORT).show(); break;
		// An unknown code shows no toast and leaves both sliders removed.
		default: break;
		}
	
		
	}
}
