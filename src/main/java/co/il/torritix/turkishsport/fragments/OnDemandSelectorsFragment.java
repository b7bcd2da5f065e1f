/*
 * Lets the user pick a session length, a purpose and a body area for an on-demand training, then
 * asks the server to start that training. The choices come from a Selectors object fetched in
 * loadSelectors, whose auto-selection values seed timeSelectorId, purposeSelectorId and
 * bodySelectorId. Each row opens OnDemandSelectorActivity for a result, and onActivityResult maps
 * the returned position back to a stored value before updateTitles redraws the three labels. The
 * shouldLoadSelectors flag is set in onActivityResult and read in onResume, and decides whether a
 * resume refetches the selectors or only redraws them. The selections and the flag survive
 * recreation through the saved-state Bundle.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.TurkishSportApplication;
import co.il.torritix.turkishsport.activities.OnDemandSelectorActivity;
import co.il.torritix.turkishsport.activities.WizardActivity;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.entities.ondemand.BodyArea;
import co.il.torritix.turkishsport.entities.ondemand.Purpose;
import co.il.torritix.turkishsport.entities.ondemand.Selectors;
import co.il.torritix.turkishsport.entities.ondemand.TrainingInfo;
import co.il.torritix.turkishsport.session.SessionManager;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public final class OnDemandSelectorsFragment extends BaseFragment {
    /**
     * Request codes tell onActivityResult which screen answered. The wizard code triggers a reload
     * of the selectors, and the other three codes come back with a picked position.
     */
    private static final int REQUEST_CODE_WIZARD = 32489;
    private static final int REQUEST_CODE_TIME = 125;
    private static final int REQUEST_CODE_TARGET = 126;
    private static final int REQUEST_CODE_BODY_AREA = 127;

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate, so each key must be
     * the same on both sides.
     */
    private static final String KEY_SELECTORS = "OnDemandSelectorsFragment:selectors";
    private static final String KEY_BODY_SELECTOR_ID = "OnDemandSelectorsFragment:bodySelectorId";
    private static final String KEY_PURPOSE_SELECTOR_ID = "OnDemandSelectorsFragment:porpusSelectorId";
    private static final String KEY_TIME_SELECTOR_ID = "OnDemandSelectorsFragment:timeSelectorId";
    private static final String KEY_SHOULD_LOAD_SELECTORS = "OnDemandSelectorsFragment:shouldLoadSelectors";


    static String TAG = "On Demand";

    private ApiClient2 apiClient;

    private TextView timeTitle;
    private TextView targetTitle;
    private TextView bodyTitle;
    /**
     * timeSelectorId holds a minutes value taken from getTimes(), not an index. The purpose and
     * body values are ids of a Purpose and a BodyArea. startTraining sends all three to the server
     * as they are.
     */
    int bodySelectorId;
    int purposeSelectorId;
    int timeSelectorId;
    Selectors selectors;

    @Override
    public void onCreate (Bundle savedState) {
        super.onCreate(savedState);
        if (savedState != null) {
            this.selectors = savedState.getParcelable(KEY_SELECTORS);
            this.bodySelectorId = savedState.getInt(KEY_BODY_SELECTOR_ID);
            this.purposeSelectorId = savedState.getInt(KEY_PURPOSE_SELECTOR_ID);
            this.timeSelectorId = savedState.getInt(KEY_TIME_SELECTOR_ID);
            // The saved flag counts only when selectors were saved too. With no saved selectors
            // the fragment reloads, and a missing flag defaults to true.
            this.shouldLoadSelectors = this.selectors == null || savedState.getBoolean(KEY_SHOULD_LOAD_SELECTORS, true);
        }
    }
    @Override
    public void onAttach (Activity activity) {
        super.onAttach(activity);
        apiClient = new ApiClient2(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.elite_turkish_on_demand_selectors, container, false);
        Button startTrainingButton = (Button) v.findViewById(R.id.startTrainingButton);
        startTrainingButton.setOnClickListener(startClickListener);


        View timeContainerView = v.findViewById(R.id.timeContainer);
        View targetContainerView = v.findViewById(R.id.targetContainer);
        View bodyAreaContainerView = v.findViewById(R.id.bodyContainer);

        timeContainerView.setOnClickListener(timeClickListener);
        targetContainerView.setOnClickListener(targetClickListener);
        bodyAreaContainerView.setOnClickListener(bodyClickListener);

        // The labels are kept as fields because updateTitles rewrites them after every load and
        // every pick.
        this.timeTitle = (TextView) v.findViewById(R.id.timeTitle);
        this.targetTitle = (TextView) v.findViewById(R.id.targetTitle);
        this.bodyTitle = (TextView) v.findViewById(R.id.bodyTitle);

        applyTypeface(v);

        startTrainingButton.setTypeface(fontLoader.getRegularTypeface());

        return v;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

    }

    private View.OnClickListener startClickListener = new View.OnClickListener() {
        @Override
        public void onClick (View v) {
            // Training needs a logged-in user whose more-details record is filled. Otherwise the
            // wizard runs, and an OK result from it makes the next resume refetch the selectors.
            SessionManager sessionManager = new SessionManager(getActivity());
            if (sessionManager.isLoggedIn() && sessionManager.getUserInfo().getUserMoreDetails() != null) {
                // While the selectors are not yet loaded, a tap on start does nothing.
                if (selectors != null) {
                    startTraining();
                }
            } else {
                //Still not registered completely
                //so registration is required
                Intent intent = WizardActivity.newInstance(getActivity(),WizardActivity .class, WizardActivity.REGISTRAION_FOR_ON_DEMAND_TRAINING);
                startActivityForResult(intent, REQUEST_CODE_WIZARD);
            }
        }
    };

    private View.OnClickListener timeClickListener = new View.OnClickListener() {
        @Override
        public void onClick (View v) {
            if (selectors != null) {
                analyticsTracker.trackEvent(TAG, "EVENT_SELECT_TIME");
                ArrayList<String> entries = new ArrayList<String>();
                // Each entry is the minutes value followed by the minutes title, for example 30
                // plus that title. The list follows getTimes() order, so the returned position
                // indexes that same list.
                for (int i=0; i<selectors.getTimes().size(); i++) {
                    entries.add(Integer.toString(selectors.getTimes().get(i)) + " " + getString(R.string.elite_turkish_on_demand_minutes_title));
                }
                // Maps the stored minutes value back to a row, so the picker opens on the current
                // choice.
                int currentSelection = selectors.getTimeIndexPosition(timeSelectorId);
                Intent intent = OnDemandSelectorActivity.newInstance(getActivity(),OnDemandSelectorActivity .class, entries, currentSelection, getString(R.string.elite_turkish_on_demand_time_title));
                startActivityForResult(intent, REQUEST_CODE_TIME);

            }
        }
    };

    private View.OnClickListener targetClickListener = new View.OnClickListener() {
        @Override
        public void onClick (View v) {
            if (selectors != null) {
                analyticsTracker.trackEvent(TAG, "EVENT_SELECT_TARGET");
                ArrayList<String> entries = new ArrayList<String> ();
                // Entries follow getPurposes() order. onActivityResult relies on this when it
                // reads the Purpose at the returned position.
                for (int i=0; i<selectors.getPurposes().size(); i++ ) {
                    entries.add(selectors.getPurposes().get(i).getName());
                }
                int currentSelection = selectors.getTargetIndexPosition(purposeSelectorId);
                int requestCode = REQUEST_CODE_TARGET;

                Intent intent = OnDemandSelectorActivity.newInstance(getActivity(),OnDemandSelectorActivity .class, entries, currentSelection,getString(R.string.elite_turkish_on_demand_target_title));
                startActivityForResult(intent, requestCode);
            }
        }
    };

    private View.OnClickListener bodyClickListener = new View.OnClickListener() {
        @Override
        public void onClick (View v) {
            if (selectors != null) {
                analyticsTracker.trackEvent(TAG, "EVENT_SELECT_AREA");
                ArrayList<String> entries = new ArrayList<String> ();
                // Body areas depend on the chosen purpose. If purposeSelectorId matches no purpose
                // (index -1), the tap opens nothing.
                int targetIndex = selectors.getTargetIndexPosition(purposeSelectorId);
                if (targetIndex != -1) {
                    Purpose purpose = selectors.getPurposes().get(targetIndex);
                    for (int i = 0; i < purpose.getBodyAreas().size(); i++) {
                        entries.add(purpose.getBodyAreas().get(i).getName());
                    }
                    // This is an index within this purpose's list. onActivityResult looks up the
                    // same purpose again to turn the returned position into an id.
                    int currentSelection = purpose.getBodyIndexPosition(bodySelectorId);
                    int requestCode = REQUEST_CODE_BODY_AREA;

                    Intent intent = OnDemandSelectorActivity.newInstance(getActivity(), OnDemandSelectorActivity.class, entries, currentSelection, getString(R.string.elite_turkish_on_demand_body_title));
                    startActivityForResult(intent, requestCode);
                }
            }
        }
    };

    /**
     * When the user comes back from a picker, onActivityResult runs before onResume and has
     * already cleared shouldLoadSelectors, so the picked values are only redrawn. Any other resume
     * with the flag still true refetches the selectors and resets all three values to the server's
     * auto selections.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shouldLoadSelectors) {
            loadSelectors();
        } else {
            updateTitles();
        }

    }




    /**
     * isRequesting blocks a second start request until the first one reaches onFinish.
     * shouldLoadSelectors starts true so that the first resume fetches the selectors.
     */
    boolean isRequesting = false;
    private boolean shouldLoadSelectors = true;



    @Override
    public String getTitle () {
       return getString(R.string.elite_turkish_on_demand_actionbar_title);
    }


    /**
     * On errorCode 0, replaces the selectors and all three current values with the server's auto
     * selections, then redraws. A nonzero errorCode or a response that fails to parse leaves the
     * fields as they were.
     */
    private void loadSelectors () {
        apiClient.getOnDemandSelectors(new ApiResponseHandler(getActivity()){

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                // Decoded with the platform default charset.
                String responseStr = new String(responseBody);

                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    int errorCode = jsonObject.getInt("errorCode");
                    if (errorCode == 0) {
                        JSONObject body = jsonObject.getJSONObject("body");

                        Gson gson = new Gson();
                        co.il.torritix.turkishsport.entities.ondemand.Selectors selectors = gson.fromJson(body.toString(), Selectors.class);
                        OnDemandSelectorsFragment.this.selectors = selectors;
                        bodySelectorId = selectors.getAutoSelectionBodyAreaId();
                        timeSelectorId = selectors.getAutoSelectionTime();
                        purposeSelectorId = selectors.getAutoSelectionPurposeId();
                        updateTitles();


                    }
                } catch (JSONException e) {
                    // malformed responses are ignored
                } catch (Exception e) {
                    // failures while applying the selectors are ignored
                }
            }

            @Override
            public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] body, java.lang.Throwable error) {
                super.onFailure(statusCode,headers,body,error);
            }
        });

    }

    /**
     * Redraws each label only when its stored value is found in the selectors, and leaves the old
     * text otherwise. When the purpose is found but the body id is not in it, that purpose's first
     * body area is used, so bodySelectorId ends up valid for the shown purpose. This expects each
     * purpose to list at least one body area.
     */
    final void updateTitles() {
        if (selectors != null) {
            int timeIndex = selectors.getTimeIndexPosition(timeSelectorId);
            if (timeIndex != -1) {
                timeTitle.setText(String.valueOf(selectors.getTimes().get(timeIndex)) + " " + getString(R.string.elite_turkish_on_demand_minutes_title));
            }

            int purposeIndex = selectors.getTargetIndexPosition(purposeSelectorId);
            if (purposeIndex != -1) {
                Purpose purpose = selectors.getPurposes().get(purposeIndex);
                targetTitle.setText(purpose.getName());

                int bodyIndex = purpose.getBodyIndexPosition(bodySelectorId);
                if (bodyIndex != -1) {
                    BodyArea bodyArea = purpose.getBodyAreas().get(bodyIndex);
                    bodyTitle.setText(bodyArea.getName());
                } else {
                    // Example: with body id 10 and a purpose that lists areas 11 and 12, the id
                    // becomes 11 and the label shows that area's name.
                    BodyArea bodyArea = purpose.getBodyAreas().get(0);
                    bodySelectorId = bodyArea.getId();
                    bodyTitle.setText(bodyArea.getName());

                }
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing, and shouldLoadSelectors keeps its value.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_WIZARD) {
                // After the wizard completes registration, the next onResume refetches the
                // selectors.
                shouldLoadSelectors = true;
            } else {
                // Any other OK result stops the reload on the following onResume, even when no
                // usable position came back.
                shouldLoadSelectors = false;
                if (data != null && selectors != null) {
                    int position = data.getIntExtra("position", -1); //A value that is returned in case nothing was found
                    // The position is an index into the list the picker was opened with.
                    if (position > -1) {
                        if (requestCode == REQUEST_CODE_TIME) {
                            // Stores the minutes value itself. For example, position 1 in times
                            // 15, 30, 45 stores 30.
                            this.timeSelectorId = selectors.getTimes().get(position);
                        } else if (requestCode == REQUEST_CODE_TARGET) {
                            Purpose purpose = selectors.getPurposes().get(position);
                            purposeSelectorId = purpose.getId();
                            // Keeps the current body area if the new purpose also lists it, and
                            // otherwise falls back to that purpose's first area. Example: purposes
                            // A (areas 10, 11) and B (areas 11, 12), current body 10, and the user
                            // picks B. Since 10 is missing from B, the body becomes 11. Had the
                            // body been 11, it would have stayed.
                            boolean hasCurrentBody = false;
                            for (int i=0; i<purpose.getBodyAreas().size(); i++) {
                                if (purpose.getBodyAreas().get(i).getId() == bodySelectorId) {
                                    hasCurrentBody = true;
                                    break;
                                }
                            }
                            if (!hasCurrentBody) {
                                bodySelectorId = purpose.getBodyAreas().get(0).getId();
                            }
                        } else if (requestCode == REQUEST_CODE_BODY_AREA) {
                            // Looks up the purpose the body list was built from, using the same
                            // purposeSelectorId the body click listener used.
                            int purposeIndex = selectors.getTargetIndexPosition(purposeSelectorId);
                            Purpose purpose = selectors.getPurposes().get(purposeIndex);
                            this.bodySelectorId = purpose.getBodyAreas().get(position).getId();
                        }
                        updateTitles();
                    }
                }
            }
        }
    }

    /**
     * Sends the three current values to the server. On errorCode 0 the response body is parsed
     * into a TrainingInfo, which opens the exercise screen.
     */
    final void startTraining() {


        // Taps are ignored while a request is pending. onFinish clears the flag, so a later tap
        // can send the request again.
        if (! isRequesting) {
            isRequesting = true;
            apiClient.startOnDemandTraining(
                this.timeSelectorId,
                this.purposeSelectorId,
                this.bodySelectorId,
                    new ApiResponseHandler(getActivity()) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    super.onSuccess(statusCode, headers, responseBody);
                    String responseStr = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        int errorCode = jsonObject.getInt("errorCode");
                        if (errorCode == 0) {
                            JSONObject body = jsonObject.getJSONObject("body");
                            Gson gson = new Gson();
                            TrainingInfo trainingInfo = gson.fromJson(body.toString(), TrainingInfo.class);
                            startOnDemandTraining(trainingInfo);
                        }
                    } catch (JSONException e) {
                        // malformed responses are ignored
                    } catch (Exception e) {
                        // failures while starting the training are ignored
                    }
                }

                @Override
                public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] body, java.lang.Throwable error) {
                    super.onFailure(statusCode, headers, body, error);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isRequesting = false;
                }



            });


        }


    }
    /**
     * A null TrainingInfo does nothing. Otherwise the start is recorded with the analytics tracker
     * and with the application's events logger before OnDemandExerciseFragment replaces this
     * screen.
     */
    private void startOnDemandTraining(TrainingInfo trainingInfo) {
        if (trainingInfo != null) {
            analyticsTracker.trackEvent(TAG, "EVENT_START_ON_DEMAND");
            TurkishSportApplication application = (TurkishSportApplication)getActivity().getApplication();
            application.getAppEventsLogger().logEvent("QuickTrainingStart");
            Fragment trainingFragment = OnDemandExerciseFragment.newInstance(trainingInfo , trainingInfo.getTrainingId());
            mainNavigator.switchContent(trainingFragment, true);
        }
    }
    @Override
    public void onSaveInstanceState (final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Selectors are stored only once they are loaded. Without them, onCreate forces a reload.
        if (this.selectors != null) {
            outState.putParcelable(KEY_SELECTORS, this.selectors);
        }
        outState.putInt(KEY_BODY_SELECTOR_ID, this.bodySelectorId);
        outState.putInt(KEY_PURPOSE_SELECTOR_ID, this.purposeSelectorId);
        outState.putInt(KEY_TIME_SELECTOR_ID, this.timeSelectorId);
        outState.putBoolean(KEY_SHOULD_LOAD_SELECTORS, this.shouldLoadSelectors);
    }
}
