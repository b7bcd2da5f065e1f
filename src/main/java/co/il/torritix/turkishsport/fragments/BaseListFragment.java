/*
 * List-screen counterpart of the plain base fragment: attach takes the host activity as
 * MainNavigator and builds font and analytics helpers, and onActivityCreated sets the action bar
 * title from getTitle. It replaces the list fragment's built-in loading toggle with one that fades
 * a subclass-supplied progressContainer in or out, and adds typeface and soft-keyboard helpers.
 * Subclasses must assign progressContainer, as in onCreateView, before any setListShown call.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.il.torritix.turkishsport.analytics.AnalyticsTracker;
import co.il.torritix.turkishsport.callbacks.MainNavigator;
import co.il.torritix.turkishsport.callbacks.TitledAction;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.actionbarsherlock.app.SherlockListFragment;

public class BaseListFragment extends SherlockListFragment implements TitledAction {

	protected MainNavigator mainNavigator;
	protected FontLoader fontLoader;
	protected AnalyticsTracker analyticsTracker;
	/**
	 * Starts true, so the list counts as shown until a subclass calls setListShown(false), and a
	 * first setListShown(true) does nothing.
	 */
	protected boolean listShown = true;
	protected LinearLayout progressContainer;
	protected ProgressBar progressBar;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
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

	@Override
	public String getTitle() {
		return "";
	}

	@Override
	public void execute() {

	}

	public void setListShownAnimated(boolean shown, boolean animate) {
		// A call with the current state returns at once, so the fade never replays on a container
		// that is already visible or hidden.
		if (listShown == shown) {
			return;
		}
		listShown = shown;
		// Only progressContainer changes visibility here; the list view itself is never touched.
		if (shown) {
			if (animate) {
				progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(),
						android.R.anim.fade_out));
			}
			progressContainer.setVisibility(View.GONE);
		} else {
			if (animate) {
				progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(),
						android.R.anim.fade_in));
			}
			progressContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setListShown(boolean shown) {
		// Overriding both public toggles sends the list fragment's standard calls to the custom
		// container, animated here and instant in the variant below.
		setListShownAnimated(shown, true);
	}

	@Override
	public void setListShownNoAnimation(boolean shown) {
		setListShownAnimated(shown, false);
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

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		View view = getActivity().getCurrentFocus();
		// With no focused view there is no window token to pass, so the keyboard is left as it is.
		if (view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

}
