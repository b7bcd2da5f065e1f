/*
 * Base for the app's non-list screens. onAttach casts the host activity to MainNavigator and
 * builds a font loader and analytics tracker from it, and onActivityCreated then puts getTitle
 * into the action bar, so subclasses override getTitle and can use these fields from attach
 * onward. The helpers tint a radio group's buttons by checked state, find the checked button's
 * position, and walk a view tree to set the regular typeface.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.analytics.AnalyticsTracker;
import co.il.torritix.turkishsport.callbacks.MainNavigator;
import co.il.torritix.turkishsport.callbacks.TitledAction;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;

public class BaseFragment extends SherlockFragment implements TitledAction {

	protected MainNavigator mainNavigator;

	protected FontLoader fontLoader;
	protected AnalyticsTracker analyticsTracker;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement MainNavigator, or this cast throws ClassCastException
		// during attach.
		mainNavigator = (MainNavigator) activity;

		fontLoader = new FontLoader(activity);
		analyticsTracker = new AnalyticsTracker(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (mainNavigator != null) {
			mainNavigator.setActionBarHeadTitle(getTitle());
		}

	}

	protected void colorRadioButtons(RadioGroup rdg, ArrayList<RadioButton> all) {
		// A listed button whose id matches the checked id turns white and every other one turns
		// red, so with nothing checked (id -1) all of them turn red.
		int current = rdg.getCheckedRadioButtonId();
		for (int i = 0; i < all.size(); i++) {
			RadioButton rdbCurrent = all.get(i);
			if (rdbCurrent.getId() == current) {
				rdbCurrent.setTextColor(getResources().getColor(
						R.color.elite_white));
			} else {
				rdbCurrent.setTextColor(getResources().getColor(
						R.color.elite_red));
			}
		}
	}

	protected int getCheckedIndex(RadioGroup rdg) {
		View rdbCheckButton = rdg.findViewById(rdg
				.getCheckedRadioButtonId());
		// The index counts all children of the group, not just radio buttons, so any other child
		// in the group shifts it.
		return rdg.indexOfChild(rdbCheckButton);
	}

	@Override
	public String getTitle() {
		return "";
	}

	@Override
	public void execute() {

	}

	/**
	 * Recursively applying typeface for all childrens of root view.
	 * 
	 * @param view
	 *            root view to traverse
	 */
	protected void applyTypeface(View view) {
		try {
			if (view instanceof ViewGroup) {
				ViewGroup parent = (ViewGroup) view;
				for (int i = 0; i < parent.getChildCount(); i++)
					applyTypeface(parent.getChildAt(i));
			} else if (view instanceof TextView) {
				TextView tv = ((TextView) view);
				tv.setTypeface(fontLoader.getRegularTypeface());
			} else if (view instanceof Button) {
				Button tv = ((Button) view);
				tv.setTypeface(fontLoader.getRegularTypeface());
			}
		} catch (Exception e) {
		}
	}
}
