/*
 * Shows the registration screen with full name, email and password fields, and sends a
 * registration request when the enter button is tapped. The boolean argument twoStepsOnly, set by
 * newInstance, is read in several places. It sets the wizard step display, picks the screen name
 * tracked in onStart and the event names tracked before each request, and is passed on to the
 * login screen. A successful registration hands the JSON to handleLoginResponse in the base class,
 * and one error code opens a dialog that links to a forgot-password web page. The Facebook token
 * path is tracked here and then passed to the base class.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.dialogs.ChoiceDialog;
import co.il.torritix.turkishsport.fonts.FontLoader;
import co.il.torritix.turkishsport.view.WizardSteps;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterFragment extends BaseAccountFragment {

   EditText fullNameInput;

   /**
    * Stores the flag in the arguments bundle so it survives fragment re-creation; every reader
    * below falls back to false when it is absent.
    */
   public static RegisterFragment newInstance(boolean twoStepsOnly) {
      RegisterFragment fragment = new RegisterFragment();
      Bundle args = new Bundle();
      args.putBoolean("twoStepsOnly", twoStepsOnly);
      fragment.setArguments(args);
      return fragment;
   }

   public RegisterFragment() {
      // Required empty public constructor
   }

   @Override
   public void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onAttach(final Activity activity) {
      super.onAttach(activity);
   }

   @Override
   public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

      // Assigns the inherited fields submitButton, emailField and passwordField here;
      // loginWithFacebookToken later reads emailField and passwordField, so this must run before
      // any request is sent.
      final View view = inflater.inflate(R.layout.elite_turkish_register, container, false);
      final FontLoader fontLoader = new FontLoader(getActivity());
      final TextView subTitle = (TextView) view.findViewById(R.id.subTitleText);
      final TextView existingUser = (TextView) view.findViewById(R.id.existingUserText);
      submitButton = (Button) view.findViewById(R.id.facebookConnectButton);
      final Button enterButton = (Button) view.findViewById(R.id.enterButton);
      final TextView orText = (TextView) view.findViewById(R.id.orText);
      fullNameInput = (EditText) view.findViewById(R.id.inputFullName);
      emailField = (EditText) view.findViewById(R.id.inputEmail);
      passwordField = (EditText) view.findViewById(R.id.inputPassword);

      subTitle.setTypeface(fontLoader.getRegularTypeface());
      submitButton.setTypeface(fontLoader.getRegularTypeface());
      orText.setTypeface(fontLoader.getBoldTypeface());
      fullNameInput.setTypeface(fontLoader.getRegularTypeface());
      emailField.setTypeface(fontLoader.getRegularTypeface());
      passwordField.setTypeface(fontLoader.getRegularTypeface());
      enterButton.setTypeface(fontLoader.getRegularTypeface());
      existingUser.setTypeface(fontLoader.getRegularTypeface());

      // Tapping the existing-user text skips registration and replaces the content with the login
      // screen.
      existingUser.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(final View v) {
            openNextStep();
         }
      });

      enterButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(final View v) {
            // Writes the trimmed name back into the field first, so a name of only spaces becomes
            // empty and fails the not-empty check, and the trimmed value is what gets sent.
            fullNameInput.setText(fullNameInput.getText().toString().trim());
            com.throrinstudio.android.common.libs.validator.Validate fullname = new com.throrinstudio.android.common.libs.validator.Validate(fullNameInput);
            fullname.addValidator(new com.throrinstudio.android.common.libs.validator.validator.NotEmptyValidator(getActivity()));
            if (!fullname.isValid()) {
               Toast.makeText(getActivity(), getString(R.string.elite_turkish_fullname_error), Toast.LENGTH_SHORT).show();
               return;
            }
            // The name check runs before validateFields, so a missing name shows its own toast and
            // stops there; the request is sent only when both checks pass.
            if (validateFields()) {
               loginWithFacebookToken();
            }

         }
      });

      final WizardSteps wizardSteps = (WizardSteps) view.findViewById(R.id.wizardSteps);

      final Bundle args = getArguments();

      // Without arguments the wizard keeps its own default step count.
      if (args != null) {
         // args for this fragment
         wizardSteps.setTwoSteps(args.getBoolean("twoStepsOnly", false));
      }

      return view;
   }

   @Override
   public void onActivityCreated(final Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Runs after onCreateView, so the views assigned there already exist when Facebook login is
      // set up.
      setupFacebookLogin();
   }

   @Override
   public void onStart() {
      super.onStart();

      // The same flag chooses the tracked screen name: true gives OnDemandRegister, while false or
      // no arguments gives TrainingPlanRegister.
      boolean forOnDemand = false;
      final Bundle args = getArguments();
      if (args != null) {
         forOnDemand = args.getBoolean("twoStepsOnly", false);
      }
      if (forOnDemand) {
         analyticsTracker.trackScreen("OnDemandRegister");
      } else {
         analyticsTracker.trackScreen("TrainingPlanRegister");
      }

   }

   @Override
   public void onSaveInstanceState(final Bundle bundle) {
      super.onSaveInstanceState(bundle);
   }

   /**
    * Called with a Facebook token; logs the Facebook register event for the current flow, then
    * leaves the login itself to the base class.
    */
   @Override
   protected void loginWithToken(final String token) {
      boolean forOnDemand = false;
      final Bundle args = getArguments();
      if (args != null) {
         forOnDemand = args.getBoolean("twoStepsOnly", false);
      }
      if (forOnDemand) {
         analyticsTracker.trackEvent("On Demand Register", "EVENT_FB_REGISTER_ON_DEMAND");
      } else {

         analyticsTracker.trackEvent("Program Register", "EVENT_FB_REGISTER_PROGRAM");
      }
      super.loginWithToken(token);
   }

   /**
    * Logs the plain register event for the current flow, then posts name, email and password to
    * the registration endpoint; the anonymous handler below decides what happens with the reply.
    */
   protected void loginWithFacebookToken() {
      boolean forOnDemand = false;
      final Bundle args = getArguments();
      if (args != null) {
         forOnDemand = args.getBoolean("twoStepsOnly", false);
      }

      if (forOnDemand) {
         analyticsTracker.trackEvent("On Demand Register", "EVENT_REGISTER_ON_DEMAND");
      } else {
         analyticsTracker.trackEvent("Program Register", "EVENT_REGISTER_PROGRAM");
      }

      String fullName = fullNameInput.getText().toString();
      String upperFullName = fullName;
      String email = emailField.getText().toString();
      String password = passwordField.getText().toString();
      apiClient.register(upperFullName, email, password, new ApiResponseHandler(getActivity()) {

         @Override
         public void onSuccess(int statusCode, Header[] headers, byte[] body) {
            // Decodes the body with the platform default charset before parsing it as JSON.
            String response2 = new String(body);
            try {
               JSONObject json = new JSONObject(response2);
               // errorCode 0 means success and the JSON goes to handleLoginResponse. 20001 opens
               // the forgot-password dialog. Any other code goes to the handler's default
               // onSuccess. A body that fails to parse shows the server-error toast.
               if (json.getInt("errorCode") == 0)
                  handleLoginResponse(json, null);
               else {
                  if (json.getInt("errorCode") == 20001)
                     showForgotPasswordDialog();
                  else
                     super.onSuccess(statusCode, headers, body);
               }
            }
            catch (final JSONException e) {
               // Error - fall thru
               Toast.makeText(getActivity(), getString(R.string.elite_server_error), Toast.LENGTH_SHORT).show();
            }
            catch (Exception e) {
            }
         }
      });

   }

   /**
    * Builds a dialog with an empty title, a message about the email, two button labels and two
    * listeners: the first listener opens the forgot-password page in a browser, and the second
    * does nothing.
    */
   protected void showForgotPasswordDialog() {

      final String btnGoToWebSite = getString(R.string.declined_text);
      final String btnText = getString(R.string.elite_turkish_login_forget_pass);

      final ChoiceDialog choiceDialog;

      choiceDialog = new ChoiceDialog("", getString(R.string.elite_turkish_register_email_forgot_pass), btnText, btnGoToWebSite,
         new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
               // The page address is a fixed base joined with the app_forgot_pass_url string
               // resource, opened through ACTION_VIEW by whichever app handles it.
               final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-server.example/"
                  + getString(R.string.app_forgot_pass_url)));
               startActivity(browserIntent);

            }
         }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
               // Nothing

            }
         });
      // Back presses and outside taps do not dismiss it, so the user must pick one of the two
      // buttons.
      choiceDialog.setCancelable(false);
      // Shown through the child fragment manager, so the dialog is tied to this fragment rather
      // than to the activity.
      choiceDialog.show(getChildFragmentManager(), "ForgotpassDialog");
   }

   /**
    * Clears the navigation stack and shows the login screen, passing the same flag so the user
    * stays in the same flow.
    */
   final void openNextStep() {
      final Bundle args = getArguments();
      final boolean forOnDemand = args.getBoolean("twoStepsOnly", false);
      mainNavigator.switchContentClearAll(LoginFragment.newInstance(forOnDemand), false);
   }
}
