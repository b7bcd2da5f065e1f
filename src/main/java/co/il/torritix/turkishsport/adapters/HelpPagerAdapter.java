/*
 * Supplies help pages to a ViewPager with a page indicator, one HelpPageFragment per HelpContent,
 * built from its content and resource id and titled by its title. The list is held by reference,
 * not copied.
 */
package co.il.torritix.turkishsport.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import co.il.torritix.turkishsport.entities.ui.HelpContent;
import co.il.torritix.turkishsport.fragments.HelpPageFragment;

import java.util.ArrayList;

public class HelpPagerAdapter extends FragmentPagerAdapter implements com.viewpagerindicator.IconPagerAdapter {
	private ArrayList<HelpContent> helpContents;

	public HelpPagerAdapter(final FragmentManager supportFragmentManager, final ArrayList<HelpContent> helpCtns) {
		super(supportFragmentManager);
		
		helpContents = helpCtns;
	}

	/**
	 * FragmentPagerAdapter calls this only when no fragment exists yet for the position.
	 */
	@Override
	public Fragment getItem(int position) {	
		return HelpPageFragment.newInstance(helpContents.get(position).getContent(), helpContents.get(position).getResourceId());
	}

	@Override
	public int getCount() {
		return helpContents.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return helpContents.get(position).getTitle();
	}
	
	@Override
	public int getIconResId(int position) {
		return 0;
	}
}
