/*
 * Shows one page of the exercise preview, a single image loaded from a URL with AQuery.
 * newInstance passes the URL and title as arguments, onCreate reads them back, and onCreateView
 * starts the image load while a progress view is shown.
 */
package co.il.torritix.turkishsport.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.il.torritix.turkishsport.R;

import com.androidquery.AQuery;

public final class ExercisePreviewItemFragment extends BaseFragment {
	private static final String imageKey = "ExcercisePreviewItemFragment:img";
	private static final String titleKey = "ExcercisePreviewItemFragment:title";

	private String imageUrl;
	private String title;

	public static Fragment newInstance(String title, String imageUrl) {
		ExercisePreviewItemFragment fragment = new ExercisePreviewItemFragment();

		Bundle args = new Bundle();
		args.putString("imageUrl", imageUrl);
		args.putString("title", title);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		imageUrl = getArguments().getString("imageUrl");
		title = getArguments().getString("title");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.elite_turkish_ex_preview_image_item, container, false);

		ImageView image = (ImageView) view.findViewById(R.id.image_display);
		// With no URL the view stays empty, and no load starts.
		if (imageUrl != null) {
			// Load the image into the view, using the progress view while it loads
			AQuery imageLoader = new AQuery(getActivity()).id(image).progress(R.id.progress);
			// Skips AQuery's memory cache but uses its file cache.
			imageLoader.image(imageUrl, false, true);
		}
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the class's own keys; onCreate reads the values from the arguments instead.
		outState.putString(imageKey, imageUrl);
		outState.putString(titleKey, title);
	}

}
