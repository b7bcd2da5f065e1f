/*
 * Shows the summary of one past training session. It fetches the session by id through ApiClient2,
 * turns the "body" object of the JSON reply into a TrainingSummary with Gson, and writes its
 * title, time, calories, distance, date and difficulty answers into text views. onCreateView finds
 * the views and shows the progress container. onActivityCreated, which Android calls after it,
 * registers this fragment with mainNavigator for share and back events and sends the request,
 * whose success handler binds the data and hides the progress. The id survives recreation through
 * the saved-state bundle, and a back press unregisters the fragment from the navigator.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.callbacks.ActionBarItemListener;
import co.il.torritix.turkishsport.callbacks.BackPressedListener;
import co.il.torritix.turkishsport.constants.ActionBarIds;
import co.il.torritix.turkishsport.entities.TrainingSummary;
import co.il.torritix.turkishsport.utils.DateUtils;
import co.il.torritix.turkishsport.utils.TimeUtils;

import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ExerciseHistorySummaryFragment extends BaseFragment implements ActionBarItemListener, BackPressedListener {
	private TextView totalTimeView;
	private TextView caloriesView;
	private TextView distanceView;
	private TextView dateView;
	private TextView areobicsView;
	private TextView powerView;
	private TextView titleView;
	/**
	 * Bundle key for summaryId in the saved instance state.
	 */
	private static final String idKey = "ExcerciseHistorySummeryFragment:id";
	LinearLayout progressContainer;

	protected ApiClient2 summaryLoader;
	/**
	 * Stays -1 until newInstance sets it or onCreate restores it from saved state; the request
	 * sends whatever value it holds.
	 */
	private int summaryId = -1;

	/**
	 * Sets the id on the field directly, not through arguments, so after recreation it comes back
	 * only from onSaveInstanceState.
	 */
	public static Fragment newInstance(int summaryId) {
		ExerciseHistorySummaryFragment frag = new ExerciseHistorySummaryFragment();
		frag.summaryId = summaryId;
		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On a first creation there is no bundle, and the id set by newInstance is kept.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(idKey)) {
				summaryId = savedInstanceState.getInt(idKey);
			}
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Registers the share item and this fragment as back and action-bar listener;
		// onBackPressed undoes all three.
		mainNavigator.setTrainingActionBar(ActionBarIds.SHARE);
		mainNavigator.setOnBackPressedListener(this);
		mainNavigator.setOnActionBarItemsSelected(this);

		summaryLoader = new ApiClient2(getActivity());
		// The request runs after onCreateView, so the views used in bindSummary and the progress
		// container already exist when the reply arrives.
		summaryLoader.getTrainingSummary(summaryId, new ApiResponseHandler(getActivity(), false) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String str = new String(responseBody);
				try {

					JSONObject json = new JSONObject(str);
					JSONObject body = json.getJSONObject("body");

					// Gson maps the nested body object, not the whole reply, onto TrainingSummary.
					TrainingSummary summary = (new Gson()).fromJson(body.toString(), TrainingSummary.class);

					bindSummary(summary);
					// The progress view is hidden after a successful bind, and also when parsing
					// or binding fails.
					progressContainer.setVisibility(View.GONE);

				} catch (JSONException e) {
					Log.e("ExerciseHistorySummaryFragment", "Failed to parse training summary", e);
					progressContainer.setVisibility(View.GONE);
				} catch (Exception e) {
					Log.e("ExerciseHistorySummaryFragment", "Failed to show training summary", e);
					progressContainer.setVisibility(View.GONE);
				}
			}
		});

	}

	protected void bindSummary(TrainingSummary summary) {
		titleView.setText(summary.getTrainingTitle());

		totalTimeView.setText(TimeUtils.formatTime(summary.getTotalTime()));
		caloriesView.setText(Integer.toString(summary.getCalories()));

		// Distance always shows three decimals; for example 2.5 becomes "2.500" and 0 becomes
		// "0.000".
		DecimalFormat df = new DecimalFormat("0.000");
		distanceView.setText(df.format(summary.getDistance()));

		Date date = DateUtils.parseDate(summary.getDateCreated());
		// The date from the server is parsed by DateUtils and then shown as day/month/year, for
		// example "07/03/2015".
		SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
		dateView.setText(dateFormatter.format(date));

		areobicsView.setText(difficultyText(summary.getAerobicsDifficultyRate()));
		powerView.setText(difficultyText(summary.getPowerDifficultyRate()));
	}

	/**
	 * Maps a rating of 1 to 5 onto answer strings from too easy to too hard. Any other value, such
	 * as 0 or 6, keeps the medium text set first, the same as a rating of 3.
	 */
	private String difficultyText(int rate) {

		String difficultyRateStr = getString(R.string.elite_turkish_general_answer_med);

		if (rate == 1)
			difficultyRateStr = getString(R.string.elite_turkish_general_answer_too_easy);
		else if (rate == 2)
			difficultyRateStr = getString(R.string.elite_turkish_general_answer_easy);
		else if (rate == 3)
			difficultyRateStr = getString(R.string.elite_turkish_general_answer_med);
		else if (rate == 4)
			difficultyRateStr = getString(R.string.elite_turkish_general_answer_hard);
		else if (rate == 5)
			difficultyRateStr = getString(R.string.elite_turkish_general_answer_too_hard);

		return difficultyRateStr;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.elite_turkish_excersize_history_summery, container, false);
		applyTypeface(view);
		totalTimeView = (TextView) view.findViewById(R.id.totalExTimeText);
		caloriesView = (TextView) view.findViewById(R.id.caloriesValue);
		distanceView = (TextView) view.findViewById(R.id.distanceValue);
		titleView = (TextView) view.findViewById(R.id.trainingName);
		areobicsView = (TextView) view.findViewById(R.id.areobicAnswer);
		powerView = (TextView) view.findViewById(R.id.powerAnswer);
		dateView = (TextView) view.findViewById(R.id.date);

		Button backButton = (Button) view.findViewById(R.id.backButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		progressContainer = (LinearLayout) view.findViewById(R.id.progressContainer);
		// Visible from the start and hidden only in the success handler of the summary request.
		progressContainer.setVisibility(View.VISIBLE);

		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Lets onCreate restore the id when the fragment is recreated.
		outState.putInt(idKey, summaryId);
	}

	@Override
	public boolean onOptionsItemSelected(int itemId) {
		boolean handled = false;

		// Only the share item is handled here; any other id returns false.
		if (itemId == ActionBarIds.SHARE) {
			analyticsTracker.trackEvent("Feedback", "EVENT_SHARE_DETAILS");

			// Shares a fixed text from resources as plain text; no data from the summary is
			// included.
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.elite_turkish_summery_share_text));
			sendIntent.setType("text/plain");
			startActivity(sendIntent);

			handled = true;
		}

		return handled;
	}

	@Override
	public boolean onBackPressed() {
		// Detaches the training action bar and both listeners so the navigator stops calling this
		// fragment, then returns false.
		mainNavigator.removeTrainingActionBar();
		mainNavigator.setOnBackPressedListener(null);
		mainNavigator.setOnActionBarItemsSelected(null);
		return false;
	}

	@Override
	public String getTitle() {
		return getString(R.string.elite_turkish_summery_title);
	}

}
