/*
 * Shows the server's list of group training events, filtered by free text and by one of three
 * radio choices (date, location, mine), then sorted. A Google Play services location client is
 * built in onActivityCreated. Each of its outcomes (connected, suspended, failed) calls
 * loadEvents, but only onConnected reads a last known location, so a request may carry 0,0
 * coordinates. The parsed response is kept in events, and applyFilterAndSort rebuilds the shown
 * list from it after every keystroke, radio change and successful response, reusing a single
 * adapter. A preview overlay appears each time the view is created until the user closes it with
 * its checkbox ticked.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.adapters.GroupTrainingAdapter;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.callbacks.MainNavigator;
import co.il.torritix.turkishsport.dialogs.ChoiceDialog;
import co.il.torritix.turkishsport.entities.GroupTrainingEventLobbyItem;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.fonts.FontLoader;
import co.il.torritix.turkishsport.utils.PreferenceStore;
import co.il.torritix.turkishsport.session.SessionManager;
import co.il.torritix.turkishsport.utils.ViewHelper;

import com.appsee.Appsee;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupTrainingLobbyFragment extends BaseListFragment implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Full unfiltered list from the last response whose errorCode was 0; it stays null until then,
     * and applyFilterAndSort does nothing while it is null.
     */
    ArrayList<GroupTrainingEventLobbyItem> events;
    /**
     * The three filter buttons in the order onCreateView adds them; updateRadioColors walks this
     * list to colour each one.
     */
    ArrayList<RadioButton> radioButtons = new ArrayList<RadioButton>();
    private static final int LOCATION_REQUEST_CODE = 37481;

    private GroupTrainingAdapter eventAdapter;
    private ApiClient2 eventApi;
    private EditText searchInput;
    private RadioGroup filterGroup;
    private RadioButton dateRadio;
    private RadioButton locationRadio;
    private RadioButton mineRadio;
    /**
     * Set in onStart to true when either the GPS or the network provider is enabled.
     */
    private boolean locationAvailable;
    /**
     * True only while applyFilterAndSort is rebuilding the list; execute checks it to skip hiding
     * the list and starting a reload.
     */
    private boolean filtering = false;
    private boolean initialized;
    /**
     * Last known fix read in onConnected; while it is null, loadEvents and onListItemClick send
     * latitude and longitude 0.
     */
    private Location lastLocation;
    private GoogleApiClient apiClient;
    private SessionManager userSession;
    RelativeLayout previewLayout;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the hosting activity to implement MainNavigator; any other activity
        // causes a ClassCastException here.
        fontLoader = new FontLoader(activity);
        eventApi = new ApiClient2(activity);
        mainNavigator = (MainNavigator) activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rechecked on every start, so coming back from the system location settings refreshes
        // locationAvailable.
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationAvailable = true;
        } else {
            locationAvailable = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // progressContainer and progressBar are inherited fields; the response handlers in
        // loadEvents hide progressBar when a request fails.
        View mainView = inflater.inflate(R.layout.elite_turkish_group_training_lobby_layout, container, false);
        progressContainer = (LinearLayout) mainView.findViewById(R.id.progressContainer);
        progressBar = (ProgressBar) progressContainer.findViewById(R.id.loadingProgress);
        searchInput = (EditText) mainView.findViewById(R.id.inputSearch);

        // Each text change re-filters the cached events locally; typing sends no new request.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                applyFilterAndSort();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        filterGroup = (RadioGroup) mainView.findViewById(R.id.rdoSelection);


        dateRadio = (RadioButton) mainView.findViewById(R.id.btnDate);
        locationRadio = (RadioButton) mainView.findViewById(R.id.btnLocation);
        mineRadio = (RadioButton) mainView.findViewById(R.id.btnMine);

        // A change of radio selection recolours the buttons and re-filters the cached list; it
        // does not reload from the server.
        filterGroup.setOnCheckedChangeListener(filterChangeListener);
        radioButtons.add(dateRadio);
        radioButtons.add(locationRadio);
        radioButtons.add(mineRadio);
        // Gives the buttons their starting colours for whichever one the layout checks by default.
        updateRadioColors(filterGroup, radioButtons);

        previewLayout = (RelativeLayout) mainView.findViewById(R.id.lobbyPreview);
        // The flag lives in the "global" shared preferences and defaults to false, so the overlay
        // shows on a first run.
        final PreferenceStore prefs = new PreferenceStore(getActivity().getSharedPreferences("global", Context.MODE_PRIVATE));
        boolean shouldntShow = prefs.getBoolean("dontShowGroupAgain", false);
        if (!shouldntShow) {
            previewLayout.setVisibility(View.VISIBLE);
            Button closeBtn = (Button) previewLayout.findViewById(R.id.closeButton);
            final CheckBox dontShowCheckbox = (CheckBox) previewLayout.findViewById(R.id.yesNoToggle);

            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the checkbox state when the overlay is closed; if the box is left
                    // unchecked, the overlay shows again the next time this view is created.
                    prefs.putBoolean("dontShowGroupAgain", dontShowCheckbox.isChecked());
                    ViewHelper.hide(previewLayout);
                    previewLayout.setClickable(false);
                }
            });
        } else {
            previewLayout.setVisibility(View.GONE);
        }


        applyTypeface(mainView);
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the soft keyboard hidden on resume, even though the screen has a search field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The session is re-created on each resume, so the Mine button reflects any login or
        // logout made on another screen.
        userSession = new SessionManager(getActivity());
        updateMineButton();
    }

    @Override
    public String getTitle() {
        return getString(R.string.elite_turkish_group_training_l_actionbar_title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initialized is only reset here.
        initialized = false;
        // Tears down any earlier client before building a new one, so that it stops delivering
        // callbacks to this fragment and cannot trigger a second loadEvents.
        if (apiClient != null) {
            apiClient.unregisterConnectionCallbacks(this);
            apiClient.unregisterConnectionFailedListener(this);
            apiClient.disconnect();
        }
        buildGoogleApiClient();
    }

    /**
     * connect() returns at once; the outcome arrives later through onConnected,
     * onConnectionSuspended or onConnectionFailed, and each of these loads the events.
     */
    protected synchronized void buildGoogleApiClient() {

        apiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        apiClient.connect();
    }

    // Offers the location settings when neither GPS nor network location is enabled
    private boolean ensureLocationEnabled() {
        // Returns true when neither provider is enabled. The tag check stops a second dialog from
        // stacking while one is open, since every re-filter with Location selected calls this
        // method. The positive button opens the system location settings, and onStart re-reads the
        // providers on return.
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean showDialog = false;
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            showDialog = false;
        } else {
            showDialog = true;
        }
        if (showDialog && getChildFragmentManager().findFragmentByTag("LocationServices") == null) {
            String ok = getString(R.string.elite_turkish_group_training_l_settings);
            String cancel = getString(R.string.declined_text);
            String message = getString(R.string.elite_turkish_group_training_l_location_off);
            String title = getString(R.string.elite_turkish_group_training_l_location_off_title);

            ChoiceDialog dialog = new ChoiceDialog(title, message, ok, cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                            startActivity(intent);
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            // Not cancelable, so the dialog closes only through one of its two buttons.
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager(), "LocationServices");
        }
        return showDialog;
    }

    /**
     * Coordinates default to 0,0 when there is no fix, and Appsee only gets a location when a real
     * fix exists.
     */
    private void loadEvents() {
        double theLat = 0;
        double theLon = 0;
        if (lastLocation != null) {
            theLat = lastLocation.getLatitude();
            theLon = lastLocation.getLongitude();
            Appsee.setLocation(theLat, theLon, 0, 0);
        }
        eventApi.getGroupLobby(theLat, theLon,
                new ApiResponseHandler(getActivity(), false) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                        super.onSuccess(statusCode, headers, response);
                        String responseText = new String(response);
                        try {
                            JSONObject jsonObject = new JSONObject(responseText);
                            int errorCode = jsonObject.getInt("errorCode");
                            // A non-zero errorCode leaves events and the list as they were and
                            // does not hide progressBar.
                            if (errorCode == 0) {
                                Gson gson = new Gson();
                                // The TypeToken keeps the element type that generics erase; for a
                                // List target Gson builds an ArrayList, which fits the events
                                // field.
                                events = gson.fromJson(jsonObject.getJSONArray("body").toString(), new TypeToken<List<GroupTrainingEventLobbyItem>>() {
                                }.getType());
                                applyFilterAndSort();
                            }
                        } catch (JSONException e) {
                            // A parse error hides only the spinner and keeps the previous events.
                            progressBar.setVisibility(View.INVISIBLE);
                        } catch (Exception e) {
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                        super.onFailure(statusCode, headers, errorResponse, e);
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
    }

    private RadioGroup.OnCheckedChangeListener filterChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            updateRadioColors(radioGroup, radioButtons);
            applyFilterAndSort();
        }
    };

    /**
     * Runs in three steps: filter, sort, then bind. For example, with the text "Park" and Mine
     * selected, an event is kept only if its date, date description, distance description or name
     * contains "Park" (case-sensitive), and the user is its coach or it is marked as considered
     * mine.
     */
    protected void applyFilterAndSort() {
        if (this.events != null) {
            filtering = true;
            String filter = this.searchInput.getText().toString();
            int selection = this.filterGroup.getCheckedRadioButtonId();
            ArrayList<GroupTrainingEventLobbyItem> filtered = new ArrayList<GroupTrainingEventLobbyItem>();
            for (int i = 0; i < this.events.size(); i++) {
                GroupTrainingEventLobbyItem event = this.events.get(i);
                // Empty search text lets every event pass the text test.
                boolean filterPass = filter.length() != 0;
                if (filterPass) {
                    boolean shouldAdd = false;
                    shouldAdd = shouldAdd || event.getDate().contains(filter);
                    shouldAdd = shouldAdd || event.getDateDesc().contains(filter);
                    shouldAdd = shouldAdd || event.getDistanceDesc().contains(filter);
                    shouldAdd = shouldAdd || event.getName().contains(filter);
                    filterPass = shouldAdd;
                } else {
                    filterPass = true;
                }

                if (selection == this.mineRadio.getId()) {
                    // When getUserInfo returns null, no event matches by coach id, so only events
                    // flagged isConsiderMine are kept.
                    UserInfo uInfo = userSession.getUserInfo();
                    boolean coacherFiler = uInfo != null && uInfo.getId() == event.getCoacherId();
                    coacherFiler = coacherFiler || event.isConsiderMine();
                    if (coacherFiler && filterPass) {
                        filtered.add(event);
                    }
                } else {
                    if (filterPass) {
                        filtered.add(event);
                    }
                }
            }
            // Date mode sorts ascending by getDateObject, so the earliest event comes first.
            if (selection == this.dateRadio.getId()) {
                Collections.sort(filtered, new Comparator<GroupTrainingEventLobbyItem>() {
                    public int compare(GroupTrainingEventLobbyItem e1, GroupTrainingEventLobbyItem e2) {
                        return e1.getDateObject().compareTo(e2.getDateObject());
                    }
                });
            } else if (selection == this.locationRadio.getId()) {
                // The settings dialog may appear, but the sort still runs using the distances
                // carried in each item.
                ensureLocationEnabled();
                Collections.sort(filtered, new Comparator<GroupTrainingEventLobbyItem>() {
                    public int compare(GroupTrainingEventLobbyItem e1, GroupTrainingEventLobbyItem e2) {
                        int result = 0;

                        // Nearest first, and equal distances fall back to date. For example, two
                        // events at the same km value are ordered by whichever date comes first.
                        result = e1.getDistanceInKm().compareTo(e2.getDistanceInKm());
                        if (result == 0) {
                            result = e1.getDateObject().compareTo(e2.getDateObject());
                        }
                        return result;
                    }
                });
            } else if (selection == this.mineRadio.getId()) {

            }
            // The adapter is created on the first result only; later results replace its items
            // through setLobbyItems.
            if (eventAdapter == null) {
                eventAdapter = new GroupTrainingAdapter(getActivity(), filtered);
                setListAdapter(eventAdapter);
            } else {
                eventAdapter.setLobbyItems(filtered);
            }
            // Shows the list again after execute hid it before a reload.
            setListShown(true);
            filtering = false;
        }
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

        // The position refers to the adapter's filtered and sorted list, not to events.
        GroupTrainingEventLobbyItem item = eventAdapter.getItem(position);
        double lat = 0;
        double lon = 0;
        if (lastLocation != null) {
            lat = lastLocation.getLatitude();
            lon = lastLocation.getLongitude();
            Appsee.setLocation(lat, lon, 0, 0);
        }

        // Passes the current coordinates on, or 0,0 when there is no fix.
        Fragment details = GroupTrainingInnerFragment.newInstance(item.getId(), item.getName(), lat, lon);
        if (details != null) {
            showFragment(details);
        }

    }

    /**
     * Does nothing once the fragment is detached or when the activity does not implement
     * MainNavigator.
     */
    private void showFragment(Fragment details) {
        if (getActivity() != null && getActivity() instanceof MainNavigator) {
            ((MainNavigator) getActivity()).switchContent(details);
        }
    }

    /**
     * The checked button is drawn white and the others red.
     */
    protected void updateRadioColors(RadioGroup group, ArrayList<RadioButton> theRadioButtons) {
        int selectedRadioButton = group.getCheckedRadioButtonId();
        for (int i = 0; i < theRadioButtons.size(); i++) {
            RadioButton currentRadioButton = theRadioButtons.get(i);
            if (currentRadioButton.getId() == selectedRadioButton) {
                currentRadioButton.setTextColor(getResources().getColor(R.color.elite_white));
            } else {
                currentRadioButton.setTextColor(getResources().getColor(R.color.elite_red));
            }
        }
    }

    public void updateMineButton() {
        // userSession is null until the first onResume, so earlier calls, for example from
        // execute, do nothing.
        if (userSession != null) {
            // When logged out, Mine is disabled and greyed. When logged in, it is coloured by its
            // checked state.
            if (!userSession.isLoggedIn()) {
                // Disable mine button
                mineRadio.setEnabled(false);
                mineRadio.setTextColor(getResources().getColor(R.color.elite_grey));
            } else {
                mineRadio.setEnabled(true);
                mineRadio.setTextColor(getResources().getColor(mineRadio.isChecked() ? R.color.elite_white : R.color.elite_red));
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Hides the list and reloads only when no re-filter is running; the Mine button is refreshed
     * in either case.
     */
    @Override
    public void execute() {
        super.execute();
        if (!filtering) {
            setListShown(false);
            loadEvents();
        }
        updateMineButton();
    }


    /**
     * Loads without a location, so the request sends 0,0.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        loadEvents();
    }


    @Override
    public void onConnected(Bundle bundle) {
        // Can return null when the device has no last known fix; loadEvents then sends 0,0.
        lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        loadEvents();
    }

    /**
     * Reloads using whatever lastLocation already holds.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        loadEvents();
    }

    /**
     * Releases the location client together with the fragment.
     */
    @Override
    public void onDestroy() {
        if (apiClient != null) {
            apiClient.disconnect();
            apiClient.unregisterConnectionCallbacks(this);
            apiClient.unregisterConnectionFailedListener(this);
        }
        super.onDestroy();
    }
}
