/*
 * Shows three help pages in a pager, each with a text and an icon, and a circle indicator tracks
 * the current page. The "back_enabled" intent extra decides where leaving goes. When it is true,
 * back behaves normally. When it is false or absent, both back and the close icon open
 * TrainerMainScreenActivity and finish this screen.
 */
package co.il.torritix.turkishsport.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.adapters.HelpPagerAdapter;
import co.il.torritix.turkishsport.entities.ui.HelpContent;

import com.caverock.androidsvg.SVGImageView;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;

public class HelpScreenActivity
	extends BaseActivity
{
	private HelpPagerAdapter mAdapter;
	private ViewPager mPager;
	private PageIndicator mIndicator;
	private Boolean back_enabled;

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.elite_turkish_help);
		SVGImageView svgDelete = (SVGImageView) findViewById(R.id.deleteIcon);
		// Pages appear in list order, and each entry added here adds a page.
		ArrayList<HelpContent> contentlist = new ArrayList<>();
		contentlist.add(new HelpContent(getString(R.string.elite_turkish_help_page1_text), R.drawable.elite_turkish_menu_7_calendar_red));
		contentlist.add(new HelpContent(getString(R.string.elite_turkish_help_page3_text), R.drawable.elite_turkish_location_pin_red));
		contentlist.add(new HelpContent(getString(R.string.elite_turkish_help_page4_text), R.drawable.elite_turkish_cup_red));

		mAdapter = new HelpPagerAdapter(getSupportFragmentManager(), contentlist);

		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);

		mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		// The indicator is bound after the pager has its adapter, so it sees all three pages.
		mIndicator.setViewPager(mPager);

		// A missing extra yields false, so a plain launch sends back to the main screen.
		back_enabled = getIntent().getBooleanExtra("back_enabled", false);

		svgDelete.setOnClickListener(new CloseClickListener(this));
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// The screen view is reported each time the activity becomes visible, not only when it is
		// created.
		trackerManager.trackScreen("Help");
	}

	@Override
	public void onBackPressed()
	{
		if (!back_enabled)
		{
			final Intent i = new Intent(this, TrainerMainScreenActivity.class);
			startActivity(i);
			finish();
		} else { super.onBackPressed(); }
	}

	/**
	 * Sends the close icon through onBackPressed, so both ways out follow the same back_enabled
	 * rule.
	 */
	static class CloseClickListener implements View.OnClickListener
	{
		final HelpScreenActivity activity;

		CloseClickListener(final HelpScreenActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(final View view)
		{
			this.activity.onBackPressed();
		}
	}
}
