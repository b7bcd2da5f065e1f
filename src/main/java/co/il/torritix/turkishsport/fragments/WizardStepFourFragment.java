/*
 * Last wizard step, where the user builds a weekly list of training times with at most one entry
 * per day of the week. Times arrive from the time picker through onTimeSet or, for users who
 * already have a plan, from the saved preferred dates, and both paths go through addDateItem,
 * which validates, adds to the adapter and refreshes the buttons. Views are bound in onCreateView
 * and the adapter is created in onActivityCreated, so updateButtons and addDateItem rely on both
 * having run. The enter button turns the adapter rows into details and either saves or submits
 * them.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.TurkishSportApplication;
import co.il.torritix.turkishsport.adapters.OnItemRemovedListener;
import co.il.torritix.turkishsport.adapters.SelectedDayAdapter;
import co.il.torritix.turkishsport.dialogs.ConfirmDialog;
import co.il.torritix.turkishsport.entities.PreferedDate;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.entities.UserMoreDetails;
import co.il.torritix.turkishsport.entities.ui.SelectedDayAndHourItem;
import co.il.torritix.turkishsport.session.SessionManager;
import co.il.torritix.turkishsport.view.WizardSteps;

public final class WizardStepFourFragment extends WizardStep4Fragment implements TimePickerListener {
	static String TAG = "Wizard";
	private Button enterButton;
	private Button addTrainingButton;
	private ListView listView;
	SelectedDayAdapter adapter;
	/**
	 * When true, addDateItem skips the three-consecutive-days warning; loadPreferedDates sets it
	 * before restoring, and confirming the warning sets it, so the warning is not shown again
	 * afterwards.
	 */
	boolean datesLoaded = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Created here, after onCreateView has bound listView; loadPreferedDates below needs the
		// adapter to exist.
		adapter = new SelectedDayAdapter(getActivity());
		listView.setAdapter(adapter);

		adapter.setOnItemRemovedListener(new OnItemRemovedListener() {

			@Override
			public void onItemRemoved(SelectedDayAndHourItem item) {
				analyticsTracker.trackEvent(TAG, "EVENT_WIZARD_REMOVE_DATE");
				updateButtons();
			}
		});

		loadPreferedDates();
		updateButtons();
	}

	@Override
	public void onStart() {
		super.onStart();
		analyticsTracker.trackScreen("TrainingPlanner4thScreen");
	}

	protected void updateButtons() {
		// Zero-duration alpha animations with fillAfter act as instant fades: disabled buttons
		// stay at alpha 0.5, enabled ones at 1.
		AlphaAnimation disabledAnimation = new AlphaAnimation(0.0f, 0.5f);
		disabledAnimation.setDuration(0);
		disabledAnimation.setFillAfter(true);
		AlphaAnimation enabledAnimation = new AlphaAnimation(0.5f, 1f);
		enabledAnimation.setDuration(0);
		enabledAnimation.setFillAfter(true);
		addTrainingButton.clearAnimation();
		enterButton.clearAnimation();

		// Add is enabled unless the count is exactly four; enter needs at least two rows. One row
		// leaves enter disabled, two or three enable both, four enables enter and disables add.
		addTrainingButton.setAnimation(enabledAnimation);
		addTrainingButton.setEnabled(true);

		int count = adapter.getCount();
		if (count == 4) {
			// disable add training button
			addTrainingButton.setAnimation(disabledAnimation);
			addTrainingButton.setEnabled(false);
		}

		// enable enter button?
		if (count >= 2) {
			enterButton.setAnimation(enabledAnimation);
			enterButton.setEnabled(true);
		} else {
			enterButton.setAnimation(disabledAnimation);
			enterButton.setEnabled(false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.elite_turkish_wizard_step4, container, false);
		applyTypeface(view);

		listView = (ListView) view.findViewById(R.id.list);

		addTrainingButton = (Button) view.findViewById(R.id.addTrainingButton);
		addTrainingButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				analyticsTracker.trackEvent(TAG, "EVENT_WIZARD_ADD_DATE");
				// open time picker
				new TimePickerBuilder().setFragmentManager(getChildFragmentManager())
						.setStyleResId(R.style.BetterPickersDialogFragment_Light).setTargetFragment(WizardStepFourFragment.this).show();
			}
		});

		enterButton = (Button) view.findViewById(R.id.enterButton);
		enterButton.setOnClickListener(enterListener);

		WizardSteps steps = (WizardSteps) view.findViewById(R.id.wizardSteps);
		steps.setProgress(4);

		return view;
	}

	private View.OnClickListener enterListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Details are built from the adapter before branching; a user with a plan goes through
			// saveDetails with the adapter, others through submitDetails, and the completion
			// events fire in either branch.
			UserMoreDetails userMoreDetails = createDetails(adapter);
			SessionManager sessionManager = new SessionManager(getActivity());
			UserInfo user = sessionManager.getUserInfo();

			if (user.isHasPlan()) {
				saveDetails(userMoreDetails, adapter);
			} else {
				submitDetails(userMoreDetails);
			}

			analyticsTracker.trackEvent(TAG, "EVENT_WIZARD_FINISH");

			TurkishSportApplication application = (TurkishSportApplication) getActivity().getApplication();
			application.getAppEventsLogger().logEvent("fb_mobile_complete_registration_UpWizard");

			com.cylevik.tracker.Tracker.trackAppDynamicEvent(getActivity(), false, Integer.toString(user.getId()), "EVENT_NAME_ADDED_PAYMENT_INFO", "");

		}

	};

	/**
	 * Only a user with a plan and stored details is restored. datesLoaded is set first so restored
	 * days never trigger the consecutive-days warning, and a day repeated in the stored list is
	 * rejected by addDateItem with a toast.
	 */
	private void loadPreferedDates() {
		SessionManager sessionManager = new SessionManager(getActivity());
		UserInfo user = sessionManager.getUserInfo();
		if (user.isHasPlan() && user.getUserMoreDetails() != null) {
			datesLoaded = true;
			for (int i = 0; i < user.getUserMoreDetails().getPreferedDates().size(); i++) {
				PreferedDate date = user.getUserMoreDetails().getPreferedDates().get(i);
				addDateItem(date.getHourNumber(), date.getMinuteNumber(), date.getDay());
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	@Override
	public void onTimeSet(int reference, int hourOfDay, int minute, int day) {
		// add the date to the list
		addDateItem(hourOfDay, minute, day);
	}

	private void addDateItem(int hourOfDay, int minute, int day) {

		// The item is built first but only added when the day is new, the hour is 0..23 and the
		// minute is 0..59; checks run in that order, so a duplicate day with a bad time shows only
		// the same-day error.
		SelectedDayAndHourItem item = new SelectedDayAndHourItem(getActivity());
		item.setDay(day);
		item.setHour(hourOfDay);
		item.setMinute(minute);
		if (hasDayItem(day)) {
			Toast.makeText(getActivity(), getString(R.string.elite_turkish_wizard_s4_error_same_day), Toast.LENGTH_LONG).show();
		} else if (hourOfDay < 0 || hourOfDay > 23) {
			Toast.makeText(getActivity(), getString(R.string.elite_turkish_wizard_s4_error_wrong_time), Toast.LENGTH_LONG).show();
		} else if (minute < 0 || minute > 59) {
			Toast.makeText(getActivity(), getString(R.string.elite_turkish_wizard_s4_error_wrong_time), Toast.LENGTH_LONG).show();
		} else {
			// add it
			adapter.add(item);
			updateButtons();

			// Looks for three consecutive days, wrapping from 7 to 1, including the new item. For
			// each item the inner loop walks the following days: a present day raises workoutDay,
			// the first missing one resets it to 1. Example with days 6, 7, 1: faceDay 6 gives
			// 6%7+1 = 7 (present, 2), then (1+6)%7+1 = 1 (present, 3), so the non-cancelable
			// dialog is shown.
			if (!datesLoaded) {
				// check if has continues days
				int workoutDay = 1;
				for (int i = 0; i < adapter.getCount(); i++) {
					if (!(workoutDay < 3)) {
						break;
					}

					int faceDay = adapter.getItem(i).getDay();

					for (int j = 0; j < 7; j++) {
						// following day of the week, wrapping into 1..7
						day = (j + faceDay) % 7 + 1;

						if (hasDayItem(day)) {
							workoutDay++;
							if (workoutDay >= 3) {
								String confirmText = getString(R.string.confirm_text);
								ConfirmDialog confirmDialog = new ConfirmDialog("", getString(R.string.elite_turkish_wizard_s4_continues_day_warning),
										confirmText, new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface arg0, int arg1) {
												datesLoaded = true;
											}
										});
								confirmDialog.setCancelable(false);
								confirmDialog.show(getChildFragmentManager(), "conWarning");
								// workoutDay stays at 3 after this break, which also stops the
								// outer loop, so one addition shows the dialog at most once.
								break;
							} else {
								continue;
							}
						}

						// The following day is missing, so the run from this item is broken and
						// counting restarts at the next item.
						workoutDay = 1;
						break;
					}
				}
			}

		}
	}

	/**
	 * Has day
	 * 
	 * @return has item
	 */
	private boolean hasDayItem(int day) {
		// Linear scan stopping at the first row with the same day; used both to reject duplicates
		// and to test neighbouring days.
		boolean hasIem = false;
		for (int i = 0; i < adapter.getCount(); i++) {
			SelectedDayAndHourItem item = adapter.getItem(i);
			if (item.getDay() == day) {
				hasIem = true;
				break;
			}
		}

		return hasIem;
	}

	@Override
	public String getTitle() {
		return getString(R.string.elite_turkish_myprofile_build_plan_about_you);
	}

}
