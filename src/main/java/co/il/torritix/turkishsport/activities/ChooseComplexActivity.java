/*
 * Hosts a complex-picking fragment and returns the user's pick to whoever started the screen. A
 * caller builds the launch intent with newInstance. onCreate unpacks those extras into a
 * ComplexChooseFragment, puts it in the content frame and puts a MenuFragment beside it. The
 * fragment ends the screen through cancel or onSelect, and each of these sets the activity result
 * and finishes. The content fragment survives recreation because onSaveInstanceState stores it
 * under "mContent" and onCreate reads it back. Most navigation and action-bar callbacks have empty
 * bodies here, and only the title setter does work.
 */
package co.il.torritix.turkishsport.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.fragments.ComplexChooseFragment;
import co.il.torritix.turkishsport.fragments.MenuFragment;
import co.il.torritix.turkishsport.callbacks.ActionBarItemListener;
import co.il.torritix.turkishsport.callbacks.BackPressedListener;
import co.il.torritix.turkishsport.callbacks.ContentSwitcher;
import co.il.torritix.turkishsport.callbacks.MainNavigator;

public class ChooseComplexActivity
	extends BaseActivity
	implements ContentSwitcher, MainNavigator
{
	protected static final String TAG = "ChooseComplexActivity";

	@Override
	public void switchContent(final Fragment fragment)
	{
	}

	@Override
	public void switchContent(final Fragment fragment, final boolean addToBackStack) {}

	@Override
	public void switchContent(final Fragment fragment,
							  final boolean clearBackStack,
							  final boolean animateExitCurrentContent)
	{
	}

	@Override
	public void switchContentClearAll(final Fragment fragment, final boolean animateExitCurrentContent) {}

	@Override
	public void setTrainingActionBar(final int trainingsCount) {}

	@Override
	public void removeTrainingActionBar() {}

	@Override
	public void setActionBarHeadTitle(final String title)
	{
		// Forwards to BaseActivity's setter so fragments can rename the bar.
		setActionBarTitle(title);
	}

	/**
	 * The extras keys written here must match the ones onCreate reads. The boolean autoLoad is
	 * stored under "autoLoadMakers" and read back with getBoolean.
	 */
	public static <T> Intent newInstance(final Activity activity,
										 final Class<T> activityClass,
										 final String actionBarText,
										 final String hintText,
										 final String noLocationText,
										 final String autoLoadMakers,
										 final boolean autoLoad)
	{
		Intent i = new Intent(activity, activityClass);
		i.putExtra("actionBarText", actionBarText);
		i.putExtra("hintText", hintText);
		i.putExtra("noLocationText", noLocationText);
		i.putExtra("autoLoadMakers", autoLoad);
		return i;
	}

	@Override
	public void setOnBackPressedListener(final BackPressedListener backPressedListener) {}

	@Override
	public void setOnActionBarItemsSelected(final ActionBarItemListener actionBarItemsSelectedListener) {}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final Bundle extras = getIntent().getExtras();

		// Extras are read without a null check, so the screen must be started with an intent built
		// by newInstance.
		Fragment mContent = ComplexChooseFragment.newInstance(extras.getString("actionBarText"), extras.getString("hintText"), extras.getString("noLocationText"), extras.getBoolean("autoLoadMakers"));
		// On recreation the fragment saved by onSaveInstanceState replaces the fresh one, so the
		// user's state is kept.
		if (savedInstanceState != null) { mContent = getSupportFragmentManager().getFragment(savedInstanceState, "mContent"); }

		setContentView(R.layout.elite_turkish_content_frame);
		// A restored fragment is already attached, so it goes into content_frame only when it has
		// not been added yet.
		if (!mContent.isAdded()) { getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, mContent).commit(); }

		setBehindContentView(R.layout.elite_turkish_menu_frame);
		// The menu fragment is created anew on every onCreate, recreation included.
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new MenuFragment()).commit();
		setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void toggleMenu(final boolean animate) {}

	private Fragment getActiveFragment()
	{
		// Returns whatever fragment sits in content_frame right now, which is what
		// onSaveInstanceState stores.
		return getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	@Override
	public void onSaveInstanceState(final Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// The key "mContent" pairs with the getFragment call in onCreate.
		getSupportFragmentManager().putFragment(outState, "mContent", getActiveFragment());
	}

	@Override
	public void cancel()
	{
		final Intent resultIntent = new Intent();
		// The caller gets RESULT_CANCELED with no extras.
		setResult(RESULT_CANCELED, resultIntent);
		finish();
	}

	@Override
	public void onSelect(final int chooseComplexId, final double latitude, final double longitude, final String selectionText)
	{
		final Intent resultIntent = new Intent();
		// A caller reads the pick from the result intent under the keys "lat", "lon",
		// "selectionText" and "chooseComplexId".
		resultIntent.putExtra("lat", latitude);
		resultIntent.putExtra("lon", longitude);
		resultIntent.putExtra("selectionText", selectionText);
		resultIntent.putExtra("chooseComplexId", chooseComplexId);
		setResult(RESULT_OK, resultIntent);
		finish();
	}
}
