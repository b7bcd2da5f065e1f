/*
 * Caches a trainer row's name text, check toggle and round picture for reuse.
 */
package co.il.torritix.turkishsport.adapters;

import android.widget.TextView;
import android.widget.ToggleButton;

import com.makeramen.RoundedImageView;

class TrainerViewHolder {
	TextView nameText;
	ToggleButton checkToggle;
	RoundedImageView userImage;
}
