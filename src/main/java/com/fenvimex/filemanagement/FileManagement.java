/*
 * Checks whether a named file exists in a fixed hidden folder under the external storage root,
 * without creating or reading anything.
 */
package com.fenvimex.filemanagement;

import android.os.Environment;

import java.io.File;

public class FileManagement {   
	
		
		public static boolean fileExistsInSD(String sFileName) {
		    File root = Environment.getExternalStorageDirectory();	
		    String sFolder = root.getAbsolutePath()+"/PhotoDream/.resources2/";
		    String sFile = sFolder +"/"+sFileName;
		    File file = new File(sFile);
		    return file.exists();
		}	
		
		
}
