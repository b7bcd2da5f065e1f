package co.il.torritix.turkishsport.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.ah;
import android.support.v4.app.an;

import co.il.torritix.turkishsport.entities.ui.PreviewContent;
import co.il.torritix.turkishsport.fragments.ExercisePreviewItemFragment;

import java.util.ArrayList;

/**
 * Pages are built from previewItems, and each page takes its title and image URL at its index.
 */
public class PreviewPagerAdapter extends an implements com.viewpagerindicator.c {
	private ArrayList<PreviewContent> previewItems;

	public PreviewPagerAdapter(final ah supportFragmentManager, final ArrayList<PreviewContent> previews) {
		super(supportFragmentManager);
		
		// The list is stored as given, not copied, so later changes to it are seen by the pager.
		previewItems = previews;
	}

	@Override
	public Fragment a(int position) {
		return ExercisePreviewItemFragment.newInstance(previewItems.get(position).getTitle(), previewItems.get(position).getImageUrl());
	}

	@Override
	public int b() {
		return previewItems.size();
	}

	@Override
	public CharSequence c(int position) {
		return previewItems.get(position).getTitle();
	}
	
	@Override
	public int b(int position) {
		return 0;
	}

    @Override
    public int a(Object object) {
        // Causes adapter to reload all Fragments when
        // notifyDataSetChanged is called (POSITION_NONE)
        return -2;
    }

	/**
	 * The new list replaces the old one before c() runs.
	 */
	public void setPreviews(ArrayList<PreviewContent> previews) {
		previewItems = previews;
		
		c();
	}
}
