/*
 * Pages through exercise previews, with one ExercisePreviewItemFragment per PreviewContent, made
 * from its title and image URL. The state adapter drops fragments that leave the pager and keeps
 * only their saved state. setPreviews swaps in a new list, and together with getItemPosition this
 * rebuilds every page.
 */
package co.il.torritix.turkishsport.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import co.il.torritix.turkishsport.entities.ui.PreviewContent;
import co.il.torritix.turkishsport.fragments.ExercisePreviewItemFragment;

import java.util.ArrayList;

public class PreviewPagerAdapter extends FragmentStatePagerAdapter implements com.viewpagerindicator.IconPagerAdapter {
	/**
	 * Held by reference and replaced as a whole by setPreviews.
	 */
	private ArrayList<PreviewContent> previewItems;

	public PreviewPagerAdapter(final FragmentManager supportFragmentManager, final ArrayList<PreviewContent> previews) {
		super(supportFragmentManager);
		
		previewItems = previews;
	}

	/**
	 * Called for any page whose fragment has to be made, including after each setPreviews.
	 */
	@Override
	public Fragment getItem(int position) {
		return ExercisePreviewItemFragment.newInstance(previewItems.get(position).getTitle(), previewItems.get(position).getImageUrl());
	}

	@Override
	public int getCount() {
		return previewItems.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return previewItems.get(position).getTitle();
	}
	
	@Override
	public int getIconResId(int position) {
		return 0;
	}

    @Override
    public int getItemPosition(Object object) {
        // Causes adapter to reload all Fragments when
        // notifyDataSetChanged is called (POSITION_NONE)
        return -2;
    }

	/**
	 * The new list replaces the old one before notifyDataSetChanged() runs.
	 */
	public void setPreviews(ArrayList<PreviewContent> previews) {
		previewItems = previews;
		
		notifyDataSetChanged();
	}
}
