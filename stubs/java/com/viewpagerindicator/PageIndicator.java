// Stand-in for ViewPagerIndicator's PageIndicator (com.viewpagerindicator), written from the
// project's callers: an indicator bound to a ViewPager.
package com.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator {

	/** Binds the indicator to the pager; the pager should already have its adapter. */
	void setViewPager(ViewPager view);

	/** Moves the bound pager to the item and shows it as current. */
	void setCurrentItem(int item);
}
