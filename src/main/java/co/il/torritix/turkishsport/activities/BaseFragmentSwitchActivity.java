/*
 * Implements MainNavigator by placing fragments in R.id.content_frame, either stacked on the back
 * stack or as a new root after clearing it. It keeps the action bar title and the arrow or burger
 * icon in step with the back stack. The back and action-bar listeners belong to the shown
 * fragment: every real switch clears them, and the new fragment sets them again through the
 * setters. The back-stack listener is removed before each switch and re-added only by the stacking
 * switch, so title updates stop after a clear-all until the next stacking switch.
 */
package co.il.torritix.turkishsport.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.callbacks.ActionBarItemListener;
import co.il.torritix.turkishsport.callbacks.BackPressedListener;
import co.il.torritix.turkishsport.callbacks.MainNavigator;
import co.il.torritix.turkishsport.callbacks.TitledAction;

public class BaseFragmentSwitchActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, MainNavigator {

	protected boolean forceBackButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Any back-stack entry means a screen sits above the root; for example, a count of 2 shows the
	 * arrow and 0 shows the burger.
	 */
	public void shouldDisplayHomeUp() {
		//hide arrow if not in main
		int count = getSupportFragmentManager().getBackStackEntryCount();
		setDisplayHomeAsUpEnabled(count > 0);
	}

	@Override
	public void onBackStackChanged() {

		if(getSupportFragmentManager() != null) {
			Fragment activeFragment = getActiveFragment();
			if(activeFragment instanceof TitledAction) {
				// execute runs only for a fragment that is fully attached and visible, but the
				// title is applied in every case.
				if(activeFragment.isAdded() && activeFragment.isVisible() && !activeFragment.isRemoving() && !activeFragment.isDetached()) {
					((TitledAction)activeFragment).execute();
				}
				setActionBarHeadTitle(((TitledAction)activeFragment).getTitle());
			} 
		}
		shouldDisplayHomeUp();
	}
	@Override
	public void switchContent(Fragment fragment, boolean menuVisible) {
		switchContent(fragment, menuVisible, false);
	}

	/**
	 * Delegates with both keepInBackStack and menuVisible set to false.
	 */
	@Override
	public void switchContent(Fragment fragment) {
		switchContent(fragment, false);
	}

	@Override
	public void switchContentClearAll(Fragment fragment, boolean menuVisible) {
		// The menu is closed, with animation, only when the caller asks and the menu is open.
		if(getSlidingMenu() != null && menuVisible) {
			if(getSlidingMenu().isMenuShowing()) {
				getSlidingMenu().toggle(true);
			}
		}
		Fragment activeFragment = getActiveFragment();
		// Switching to a fragment of the class already shown does nothing, so the listeners and
		// back stack are left alone.
		if(activeFragment == null || (!(activeFragment.getClass().equals(fragment.getClass())))) {
			onBackPressedListener = null;
			onActionBarItemsSelectedListner = null;
			// The listener is removed before popping, so the pops do not trigger title or arrow
			// updates. It is not re-added here.
			getSupportFragmentManager().removeOnBackStackChangedListener(this);
			// A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The replace below is not
			// added to the back stack, so the new fragment becomes the root.
			getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

			transaction.replace(R.id.content_frame, fragment);
			transaction.commit();
			// When forceBackButton is set, the icon keeps its current state instead of reverting
			// to the burger.
			if(!forceBackButton) {
				setDisplayHomeAsUpEnabled(false);
			}
		}
	}

	@Override
	public void switchContent(Fragment fragment, boolean keepInBackStack, boolean menuVisible) {
		if(getSlidingMenu() != null && menuVisible) {
			if(getSlidingMenu().isMenuShowing()) {
				getSlidingMenu().toggle(true);
			}
		}
		Fragment activeFragment = getActiveFragment();
		if(activeFragment == null || (!(activeFragment.getClass().equals(fragment.getClass())))) {
			onBackPressedListener = null;
			onActionBarItemsSelectedListner = null;
			getSupportFragmentManager().removeOnBackStackChangedListener(this);
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();

			// When keepInBackStack is true, the top entry is popped first, so the new fragment
			// takes its place at the same depth; otherwise it stacks on top.
			if(keepInBackStack) {
				manager.popBackStack();
			}
			// add, not replace, leaves the earlier fragment's view beneath the new one.
			transaction.add(R.id.content_frame, fragment);
			transaction.addToBackStack(null);
			transaction.commit();

			// Re-registering here lets the commit trigger onBackStackChanged, which updates the
			// title and the arrow.
			getSupportFragmentManager().addOnBackStackChangedListener(this);
		}

	}

	@Override
	public void onBackPressed() {

		// A listener that returns true consumes the back press; false, or no listener, falls
		// through to the default, which pops the back stack or finishes the activity.
		if(onBackPressedListener != null) {
			if(!onBackPressedListener.onBackPressed()) {
				super.onBackPressed();
			}
		}
		else {
			super.onBackPressed();
		}
	}

	/**
	 * Returns the fragment now in content_frame, or null when none is there.
	 */
	protected Fragment getActiveFragment() {

		return getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	@Override
	public void removeTrainingActionBar() {
		setRegularActionBar();
	}
	
	@Override
	public void setActionBarHeadTitle(String title) {
		setActionBarTitle(title);
	}

	@Override
	public void setTrainingActionBar(int actionsArray) {
		changeToTrainingActionBar(actionsArray);
	}

	@Override
	public void setOnBackPressedListener(BackPressedListener backPressedListener) {
		this.onBackPressedListener = backPressedListener;
	}

	@Override
	public void setOnActionBarItemsSelected(ActionBarItemListener listener) {
		this.onActionBarItemsSelectedListner = listener;
	}

	/**
	 * Only closes an open menu; it never opens one.
	 */
	@Override
	public void toggleMenu(boolean animate) {
		if (getSlidingMenu().isMenuShowing()) {
			getSlidingMenu().toggle(animate);
		}
	}
}
