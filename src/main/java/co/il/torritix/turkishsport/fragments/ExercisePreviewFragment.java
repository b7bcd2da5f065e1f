/*
 * Shows one exercise's description above a swipeable pager of its images with a dot indicator.
 * newInstance stores the exercise and its related info as Parcelables in the arguments, and
 * onCreate reads them back. onCreateView sets the description and finds the pager and indicator.
 * onActivityCreated then builds one PreviewContent per image, sets the action-bar title to the
 * exercise name and connects the adapter and indicator. Each step relies on fields set by the step
 * before it.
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
import co.il.torritix.turkishsport.entities.RelatedExcercisesInfo;
import co.il.torritix.turkishsport.entities.UserWorkPlanExcercise;
import co.il.torritix.turkishsport.entities.ui.PreviewContent;

import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;

public final class ExercisePreviewFragment extends BaseFragment {
	private static final String exerciseKey = "ExcercisePreviewFragment:ex";
	private static final String infoKey = "ExcercisePreviewFragment:info";

	private PreviewPagerAdapter adapter;
	private TextView descriptionView;
	private ViewPager pager;
	private PageIndicator indicator;

	private UserWorkPlanExcercise exercise;
	private RelatedExcercisesInfo info;

	public static Fragment newInstance(UserWorkPlanExcercise exercise, RelatedExcercisesInfo info) {
		ExercisePreviewFragment fragment = new ExercisePreviewFragment();

		Bundle args = new Bundle();
		args.putParcelable(exerciseKey, exercise);
		args.putParcelable(infoKey, info);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments survive recreation, so both values are available again after a restore.
		exercise = getArguments().getParcelable(exerciseKey);
		info = getArguments().getParcelable(infoKey);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		ArrayList<PreviewContent> contentList = new ArrayList<PreviewContent>();

		// Each image gets its own page, titled with the exercise name; an empty image list gives a
		// pager with no pages.
		for (int i = 0; i < info.getImages().size(); i++) {
			PreviewContent item = new PreviewContent(info.getImages().get(i), exercise.getName());
			contentList.add(item);
		}

		mainNavigator.setActionBarHeadTitle(exercise.getName());

		// The adapter gets the child fragment manager, so fragments it adds through it are nested
		// in this fragment.
		adapter = new PreviewPagerAdapter(getChildFragmentManager(), contentList);
		pager.setAdapter(adapter);

		// The pager must have its adapter before the indicator is attached; CirclePageIndicator
		// rejects a pager without one.
		indicator.setViewPager(pager);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.elite_turkish_excersize_preview, container, false);
		applyTypeface(view);

		descriptionView = (TextView) view.findViewById(R.id.contentText);

		// Needs info from onCreate, which runs before onCreateView.
		descriptionView.setText(info.getDescription());
		pager = (ViewPager) view.findViewById(R.id.pager);
		indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);

		return view;
	}

	@Override
    public void onStart() {
        super.onStart();
        analyticsTracker.trackScreen("ExerciseDetailsScreen");
    }
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
