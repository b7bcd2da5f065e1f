/*
 * Caches a training row's image and three text views for reuse.
 */
package co.il.torritix.turkishsport.adapters2;

import android.widget.ImageView;
import android.widget.TextView;

class TrainingExerciseHolder {
	ImageView image;
	TextView timeUnit;
	TextView minutes;
	TextView title;
}
