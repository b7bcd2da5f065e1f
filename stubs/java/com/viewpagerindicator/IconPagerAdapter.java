// Stand-in for ViewPagerIndicator's IconPagerAdapter (com.viewpagerindicator), written from the
// project's pager adapters: an adapter that names an icon for each page.
package com.viewpagerindicator;

public interface IconPagerAdapter {

	/** The drawable resource of the page's icon, 0 for none. */
	int getIconResId(int index);

	int getCount();
}
