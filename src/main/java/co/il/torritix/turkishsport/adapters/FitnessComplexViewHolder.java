/*
 * Keeps a complex row's two texts and container for reuse.
 */
package co.il.torritix.turkishsport.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

class FitnessComplexViewHolder {
	TextView nameText;
	TextView lastTitleText;
	RelativeLayout container;
}
