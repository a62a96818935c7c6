/*
 * Pairs an Android Button with an effect code that defaults to CODEORIGINAL; both fields are
 * public and nothing here assigns the button.
 */
package com.fenvimex.helpers;

import android.widget.Button;

public class MyCustomButton {
	  public Button btn;
	  public int code = Constants.CODEORIGINAL;
	  
	  public MyCustomButton(){
		  
	  }
}
