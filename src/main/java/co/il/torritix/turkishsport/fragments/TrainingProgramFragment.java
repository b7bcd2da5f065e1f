/*
 * Shows the full training plan as a list of weeks fetched from the server. After the activity is
 * created it shows the progress container and asks ApiClient2 for all week plans. On success it
 * parses the JSON body with Gson into weekPlans, builds a WeekPlanAdapter and hides the progress.
 * Tapping a week opens TrainingPlanFragment for that week's number and name through the host's
 * switchContent.
 */
package co.il.torritix.turkishsport.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.adapters.WeekPlanAdapter;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.callbacks.MainNavigator;
import co.il.torritix.turkishsport.entities.AllWeeksPlan;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainingProgramFragment extends BaseListFragment {

    WeekPlanAdapter adapter;
    protected ApiClient2 apiClient;
    ArrayList<AllWeeksPlan> weekPlans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.elite_turkish_complete_training_plan_layout, container, false);
        // Assigned here because the base class's setListShown override fades this container, and
        // onActivityCreated calls it right after this view exists.
        progressContainer = (LinearLayout) rootView.findViewById(R.id.progressContainer);
        progressBar = (ProgressBar) progressContainer.findViewById(R.id.progressInner);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // listShown starts true, so this call changes state and fades the progress container in
        // while the request runs.
        setListShown(false);
        apiClient = new ApiClient2(getActivity());
        apiClient.getAllWeeksPlan(new ApiResponseHandler(getActivity(), false) {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                String content = new String(responseBody);
                try {
                    JSONObject json = new JSONObject(content);
                    // A body such as {"errorCode":0,"body":[...]} is parsed; any other errorCode
                    // leaves weekPlans unset and the progress container visible.
                    if (json.getInt("errorCode") == 0) {
                        // parse
                        Gson gson = new Gson();
                        // Gson builds an ArrayList for a List type token, which is what lets this
                        // cast succeed.
                        weekPlans = (ArrayList<AllWeeksPlan>) gson.fromJson(json.getJSONArray("body").toString(),
                                new TypeToken<List<AllWeeksPlan>>() {
                                }.getType());
                        showPlans();
                    }
                } catch (JSONException error) {
                    // On malformed JSON or a missing field only the inner bar is hidden, while the
                    // container stays visible and the list stays empty.
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);

                try {
                    // A network failure ends the same way as a parse error: the inner bar hides
                    // and no adapter is set.
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                }

            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
        analyticsTracker.trackScreen("TrainingsScedule");
    }

    protected void showPlans() {
        // Null when parsing failed before assignment, and then neither the adapter nor the list
        // visibility changes.
        if (weekPlans != null) {

            adapter = new WeekPlanAdapter(getActivity());
            adapter.setWeekPlans(weekPlans);
            setListAdapter(adapter);

            setListShown(true);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long idx) {
        analyticsTracker.trackEvent("Training Plan View", "EVENT_TRAINING_PLAN_VIEW");
        // adapter is non-null here because rows exist only after showPlans has set it as the list
        // adapter.
        AllWeeksPlan plan = adapter.getItem(position);
        openFragment(TrainingPlanFragment
                .newInstanceForWeek(plan.getWeekNumber(), plan.getName()), false);
    }

    private void openFragment(Fragment fragment, boolean addToBackStack) {
        // Passes false for addToBackStack, and does nothing when the fragment is detached or the
        // host is not a MainNavigator.
        if (getActivity() != null && getActivity() instanceof MainNavigator) {
            ((MainNavigator) getActivity()).switchContent(fragment, addToBackStack);
        }
    }

    @Override
    public String getTitle() {
        // Read by the base onActivityCreated to set the action bar title.
        return getString(R.string.elite_turkish_mytrainer_training_plan_title);
    }

}
