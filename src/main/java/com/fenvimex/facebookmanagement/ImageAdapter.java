/*
 * Feeds a GridView with thumbnails built from a list of image URLs. FillListaUrls swaps in a copy
 * of the caller's list, and getCount and getItem read that copy. getView downloads, decodes and
 * crops the picture for each cell as it is bound.
 */
package com.fenvimex.facebookmanagement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

// Adaptador del grid de fotos: cada URL se muestra como miniatura de ancho x alto.
public class ImageAdapter extends BaseAdapter {

	private Context mContext;
	private int ancho;
	private int alto;
	private List<String> listaUrls = new ArrayList<String>();

	public ImageAdapter(Context c, int width, int height) {
		mContext = c;
		ancho = width;
		alto = height;
	}

	// Copia la lista: el grid solo ve las URLs nuevas tras FillListaUrls y notifyDataSetChanged.
	public void FillListaUrls(List<String> urls) {
		listaUrls = new ArrayList<String>(urls);
	}

	public int getCount() {
		return listaUrls.size();
	}

	public Object getItem(int position) {
		return listaUrls.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(mContext);
			// Size and crop are set only on new cells; recycled ones keep them.
			imageView.setLayoutParams(new GridView.LayoutParams(ancho, alto));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// The picture is fetched again every time a cell is bound, and a failed download leaves
		// the cell with no picture.
		imageView.setImageBitmap(Miniatura(listaUrls.get(position)));
		return imageView;
	}

	// Descarga la foto y la reduce a miniatura; null si no se puede leer.
	private Bitmap Miniatura(String url) {
		try {
			InputStream is = new URL(url).openStream();
			Bitmap foto = BitmapFactory.decodeStream(is);
			is.close();
			// decodeStream gives null for data that isn't a picture; otherwise the full picture is
			// centre-cropped to ancho x alto, and OPTIONS_RECYCLE_INPUT recycles the full-size
			// bitmap.
			return foto == null ? null : ThumbnailUtils.extractThumbnail(foto, ancho, alto, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
