/*
 * Pages through questions with one QuestionFragment each and passes on the positions those
 * fragments report. Each fragment gets this adapter as its position listener. onPositionSelected
 * forwards to the listener set by setListener, if there is one.
 */
package co.il.torritix.turkishsport.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import co.il.torritix.turkishsport.callbacks.PositionListener;
import co.il.torritix.turkishsport.entities.Question;
import co.il.torritix.turkishsport.fragments.QuestionFragment;

import java.util.ArrayList;

public class QuestionPagerAdapter extends FragmentPagerAdapter implements PositionListener, com.viewpagerindicator.IconPagerAdapter {
	private ArrayList<Question> questions;
	private PositionListener listener;
	
	public QuestionPagerAdapter(final FragmentManager supportFragmentManager, final ArrayList<Question> items) {
		super(supportFragmentManager);
		questions = items;
	}
	
	/**
	 * May be set at any time. Until then, or when set to null, selections are dropped.
	 */
	public void setListener(final PositionListener listener) {
		this.listener = listener;
	}
	
	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only for pages it has not made yet, so the listener is
		// wired once per fragment it builds.
		final QuestionFragment fragment = QuestionFragment.newInstance(questions.get(position));
		fragment.setPositionListener(this);
		
		return fragment;		
	}

	@Override
	public int getCount() {
		return questions.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return questions.get(position).getName();
	}
	
	@Override
	public int getIconResId(int position) {
		return 0;
	}

	@Override
	public void onPositionSelected(int position) {
		if (listener != null) {
			listener.onPositionSelected(position);
		}
	}

}
