package com.fenvimex.facebookmanagement;

// Un album de Facebook de la lista: su id, su nombre y un tercer valor que lo acompaña.
public class AlbumItem {

	private String id;
	private String name;
	private String data;

	public AlbumItem(String id, String name, String data) {
		this.id = id;
		this.name = name;
		this.data = data;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
