/*
 * Shows one training plan, chosen by a week number or a date string in its arguments, as a list of
 * part headers and exercise rows, and lets the user start or reschedule that training.
 * onActivityCreated requests the plan through ApiClient2, and TrainingPlanLoadHandler or
 * TrainingPlanHandler fill trainingInfo and call showPlan, which builds the rows and reveals the
 * bottom buttons. The start button runs StartPracticeClickListener, which may pass through the
 * feedback or alternative-plan dialogs before startPlan opens a session. The reschedule button
 * opens a picker whose choice comes back in onTimeSet. The helper classes in this package read and
 * write trainingInfo, feedbackShown and analyticsTracker directly.
 */
package co.il.torritix.turkishsport.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.TurkishSportApplication;
import co.il.torritix.turkishsport.adapters.ListItemAdapter;
import co.il.torritix.turkishsport.adapters2.TrainingExerciseItem;
import co.il.torritix.turkishsport.adapters2.TrainingPlanHeaderItem;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.callbacks.ListItem;
import co.il.torritix.turkishsport.callbacks.MainNavigator;
import co.il.torritix.turkishsport.dialogs.CheckListener;
import co.il.torritix.turkishsport.dialogs.ChoiceDialog;
import co.il.torritix.turkishsport.dialogs.ConfirmDialog;
import co.il.torritix.turkishsport.dialogs.FeedbackDialog;
import co.il.torritix.turkishsport.entities.RelatedExcercisesInfo;
import co.il.torritix.turkishsport.entities.TrainingInfo;
import co.il.torritix.turkishsport.entities.UserWorkPlanExcercise;
import co.il.torritix.turkishsport.entities.UserWorkPlanPart;
import co.il.torritix.turkishsport.session.SessionManager;
import co.il.torritix.turkishsport.utils.DateUtils;
import co.il.torritix.turkishsport.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * The Class TrainingPlanFragment.
 */
public class TrainingPlanFragment extends BaseListFragment implements TimePickerListener {
	/**
	 * Created in onActivityCreated; reloadPlan, startPlan and selectDate call it, so they must run
	 * after that.
	 */
	protected ApiClient2 trainingLoader;
	ListItemAdapter adapter;
	/**
	 * Stays null until one of the two plan handlers parses a reply. StartPracticeClickListener and
	 * ShareResultHandler read it.
	 */
	TrainingInfo trainingInfo;
	ProgressBar progressBar;
	private LinearLayout progressContainer;
	private LinearLayout bottomSection;
	private Button startPlanButton;
	private DateTime selectedDate;
	/**
	 * A single instance, attached in onCreateView; showPlan removes it from the button when the
	 * plan can't start now.
	 */
	private View.OnClickListener startClickListener = new StartPracticeClickListener(this);

	/**
	 * Used as the analytics event category by this fragment and its listeners.
	 */
	static String screenName = "Preview";

	/**
	 * Set by AlternativePlanNoListener. Once it is true, StartPracticeClickListener skips the
	 * alternative-plan question for this fragment instance.
	 */
	boolean feedbackShown = false;

	/**
	 * Falls back to the calendar menu string when there are no arguments or when "name" is missing
	 * or empty. For example, a fragment from newInstanceForDate has no name and always shows that
	 * string.
	 */
	@Override
	public String getTitle() {
		String name = null;
		if (getArguments() != null) {
			name = getArguments().getString("name");
			if (name == null) {
				name = "";
			}
			if (name.length() > 0) {
				return name;
			}
		}
		return getString(R.string.elite_turkish_menu_calendar);
	}

	/**
	 * Create a new instance of {@link TrainingPlanFragment} that displays the plan of the given week.
	 * 
	 * @param weekCode
	 *            the week number
	 * @param weekName
	 *            the title to display
	 * @return the new fragment
	 */
	public static TrainingPlanFragment newInstanceForWeek(int weekCode, String weekName) {
		TrainingPlanFragment fragment = new TrainingPlanFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("weekNumber", weekCode);
		arguments.putString("name", weekName);

		fragment.setArguments(arguments);

		return fragment;
	}

	/**
	 * Create a new instance of {@link TrainingPlanFragment} that displays the plan for the given date.
	 * 
	 * @param dateString
	 *            the date as a string
	 * @return the new fragment
	 */
	public static TrainingPlanFragment newInstanceForDate(String dateString) {
		TrainingPlanFragment fragment = new TrainingPlanFragment();
		Bundle arguments = new Bundle();
		arguments.putString("dateString", dateString);

		fragment.setArguments(arguments);

		return fragment;
	}

	/** {@inheritDoc} */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.elite_turkish_training_plan_layout, container, false);

		progressContainer = (LinearLayout) v.findViewById(R.id.progressContainer);
		progressBar = (ProgressBar) progressContainer.findViewById(R.id.progressInner);

		bottomSection = (LinearLayout) v.findViewById(R.id.bottomSection);
		startPlanButton = (Button) v.findViewById(R.id.startPlanButton);
		startPlanButton.setTypeface(fontLoader.getRegularTypeface());
		startPlanButton.setOnClickListener(startClickListener);

		Button cancelTrainingButton = (Button) v.findViewById(R.id.cancelTrainingButton);
		cancelTrainingButton.setTypeface(fontLoader.getRegularTypeface());
		cancelTrainingButton.setOnClickListener(new RescheduleClickListener(this));

		return v;
	}

	/** {@inheritDoc} */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		setListShown(false);

		String date = null;
		// -1 is also the default read back when weekNumber is absent, so a date-only fragment
		// sends week -1 together with its date.
		int weekNumber = -1;

		if (getArguments() != null) {

			date = getArguments().getString("dateString");
			weekNumber = getArguments().getInt("weekNumber", -1);
		}

		trainingLoader = new ApiClient2(getActivity());
		loadPlan(date, weekNumber);
	}

	/**
	 * Requests the plan again with week -1, no date and the third flag true. TrainingPlanHandler
	 * handles the reply and, unlike the load handler, does not treat code 30001 specially. The
	 * list is hidden first so the progress view shows during the request.
	 */
	final void reloadPlan() {
		setListShown(false);
		boolean refresh = true;
		trainingLoader.getWorkPlan(-1, null, refresh, new TrainingPlanHandler(this, getActivity(), false));
	}

	/** {@inheritDoc} */
	@Override
	public void onStart() {
		super.onStart();

		// track screen
		analyticsTracker.trackScreen("TrainingPlanViewer");
	}

	private void loadPlan(String date, int weekNumber) {

		// The same third parameter of getWorkPlan that reloadPlan sets to true.
		boolean forceCache = false;
		trainingLoader.getWorkPlan(weekNumber, date, forceCache, new TrainingPlanLoadHandler(this, getActivity(), false));
	}

	/**
	 * Show plan over diaogue.
	 * 
	 * @param errorMessage
	 *            the error message
	 */
	final void showPlanOverDialog(String errorMessage) {
		String message = errorMessage;
		String buttonText = getString(R.string.elite_turkish_continue);
		ConfirmDialog c = new ConfirmDialog("", message, buttonText, new ReplanDialogListener(this));

		// Not cancelable, so the user can leave only through continue, which opens the wizard.
		c.setCancelable(false);
		c.show(getChildFragmentManager(), "planIsOverDialogFrag");
	}

	/**
	 * Logs an achievement event and a tracker event carrying the user id from SessionManager, then
	 * asks the server for a new training session. It is reached from the start button path and
	 * from the yes and confirm dialog listeners.
	 */
	final void startPlan() {

		((TurkishSportApplication) getActivity().getApplication()).getAppEventsLogger().logEvent("fb_mobile_achievement_unlocked");

		SessionManager sessionManager = new SessionManager(getActivity());
		com.cylevik.tracker.Tracker.trackAppDynamicEvent(getActivity(), false, Integer.toString(sessionManager.getUserInfo().getId()),
				"EVENT_NAME_UNLOCKED_ACHIEVEMENT", "");

		// On success, ShareResultHandler replaces this screen with the workout screen.
		trainingLoader.startTrainingSession(new ShareResultHandler(this, getActivity(), true));
	}

	final void askAlternativePlan() {
		String yes = getString(R.string.yes);
		String no = getString(R.string.no);

		ChoiceDialog choiceDialog = new ChoiceDialog("", getString(R.string.elite_turkish_training_list_alternative_plan), yes, no,
				new AlternativePlanYesListener(this), new AlternativePlanNoListener(this));

		// Not cancelable, so the user must answer: yes starts the session, and no reloads the plan
		// with the question suppressed.
		choiceDialog.setCancelable(false);
		choiceDialog.show(getChildFragmentManager(), "PlanAskDialog");
	}

	/**
	 * Show feedback warning.
	 * 
	 * @param warningPreferences
	 *            the warning preferences
	 */
	void showFeedbackWarning(PreferenceStore warningPreferences) {
		String okString = getString(R.string.confirm_text);
		FeedbackDialog infoDialog = new FeedbackDialog("",
				getString(R.string.elite_turkish_mytrainer_list_training_feedback_warning), okString, new FeedbackConfirmListener(this), null);

		CheckListener listener = new FeedbackCheckListener(this, warningPreferences);

		infoDialog.setCheckListener(listener);

		// Cancelable, unlike the plan-over and alternative-plan dialogs.
		infoDialog.setCancelable(true);

		infoDialog.show(getChildFragmentManager(), "InfoCheckBox");
	}

	/** {@inheritDoc} */
	@Override
	public void setListShownAnimated(boolean shown, boolean animate) {
		// Does nothing when the state is unchanged, so repeated calls don't restart the fade.
		// Showing the list removes the progress view and shows the bottom buttons; hiding it does
		// the reverse.
		if (listShown != shown) {
			listShown = shown;
			if (shown) {
				if (animate) {
					progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
				}

				progressContainer.setVisibility(View.GONE);
				bottomSection.setVisibility(View.VISIBLE);
			} else {
				if (animate) {
					progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
				}

				progressContainer.setVisibility(View.VISIBLE);
				bottomSection.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Show plan.
	 */
	protected void showPlan() {

		// Needs trainingInfo to be set; the plan handlers call this right after parsing.
		mainNavigator.setActionBarHeadTitle(trainingInfo.getName());

		List<ListItem> planItems = new ArrayList<ListItem>();

		// The first row is a header whose name is the total-time string, built with the extra
		// false argument.
		UserWorkPlanPart totalTime = new UserWorkPlanPart();
		totalTime.setName(trainingInfo.getTotalTimeString());
		planItems.add(new TrainingPlanHeaderItem(totalTime, getActivity(), false));

		// Each part adds its header followed by its exercises in order. For example, parts with 3
		// and 2 exercises give 1 + 2 + 5 = 8 rows.
		for (int i = 0; i < trainingInfo.getUserWorkPlanParts().size(); i++) {
			UserWorkPlanPart wpp = trainingInfo.getUserWorkPlanParts().get(i);
			TrainingPlanHeaderItem headerItem = new TrainingPlanHeaderItem(wpp, getActivity());

			planItems.add(headerItem);

			for (int j = 0; j < wpp.getUserWorkPlanExcercises().size(); j++) {
				UserWorkPlanExcercise wpe = wpp.getUserWorkPlanExcercises().get(j);

				int relatedExId = wpe.getRelatedExId();
				// Each exercise row carries the related-exercise info looked up by its
				// relatedExId, which onListItemClick later passes on to the preview.
				RelatedExcercisesInfo relatedExInfo = trainingInfo.getRelatedExInfo(relatedExId);
				TrainingExerciseItem rowItem = new TrainingExerciseItem(wpe, relatedExInfo);
				planItems.add(rowItem);
			}
		}

		adapter = new ListItemAdapter(getActivity(), planItems);

		setListAdapter(adapter);

		setListShown(true);

		// This runs after setListShown(true) because setListShownAnimated makes bottomSection
		// visible when the list is shown, so hiding it earlier would be undone. The zero-length
		// animation with fillAfter dims the start button to half opacity at once, and the listener
		// is removed so presses do nothing.
		if (!trainingInfo.getCanStartNow()) {
			bottomSection.setVisibility(View.GONE);

			AlphaAnimation aa = new AlphaAnimation(1.0f, 0.5f);
			aa.setDuration(0);
			aa.setFillAfter(true);
			startPlanButton.startAnimation(aa);
			startPlanButton.setOnClickListener(null);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onTimeSet(int reference, int hour, int minute, int dayOfWeek) {
		selectDate(hour, minute, dayOfWeek);
	}

	/**
	 * Turns the picker's day into a date in the current Sunday-based week. Joda gives Monday 1 to
	 * Sunday 7, so stepping back numDayOfWeek % 7 days reaches the latest Sunday, which is today
	 * on a Sunday, and dayOfWeek 1 maps to that Sunday. For example, on a Wednesday numDayOfWeek
	 * is 3, sunday is three days back, and dayOfWeek 5 gives sunday plus 4, the Thursday of this
	 * week.
	 */
	private void selectDate(int hour, int minute, int dayOfWeek) {
		DateTime now = DateTime.now();
		int numDayOfWeek = now.getDayOfWeek();
		DateTime sunday = now.plusDays(-(numDayOfWeek % 7));
		DateTime dateTime = sunday.plusDays(dayOfWeek - 1);

		// Keeps only the date fields and replaces the time with the picked hour and minute, with
		// seconds zero, in the default time zone.
		selectedDate = new DateTime(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(), hour, minute);

		// The formatted date goes to delayTraining, and DelayTrainingHandler shows a toast when
		// the reply's errorCode is 0.
		trainingLoader.delayTraining(DateUtils.formatDate(selectedDate.toDate()), new DelayTrainingHandler(this, getActivity(), true));
	}

	/** {@inheritDoc} */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		// track event
		analyticsTracker.trackEvent(screenName, "EVENT_SHOW_EXERCISE_DETAILS");

		// Position indexes the adapter directly. Only exercise rows open a preview; the total-time
		// row and the part headers just record the event.
		ListItem rowItem = adapter.getItem(position);

		Fragment newContent = null;
		if (rowItem instanceof TrainingExerciseItem) {
			TrainingExerciseItem item = (TrainingExerciseItem) rowItem;
			UserWorkPlanExcercise ex = item.getExercise();
			newContent = ExercisePreviewFragment.newInstance(ex, item.getRelatedInfo());
		}

		if (newContent != null) {
			switchFragment(newContent, false);
		}

	}

	void switchFragment(Fragment fragment, boolean addToBackStack) {
		// Nothing happens when the fragment is detached or its activity is not a MainNavigator.
		if (getActivity() != null && getActivity() instanceof MainNavigator) {
			((MainNavigator) getActivity()).switchContent(fragment, addToBackStack);
		}
	}
}
