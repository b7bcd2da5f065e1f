/*
 * Header row for one part of a workout plan, showing the part's name in the regular font beside a
 * stopwatch icon. The layout is inflated only when no view is given for reuse. The text, icon
 * resource and icon visibility are all set on each call, so a recycled header never keeps another
 * item's state.
 */
package co.il.torritix.turkishsport.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.callbacks.ListItem;
import co.il.torritix.turkishsport.entities.UserWorkPlanPart;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.caverock.androidsvg.SVGImageView;

public class TrainingPlanHeaderItem implements ListItem {
	private Context context;
	private UserWorkPlanPart plan;
	private FontLoader typefaces;
	/**
	 * Defaults to true, so the two-argument constructor always shows the icon; only the
	 * three-argument constructor can hide it.
	 */
	private boolean showIcon = true;

    public TrainingPlanHeaderItem(UserWorkPlanPart plan, Context ctx) {
		super();
		this.context = ctx;
		this.plan = plan;
		this.typefaces = new FontLoader(context);
	}

    public TrainingPlanHeaderItem(UserWorkPlanPart plan, Context ctx, boolean showIcon) {
	    super();
	    this.context = ctx;
	    this.plan = plan;
	    this.showIcon = showIcon;
	    this.typefaces = new FontLoader(context);
}

	@Override
	public int getViewType() {
		// HEADER_ITEM is TrainingRowType's second constant, so this returns 1.
		return TrainingRowType.HEADER_ITEM.ordinal();
	}

	@Override
	public View getView(LayoutInflater inflater, View convertView,
			ViewGroup parent, int position) {
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.elite_turkish_training_plan_header, parent, false);
		}
		TextView text = (TextView) convertView.findViewById(R.id.text);
		text.setText(plan.getName());
		text.setTypeface(typefaces.getRegularTypeface());

        SVGImageView image = (SVGImageView) convertView.findViewById(R.id.image);
        image.setImageResource(R.drawable.elite_turkish_stopwatch_icon_white);

        // This hides or shows the icon on every call.
        if(!this.showIcon) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
        }
		
		return convertView;
	}
}
