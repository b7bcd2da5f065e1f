/*
 * List row showing one workout-plan exercise: its name, an image loaded by URL, and a duration in
 * minutes or seconds. The row is inflated once, with its views cached in a TrainingExerciseHolder
 * kept as the view tag and the fonts applied at that point; later calls fetch the holder from the
 * tag. Each call clears the old image, may start an AQuery image load, and rewrites the texts. The
 * RelatedExcercisesInfo is only stored and returned by its getter.
 */
package co.il.torritix.turkishsport.adapters2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.callbacks.ListItem;
import co.il.torritix.turkishsport.entities.RelatedExcercisesInfo;
import co.il.torritix.turkishsport.entities.UserWorkPlanExcercise;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.androidquery.AQuery;

public class TrainingExerciseItem implements ListItem {
	private UserWorkPlanExcercise exercise ;
    private RelatedExcercisesInfo relatedInfo;

    public TrainingExerciseItem() {
        super();
    }

    public TrainingExerciseItem(UserWorkPlanExcercise exercise, RelatedExcercisesInfo relatedInfo) {
        super();
        this.exercise = exercise;
        this.relatedInfo = relatedInfo;
    }

	@Override
	public int getViewType() {
		return TrainingRowType.LIST_ITEM.ordinal();
	}

	@Override
	public View getView(LayoutInflater inflater, View convertView,
			ViewGroup parent, int position) {

		View rowView;
		TrainingExerciseHolder holder = null;

		if (convertView == null) {

			rowView = inflater.inflate(
		            R.layout.elite_turkish_training_plan_listitem, parent, false);

			ImageView image = (ImageView) rowView
		            .findViewById(R.id.trainingExImage);

			TextView timeUnit = (TextView) rowView
		            .findViewById(R.id.timeUnitText);

			TextView titleText = (TextView) rowView
		            .findViewById(R.id.titleText);

			TextView minutesText = (TextView) rowView
		            .findViewById(R.id.minutesText);

			// Cache the views
			holder = new TrainingExerciseHolder();

			holder.image = image;
			holder.timeUnit = timeUnit;
			holder.minutes = minutesText;
			holder.title = titleText;

			// Set the typeface
			FontLoader typefaces = new FontLoader(inflater.getContext());
			holder.timeUnit.setTypeface(typefaces.getRegularTypeface());
			holder.minutes.setTypeface(typefaces.getRegularTypeface());
			holder.title.setTypeface(typefaces.getBoldTypeface());

			rowView.setTag(holder);
		} else {
			holder = (TrainingExerciseHolder) convertView.getTag();
			rowView = convertView;
		}

		// Clearing the image first stops a recycled row from showing the previous exercise's
		// picture while the new one loads, or from keeping it when this exercise has no URL.
		holder.image.setImageResource(0);
        holder.image.setImageDrawable(null);

        if(exercise.getImageUrl() != null) {
            AQuery imgLoader = new AQuery(inflater.getContext());

            // Pixel size of the square list image, passed as the size argument of the image load.
            int imgSize = inflater.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.elite_training_list_image_square_size);

            try {
                // The recycled view is passed as given (null for a freshly inflated row)
                if(!imgLoader.shouldDelay(position, convertView, parent, exercise.getImageUrl())) {
                    // When shouldDelay returns true, no load is requested in this call, so the
                    // image stays cleared.
                    imgLoader.id(holder.image).image(exercise.getImageUrl(), false, true, imgSize, 0);
                }
            } catch (NullPointerException ne) {
                // If shouldDelay throws NullPointerException, the image is loaded straight away
                // with the same arguments.
                imgLoader.id(holder.image).image(exercise.getImageUrl(), false, true, imgSize, 0);
            }
        }

		holder.title.setText(exercise.getName());
		// A positive minute count wins. For example, 5 minutes shows "5" with the minutes label,
		// while 0 minutes falls back to the seconds value, such as 30 with the seconds label.
		if (exercise.getTimeInMinutes() > 0) {
			holder.timeUnit.setText(inflater.getContext().getString(R.string.elite_turkish_build_plan_min_title));
		    holder.minutes.setText(Integer.toString( exercise.getTimeInMinutes()));
		} else {
			holder.timeUnit.setText(inflater.getContext().getString(R.string.elite_turkish_build_plan_sec_title));
			holder.minutes.setText( Integer.toString(exercise.getTimeInSeconds()));
		}

		return rowView;
	}

    public UserWorkPlanExcercise getExercise() {
        return exercise;
    }

    public RelatedExcercisesInfo getRelatedInfo() {
        return relatedInfo;
    }

}
