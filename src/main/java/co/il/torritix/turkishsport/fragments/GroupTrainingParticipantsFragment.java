/*
 * Shows the participants of one group training, chosen by the id in the arguments, and lets the
 * user send each participant's presence flag back to the server when editing is enabled.
 * newInstance stores the id, the title and two flags. onActivityCreated requests the list, and
 * showParticipants binds it. Two buttons share submitChanges and differ only in feedbackRequested,
 * which decides whether a successful submit opens the feedback screen for the same id or goes
 * back.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.adapters.TrainerListAdapter;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.entities.ParticipantPresence;
import co.il.torritix.turkishsport.entities.TopGroupTrainer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GroupTrainingParticipantsFragment extends BaseListFragment {

    private ApiClient2 eventApi;

    private TrainerListAdapter participantsAdapter;
    ArrayList<TopGroupTrainer> participants;
    private LinearLayout okButtonContainer;
    /**
     * Set by each button listener just before submitChanges and read in its success callback.
     */
    boolean feedbackRequested = false;
    private boolean initialized;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        eventApi = new ApiClient2(activity);
    }


    /**
     * enableParticipants is unboxed by putBoolean, so passing null throws a NullPointerException.
     */
    public static GroupTrainingParticipantsFragment newInstance(int id, String title, boolean enableFeedback, Boolean enableParticipants) {
        GroupTrainingParticipantsFragment f = new GroupTrainingParticipantsFragment();

        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("title", title);
        args.putBoolean("enableFeedback", enableFeedback);
        args.putBoolean("enableParticipants", enableParticipants);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.elite_turkish_group_training_participants_layout, container, false);
        okButtonContainer = (LinearLayout) mainView.findViewById(R.id.okButtonContainer);

        // The OK buttons show only when editing is enabled; showParticipants uses the same flag to
        // make the adapter read-only.
        boolean enableParticipants = getArguments().getBoolean("enableParticipants", true);


        if (enableParticipants) {
            okButtonContainer.setVisibility(View.VISIBLE);
        } else {
            okButtonContainer.setVisibility(View.GONE);
        }
        progressContainer = (LinearLayout) mainView.findViewById(R.id.progressContainer);
        progressBar = (ProgressBar) progressContainer.findViewById(R.id.loadingProgress);
        progressContainer.setVisibility(View.VISIBLE);

        Button acceptChanges = (Button) mainView.findViewById(R.id.acceptChangesButton);
        Button acceptChangesAndGoToFeedback = (Button) mainView.findViewById(R.id.acceptChangesAndGoToFeedbackButton);
        // The submit-then-feedback button is hidden unless enableFeedback is true.
        boolean enableFeedback = getArguments().getBoolean("enableFeedback");
        if (!enableFeedback) {
            acceptChangesAndGoToFeedback.setVisibility(View.GONE);
        }
        TextView title = (TextView) mainView.findViewById(R.id.subTitleText);
        // The subtitle is the resource text, a space, then the title from the arguments.
        title.setText(getString(R.string.elite_turkish_group_training_participants_title) + " " + getArguments().getString("title"));
        applyTypeface(mainView);

        acceptChanges.setOnClickListener(acceptListener);
        acceptChangesAndGoToFeedback.setOnClickListener(acceptFeedbackListener);

        return mainView;
    }

    @Override
    public String getTitle() {
        return getString(R.string.elite_turkish_group_training_l_actionbar_title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialized = false;
        // The list stays hidden until a response with errorCode 0 arrives; on errors only the
        // spinner is hidden.
        setListShown(false);
        eventApi.getGroupParticipants(getArguments().getInt("id"),
                new ApiResponseHandler(getActivity(), false) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                        super.onSuccess(statusCode, headers, response);
                        String responseText = new String(response);
                        try {
                            JSONObject jsonObject = new JSONObject(responseText);
                            int errorCode = jsonObject.getInt("errorCode");
                            if (errorCode == 0) {
                                Gson gson = new Gson();
                                participants = gson.fromJson(jsonObject.getJSONArray("body").toString(), new TypeToken<List<TopGroupTrainer>>() {
                                }.getType());
                                showParticipants();
                            }
                        } catch (JSONException e) {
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


    /**
     * Returns early when the list has not loaded yet (no adapter exists). Otherwise it sends one
     * ParticipantPresence per trainer held by the adapter; for example, three trainers give three
     * id and check-flag pairs.
     */
    final void submitChanges() {
        if (participantsAdapter == null) {
            return;
        }
        ArrayList<ParticipantPresence> request = new ArrayList<ParticipantPresence>();
        ArrayList<TopGroupTrainer> trainers = participantsAdapter.getTrainers();
        for (int i = 0; i < trainers.size(); i++) {
            TopGroupTrainer trainer = trainers.get(i);
            request.add(new ParticipantPresence(trainer.getId(), trainer.getHasCheckByCoacher()));
        }

        eventApi.reportGroupParticipants(getArguments().getInt("id"), request, new ApiResponseHandler(getActivity(), true) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                super.onSuccess(statusCode, headers, response);
                String responseText = new String(response);
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    int errorCode = jsonObject.getInt("errorCode");
                    if (errorCode == 0) {

                        Toast.makeText(GroupTrainingParticipantsFragment.this.getActivity(),
                                getString(R.string.elite_turkish_group_training_participants_accept_success),
                                Toast.LENGTH_SHORT).show();

                        // The flag is cleared before navigating, so a later plain submit goes back
                        // instead.
                        if (feedbackRequested) {
                            feedbackRequested = false;
                            TrainingFeedbackFragment feedback = TrainingFeedbackFragment.newInstance(getArguments().getInt("id"));
                            mainNavigator.switchContent(feedback, true);
                        } else {
                            // Pops this screen once the submit has succeeded.
                            getActivity().onBackPressed();
                        }

                    }
                } catch (JSONException e) {
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The adapter's read-only mode is fixed when it is first created; later calls only replace its
     * trainers.
     */
    protected void showParticipants() {
        boolean enableParticipants = getArguments().getBoolean("enableParticipants");
        boolean readOnly = !enableParticipants;
        if (participantsAdapter == null)
            participantsAdapter = new TrainerListAdapter(getActivity(), readOnly);


        participantsAdapter.setTrainers(participants);
        setListAdapter(participantsAdapter);
        setListShown(true);
    }

    /**
     * The two listeners differ only in the flag value they set before submitting.
     */
    private View.OnClickListener acceptFeedbackListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            feedbackRequested = true;
            submitChanges();
        }
    };

    private View.OnClickListener acceptListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            feedbackRequested = false;
            submitChanges();
        }
    };


}
