/*
 * Runs the final step of a sign-up wizard. It checks whether the new details change the training
 * plan, gets the health declaration and newsletter choice when needed, then sends the details and
 * moves to MyTrainerFragment. The entry point is saveDetails, and each step continues from the
 * callback of the step before it. The calls run in this order: checkTrainingPlanChange, optional
 * warning dialog, checkHealthTerms, then either setUserMoreDetails, or agreeHealthCare followed by
 * the newsletter offer and setUserMoreDetails. Any response with a nonzero errorCode, or one that
 * fails to parse, ends the chain silently, except for the health-terms request, which shows the
 * terms again.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.adapters.SelectedDayAdapter;
import co.il.torritix.turkishsport.activities.WebViewActivity;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.dialogs.CheckListener;
import co.il.torritix.turkishsport.dialogs.ChoiceDialog;
import co.il.torritix.turkishsport.dialogs.ConfirmDialog;
import co.il.torritix.turkishsport.dialogs.FeedbackDialog;
import co.il.torritix.turkishsport.dialogs.TermsDialog;
import co.il.torritix.turkishsport.entities.PreferedDate;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.entities.UserMoreDetails;
import co.il.torritix.turkishsport.entities.ui.SelectedDayAndHourItem;
import co.il.torritix.turkishsport.entities.ui.WizardParcel;
import co.il.torritix.turkishsport.utils.DateUtils;
import co.il.torritix.turkishsport.utils.PreferenceStore;
import co.il.torritix.turkishsport.utils.TimeUtils;
import co.il.torritix.turkishsport.session.SessionManager;

import com.appsee.Appsee;
import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WizardStep4Fragment extends BaseFragment {

	/**
	 * Created in onAttach, so every request method depends on the fragment having been attached
	 * first.
	 */
	private ApiClient2 api;

	public WizardStep4Fragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		api = new ApiClient2(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	protected void submitDetails(UserMoreDetails details) {
		if (checkHealthTerms(details)) {
			// Only reached after the health terms are accepted. When they are not,
			// checkHealthTerms shows its dialog and this request is started later through
			// submitAgreedTerms and offerNewsletter.
			api.setUserMoreDetails(details, new ApiResponseHandler(getActivity()) {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					super.onSuccess(statusCode, headers, responseBody);
					String response = new String(responseBody);
					try {
						JSONObject json = new JSONObject(response);
						int errorCode = json.getInt("errorCode");
						// Any nonzero errorCode leaves the session unchanged and shows no
						// completion alert.
						if (errorCode == 0) {
							UserInfo userInfo = new Gson().fromJson(json.getJSONObject("body").toString(), UserInfo.class);
							// The server copy of the user replaces the session copy, and the
							// newsletter question is marked as no longer pending.
							userInfo.setAskForNewsLetterAgreement(false);
							SessionManager session = new SessionManager(WizardStep4Fragment.this.getActivity());
							session.saveUserInfo(userInfo);

							showCompleteAlert();
						}

					} catch (JSONException e) {
					} catch (Exception e) {
					}
				}

			});
		}
	}

	protected void showCompleteAlert() {
		String dialogTitle = "";
		String dialogText = getString(R.string.elite_turkish_wizard_s4_complete_message);
		String confirmButtonText = getString(R.string.confirm_text);

		ConfirmDialog confirmAlert = new ConfirmDialog(dialogTitle, dialogText, confirmButtonText,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						// The navigation waits 100 ms on a new Handler, so it runs after the
						// dialog click has been handled rather than inside it.
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								mainNavigator.switchContentClearAll(new MyTrainerFragment(), false);
							}
						}, 100);
					}
				});

		// The dialog cannot be dismissed by back or outside touch, so the confirm button is the
		// only way to leave the wizard.
		confirmAlert.setCancelable(false);
		confirmAlert.show(getChildFragmentManager(), "WizardStep4AlertFrag");
	}

	protected UserMoreDetails createDetails(SelectedDayAdapter dayAdapter, WizardParcel content) {
		UserMoreDetails details;
		details = buildDetails(dayAdapter, content);
		return details;
	}

	/**
	 * Reads the "wizard" parcelable from the fragment arguments, so the arguments must be set
	 * before this is called or the lookup fails.
	 */
	protected UserMoreDetails createDetails(SelectedDayAdapter dayAdapter) {
		WizardParcel content = getArguments().getParcelable("wizard");
		UserMoreDetails details;
		details = buildDetails(dayAdapter, content);
		return details;
	}

	/**
	 * Maps wizard answers onto the request object. Fields with no value in the parcel stay at the
	 * defaults of UserMoreDetails.
	 */
	private UserMoreDetails buildDetails(SelectedDayAdapter dayAdapter, WizardParcel content) {
		UserMoreDetails details = new UserMoreDetails();
		// For example, "05/03/1990" is parsed and then converted by DateUtils.toBirthDate. A
		// string that does not parse leaves the birth date unset without any error.
		if (content.getDate() != null) {
			SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			Date birthDay = null;
			try {
				birthDay = formatter.parse(content.getDate());
				String birthDateString = DateUtils.toBirthDate(birthDay);
				details.setBirthDate(birthDateString);
			} catch (ParseException e1) {

			}
		}
		// Only gender code 1 counts as male; every other value, including 0, gives false.
		boolean isMale = content.getGender() == 1 ? true : false;
		details.setIsMale(isMale);
		details.setWeight(content.getWeight());
		// The stored integer is divided by 100, so 180 is sent as 1.8.
		double height = ((double) content.getHeight()) / 100d;
		details.setHeight(height);
		details.setIsSmoker(content.isSmoker());
		if (content.getUserResidenceContent() != null) {
			details.setResidenceLatitude(content.getUserResidenceContent().getLatitude());
			details.setResidenceLongitude(content.getUserResidenceContent().getLongitude());
			details.setResidenceName(content.getUserResidenceContent().getName());
		}
		details.setCityId(content.getCityId());
		details.setIsPublicFitnessComplex(content.isAroundFacilities());
		details.setIsSufferingBackPain(content.isBackPain());
		details.setLevel(content.getLevel());
		details.setPreferedEx(content.getPreferedEx());
		details.setIntrestedOnlyInRunning(content.isRunningOnly());
		details.setUserFitnessComplexContent(content.getUserFitnessComplexContent());
		// With a null adapter no preferred-dates list is set at all. An empty adapter sets an
		// empty list instead.
		if (dayAdapter != null) {
			ArrayList<PreferedDate> preferedDates = new ArrayList<PreferedDate>();
			for (int i = 0; i < dayAdapter.getCount(); i++) {
				SelectedDayAndHourItem item = dayAdapter.getItem(i);
				PreferedDate preferedDate = new PreferedDate();
				preferedDate.setDay(item.getDay());
				// Each adapter row becomes one PreferedDate, with its hour and minute formatted by
				// TimeUtils.buildTime and seconds fixed at 0.
				String buildTime = TimeUtils.buildTime(item.getHour(), item.getMinute(), 0);
				preferedDate.setHour(buildTime);
				preferedDates.add(preferedDate);
			}
			details.setPreferedDates(preferedDates);
		}
		return details;
	}

	/**
	 * The passed details are used only for the plan-change check. The details actually submitted
	 * are rebuilt from the arguments and dayAdapter through createDetails.
	 */
	protected void saveDetails(final UserMoreDetails details, final SelectedDayAdapter dayAdapter) {

		api.checkTrainingPlanChange(details, new ApiResponseHandler(getActivity()) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				String response = new String(responseBody);
				try {
					JSONObject json = new JSONObject(response);
					int errorCode = json.getInt("errorCode");
					if (errorCode == 0) {
						JSONObject body = json.getJSONObject("body");
						boolean showWarningMessage = body.getBoolean("showWarningMessage");
						// When the server asks for a warning, submission waits for the user to
						// confirm. Declining does nothing, leaving the user on this step.
						if (showWarningMessage) {
							String alertText = body.getString("message");
							String dialogTitle = "";
							String positiveButtonText = getString(R.string.confirm_text);
							String negativeButtonText = getString(R.string.declined_text);

							ChoiceDialog alert = new ChoiceDialog(dialogTitle, alertText, positiveButtonText, negativeButtonText,
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											UserMoreDetails details = createDetails(dayAdapter);
											submitDetails(details);
										}
									}, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {

										}
									});
							alert.setCancelable(false);
							alert.show(getChildFragmentManager(), "PlanValidationAskDialog");
						} else {
							UserMoreDetails details = createDetails(dayAdapter);
							submitDetails(details);

						}
					}
				} catch (JSONException e) {
				} catch (Exception e) {
				}
			}

		});
	}

	// Returns true when the health declaration was already accepted; otherwise shows the terms dialog.
	private boolean checkHealthTerms(final UserMoreDetails details) {
		// The acceptance flag is stored per user id in the "global" preferences file. A missing
		// entry defaults to true, meaning not yet accepted.
		final PreferenceStore preferences = new PreferenceStore(getActivity().getSharedPreferences("global", Context.MODE_PRIVATE));
		final UserInfo userInfo = new SessionManager(getActivity()).getUserInfo();
		Appsee.setUserId(Integer.toString(userInfo.getId()));
		// For example, user 42 gets the key "42_health_ok".
		final String key = userInfo.getId() + "" + "_health_ok";

		// A stored value of false means accepted, so the result is true only in that case and the
		// dialog is skipped.
		boolean holder = !preferences.getBoolean(key, true);
		if (preferences.getBoolean(key, true)) {
			String alertTitle = "";
			String alertMessage = "https://service.example/" + getString(R.string.app_health_dec_url);
			String agreeString = getString(R.string.elite_turkish_i_agree_text);
			String disagreeString = getString(R.string.elite_turkish_i_disagree_text);
			TermsDialog termsAlert = new TermsDialog(alertTitle, alertMessage, agreeString, disagreeString,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							submitAgreedTerms(preferences, key, details);
						}
					}, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

						}
					});
			termsAlert.setCancelable(false);
			termsAlert.show(getChildFragmentManager(), "EndTermsDialog");
		}
		// When the dialog was shown this returns false, and the caller stops; the agree button
		// resumes the flow through submitAgreedTerms.
		return holder;
	}

	protected void submitAgreedTerms(final PreferenceStore preferences, final String key, final UserMoreDetails details) {
		// The two booleans change how ApiResponseHandler handles this request; they differ from
		// those passed in sendNewsletterChoice.
		api.agreeHealthCare(new ApiResponseHandler(getActivity(), true, false) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				String response = new String(responseBody);
				try {
					JSONObject json = new JSONObject(response);
					int errorCode = json.getInt("errorCode");
					if (errorCode == 0) {
						// Setting the key to false records acceptance, so the later submitDetails
						// call passes checkHealthTerms and sends the details.
						preferences.putBoolean(key, false);

						offerNewsletter(details);
					} else {
						// On a server error the terms dialog is shown again, so the user can retry
						// agreeing.
						checkHealthTerms(details);
					}
				} catch (JSONException e) {
				} catch (Exception e) {
				}
			}

		});
	}

	private void offerNewsletter(final UserMoreDetails details) {
		String closeString = getString(R.string.close_text);

		UserInfo userInfo = new SessionManager(getActivity()).getUserInfo();
		// The question is asked only while the session user still has this flag set. Otherwise the
		// details go straight to submitDetails.
		if (userInfo.isAskForNewsLetterAgreement()) {
			final PreferenceStore settings = new PreferenceStore(getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE));
			// Resets the stored choice to unchecked before the dialog opens, so the value read on
			// close reflects only this dialog's checkbox.
			settings.putBoolean("newsletter", false);

			FeedbackDialog d = new FeedbackDialog("", "", closeString, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Reads the last state written by the check listener, falling back to false.
					boolean newsletter = settings.getBoolean("newsletter", false);

					sendNewsletterChoice(newsletter);

					// Submission follows the newsletter request without waiting for its response.
					submitDetails(details);

				}
			}, getString(R.string.elite_turkish_newsletter_text_link_text));
			d.setCheckListener(new CheckListener() {

				@Override
				public void onCheckedChanged(boolean isChecked) {
					if (settings != null) {
						settings.putBoolean("newsletter", isChecked);
					}
				}

				@Override
				public void onLinkClicked() {
					startActivity(WebViewActivity.newInstance(getActivity(), getString(R.string.elite_turkish_newsletter_actionbar_title),
							getString(R.string.app_newsletter_url), "NewsLetter"));
				}
			});
			d.setMessage(getString(R.string.elite_turkish_newsletter_text));
			// The dialog can be cancelled; in that case the close handler is not called here, so
			// neither the choice nor the details are sent from this path.
			d.setCancelable(true);
			d.show(getChildFragmentManager(), "NewLetterAgree");
		} else {
			submitDetails(details);
		}
	}

	protected void sendNewsletterChoice(boolean isChecked) {

		api.agreeNewsletterTerms(isChecked, new ApiResponseHandler(getActivity(), false, true) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				String response = new String(responseBody);
				try {
					JSONObject json = new JSONObject(response);
					// The errorCode is read but not acted on, so the outcome of the newsletter
					// request has no effect on the wizard.
					json.getInt("errorCode");
				} catch (JSONException e) {
				} catch (Exception e) {
				}
			}
		});

	}
}
