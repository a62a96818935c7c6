/*
 * Turns each AlbumItem into a plain TextView showing its name, and reuses recycled rows.
 */
package com.fenvimex.facebookmanagement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

// Adaptador de la lista de albumes: una fila de texto con el nombre de cada album.
public class AdaptadorAlbums extends ArrayAdapter<AlbumItem> {

	public AdaptadorAlbums(Context context, int textViewResourceId, List<AlbumItem> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already has its size and padding, so only new rows are styled, while
		// every row gets its text set for the new position.
		TextView fila = (TextView) convertView;
		if (fila == null) {
			fila = new TextView(getContext());
			fila.setTextSize(20);
			fila.setPadding(20, 20, 20, 20);
		}
		fila.setText(getItem(position).getName());
		return fila;
	}
}
