/*
 * Sets up a sliding-menu activity with a custom action bar, an analytics tracker and Appsee
 * session recording, and lets subclasses switch the bar between a regular layout with a menu icon
 * and a training layout with up to four action icons. onCreate configures the bar and installs the
 * regular layout, which looks up the icon views and wires the drawer click, and then configures
 * the sliding menu. The icon fields are assigned only in setRegularActionBar, so the methods that
 * use them depend on it having run. Taps on training icons are routed through
 * onTrainingActionBarClicked to the listener field that subclasses assign.
 */
package co.il.torritix.turkishsport.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.TurkishSportApplication;
import co.il.torritix.turkishsport.analytics.AnalyticsTracker;
import co.il.torritix.turkishsport.callbacks.ActionBarItemListener;
import co.il.torritix.turkishsport.callbacks.BackPressedListener;
import co.il.torritix.turkishsport.constants.ActionBarIds;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.actionbarsherlock.app.ActionBar;
import com.appsee.Appsee;
import com.balysv.materialmenu.MaterialMenuView;
import com.balysv.materialmenu.MaterialMenuDrawable.IconState;
import com.caverock.androidsvg.SVGImageView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

public class BaseActivity extends SlidingFragmentActivity {

	/**
	 * Set by subclasses and receives the action id of a tapped training icon; when it is null,
	 * taps are ignored.
	 */
	protected ActionBarItemListener onActionBarItemsSelectedListner;
	protected BackPressedListener onBackPressedListener;
	protected LinearLayout navigationDrawerImageArea;
	protected SVGImageView coffeeBeanIcon;
	protected MaterialMenuView materialMenuView;
	protected AnalyticsTracker trackerManager;
	/**
	 * mMode starts as ABS_MODE_REGULAR, and setDisplayHomeAsUpEnabled animates the menu icon only
	 * in that mode.
	 */
	private int ABS_MODE_REGULAR = 1;
	private int ABS_MODE_TRAINING = 2;
	private int mMode = ABS_MODE_REGULAR;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		trackerManager = new AnalyticsTracker(this);
		// Recording starts on every creation of a subclass, using the token from string resources.
		Appsee.start(getString(R.string.app_appsee_token)); 
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setDisplayShowHomeEnabled(false);
			// This call assigns coffeeBeanIcon, navigationDrawerImageArea and materialMenuView; if
			// there is no action bar, they stay null.
			setRegularActionBar();
		}

		setBehindContentView(R.layout.elite_turkish_menu_frame);

		SlidingMenu menu = getSlidingMenu();
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setShadowDrawable(R.drawable.elite_turkish_menu_shadow);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeDegree(0.35f);
		menu.setTouchModeAbove(2);

		// Task descriptions, which set the label, icon and colour shown in the recent-apps screen,
		// exist only from API 21.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { 
			Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
			setTaskDescription(new ActivityManager.TaskDescription(getString(R.string.app_name), bm, getResources().getColor(R.color.elite_black)));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The application is told the screen is ready while it is resumed, and not ready once
		// onPause runs.
		TurkishSportApplication.markMainScreenReady();
	}

	@Override
	protected void onPause() {
		super.onPause();
		TurkishSportApplication.markMainScreenNotReady();
	}
	/**
	 * INVISIBLE keeps the area's space in the bar, so the title does not shift.
	 */
	protected void hideNavigationDrawer() {
		navigationDrawerImageArea.setVisibility(View.INVISIBLE);
	}

	protected void setRegularActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setCustomView(R.layout.elite_turkish_actionbar);
			coffeeBeanIcon = (SVGImageView) actionBar.getCustomView().findViewById(
					R.id.coffeBeanImage);
			navigationDrawerImageArea = (LinearLayout) actionBar.getCustomView()
					.findViewById(R.id.imageClickArea);
			materialMenuView = (MaterialMenuView) actionBar.getCustomView().findViewById(R.id.materialMenuIcon);
			activateSlidingDrawer();
		}
	}

	/**
	 * actionsArray is a bit set of ActionBarIds flags; for example, PLAYLIST | SHARE shows only
	 * the playlist and share icons. A fresh custom view is inflated on each call, so the regular
	 * icon fields still point at views that are no longer shown.
	 */
	protected void changeToTrainingActionBar(int actionsArray) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setCustomView(R.layout.elite_turkish_actionbar_training);
			LinearLayout rootControlsView = (LinearLayout) actionBar.getCustomView().findViewById(R.id.imageClickArea);
			SVGImageView videoIcon = (SVGImageView) actionBar.getCustomView().findViewById(
					R.id.imgVideo);
			SVGImageView playlistIcon = (SVGImageView) actionBar.getCustomView().findViewById(
					R.id.imgPlaylist);
			SVGImageView shareIcon = (SVGImageView) actionBar.getCustomView().findViewById(
					R.id.imgShare);
			SVGImageView deleteIcon = (SVGImageView) actionBar.getCustomView().findViewById(
					R.id.imgDelete);

			// All four icons are hidden first, so only the flagged ones appear, whatever the
			// layout's defaults are.
			videoIcon.setVisibility(View.GONE);
			playlistIcon.setVisibility(View.GONE);
			shareIcon.setVisibility(View.GONE);
			deleteIcon.setVisibility(View.GONE);

			if ((ActionBarIds.PLAYLIST & actionsArray) == ActionBarIds.PLAYLIST) {
				playlistIcon.setVisibility(View.VISIBLE);
			}
			if ((ActionBarIds.SHARE & actionsArray) == ActionBarIds.SHARE) {
				shareIcon.setVisibility(View.VISIBLE);
			}
			if ((ActionBarIds.VIDEO & actionsArray) == ActionBarIds.VIDEO) {
				videoIcon.setVisibility(View.VISIBLE);
			}
			if ((ActionBarIds.DELETE & actionsArray) == ActionBarIds.DELETE) {
				deleteIcon.setVisibility(View.VISIBLE);
			}

			playlistIcon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					onTrainingActionBarClicked(ActionBarIds.PLAYLIST);
				}
			});

			shareIcon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					onTrainingActionBarClicked(ActionBarIds.SHARE);
				}
			});

			videoIcon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					onTrainingActionBarClicked(ActionBarIds.VIDEO);
				}
			});
			deleteIcon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					onTrainingActionBarClicked(ActionBarIds.DELETE);
				}
			});
			// The left area acts as a back button, so any BackPressedListener a subclass installs
			// sees the tap first.
			rootControlsView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onBackPressed();					
				}
			});
		}
	}
	
	/**
	 * The ARROW or BURGER state set here is what the drawer click handler reads to choose between
	 * going back and toggling the menu.
	 */
	protected void setDisplayHomeAsUpEnabled(boolean showArrow) {
		if(mMode==ABS_MODE_REGULAR) {
			if(showArrow)  {
				materialMenuView.animateState(IconState.ARROW);
			}
			else {
				materialMenuView.animateState(IconState.BURGER);

			}
		}
	}

	protected void onTrainingActionBarClicked(int actionId) {
		if (onActionBarItemsSelectedListner != null) {
			onActionBarItemsSelectedListner.onOptionsItemSelected(actionId);
		}
	}

	/**
	 * The click area is made visible again because hideNavigationDrawer may have hidden it.
	 */
	protected void activateSlidingDrawer() {
		navigationDrawerImageArea.setVisibility(View.VISIBLE);
		navigationDrawerImageArea.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hideKeyboard();
				// Runs 100 ms after the keyboard is asked to hide. In BURGER state the sliding
				// menu is acted on. In ARROW state, back runs only when the drawable's isAnimating()
				// check is false.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						// An IllegalStateException from toggling the menu or going back is
						// swallowed, so the delayed callback cannot crash the app.
						try {
							SlidingMenu sm = getSlidingMenu();
							if(materialMenuView.getState() == IconState.BURGER) {
								sm.toggle(true);
							}
							else if(materialMenuView.getState() == IconState.ARROW){
								if(!materialMenuView.getDrawable().isAnimating()) {
									onBackPressed();
								}
							}
						} catch (IllegalStateException e) {

						}
					}
				}, 100);
			}
		});
	}

	/**
	 * When no view has focus, nothing is hidden; HIDE_NOT_ALWAYS leaves a keyboard that the user
	 * opened explicitly.
	 */
	final void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View v = getCurrentFocus();
		if (v != null)
			inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * A null or empty title leaves the current title unchanged. The current custom view must
	 * contain R.id.absTitle. A new FontLoader is created on each call.
	 */
	protected void setActionBarTitle(String title) {
		if (title == null || title.length() == 0) {
			return;
		}
		FontLoader fontHelper = new FontLoader(this);
		TextView actionBarTitle = (TextView) getSupportActionBar()
				.getCustomView().findViewById(R.id.absTitle);
		actionBarTitle.setTypeface(fontHelper.getRegularTypeface());
		actionBarTitle.setText(title);
		if (mMode != ABS_MODE_REGULAR) {
		} else if (mMode == ABS_MODE_TRAINING) {
		}
	}

	/**
	 * Only the coffee bean icon is hidden; INVISIBLE keeps its space so the bar does not reflow
	 * while scrolling.
	 */
	public void hideIconsOnScorll() {
		coffeeBeanIcon.setVisibility(View.INVISIBLE);
	}

	public void showIconsOnScorll() {
		coffeeBeanIcon.setVisibility(View.VISIBLE);
	}
}
