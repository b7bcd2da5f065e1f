/*
 * Side-menu list fragment that fills a MenuAdapter with three fixed entries: dashboard, personal
 * area and fitness complexes. On a tap it creates the matching screen and logs a Navigation
 * analytics event plus an app-events entry. It then passes the screen to the hosting activity's
 * switchContentClearAll, and that activity must implement MainNavigator.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.TurkishSportApplication;
import co.il.torritix.turkishsport.adapters.MenuAdapter;
import co.il.torritix.turkishsport.analytics.AnalyticsTracker;
import co.il.torritix.turkishsport.callbacks.MainNavigator;
import co.il.torritix.turkishsport.entities.ui.MenuItem;

import java.util.ArrayList;

public class MenuFragment extends ListFragment
{
	private static final int REQUEST_CODE = 37481;
	private MainNavigator contentSwitcher;
	private AnalyticsTracker eventTracker;

	private MenuAdapter menuAdapter;

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			// The cast enforces that the host activity implements MainNavigator; a failed cast is
			// rethrown with a message naming the activity.
			contentSwitcher = (MainNavigator) activity;
		}
		catch(ClassCastException e)
		{
			throw new ClassCastException(activity.toString() + " must implement ISwitchContent");
		}
		
		eventTracker = new AnalyticsTracker(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View parentView = inflater.inflate(R.layout.elite_turkish_menu_layout, container, false);

		return parentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// The order of the entries below matters, because openSection maps list positions 0, 1 and
		// 2 to them; adding or reordering items means updating its switch.
		ArrayList<MenuItem> menuItems = new ArrayList<MenuItem>();

		// menu item list
		menuItems.add(new MenuItem(getString(R.string.elite_turkish_menu_dashboard),R.drawable.elite_turkish_on_demand_training_list,true));
		menuItems.add(new MenuItem(getString(R.string.elite_turkish_menu_personal_area),R.drawable.elite_turkish_coffe_cup));
		menuItems.add(new MenuItem(getString(R.string.elite_turkish_menu_fitnesscomplex_area),R.drawable.elite_turkish_location));

		menuAdapter = new MenuAdapter(getActivity());
		menuAdapter.setMenuItems(menuItems);

		setListAdapter(menuAdapter);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		openSection(position);
	}

	private void openSection(int position)
	{
		String eventName = "";
		String analyticsName = null;

		Fragment contentFragment = null;

		// Positions without a case leave contentFragment null, so the method returns before
		// tracking or switching.
		switch(position)
		{
			case 0:
				contentFragment = new DashboardFragment();
				eventName = "EVENT_OPEN_DASHBOARD";
				analyticsName = "BottomMenuTrainingTypes";
				break;

			case 1:
				contentFragment = new PersonalAreaFragment();
				eventName = "EVENT_PERSONALZONE";
				analyticsName = "BottomMenuPersonalErea";
				break;

			case 2:
				contentFragment = new ComplexesFragment();
				eventName = "EVENT_FITNESSCOMPLEXES";
				analyticsName = "BottomMenuFitnessFacilities";
				break;

		}

		// if creating fragment failed then return
		if(contentFragment == null)
			return;

		eventTracker.trackEvent("Navigation", eventName);
		
		// switchContent does nothing once the fragment has no activity.
		switchContent(contentFragment);

		// The second log goes to the application's app-events logger with a separate name per
		// section, and it is skipped when the fragment is detached.
		if(analyticsName != null && getActivity() != null)
			((TurkishSportApplication) getActivity().getApplication()).getAppEventsLogger().logEvent(analyticsName);
	}

	private void switchContent(Fragment contentFragment)
	{
		if(getActivity() != null)
		{
			contentSwitcher.switchContentClearAll(contentFragment, true);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}
}
