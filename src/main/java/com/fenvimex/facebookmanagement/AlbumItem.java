/*
 * Holds the id and display name of one album; AdaptadorAlbums shows the name.
 */
package com.fenvimex.facebookmanagement;

// Un album de Facebook de la lista: su id y su nombre.
public class AlbumItem {

	private String id;
	private String name;

	public AlbumItem(String id, String name, String data) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
