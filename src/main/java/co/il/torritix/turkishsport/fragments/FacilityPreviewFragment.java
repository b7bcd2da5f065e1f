/*
 * Shows one facility, passed in through the arguments: its name goes in a text view and in the
 * action-bar title, and its images become swipeable pages under a circle indicator. onCreateView
 * inflates the layout and keeps the text, pager and indicator views in fields. onActivityCreated
 * runs after that, so it can fill those views: it reads the parcelable facility, builds one
 * PreviewContent per image from the image URL and alt text, and binds the list through a
 * PreviewPagerAdapter.
 */
package co.il.torritix.turkishsport.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.adapters.PreviewPagerAdapter;
import co.il.torritix.turkishsport.entities.Facilities;
import co.il.torritix.turkishsport.entities.ui.PreviewContent;

import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;

public final class FacilityPreviewFragment extends BaseFragment
{
	private TextView contentText;
	private ViewPager pager;
	private PageIndicator indicator;
	private PreviewPagerAdapter adapter;
	
	/**
	 * Stores the facility under the same "facility" key that onActivityCreated reads back.
	 */
	public static Fragment newInstance(Facilities fa)
	{
		FacilityPreviewFragment fragment = new FacilityPreviewFragment();

		Bundle args = new Bundle();
		args.putParcelable("facility", fa);
		fragment.setArguments(args);

		return fragment;
	}

	@Override 
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		Facilities f = (Facilities) getArguments().getParcelable("facility");

		ArrayList<PreviewContent> list = new ArrayList<PreviewContent>();
		
		// Produces one page per image, in list order; an empty image list gives an adapter with no
		// pages.
		for(int i=0;i<f.getImages().size();++i)
		{
			String url = f.getImages().get(i).getImageUrl();
			String title = f.getImages().get(i).getAlt();
			list.add(new PreviewContent(url,title));
		}
		
		contentText.setText(f.getName());
		 
		mainNavigator.setActionBarHeadTitle(f.getName());
		// The adapter gets the child fragment manager, so any fragments it creates are owned by
		// this fragment rather than by the activity.
		adapter = new PreviewPagerAdapter(getChildFragmentManager(), list);
		pager.setAdapter(adapter);

		// The indicator is attached only after the pager has its adapter, because the indicator
		// reads its pages from the pager's adapter.
		indicator.setViewPager(pager);
	}

	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.elite_turkish_excersize_preview, container, false);
		applyTypeface(v);
		contentText = (TextView) v.findViewById(R.id.contentText);
		pager = (ViewPager) v.findViewById(R.id.pager);
		// The layout holds a CirclePageIndicator, which is kept here through its PageIndicator
		// interface.
		indicator = (CirclePageIndicator) v.findViewById(R.id.indicator);
		return v;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

	}
	
}
