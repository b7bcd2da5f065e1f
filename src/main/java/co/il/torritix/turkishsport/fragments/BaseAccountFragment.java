/*
 * Shared base for account screens that log a user in with email and password fields or with a
 * Facebook access token. A subclass assigns submitButton, emailField and passwordField, and may
 * call setupFacebookLogin so a click starts Facebook login. A successful Facebook login, or a
 * Facebook session already active on resume, leads to loginWithFacebookToken, which sends the
 * token to the server through facebookConnect. When errorCode is zero, handleLoginResponse stores
 * the session and the Facebook token, calls GcmRegistrar.register, and then either opens the
 * wizard or finishes the activity with RESULT_OK.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.api.GcmRegistrar;
import co.il.torritix.turkishsport.callbacks.MainNavigator;
import co.il.torritix.turkishsport.callbacks.TitledAction;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.fonts.FontLoader;
import co.il.torritix.turkishsport.session.SessionManager;

import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class BaseAccountFragment extends BaseFragment implements TitledAction {

    private static final String LOG_TAG = "BaseAccountFrag";
    protected com.sromku.simple.fb.SimpleFacebook facebook;
    protected ApiClient2 apiClient;

    protected Button submitButton;
    protected EditText emailField;
    protected EditText passwordField;

    /**
     * Set to the hosting activity in onAttach and used for every toast shown from the login
     * callbacks.
     */
    Context context;

    /**
     * Set by loginWithFacebookToken and never cleared in this class. After any token login has
     * started, onResume will not start another one for this fragment instance.
     */
    private boolean tokenLoginRequested;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach must run before any login call, since apiClient, mainNavigator, fontLoader and
        // context are all assigned here. The cast throws ClassCastException if the activity does
        // not implement MainNavigator.
        apiClient = new ApiClient2(activity);

        mainNavigator = (MainNavigator) activity;
        fontLoader = new FontLoader(activity);
        context = activity;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onResume and the login methods need this, and onCreate always runs before onResume in
        // the fragment lifecycle.
        facebook = com.sromku.simple.fb.SimpleFacebook.getInstance();
    }


    @Override
    public void onActivityCreated(Bundle arg0) {
        Log.i(LOG_TAG, "onActivityCreated");
        super.onActivityCreated(arg0);
        // mainNavigator may still be null here if onAttach did not run for this instance.
        if (mainNavigator != null) {
            mainNavigator.setActionBarHeadTitle(getTitle());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token login is sent on resume only if it was not already requested by this fragment.
        if (facebook.isLogin() && !tokenLoginRequested) {
            loginWithFacebookToken();

        }
    }

    /**
     * submitButton must be assigned before this is called, because the click listener is attached
     * to it here.
     */
    protected void setupFacebookLogin() {

        // onFail and onException show the generic failure toast; onCancel shows the permissions
        // message instead. Only onLogin goes on to the token login.
        final com.sromku.simple.fb.listeners.OnLoginListener onLoginListener = new com.sromku.simple.fb.listeners.OnLoginListener() {
            @Override
            public void onFail(String reason) {
                Toast.makeText(context, getString(R.string.facebook_connect_login_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable throwable) {
                Toast.makeText(context, getString(R.string.facebook_connect_login_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(context, getString(R.string.facebook_connect_login_failed_permissions), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLogin(String s, List<com.sromku.simple.fb.Permission> list, List<com.sromku.simple.fb.Permission> list1) {
                Log.i(LOG_TAG, "facebook onLogin");
                loginWithFacebookToken();
            }

        };

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                facebook.login(onLoginListener);
            }
        });
    }

    /**
     * The flag is set before the token is read and sent, so a later onResume sees it and does not
     * send the token again.
     */
    private synchronized void loginWithFacebookToken() {
        tokenLoginRequested = true;
        final String fbAccessToken = facebook.getAccessToken().getToken();
        loginWithToken(fbAccessToken);
    }

    /**
     * The response handler finishes the login. The same fbAccessToken is passed on so
     * handleLoginResponse can save it in the session.
     */
    protected void loginWithToken(final String fbAccessToken) {

        apiClient.facebookConnect(fbAccessToken, new ApiResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                // The base handler runs first. The body is then decoded with the platform default
                // charset and parsed as JSON.
                super.onSuccess(statusCode, headers, binaryData);
                String data = new String(binaryData);
                try {
                    JSONObject jsonData = new JSONObject(data);
                    int errorCode = jsonData.getInt("errorCode");
                    // Only errorCode 0 counts as success. Any other value, a missing errorCode key
                    // or a malformed body shows the same failure toast.
                    if (errorCode == 0) {
                        handleLoginResponse(jsonData, fbAccessToken);
                    } else {
                        Toast.makeText(context, getString(R.string.facebook_connect_login_failed), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Log.e(LOG_TAG, "facebook connect response", e);
                    Toast.makeText(context, getString(R.string.facebook_connect_login_failed), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e(LOG_TAG, "facebook connect response", e);
                    Toast.makeText(context, getString(R.string.facebook_connect_login_failed), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    protected boolean validateFields() {
        // The trimmed text is written back into the fields, so later reads of the fields see the
        // trimmed values.
        emailField.setText(emailField.getText().toString().trim());
        passwordField.setText(passwordField.getText().toString().trim());

        com.throrinstudio.android.common.libs.validator.Validate emailValidator = new com.throrinstudio.android.common.libs.validator.Validate(emailField);
        emailValidator.addValidator(new com.throrinstudio.android.common.libs.validator.validator.NotEmptyValidator(getActivity()));
        emailValidator.addValidator(new com.throrinstudio.android.common.libs.validator.validator.EmailValidator(getActivity()));

        com.throrinstudio.android.common.libs.validator.Validate passwordValidator = new com.throrinstudio.android.common.libs.validator.Validate(passwordField);
        passwordValidator.addValidator(new com.throrinstudio.android.common.libs.validator.validator.NotEmptyValidator(getActivity()));
        // The password must be non-empty and pass a length check with bounds 2 and 20.
        passwordValidator.addValidator(new com.throrinstudio.android.common.libs.validator.validator.LengthCheckValidator(getActivity(), 2, 20));

        // Only the first failing field is reported. If both fields are invalid, only the email
        // error is shown.
        if (!emailValidator.isValid()) {
            Toast.makeText(getActivity(), getString(R.string.elite_turkish_email_error), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!passwordValidator.isValid()) {
            Toast.makeText(getActivity(), getString(R.string.elite_turkish_password_error), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;

    }

    /**
     * Expects a "custom" object holding an accessToken string and a "body" object shaped like
     * UserInfo. A missing key throws JSONException, which loginWithToken catches.
     */
    protected void handleLoginResponse(JSONObject responseJson, String fbAccessToken) throws JSONException {
        JSONObject customJson = responseJson.getJSONObject("custom");
        String accessToken = (String) customJson.get("accessToken");

        JSONObject body = responseJson.getJSONObject("body");
        Gson gson = new Gson();
        UserInfo userInfo = gson.fromJson(body.toString(), UserInfo.class);

        SessionManager sessionManager = new SessionManager(getActivity());
        sessionManager.saveSession(accessToken, userInfo);
        sessionManager.saveFbAccessToken(fbAccessToken);

        // The rest runs only if the saved session counts as logged in. Otherwise nothing further
        // happens and the screen stays open.
        if (sessionManager.isLoggedIn()) {
            new GcmRegistrar(getActivity().getApplicationContext()).register();
            // A missing arguments bundle or a missing "twoStepsOnly" key defaults to
            // false.
            Bundle args = getArguments();
            boolean twoStepsOnly = args != null && args.getBoolean("twoStepsOnly", false);

            // Routing: with no more-details, the user goes to the wizard; with details,
            // twoStepsOnly false and no plan also go to the wizard; every other case returns
            // RESULT_OK and finishes. For example, details present, twoStepsOnly true and hasPlan
            // false finish the activity.
            if (userInfo.getUserMoreDetails() == null) {
                mainNavigator.switchContentClearAll(WizardFragment.newInstance(twoStepsOnly), false);
            } else {
                if (!twoStepsOnly && !userInfo.isHasPlan()) {
                    mainNavigator.switchContentClearAll(WizardFragment.newInstance(twoStepsOnly), false);
                } else {
                    Intent data = new Intent();
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
            }
        }

    }
}
