/*
 * Hands out ids from a shared static counter: each call increments it and returns the new value,
 * so the first id is 1.
 */
package com.fenvimex.helpers;

public class ControlHelper {
	static int tempId = 0;
	
	public static int getAvailableID(){				
		tempId++;		
		return tempId;
	}

}
