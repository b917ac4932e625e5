/*
 * Receives the logo image that MarkerManager.loadMarkerIcon requests and puts it on the one marker
 * this callback was created for. The bitmap goes into an inflated logo-marker layout, and that
 * whole view becomes the marker's icon. On error only a log line is written, and the marker keeps
 * the generic logo icon that addLogoMarkers gave it.
 */
package com.lorsalor.mallhelper.frmt1_map;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.lorsalor.mallhelper.R;

class MarkerIconCallback implements ImageLoader.ImageListener {

	final MarkerManager owner;
	final Marker marker;

	MarkerIconCallback(MarkerManager owner, Marker marker) {
		this.owner = owner;
		this.marker = marker;
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
		Bitmap bm = imageContainer.getBitmap();
		// Volley's ImageLoader can call onResponse with a null bitmap, for example on the
		// immediate call before a download finishes, so only a real bitmap replaces the icon.
		if (bm != null) {
			View logoLayout = owner.activity.getLayoutInflater().inflate(R.layout.layout_logomarker, null, false);
			ImageView img = (ImageView) logoLayout.findViewById(R.id.img_markerlogo);
			img.setImageBitmap(bm);
			BitmapDescriptor icon = BitmapDescriptorFactory.fromView(logoLayout);
			marker.setIcon(icon);
		}
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		Log.e("MarkersManager", "replaceMarkerIcon: loadImage failed, error : " + volleyError);
	}

}
