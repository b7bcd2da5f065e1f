/*
 * Runs the first wizard step, which collects gender, birth date, height, weight, smoker flag and a
 * residence city with a chosen location, prefilling them from the session's stored user details.
 * onCreateView must find the views before onActivityCreated fills them and starts the city
 * download. Pickers and the spinner write their results into the value text views.
 * updateSubmitButton enables Enter only when age, height and weight all have text. On Enter the
 * numbers are read back out of that display text, the BMI is checked, and a WizardParcel is either
 * handed to step two or turned into details and saved or submitted directly in two-step mode.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.activities.ChooseComplexActivity;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.entities.LocationContent;
import co.il.torritix.turkishsport.entities.ResidenceCity;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.entities.UserMoreDetails;
import co.il.torritix.turkishsport.entities.ui.WizardParcel;
import co.il.torritix.turkishsport.session.SessionManager;
import co.il.torritix.turkishsport.utils.DateUtils;
import co.il.torritix.turkishsport.view.WizardSteps;

import com.caverock.androidsvg.SVGImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the date picker result in onDialogDateSet and both number pickers' results in
 * onDialogNumberSet.
 */
public final class WizardFragment extends WizardStep4Fragment implements
		com.doomonafireball.betterpickers.datepicker.DatePickerDialogFragment.DatePickerDialogHandler,
		com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment.NumberPickerDialogHandler {
	/**
	 * Passed to startActivityForResult from the spinner listener and matched in onActivityResult
	 * so only the location chooser's result builds selectedLocation.
	 */
	private static final int LOCATION_REQUEST_CODE = 32481;
	static String CATEGORY = "Wizard";
	/**
	 * The selected flag of this view is the only gender state; the Enter handler reads it to
	 * encode the gender.
	 */
	View maleContainer;
	private View femaleContainer;
	private SVGImageView maleImage, femaleImage;
	private TextView maleText, femaleText;
	TextView ageValue, weightValue, heightValue;
	private RelativeLayout ageContainer;
	RelativeLayout heightContainer, weightContainer;
	ToggleButton smokerToggle;
	private RelativeLayout residenceContainer;
	TextView residenceName;
	private Button enterButton;
	Spinner citySpinner;
	/**
	 * Stays null until the user picks a real spinner entry, in which case no city id is put in the
	 * parcel.
	 */
	ResidenceCity selectedCity;
	/**
	 * Built only from an OK result of the location chooser, and sent as both residence and fitness
	 * complex.
	 */
	LocationContent selectedLocation;
	ArrayList<ResidenceCity> cities;
	/**
	 * Set right after the adapter is attached so the spinner's automatic first selection callback
	 * is swallowed once.
	 */
	boolean ignoreSpinnerSelection;
	private View.OnClickListener genderClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Identity check: any view other than the male container counts as female.
			selectGender(v == maleContainer);
		}
	};
	private View.OnClickListener enterClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Keeps only digits and dots, so "180 cm" becomes "180". Enter is enabled only when
			// every value field has text, so these strings are normally non-empty.
			String weight = weightValue.getText().toString()
					.replaceAll("[^\\.0123456789]", "");
			String height = heightValue.getText().toString()
					.replaceAll("[^\\.0123456789]", "");
			// Height is shown in centimetres and converted to metres here; for 80 kg and 180 cm
			// the BMI is 80 / (1.8 * 1.8) = 24.69, rounded to 25 and accepted.
			double bmi = calculateBmi(Integer.parseInt(weight),
					Integer.parseInt(height) / 100.0);
			// The rounded BMI must lie in 18..35 inclusive, so a raw 35.4 rounds to 35 and passes
			// while 35.6 rounds to 36 and is rejected.
			if (bmi > 35 || bmi < 18) {
				// shown twice to keep the message on screen longer
				for (int i = 0; i < 2; i++) {
					Toast.makeText(getActivity(),
							getString(R.string.elite_turkish_myprofile_bmi_high_msg),
							i == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG)
							.show();
				}
			} else {
				WizardParcel wizard = new WizardParcel();
				// Gender is encoded as 1 for male and 0 for female.
				wizard.setGender(maleContainer.isSelected() ? 1 : 0);
				// Sent as displayed text: dd/MM/yyyy when prefilled, or d/M/yyyy without zero
				// padding when set from the picker.
				wizard.setDate(ageValue.getText().toString());
				wizard.setWeight(Integer.parseInt(weight));
				wizard.setHeight(Integer.parseInt(height));
				wizard.setSmoker(smokerToggle.isChecked());
				if (selectedLocation != null) {
					wizard.setUserResidenceContent(selectedLocation);
					wizard.setUserFitnessComplexContent(selectedLocation);
				}
				if (selectedCity != null) {
					wizard.setCityId(selectedCity.getId());
				}
				Bundle args = new Bundle();
				args.putParcelable("wizard", wizard);
				// A missing arguments bundle or key means the full multi-step flow.
				Bundle arguments = getArguments();
				boolean twoStepsOnly = arguments != null ? arguments
						.getBoolean("twoStepsOnly", false)
						: false;
				if (twoStepsOnly) {
					// In two-step mode the session user's plan flag chooses between saving and
					// submitting the details.
					UserMoreDetails details = createDetails(null, wizard);
					UserInfo userInfo = new SessionManager(getActivity())
							.getUserInfo();
					if (userInfo.isHasPlan()) {
						saveDetails(details, null);
					} else {
						submitDetails(details);
					}
				} else {
					// Otherwise the parcel travels to step two under the key "wizard".
					WizardStepTwoFragment wizardStepTwo = new WizardStepTwoFragment();
					wizardStepTwo.setArguments(args);
					mainNavigator.switchContent(wizardStepTwo);
				}
			}
		}
	};
	private ApiClient2 apiClient;

	/**
	 * The flag stored here is read by onCreateView, onStart and the Enter handler.
	 */
	public static WizardFragment newInstance(boolean twoStepsOnly) {
		WizardFragment fragment = new WizardFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("twoStepsOnly", twoStepsOnly);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Created at attach time so it exists before onActivityCreated calls loadResidenceCities.
		apiClient = new ApiClient2(activity);
	}

	@Override
	public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so all view fields are already assigned.
		populateFields();
		loadResidenceCities();
	}

	private void populateFields() {
		UserInfo userInfo = new SessionManager(getActivity()).getUserInfo();
		// Male is the default; when stored details exist the second call overrides it. Each call
		// logs an analytics event, so a stored female profile logs both events.
		selectGender(true);
		if (userInfo != null && userInfo.getUserMoreDetails() != null) {
			selectGender(userInfo.getUserMoreDetails().isIsMale());
			SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
			ageValue.setText(format.format(DateUtils.toDate(userInfo
					.getUserMoreDetails().getBirthDate())));
			// Stored height is in metres; 1.755 becomes 175.5, rounds to 176 and shows as "176
			// cm".
			double height = userInfo.getUserMoreDetails().getHeight() * 100.0;
			int value = (int) Math.round(height);
			heightValue.setText(Integer.toString(value) + " "
					+ getString(R.string.elite_turkish_cm));
			// The cast truncates, so a stored 72.9 kg shows as "72 kg".
			weightValue.setText(Integer
					.toString((int) userInfo.getUserMoreDetails().getWeight())
					+ " " + getString(R.string.elite_turkish_kg));
			smokerToggle
					.setChecked(userInfo.getUserMoreDetails().isIsSmoker());
			residenceName.setText(userInfo.getUserMoreDetails().getCityName());
			// Without stored details the button keeps the state set at the end of onCreateView.
			updateSubmitButton();
		}
	}

	final void selectGender(boolean male) {
		if (male) {
			analyticsTracker.trackEvent(CATEGORY, "EVENT_WIZARD_MALE");
			highlightGender(maleContainer, maleImage,
					R.drawable.elite_turkish_male_image_white, maleText);
			dimGender(femaleContainer, femaleImage,
					R.drawable.elite_turkish_female_image_red, femaleText);
		} else {
			analyticsTracker.trackEvent(CATEGORY, "EVENT_WIZARD_FEMALE");
			dimGender(maleContainer, maleImage,
					R.drawable.elite_turkish_male_image_red, maleText);
			highlightGender(femaleContainer, femaleImage,
					R.drawable.elite_turkish_female_image_white, femaleText);
		}
	}

	/**
	 * Selected look: filled red circle, white text and the white icon variant passed in.
	 */
	private void highlightGender(View view, SVGImageView image, int svgResource,
			TextView textView) {
		view.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red_fill);
		textView.setTextColor(getResources().getColor(R.color.elite_white));
		image.setImageResource(svgResource);
		view.setSelected(true);
	}

	/**
	 * Unselected look: outlined red circle, red text and the red icon variant passed in.
	 */
	private void dimGender(View view, SVGImageView image, int svgResource,
			TextView textView) {
		view.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red);
		textView.setTextColor(getResources().getColor(R.color.elite_red));
		image.setImageResource(svgResource);
		view.setSelected(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The listeners below read these fields when clicked, so every lookup happens before the
		// view is returned.
		View root = inflater.inflate(R.layout.elite_turkish_wizard_step1,
				container, false);
		maleContainer = root.findViewById(R.id.maleIContainer);
		maleImage = (SVGImageView) root.findViewById(R.id.maleImage);
		maleText = (TextView) root.findViewById(R.id.maleText);
		femaleContainer = root.findViewById(R.id.femaleContainer);
		femaleImage = (SVGImageView) root.findViewById(R.id.femaleImage);
		femaleText = (TextView) root.findViewById(R.id.femaleText);
		femaleContainer.setOnClickListener(genderClickListener);
		maleContainer.setOnClickListener(genderClickListener);
		heightContainer = (RelativeLayout) root
				.findViewById(R.id.heightContainer);
		weightContainer = (RelativeLayout) root
				.findViewById(R.id.weightContainer);
		ageContainer = (RelativeLayout) root.findViewById(R.id.ageContainer);
		residenceName = (TextView) root.findViewById(R.id.residenceName);
		ageContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The target fragment is this fragment, which routes the chosen date to
				// onDialogDateSet.
				new com.doomonafireball.betterpickers.datepicker.DatePickerBuilder()
						.setFragmentManager(getChildFragmentManager())
						.setStyleResId(R.style.BetterPickersDialogFragment_Light)
						.setTargetFragment(WizardFragment.this).show();
			}
		});
		heightContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The container id is passed as the reference so onDialogNumberSet can tell height
				// from weight; height is a whole number from 100 to 220 cm.
				new com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder()
						.setFragmentManager(getChildFragmentManager()).setMinNumber(100)
						.setMaxNumber(220).setDecimalVisibility(View.GONE).setPlusMinusVisibility(View.GONE).setReference(heightContainer.getId())
						.setStyleResId(R.style.BetterPickersDialogFragment_Light)
						.setTargetFragment(WizardFragment.this).show();
			}
		});
		weightContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Weight uses the same picker with a whole-number range of 40 to 250 kg.
				new com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder()
						.setFragmentManager(getChildFragmentManager()).setMinNumber(40)
						.setMaxNumber(250).setDecimalVisibility(View.GONE).setPlusMinusVisibility(View.GONE).setReference(weightContainer.getId())
						.setStyleResId(R.style.BetterPickersDialogFragment_Light)
						.setTargetFragment(WizardFragment.this).show();
			}
		});
		applyTypeface(root);
		ageValue = (TextView) root.findViewById(R.id.ageValue);
		weightValue = (TextView) root.findViewById(R.id.weightValue);
		heightValue = (TextView) root.findViewById(R.id.heightValue);
		smokerToggle = (ToggleButton) root.findViewById(R.id.smokerToggle);
		smokerToggle
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						analyticsTracker.trackEvent(CATEGORY,
								"EVENT_WIZARD_SMOKER");
					}
				});
		citySpinner = (Spinner) root.findViewById(R.id.spinner);
		residenceContainer = (RelativeLayout) root
				.findViewById(R.id.residenceContainer);
		// Tapping the residence row opens the spinner's dropdown programmatically.
		residenceContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				analyticsTracker.trackEvent(CATEGORY,
						"EVENT_WIZARD_CITY_PICKER");
				citySpinner.performClick();
			}
		});
		enterButton = (Button) root.findViewById(R.id.enterButton);
		enterButton.setOnClickListener(enterClickListener);
		// Sets the initial enabled state from whatever text the value fields start with.
		updateSubmitButton();
		WizardSteps wizardSteps = (WizardSteps) root
				.findViewById(R.id.wizardSteps);
		Bundle arguments = getArguments();
		// The step indicator switches to two-step mode only when the flag is present and true,
		// then shows progress 2.
		if (arguments != null) {
			wizardSteps.setTwoSteps(arguments.getBoolean(
					"twoStepsOnly", false));
		}
		wizardSteps.setProgress(2);
		return root;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Missing extras fall back to 0 for latitude and longitude and -1 for the complex id.
		if (resultCode == Activity.RESULT_OK && requestCode == LOCATION_REQUEST_CODE) {
			double lat = data.getDoubleExtra("lat", 0);
			double lon = data.getDoubleExtra("lon", 0);
			String selectionText = data.getStringExtra("selectionText");
			int chooseComplexId = data.getIntExtra("chooseComplexId", -1);
			selectedLocation = new LocationContent();
			selectedLocation.setId(chooseComplexId);
			selectedLocation.setName(selectionText);
			selectedLocation.setLatitude(lat);
			selectedLocation.setLongitude(lon);
			// Replaces the city name the spinner wrote with the chosen location's text.
			residenceName.setText(selectionText);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Bundle arguments = getArguments();
		// The screen name reported to analytics depends on the two-step flag.
		boolean onDemandProfile = arguments != null ? arguments.getBoolean(
				"twoStepsOnly", false) : false;
		if (onDemandProfile) {
			analyticsTracker
					.trackScreen("OnDemandRgister2ndScreen");
		} else {
			analyticsTracker
					.trackScreen("TrainingPlanner2ndScreen");
		}
	}

	/**
	 * Zero-duration alpha animations with fill-after act as an instant opacity change: full
	 * opacity and enabled by default, half opacity and disabled when any of age, height or weight
	 * is empty.
	 */
	protected void updateSubmitButton() {
		AlphaAnimation half = new AlphaAnimation(0, .5f);
		half.setDuration(0);
		half.setFillAfter(true);
		AlphaAnimation full = new AlphaAnimation(.5f, 1);
		full.setDuration(0);
		full.setFillAfter(true);
		// Clears the previous animation first so the new alpha replaces it instead of stacking.
		enterButton.clearAnimation();
		enterButton.setAnimation(full);
		enterButton.setEnabled(true);
		if (ageValue.length() <= 0 || heightValue.length() <= 0
				|| weightValue.length() <= 0) {
			enterButton.setAnimation(half);
			enterButton.setEnabled(false);
		}
	}

	@Override
	public void onDialogDateSet(int reference, int year, int monthOfYear,
			int dayOfMonth) {
		// Only ages from 18 to 120 inclusive are accepted; otherwise the field keeps its old text
		// and a message is shown.
		int age = calculateAge(year, monthOfYear, dayOfMonth);
		if (age >= 18 && age <= 120) {
			// The picker's month is zero-based, so year 1990, month 2, day 5 is shown as
			// "5/3/1990".
			ageValue.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/"
					+ year);
			updateSubmitButton();
		} else {
			Toast.makeText(getActivity(),
					getString(R.string.elite_turkish_myprofile_age_validation_error_msg),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns the year difference minus one if this year's birthday has not yet come. For a birth
	 * month later than the current month and a year difference of 30, the result is 29.
	 */
	private int calculateAge(int selectedYear, int selectedMonth, int selectedDay) {
		GregorianCalendar now = new GregorianCalendar();
		int nowYear = now.get(Calendar.YEAR);
		int nowMonth = now.get(Calendar.MONTH);
		int nowDay = now.get(Calendar.DATE);
		GregorianCalendar usersDate = new GregorianCalendar();
		// Built the same way as now, so a lenient calendar normalizes out-of-range days before the
		// fields are compared.
		usersDate.set(selectedYear, selectedMonth, selectedDay);
		int yearsPassed = nowYear - usersDate.get(Calendar.YEAR);
		if (nowMonth < usersDate.get(Calendar.MONTH)
				|| (nowMonth == usersDate.get(Calendar.MONTH) && nowDay < usersDate
						.get(Calendar.DATE))) {
			yearsPassed--;
		}
		return yearsPassed;
	}

	private double calculateBmi(int weight, double height) {
		// Rounds to a whole number before returning, so range checks see values like 25.0.
		return Math.round(weight / (height * height));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public String getTitle() {
		return getString(R.string.elite_turkish_myprofile_build_plan_about_you);
	}

	@Override
	protected void showCompleteAlert() {
		Intent intent = new Intent();
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	@Override
	public void onDialogNumberSet(int reference, int value, double decimal,
			boolean isNegative, double fullNumber) {
		// The reference is the container id passed to the picker builder; any other reference
		// changes no field but still refreshes the button.
		if (heightContainer.getId() == reference) {
			heightValue.setText(Integer.toString(value) + " "
					+ getString(R.string.elite_turkish_cm));
		} else if (weightContainer.getId() == reference) {
			weightValue.setText(Integer.toString(value) + " "
					+ getString(R.string.elite_turkish_kg));
		}
		updateSubmitButton();
	}

	private void loadResidenceCities() {
		apiClient.getAllCities(new ApiResponseHandler(getActivity()) {
			@Override
			public void onSuccess(int statusCode,
					Header[] headers, byte[] response) {
				super.onSuccess(statusCode, headers, response);
				// The body is decoded with the platform default charset.
				String json = new String(response);
				try {
					JSONObject jsonObject = new JSONObject(json);
					// Only errorCode 0 fills the list; any other code or a parse failure leaves
					// cities unchanged, which is null if nothing loaded before, so the spinner
					// stays empty.
					int errorCode = jsonObject.getInt("errorCode");
					if (errorCode == 0) {
						Gson gson = new Gson();
						// Gson needs the TypeToken to keep the element type of the generic list.
						cities = gson
								.fromJson(jsonObject.getJSONArray("body")
										.toString(),
										new TypeToken<List<ResidenceCity>>() {
										}.getType());
						populateCitySpinner();
					}
				} catch (JSONException e) {
					// malformed response: the city list stays empty
				} catch (Exception e) {
					// any other failure: the city list stays empty
				}
			}
		});
	}

	final void populateCitySpinner() {
		// Does nothing while no city list has been loaded.
		if (cities != null) {
			List<String> spinnerArray = new ArrayList<String>();
			// an empty first entry holds the initial selection, so every city can be picked
			spinnerArray.add("");
			for (ResidenceCity city : cities) {
				spinnerArray.add(city.getName());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_spinner_item,
					spinnerArray);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			citySpinner.setAdapter(adapter);
			// the spinner fires an initial selection that must not overwrite the residence name
			ignoreSpinnerSelection = true;
			citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapter, View view,
						int position, long id) {
					// The first callback after attaching the adapter is swallowed, which keeps a
					// prefilled residence name.
					if (ignoreSpinnerSelection) {
						ignoreSpinnerSelection = false;
					} else if (position > 0) {
						// Spinner positions are offset by one from cities because of the empty
						// first entry, and the names were added in the same order.
						selectedCity = cities.get(position - 1);
						// Shows the city name at once; the location chooser's result may replace
						// it later.
						String name = selectedCity.getName();
						residenceName.setText(name);
						// The chosen location arrives in onActivityResult under
						// LOCATION_REQUEST_CODE.
						startActivityForResult(ChooseComplexActivity.newInstance(getActivity(), ChooseComplexActivity.class, getString(R.string.elite_turkish_residence_actionbar_title),
								getString(R.string.elite_turkish_residence_search), getString(R.string.elite_turkish_residence_location_off), null, true), LOCATION_REQUEST_CODE);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
					// Clears the shown residence name when the spinner reports no selection.
					residenceName.setText("");
				}
			});
		}
	}
}
