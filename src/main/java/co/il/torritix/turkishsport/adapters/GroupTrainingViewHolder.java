/*
 * Caches one training row's status icon and its four text views for reuse.
 */
package co.il.torritix.turkishsport.adapters;

import android.widget.TextView;

import com.caverock.androidsvg.SVGImageView;

class GroupTrainingViewHolder {
	SVGImageView icon;
	TextView dateText;
	TextView descText;
	TextView distanceText;
	TextView statusText;
}
