/*
 * Caches a history row's title, image and go-to icon views.
 */
package co.il.torritix.turkishsport.adapters;

import android.widget.TextView;

import com.caverock.androidsvg.SVGImageView;

class HistoryViewHolder {
	public TextView titleText;
	public SVGImageView imageView;
	public SVGImageView goToIcon;
}
