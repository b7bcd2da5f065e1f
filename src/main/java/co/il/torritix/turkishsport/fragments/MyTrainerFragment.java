/*
 * Home screen for the user's training plan: it asks the server for the upcoming training, shows
 * plan progress and the next session, and marks coming dates on a calendar that sits in a sliding
 * panel. execute() runs from onActivityCreated; it registers the fragment for back presses, resets
 * the containers and calls loadUpcomingTraining. On a good response, upcomingTraining is replaced
 * and updateCalendarAndPlan fills the views and rebuilds the calendar. A tap on a marked date
 * opens the group or personal training screen, or asks which one when both fall on that day. The
 * reschedule button opens a time picker; onTimeSet posts the new time and then reloads with the
 * loading layout.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.callbacks.BackPressedListener;
import co.il.torritix.turkishsport.dialogs.ChoiceDialog;
import co.il.torritix.turkishsport.entities.UpComingTrainingDate;
import co.il.torritix.turkishsport.entities.UpcomingDate;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.utils.DateUtils;
import co.il.torritix.turkishsport.utils.PreferenceStore;
import co.il.torritix.turkishsport.session.SessionManager;

import com.caverock.androidsvg.SVGImageView;
import com.google.gson.Gson;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.http.Header;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the time picker's target through TimePickerListener and as the navigator's back handler
 * through BackPressedListener, so both the picker result and back presses come back into this
 * instance.
 */
public class MyTrainerFragment extends BaseFragment implements TimePickerListener, BackPressedListener {
	protected static final String TAG = "MyPersonalTrainer";
	/**
	 * Event category shared by every calendar-related analytics event sent from this screen.
	 */
	static String                     CALENDAR_CATEGORY         = "Calendar";
	protected       ApiClient2        apiClient;
	private         SlidingUpPanelLayout slidingPanel;
	ProgressBar                                loadingProgress;
	SVGImageView                               calendarArrowImage;
	SVGImageView coffeeBeanIcon;
	/**
	 * Sends the review-practice analytics event and then replaces the screen with the training
	 * plan.
	 */
	private View.OnClickListener               startPlanListener         = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			analyticsTracker.trackEvent(CALENDAR_CATEGORY, "EVENT_REVIEW_PRACTICE");
			mainNavigator.switchContent(new TrainingPlanFragment());
		}
	};
	/**
	 * Opens the plan-building wizard; unlike the start listener it sends no analytics event.
	 */
	private View.OnClickListener               buildPlanListener         = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mainNavigator.switchContent(new WizardFragment());
		}
	};
	/*view items*/
	  TextView                                    nextTime;
	private   RelativeLayout                             noPlanContainer;
	private   RelativeLayout                             planContainer;
	private   RelativeLayout                          progressContainer;
	/**
	 * The loading layout; it is hidden on a failed request, on an unparseable body and by
	 * showPlanView.
	 */
	private   RelativeLayout                          planProgressContainer;
	private   ProgressBar                             trainingProgress;
	private   TextView                                progressText;
	private   TextView                                nextDescription;
	private   TextView                                nextDate;
	CalendarPickerView                                    calendarView;
	/*model items*/
	UpComingTrainingDate upcomingTraining;
	private SessionManager userSession;

	/**
	 * The date and time last sent as the new training time, built in loadTrainingsForWeek.
	 */
	private DateTime selectedDate;
	/**
	 * A value of -1 means no scroll position has been saved yet. A date tap stores the list
	 * position and offset here, so the rebuild after the next load scrolls back to the same place.
	 */
	int calendarScrollPosition = -1;
	int calendarScrollOffset = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The views are already bound by onCreateView at this point, and onAttach has created the
		// session and client, so execute can use all of them.
		execute();
	}

	/**
	 * The loading flag only controls whether the loading layout is shown first. The screen is
	 * updated only when the response has errorCode 0. Any other code leaves the current containers
	 * as they are; a body that fails to parse only hides the loading layout.
	 */
	private void loadUpcomingTraining(boolean loading) {
		Log.i(TAG, "loadUpcomingDate");
		/*show loading indicator*/
		if (loading) {
			showLoadingState();
		}
		apiClient.getUpcomingTrainingDate(new ApiResponseHandler(getActivity(), false) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				String bodyString = new String(responseBody);
				try {
					final JSONObject responseJson = new JSONObject(bodyString);
					// getInt throws JSONException when the key is missing or is not a number, and
					// that case ends in the catch below.
					int errorCode = responseJson.getInt("errorCode");
					if (errorCode == 0) {
						Gson gson = new Gson();
						upcomingTraining = gson.fromJson(responseJson.getJSONObject("body")
								.toString(), UpComingTrainingDate.class);
						updateCalendarAndPlan();
					}
				} catch (JSONException e) {
					planProgressContainer.setVisibility(View.GONE);
				} catch (Exception e) {
					planProgressContainer.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable error) {
				super.onFailure(statusCode, headers, responseString, error);
				// On failure only the loading layout, which takes every tap, is hidden; the
				// containers keep whatever layout was showing.
				planProgressContainer.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Hides all four layout containers. The loadingProgress bar itself keeps whatever visibility
	 * it had.
	 */
	private void hideAllContainers() {
		noPlanContainer.setVisibility(View.GONE);
		progressContainer.setVisibility(View.GONE);
		planContainer.setVisibility(View.GONE);
		planProgressContainer.setVisibility(View.GONE);
	}

	/**
	 * The last setVisibility runs in both branches, so a user without a plan sees the no-plan
	 * container together with the loading layout.
	 */
	private void showLoadingState() {
		hideAllContainers();
		if (!userSession.getUserInfo().isHasPlan()) {
			noPlanContainer.setVisibility(View.VISIBLE);
		} else {
			planProgressContainer.setVisibility(View.VISIBLE);
		}
		planProgressContainer.setVisibility(View.VISIBLE);
		loadingProgress.setVisibility(View.VISIBLE);
	}

	/**
	 * Reveals the progress and next-training containers. noPlanContainer is left in whatever state
	 * the earlier steps set.
	 */
	private void showPlanView() {
		planProgressContainer.setVisibility(View.GONE);
		progressContainer.setVisibility(View.VISIBLE);
		planContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Both are created at attach time, which comes before onCreateView and onActivityCreated,
		// so execute() and the loaders always find them set.
		userSession = new SessionManager(activity);
		apiClient = new ApiClient2(activity);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.elite_turkish_mytrainer_home, container, false);
		TextView subTitleText = (TextView) rootView.findViewById(R.id.subTitleText);
		TextView contentText = (TextView) rootView.findViewById(R.id.contentText);
		progressText = (TextView) rootView.findViewById(R.id.progressBarText);
		trainingProgress = (ProgressBar) rootView.findViewById(R.id.trainingProgress);
		TextView nextTrainingText = (TextView) rootView.findViewById(R.id.nextTrainingText);
		nextTime = (TextView) rootView.findViewById(R.id.nextTimeText);
		Button cancelTrainingButton = (Button) rootView.findViewById(R.id.cancelTrainingButton);
		cancelTrainingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Joda numbers the days 1 (Monday) to 7 (Sunday). The % 7 moves Sunday to 0, so a
				// Wednesday gives 3 and a Sunday gives 0. The picker gets this as its range day.
				int dayIdx = DateTime.now()
						.getDayOfWeek() % 7;
				new TimePickerBuilder().setFragmentManager(getChildFragmentManager())
						.setStyleResId(R.style.BetterPickersDialogFragment_Light)
						.setRangeDayId(dayIdx)
						.setTargetFragment(MyTrainerFragment.this)
						.show();
				analyticsTracker.trackEvent(CALENDAR_CATEGORY, "EVENT_RESCHEDULE_PRACTICE");
				analyticsTracker.trackScreen("TrainingDelayScreen");
			}
		});


		Button startPlanButton = (Button) rootView.findViewById(R.id.startPlanButton);
		startPlanButton.setOnClickListener(startPlanListener);
		Button buildPlanButton = (Button) rootView.findViewById(R.id.buildPlanButton);
		buildPlanButton.setOnClickListener(buildPlanListener);
		nextDescription = (TextView) rootView.findViewById(R.id.nextDescriptionText);
		nextDate = (TextView) rootView.findViewById(R.id.nextDateText);
		TextView calendarText = (TextView) rootView.findViewById(R.id.calendarText);
		calendarArrowImage = (SVGImageView) rootView.findViewById(R.id.calendarUpOrDownImage);
		coffeeBeanIcon = (SVGImageView) rootView.findViewById(R.id.coffeBeanIconMain);

		subTitleText.setTypeface(fontLoader.getRegularTypeface());
		contentText.setTypeface(fontLoader.getRegularTypeface());
		progressText.setTypeface(fontLoader.getRegularTypeface());
		nextTrainingText.setTypeface(fontLoader.getRegularTypeface());
		nextTime.setTypeface(fontLoader.getRegularTypeface());
		cancelTrainingButton.setTypeface(fontLoader.getRegularTypeface());
		startPlanButton.setTypeface(fontLoader.getRegularTypeface());
		buildPlanButton.setTypeface(fontLoader.getRegularTypeface());
		nextDescription.setTypeface(fontLoader.getRegularTypeface());
		calendarText.setTypeface(fontLoader.getRegularTypeface());
		planProgressContainer = (RelativeLayout) rootView.findViewById(R.id.progressBarPlanContanier);
		RelativeLayout dragView = (RelativeLayout) rootView.findViewById(R.id.draggableContainer);
		slidingPanel = (SlidingUpPanelLayout) rootView.findViewById(R.id.sliding_layout);
		slidingPanel.setDragView(dragView);

		// While the panel slides, the coffee bean and the navigator icons are hidden. When it
		// expands they are shown again and calendar scrolling is unlocked; when it collapses,
		// scrolling is locked.
		slidingPanel.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
			@Override
			public void onPanelSlide(View panel, float slideOffset) {
				Log.i(TAG, "onPanelSlide, offset " + slideOffset);


				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

				}
				coffeeBeanIcon.setVisibility(View.INVISIBLE);
				mainNavigator.hideIconsOnScorll();
			}

			@Override
			public void onPanelCollapsed(View panel) {
				analyticsTracker.trackEvent(CALENDAR_CATEGORY, "EVENT_FOLD_CALENDAR");


				calendarArrowImage.setImageResource(R.drawable.elite_turkish_calenmdar_down_icon);
				// calendarView is assigned further down in onCreateView, but this callback only
				// runs on a later slide, so the field is set by then.
				calendarView.setScrollLocked(true);

			}

			@Override
			public void onPanelExpanded(View panel) {
				calendarArrowImage.setImageResource(R.drawable.elite_turkish_calenmdar_up_icon);
				coffeeBeanIcon.setVisibility(View.VISIBLE);
				mainNavigator.showIconsOnScorll();
				calendarView.setScrollLocked(false);
			}

			@Override
			public void onPanelAnchored(View panel) {
				Log.i(TAG, "onPanelAnchored");
			}

			@Override
			public void onPanelHidden(View panel) {
				Log.i(TAG, "onPanelHidden");
			}
		});

		calendarView = (CalendarPickerView) rootView.findViewById(R.id.calendar_view);
		calendarView.setScrollLocked(false);
		// The first setup spans today to one month ahead and has no marked dates, so an empty
		// calendar shows until updateCalendarAndPlan rebuilds it for six months.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, 1);
		Date today = new Date();

		/*update calendar ui*/
		Locale locale = new Locale("iw");
		calendarView.init(today, calendar.getTime(), locale)
				.inMode(CalendarPickerView.SelectionMode.MULTIPLE)
				.displayOnly();
		// No date handling happens before data arrives; updateCalendarAndPlan installs the real
		// listener after each rebuild.
		calendarView.setOnDateSelectedListener(null);
		progressContainer = (RelativeLayout) rootView.findViewById(R.id.progressBarContanier);
		loadingProgress = (ProgressBar) rootView.findViewById(R.id.loadingProgress);
		planContainer = (RelativeLayout) rootView.findViewById(R.id.planContanier);
		noPlanContainer = (RelativeLayout) rootView.findViewById(R.id.noPlanContanier);
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		analyticsTracker.trackScreen("UpcomingTrainingViewer");
	}


	@Override
	public void onTimeSet(int reference, int hours, int minutes, int day) {
		loadTrainingsForWeek(hours, minutes, day);
	}

	/**
	 * Moves back to the Sunday of the current week, then forward by day - 1, so day counts from 1
	 * = Sunday. For example, if today is Wednesday (dayIdx 3) and the result is day 5 at 18:30,
	 * the target is Sunday plus 4, which is this week's Thursday at 18:30.
	 */
	private void loadTrainingsForWeek(int hours, int minutes, int day) {
		DateTime today = DateTime.now();
		int dayIdx = today.getDayOfWeek() % 7;
		today = today.plusDays(-dayIdx);

		today = today.plusDays(day - 1);
		// The five-argument constructor sets seconds and milliseconds to zero, so only the picked
		// hour and minute carry over.
		selectedDate = new DateTime(today.getYear(), today.getMonthOfYear(), today.getDayOfMonth(), hours, minutes);
		// Only errorCode 0 gives feedback: a toast and a reload that shows the loading layout. Any
		// other code, a parse error or a missing errorCode changes nothing on screen.
		apiClient.delayTraining(DateUtils.formatDate(selectedDate.toDate()), new ApiResponseHandler(getActivity(), true) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				String bodyString = new String(responseBody);
				try {
					final JSONObject responseJson = new JSONObject(bodyString);
					int errorCode = responseJson.getInt("errorCode");
					if (errorCode == 0) {
						Toast.makeText(getActivity(), getString(R.string.elite_turkish_mytrainer_delay_training_success), Toast.LENGTH_SHORT)
								.show();
						loadUpcomingTraining(true);
					}
				} catch (JSONException e) {
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Reads upcomingTraining without a null check, so it must only run after a successful parse
	 * has set it. Progress views change only when the session says the user has a plan. A finished
	 * plan switches the screen back to the no-plan container.
	 */
	final void updateCalendarAndPlan() {
		/*update progress bar,next text*/
		if (userSession.getUserInfo().isHasPlan()) {
			if (!upcomingTraining.getFinished()) {
				trainingProgress.setProgress(upcomingTraining.getTotalPrecentCompleted());
				progressText.setText(Integer.toString(upcomingTraining.getTotalPrecentCompleted()) + "%");
				nextDescription.setText(upcomingTraining.getName());
				nextDate.setText(upcomingTraining.getNextDescription());
				nextTime.setText(upcomingTraining.getTime());

				showPlanView();
			} else {
				hideAllContainers();
				noPlanContainer.setVisibility(View.VISIBLE);
			}
		}
		Calendar calendar = Calendar.getInstance();
		// The rebuilt calendar spans today to six months ahead. Training dates outside this span
		// are passed in but fall outside the shown range.
		calendar.add(Calendar.MONTH, 6);
		Date today = new Date();
		Calendar notIncreased = Calendar.getInstance();
		notIncreased.set(Calendar.HOUR_OF_DAY, 0);
		notIncreased.set(Calendar.MINUTE, 0);
		notIncreased.set(Calendar.SECOND, 0);
		notIncreased.set(Calendar.MILLISECOND, 0);
		notIncreased.setTime(today);

		// Every upcoming date is marked as selected. Dates whose type is exactly "Group" are also
		// highlighted, so a day with both kinds shows as selected and highlighted.
		ArrayList<Date> dates = new ArrayList<Date>();
		ArrayList<Date> groupTrainingDates = new ArrayList<Date>();
		for (int i = 0; i < upcomingTraining.getUpcomingDates()
				.size(); i++) {
			UpcomingDate upcomingDate = upcomingTraining.getUpcomingDates()
					.get(i);
			Date nextUpcomingDate = DateUtils.parseDate(upcomingDate.getDate());
			dates.add(nextUpcomingDate);
			if (upcomingDate.getType()
					.equals("Group")) {
				groupTrainingDates.add(nextUpcomingDate);
			}
		}
		Locale locale = new Locale("iw");
		calendarView.init(today, calendar.getTime(), locale)
				.inMode(CalendarPickerView.SelectionMode.MULTIPLE)
				.withSelectedDates(dates)
				.withHighlightedDates(groupTrainingDates)
				.displayOnly();
		/*return to previous scroll position*/
		 if (calendarScrollPosition >= 0 && getActivity() != null) {

			 calendarView.setVisibility(View.INVISIBLE);
			 calendarView.post(new Runnable() {

				 @Override
				 public void run() {
					 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

						 calendarView.setSelectionFromTop(calendarScrollPosition, calendarScrollOffset);
						 calendarView.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));

					 }
					 calendarView.setVisibility(View.VISIBLE);
				 }

			 });
		 }
		// onDateSelected is empty; taps on training dates, which start out selected, reach
		// onDateUnselected, where all the handling is done.
		calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener(){
			@Override
			public void onDateSelected(Date dateTime) {

			}

			@Override
			public void onDateUnselected(Date dateTime) {
				if (upcomingTraining != null) {
					/*save previous scroll position*/
					calendarScrollPosition = calendarView.getFirstVisiblePosition();
					View v = calendarView.getChildAt(0);
					calendarScrollOffset = (v == null) ? 0 : v.getTop();

					UpcomingDate groupTraining = null;
					UpcomingDate personalTraining = null;
					for (int i = 0; i < upcomingTraining.getUpcomingDates()
							.size(); i++) {
						UpcomingDate upcomingDate = upcomingTraining.getUpcomingDates()
								.get(i);
						Date nextUpcomingDate = DateUtils.parseDate(upcomingDate.getDate());

						// Only the day is compared, because both sides are cut to the start of the
						// day. If several entries of one type share the day, the last one in the
						// list wins. Types other than "Group" and "Personal" are skipped, so
						// tapping such a day does nothing.
						if (new DateTime(nextUpcomingDate).withTimeAtStartOfDay()
								.compareTo(new
										     DateTime(dateTime).withTimeAtStartOfDay()) == 0) {
							if (upcomingDate.getType()
									.equals("Group")) {
								groupTraining = upcomingDate;
							} else if (upcomingDate.getType()
									.equals("Personal")) {
								personalTraining = upcomingDate;
							}
						}
					}
					/*attention show ask alert*/
					if (groupTraining != null && personalTraining != null) {
						final UpcomingDate groupTrainingF = groupTraining;
						final UpcomingDate personalTrainingF = personalTraining;
						String groupText = getString(R.string.elite_turkish_mytrainer_group_trainer);
						String personalText = getString(R.string.elite_turkish_mytrainer_personal_trainer);
						// The dialog cannot be cancelled, so the user must choose between the
						// group screen (first button) and the personal plan for that date (second
						// button).
						ChoiceDialog askDialog = new ChoiceDialog("", getString(R.string.elite_turkish_mytrainer_group_or_personal_trainer_question), groupText, personalText, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The navigator's back listener is cleared before the group screen
								// replaces this one, so onBackPressed here no longer takes back
								// presses there. The personal path does not clear it.
								Fragment groupTrainingFragment = GroupTrainingInnerFragment.newInstance(groupTrainingF.getId(), groupTrainingF.getName(), 0.0, 0.0);
								if (groupTrainingFragment != null) {
									mainNavigator.setOnBackPressedListener(null);
								}
								mainNavigator.switchContent(groupTrainingFragment);
							}

						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The date string is passed exactly as the server sent it, with no
								// parsing.
								TrainingPlanFragment planFragment = TrainingPlanFragment.newInstanceForDate(personalTrainingF.getDate());
								mainNavigator.switchContent(planFragment);
							}
						});
						askDialog.setCancelable(false);
						askDialog.show(getChildFragmentManager(), "GOrPTraining");
					}
					/*attention show group*/
					else if (groupTraining != null) {
						Fragment groupTrainingFragment = GroupTrainingInnerFragment.newInstance(groupTraining.getId(), groupTraining.getName(), 0.0, 0.0);
						if (groupTrainingFragment != null) {
							mainNavigator.setOnBackPressedListener(null);
						}
						mainNavigator.switchContent(groupTrainingFragment);
					}
					/*attention show personal*/
					else if (personalTraining != null) {
						TrainingPlanFragment planFragment = TrainingPlanFragment.newInstanceForDate(personalTraining.getDate());
						mainNavigator.switchContent(planFragment);
					}
				}
			}
		});


	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public String getTitle() {
		return getString(R.string.elite_turkish_mytrainer_home_title);
	}

	@Override
	public void execute() {
		mainNavigator.setOnBackPressedListener(this);
		hideAllContainers();

		if (!userSession.getUserInfo().isHasPlan()) {
			noPlanContainer.setVisibility(View.VISIBLE);
			showPlanFirstRunDialog();
			loadUpcomingTraining(false);
		} else {
			loadUpcomingTraining(true);
		}
	}

	/**
	 * Both keys are scoped to the user id; for id 42 they are "42_health_ok" and
	 * "isPlanFirstRun_42". Both default to true, so the dialog appears only when the health flag
	 * was stored as false and the first-run flag has not been cleared yet. Either answer clears
	 * the first-run flag, so the question is asked once per user. Only the confirm button opens
	 * the wizard.
	 */
	private void showPlanFirstRunDialog() {
		UserInfo userInfo = userSession.getUserInfo();
		if (userInfo != null) {
			final PreferenceStore preferences = new
					                                    PreferenceStore(
					getActivity().getSharedPreferences("global", Context.MODE_PRIVATE));
			final String needRunPlanKey = "isPlanFirstRun_" + Integer.toString(userInfo.getId());

			boolean isHealthOk = preferences.getBoolean(userInfo.getId() + "_health_ok", true);
			boolean isPlanRun = preferences.getBoolean(needRunPlanKey, true);

			//only show it if it is the first time the user is here
			if (!isHealthOk && isPlanRun) {
				String confirmText = getString(R.string.confirm_text);
				String declinedText = getString(R.string.declined_text);
				ChoiceDialog askDialog = new ChoiceDialog("",
						getString(R.string.elite_turkish_build_training_plan), confirmText,
						declinedText,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								preferences.putBoolean(needRunPlanKey, false);
								mainNavigator.switchContent(new WizardFragment());
							}
						},
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								preferences.putBoolean(needRunPlanKey, false);
							}

						});
				askDialog.setCancelable(false);
				askDialog.show(getChildFragmentManager(), "PlanAskDialog");
			}
		}

	}

	@Override
	public boolean onBackPressed() {

		// Returns true to consume back while the panel is expanded or anchored, and collapses it
		// instead. Otherwise it returns false so the navigator handles back normally.
		if ((slidingPanel != null && slidingPanel.isPanelExpanded()) || slidingPanel.isPanelAnchored()) {
			slidingPanel.collapsePanel();

			return true;
		}

		return false;
	}
}
