/*
 * Shows the settings screen with three toggles and saves them when the enter button is tapped. The
 * notification and Facebook-sharing states come from the user info held by SessionManager and are
 * sent to the server. The audio state lives only in the local shared preferences named settings.
 * onAttach creates the API client, onCreateView binds the toggles, onActivityCreated fills them,
 * and the save listener reads all three. Tapping a toggle only records an analytics event; values
 * are stored only after a successful save.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.entities.Settings;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.utils.PreferenceStore;
import co.il.torritix.turkishsport.session.SessionManager;

import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsFragment extends BaseFragment {
   ToggleButton notificationsToggle;
   ToggleButton audioToggle;
   ToggleButton facebookToggle;

   /**
    * Created in onAttach, so it exists before the save button can be tapped.
    */
   protected ApiClient2 settingsApi;
   
   public SettingsFragment() {
      // Required empty public constructor
   }

   @Override
   public void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onAttach(final Activity activity) {
      super.onAttach(activity);
      settingsApi = new ApiClient2(activity);
   }

   @Override
   public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      final View view = inflater.inflate(R.layout.elite_turkish_settings, container, false);

      applyTypeface(view);

      notificationsToggle = (ToggleButton) view.findViewById(R.id.notificationsToggle);
      audioToggle = (ToggleButton) view.findViewById(R.id.audioToggle);
      facebookToggle = (ToggleButton) view.findViewById(R.id.facebookshareToggle);

      final Button enterButton = (Button) view.findViewById(R.id.enterButton);

      // Nothing is saved until this button is tapped; the toggles' own listeners only record
      // analytics events.
      enterButton.setOnClickListener(saveListener);
      return view;
   }

   @Override
   public void onActivityCreated(final @android.support.annotation.Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);

      // Reads the stored user info to fill the toggles, which onCreateView has already bound
      // before this callback runs.
      final SessionManager sessionManager = new SessionManager(getActivity());
      final UserInfo userInfo = sessionManager.getUserInfo();
      final Settings settings = userInfo.getSettings();

      notificationsToggle.setChecked(settings.isNotificationOn());
      notificationsToggle.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(final View v) {
            analyticsTracker.trackEvent("Settings", "EVENT_SETTINGS_NOTIFICATIONS");
         }
      });

      facebookToggle.setChecked(settings.isFacebookOn());

      // Audio is kept on the device under key audio and defaults to on when it was never saved.
      final PreferenceStore localState = new PreferenceStore(getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE));

      audioToggle.setChecked(localState.getBoolean("audio", true));
      audioToggle.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(final View v) {
            analyticsTracker.trackEvent("Settings", "EVENT_SETTINGS_AUDIO");

         }
      });
   }
   
   @Override
   public void onStart() {
      super.onStart();
      analyticsTracker.trackScreen("SettingsScreen");
   }

   @Override
   public void onSaveInstanceState(final Bundle bundle) {
      super.onSaveInstanceState(bundle);
   }

   @Override
   public String getTitle() {
      return getString(R.string.elite_turkish_settings_title);
   }

   /**
    * Sends only the notification and Facebook values to the server. On errorCode 0 it stores the
    * audio toggle locally, replaces the session's user info with the body object the server
    * returns, and shows a success toast. Any other code does nothing further here.
    */
   private View.OnClickListener saveListener = new View.OnClickListener() {

      @Override
      public void onClick(final View v) {
         final boolean isNotification = notificationsToggle.isChecked();
         final boolean isFacebook = facebookToggle.isChecked();

         settingsApi.updateUserSettings(isNotification, isFacebook, new ApiResponseHandler(getActivity()) {
            @Override
            public void onSuccess(final int statusCode, final Header[] headers, final byte[] body) {
               // The base handler runs first, before the body is checked here.
               super.onSuccess(statusCode, headers, body);

               final String response = new String(body);

               try {
                  final JSONObject json = new JSONObject(response);
                  if (json.getInt("errorCode") == 0) {

                     // Audio is written only after the server accepts the save, so a rejected
                     // request keeps the old local value.
                     final PreferenceStore localState = new PreferenceStore(getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE));
                     localState.putBoolean("audio", audioToggle.isChecked());

                     // The returned body is parsed as a UserInfo and replaces the stored one, so
                     // the next time this screen opens its toggles show the server's values.
                     final UserInfo userInfo = new Gson().fromJson(json.getJSONObject("body").toString(), UserInfo.class);
                     final SessionManager sessionManager = new SessionManager(getActivity());
                     sessionManager.saveUserInfo(userInfo);

                     Toast.makeText(getActivity(), getString(R.string.elite_turkish_settings_success_msg), Toast.LENGTH_SHORT).show();
                  }

               }
               catch (final JSONException e) {
                  // Error - fall thru
               }
               catch (Exception e) {
               }
            }
         });
      }
   };

}
