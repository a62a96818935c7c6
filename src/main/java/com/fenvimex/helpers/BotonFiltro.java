/*
 * Holds a button id, an integer code and optional label text, all set once by a constructor and
 * read through getters; the two-argument constructor leaves the text null.
 */
package com.fenvimex.helpers;

public class BotonFiltro {
	private int idButton;
	private int codigo;
	private String text;

	public BotonFiltro (int id,int code){
		idButton=id;
		codigo=code;
	}
	
	public BotonFiltro (int id,int code,String texto){
		idButton=id;
		codigo=code;
		text = texto;
	}	
	
	public int getCodigo(){
		return codigo;
	}
	
	public int getIdButton(){
		return idButton;
	}
	
	public String getTextButton(){
		return text;
		
	}

}
