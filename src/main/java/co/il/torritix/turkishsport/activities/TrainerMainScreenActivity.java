/*
 * Hosts the trainer's main screen, a content frame plus a sliding menu. The starting fragment is
 * chosen in this order: notification extras, then a saved web link, then the dashboard. A fragment
 * restored from saved state overrides all three. onCreate builds the screen and registers for push
 * messages when the user is logged in, and onResume asks a logged-in user about the newsletter
 * until the server accepts an answer. onNewIntent re-reads notification extras to switch content
 * while running, and onSaveInstanceState stores the shown fragment under the key onCreate
 * restores.
 */
package co.il.torritix.turkishsport.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.api.GcmRegistrar;
import co.il.torritix.turkishsport.api.WebLinkHelper;
import co.il.torritix.turkishsport.dialogs.ChoiceDialog;
import co.il.torritix.turkishsport.dialogs.CheckListener;
import co.il.torritix.turkishsport.dialogs.FeedbackDialog;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.fragments.ComplexesFragment;
import co.il.torritix.turkishsport.fragments.DashboardFragment;
import co.il.torritix.turkishsport.fragments.GroupTrainingInnerFragment;
import co.il.torritix.turkishsport.fragments.GroupTrainingLobbyFragment;
import co.il.torritix.turkishsport.fragments.MenuFragment;
import co.il.torritix.turkishsport.fragments.OnDemandSelectorsFragment;
import co.il.torritix.turkishsport.fragments.PersonalAreaFragment;
import co.il.torritix.turkishsport.fragments.TrainingPlanFragment;
import co.il.torritix.turkishsport.fragments.WizardFragment;
import co.il.torritix.turkishsport.utils.PreferenceStore;
import co.il.torritix.turkishsport.session.SessionManager;

import com.facebook.appevents.AppEventsLogger;
import com.cylevik.tracker.Tracker;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainerMainScreenActivity extends BaseFragmentSwitchActivity {
    protected static final String TAG = "Main";
    /**
     * Created in onCreate before any dialog can open, and shared by the newsletter and
     * waiting-list server calls.
     */
    ApiClient2 turkishRestClientUsage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Tracker.trackAppStart(this, false);

        turkishRestClientUsage = new ApiClient2(this);

        // Default content when neither a notification nor a web link names a screen.
        Fragment newContentFragment = new DashboardFragment();

        // Notification extras win over a saved web link. When they yield a fragment, the link is
        // not read here, so this call does not clear it.
        Fragment extendedFragment = getFragmentBuildForNotification();

        if (extendedFragment == null) {
            DeepLinkResult deepLinkResult = getFragmentFromWebLinkNavigation();

            // Only the fragment is used here. A link that was read but produced no fragment still
            // falls back to the dashboard.
            if ((deepLinkResult != null) && (deepLinkResult.fragment != null))
                extendedFragment = deepLinkResult.fragment;
        }
        if (extendedFragment != null) {
            newContentFragment = extendedFragment;
        }

        // On recreation, the fragment stored by onSaveInstanceState under mContent replaces
        // whatever was chosen above, even though the notification and link were already examined.
        if (savedInstanceState != null)
            newContentFragment = getSupportFragmentManager().getFragment(savedInstanceState,
                    "mContent");

        setContentView(R.layout.elite_turkish_content_frame);
        // A restored fragment is normally already attached by the fragment manager, so the replace
        // is skipped for it rather than adding it twice.
        if (!newContentFragment.isAdded())
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, newContentFragment)
                    .commit();

        setBehindContentView(R.layout.elite_turkish_menu_frame);
        getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new MenuFragment())
                .commit();

        setActionBarTitle(getString(R.string.elite_turkish_mytrainer_home_title));

        activateSlidingDrawer();

        // Push registration runs on every creation for a logged-in user. Logged-out users are not
        // registered.
        SessionManager session = new SessionManager(this);
        if (session.isLoggedIn()) {
            GcmRegistrar gcmRegistrar = new GcmRegistrar(getApplicationContext());
            gcmRegistrar.register();
        }

        // Removing first means this call never leaves a duplicate registration. The activity
        // listens for back-stack changes only when entries exist at creation.
        getSupportFragmentManager().removeOnBackStackChangedListener(this);

        boolean fragBack = getSupportFragmentManager().getBackStackEntryCount() > 0;
        if (fragBack)
            getSupportFragmentManager().addOnBackStackChangedListener(this);

        shouldDisplayHomeUp();
    }

    /**
     * Shows the newsletter consent dialog. The tag lookup keeps repeated onResume calls from
     * stacking a second copy while one is showing. Nothing is shown unless the stored user info
     * still asks for agreement.
     */
    private void displayNewsLetter() {
        String fragTag = "NewLetterAgreeFrag";
        if (getSupportFragmentManager().findFragmentByTag(fragTag) == null) {

            String leftButtonText = getString(R.string.close_text);

            SessionManager sessMng = new SessionManager(this);
            if (sessMng.getUserInfo().isAskForNewsLetterAgreement()) {

                final PreferenceStore pStor = new PreferenceStore(getSharedPreferences(
                        "settings", Context.MODE_PRIVATE));
                // The stored answer is reset to unchecked before showing, so pressing the button
                // without ticking sends false.
                pStor.putBoolean("newsletter", false);

                FeedbackDialog dialog = new FeedbackDialog("", "",
                        leftButtonText, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        // Reads the value kept current by onCheckedChanged below, rather than
                        // asking the dialog.
                        boolean isAgree = pStor.getBoolean("newsletter", false);
                        /** Call server here */
                        sendAgreeToServer(isAgree);
                    }
                }, getString(R.string.elite_turkish_newsletter_text_link_text));

                dialog.setCheckListener(new CheckListener() {

                    @Override
                    public void onCheckedChanged(boolean isChecked) {
                        if (pStor != null) {
                            pStor.putBoolean("newsletter", isChecked);
                        }
                    }

                    @Override
                    public void onLinkClicked() {

                        // Opens the newsletter page in WebViewActivity, with NewsLetter as its
                        // tracking key.
                        startActivity(WebViewActivity.newInstance(TrainerMainScreenActivity.this,
                                getString(R.string.elite_turkish_newsletter_actionbar_title),
                                getString(R.string.app_newsletter_url), "NewsLetter"));
                    }
                });

                dialog.setMessage(getString(R.string.elite_turkish_newsletter_text));

                // The server call happens only from the button listener above. Dismissing the
                // dialog any other way sends nothing, so the prompt returns on the next resume.
                dialog.setCancelable(true);
                dialog.show(getSupportFragmentManager(), fragTag);
            }
        }
    }

    /**
     * Sends the answer and clears the ask flag in the saved user info only when the reply's
     * errorCode is 0, which stops onResume from showing the dialog. A non-zero code, or a reply
     * that fails to parse, leaves the flag set, so the question is asked again on the next resume.
     */
    protected void sendAgreeToServer(boolean isAgree) {
        turkishRestClientUsage.agreeNewsletterTerms(isAgree, new ApiResponseHandler(this, false, true) {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                        byte[] responseBody) {

                super.onSuccess(statusCode, headers, responseBody);

                // The body is decoded with the platform default charset before parsing.
                String responseString = new String(responseBody);

                try {
                    JSONObject json = new JSONObject(responseString);

                    int res = json.getInt("errorCode");
                    if (res == 0) {
                        // A fresh SessionManager reads the latest user info, changes only the ask
                        // flag and saves it back.
                        SessionManager sessionMngUpdate = new SessionManager(
                                TrainerMainScreenActivity.this);
                        UserInfo ui = sessionMngUpdate.getUserInfo();
                        ui.setAskForNewsLetterAgreement(false);
                        sessionMngUpdate.saveUserInfo(ui);
                    }
                } catch (JSONException e) {
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports app activation to the Facebook SDK on every resume.
        AppEventsLogger.activateApp(this);

        SessionManager sess = new SessionManager(this);
        if (sess.isLoggedIn()) {
            // Checked on every resume, so the dialog keeps returning until sendAgreeToServer
            // clears the flag.
            if (sess.getUserInfo().isAskForNewsLetterAgreement())
                displayNewsLetter();
        }
    }

    /**
     * The pending link is read and cleared together, so each link is used at most once, even when
     * it is unknown or malformed. linkHandled is true for every link except a group link with a
     * non-empty numeric gid, which returns a fragment with linkHandled false.
     */
    protected DeepLinkResult getFragmentFromWebLinkNavigation() {
        DeepLinkResult result = new DeepLinkResult(this);

        Uri uri = WebLinkHelper.getSavedUri(this);
        WebLinkHelper.clearSavedUri(this);

        if (uri != null) {
            result.linkHandled = true;

            // The path without its slash selects the target. Query parameters are read only for
            // group links.
            String action = WebLinkHelper.getPathWithoutSlash(uri);

            // Example: path /group with gid=42 gives GroupTrainingInnerFragment for 42, with the
            // remaining arguments set to an empty string and zeros.
            if ("group".equals(action)) {
                String gid = uri.getQueryParameter("gid");

                // A missing, empty or non-numeric gid gives no fragment.
                if ((gid != null) && (!gid.isEmpty())) {
                    try {
                        result.fragment = GroupTrainingInnerFragment.newInstance(
                                Integer.parseInt(gid), "", 0.0, 0.0);
                        result.linkHandled = false;
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "Invalid group id in deep link:  " + uri.toString());
                    }
                }
            }
            else {
                // These five paths map to screens built without arguments. Any other path is only
                // logged.
                if ("wizard".equals(action))
                    result.fragment = new WizardFragment();
                else if ("grouplobby".equals(action))
                    result.fragment = new GroupTrainingLobbyFragment();
                else if ("personalzone".equals(action))
                    result.fragment = new PersonalAreaFragment();
                else if ("complexes".equals(action))
                    result.fragment = new ComplexesFragment();
                else if ("ondemand".equals(action))
                    result.fragment = new OnDemandSelectorsFragment();
                else
                    Log.e(TAG, "Unknown deep link:  " + uri.toString());
            }
        }
        // With no saved link, the result keeps linkHandled false and no fragment.
        return result;
    }

    /**
     * Builds the content fragment named by the intent's extras. It returns null when there are no
     * extras, the type is missing or unmatched, a group notification lacks a gid, or a group
     * notification opens the waiting-list dialog instead.
     */
    private Fragment getFragmentBuildForNotification() {
        Fragment extendedFragment = null;
        Bundle extras = this.getIntent().getExtras();

        if (extras != null) {
            String extra = extras.getString("type");
            String gid = extras.getString("gid");
            String subType = extras.getString("subType");

            // A missing subType becomes empty, so the comparisons below never see null.
            if (subType == null)
                subType = "";

            // The type is lower-cased before each comparison, so Group and GROUP both match.
            if (extra != null && extra.length() > 0) {
                if (extra.toLowerCase().equals("group")) {
                    if (gid != null && gid.length() > 0) {
                        // Example: type group, gid 12 and subType WaitingList show the dialog and
                        // return null, so onCreate falls back to a link or the dashboard. Removing
                        // subType makes a later read of the same intent open the group screen
                        // instead of asking again.
                        if (subType.length() > 0
                                && subType.toLowerCase().equals("waitinglist")) {
                            showWaitingListPopup(gid);
                            getIntent().removeExtra("subType");
                        } else {
                            // Any other subType, including an empty one, is passed on to the group
                            // screen.
                            extendedFragment = GroupTrainingInnerFragment
                                    .newInstance(Integer.parseInt(gid), "", 0.0,
                                            0.0, subType);
                        }
                    }
                } else if (extra.toLowerCase().equals("personal")) {
                    // personal opens the training plan. The personal area uses the separate name
                    // personalzone.
                    extendedFragment = new TrainingPlanFragment();
                } else {
                    // Same five screen names as web links, matched case-insensitively.
                    if ("wizard".equals(extra.toLowerCase()))
                        extendedFragment = new WizardFragment();
                    else if ("grouplobby".equals(extra.toLowerCase()))
                        extendedFragment = new GroupTrainingLobbyFragment();
                    else if ("personalzone".equals(extra.toLowerCase()))
                        extendedFragment = new PersonalAreaFragment();
                    else if ("complexes".equals(extra.toLowerCase()))
                        extendedFragment = new ComplexesFragment();
                    else if ("ondemand".equals(extra.toLowerCase()))
                        extendedFragment = new OnDemandSelectorsFragment();
                }
            }
        }
        return extendedFragment;
    }

    /**
     * Only the first listener sends the waiting-list request. The second closes the dialog without
     * a call. The dialog is not cancelable, so the user must press one of the two buttons.
     */
    private void showWaitingListPopup(final String gid) {
        String text = getString(R.string.elite_turkish_group_training_register_waiting_list);
        String yesText = getString(R.string.show);
        String noText = getString(R.string.cancel);

        ChoiceDialog dialog = new ChoiceDialog("", text, yesText, noText,
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // gid is parsed only when the user confirms, not when the dialog is built.
                turkishRestClientUsage.signInToGroup(Integer.parseInt(gid),
                        new ApiResponseHandler(TrainerMainScreenActivity.this, false) {
                            @Override
                            public void onSuccess(int statusCode,
                                        org.apache.http.Header[] headers, byte[] responseBody) {
                                super.onSuccess(statusCode, headers, responseBody);

                                String serverResponse = new String(responseBody);
                                try {
                                    JSONObject obj = new JSONObject(serverResponse);
                                    int res = obj.getInt("errorCode");
                                } catch (JSONException e) {
                                } catch (Exception e) {}
                            }
                        });
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "WaitingListPopupDialog");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent is required because getFragmentBuildForNotification reads
        // getIntent(). Without it, the old extras would be read again.
        setIntent(intent);
        // Web links are not consulted here, and a null result leaves the current content in place.
        Fragment fragmentFromNotification = getFragmentBuildForNotification();
        if (fragmentFromNotification != null) {
            switchContent(fragmentFromNotification);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under mContent, the key onCreate reads back on recreation.
        getSupportFragmentManager().putFragment(outState, "mContent", getActiveFragment());
    }
}
