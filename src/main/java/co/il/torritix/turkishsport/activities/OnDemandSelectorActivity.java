/*
 * A single-choice list screen. A caller passes a list of strings, an optional preselected index
 * and an optional title through newInstance, and gets back the chosen index. onCreate builds a
 * SingleChoiceAdapter over the options. The first radio selection sets RESULT_OK with "position"
 * and finishes the screen.
 */
package co.il.torritix.turkishsport.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.adapters.SingleChoiceAdapter;
import co.il.torritix.turkishsport.adapters.OnRadioSelectedListener;

import java.util.ArrayList;

public class OnDemandSelectorActivity
		extends BaseActivity
{
	private ListView listView;
	private SingleChoiceAdapter adapter;

	/**
	 * Packs the three extras under the keys onCreate reads. Pass a negative autoSelectionPosition
	 * to preselect nothing.
	 */
	public static <T> Intent newInstance(final Activity activity,
										 final Class<T> activityClass,
										 final ArrayList<String> options,
										 final int autoSelectionPosition,
									     final String title)
	{
		Intent i = new Intent(activity, activityClass);
		i.putStringArrayListExtra("options", options);
		i.putExtra("autoSelectionPosition", autoSelectionPosition);
		i.putExtra("title", title);
		return i;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.elite_turkish_on_demand_selectors_list_layout);
		final ArrayList<String> options = getIntent().getStringArrayListExtra("options");
		// -1 is also the default when the extra is absent, and the check below treats it as no
		// preselection.
		final int autoSelectionPosition = getIntent().getIntExtra("autoSelectionPosition", -1);
		final String title = getIntent().getStringExtra("title");

		// Without a title extra the action bar keeps whatever title BaseActivity set.
		if (title != null)
		{
			setActionBarTitle(title);
		}

		listView = (ListView) findViewById(R.id.listView);

		adapter = new SingleChoiceAdapter(this,
										  R.layout.elite_turkish_on_demand_selectors_list_item_layout,
										  -1,
										  options);
		// Only non-negative positions are preselected, so 2 marks the third option.
		if (autoSelectionPosition >= 0)
		{
			adapter.setSelectedPosition(autoSelectionPosition);
		}

		adapter.setOnRadioSelectedListener(new OptionSelectedListener(this));

		listView.setAdapter(adapter);

		setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	/**
	 * Turns the adapter's selection into the activity result.
	 */
	static class OptionSelectedListener implements OnRadioSelectedListener
	{
		final OnDemandSelectorActivity activity;

		OptionSelectedListener(final OnDemandSelectorActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onSelected(final int position)
		{
			// Picking a row ends the screen at once. "position" is the index into the options list.
			final Intent intent = new Intent();
			intent.putExtra("position", position);
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
		}
	}
}
