/*
 * Holds one facility row's name text and image views for reuse.
 */
package co.il.torritix.turkishsport.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class FacilitiesViewHolder {
	public TextView nameText;
	public ImageView playImage;
}
