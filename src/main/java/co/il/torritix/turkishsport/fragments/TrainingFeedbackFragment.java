/*
 * Loads a group survey for the id in the fragment arguments, shows its questions one page at a
 * time in a pager with swiping turned off, and collects one answer per question. onAttach creates
 * the API client, onCreateView looks up the views, and onActivityCreated requests the survey. A
 * response with errorCode 0 is parsed with Gson into the question list and handed to
 * showQuestions. Each answer arrives through onPositionSelected, which moves to the next page
 * until the answer count equals the question count, then submits all answers and goes back when
 * the server reports success.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.adapters.QuestionPagerAdapter;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.callbacks.PositionListener;
import co.il.torritix.turkishsport.entities.Question;
import co.il.torritix.turkishsport.view.NoSwipeCustomViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainingFeedbackFragment extends BaseFragment implements PositionListener {

    private NoSwipeCustomViewPager pager;
    private LinearLayout progressContainer;

    /**
     * Answers are appended in page order, one per question, and the list's size decides whether
     * the next selection advances the pager or submits.
     */
    private ArrayList<Integer> answers = new ArrayList<Integer>();

    protected ApiClient2 api;
    ProgressBar progressBar;

    ArrayList<Question> questions;

    private android.support.v4.app.FragmentPagerAdapter pagerAdapter;
    private PageIndicator indicator;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The client is created here so that it exists before onActivityCreated sends the survey
        // request.
        api = new ApiClient2(getActivity());
    }

    /**
     * Stores the survey id under "id". Both the fetch in onActivityCreated and the submit in
     * onPositionSelected read it back from the arguments.
     */
    public static TrainingFeedbackFragment newInstance(int id) {
        TrainingFeedbackFragment fragment = new TrainingFeedbackFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.elite_turkish_group_training_feedback_layout, container, false);
        pager = (NoSwipeCustomViewPager) root.findViewById(R.id.pager);
        // With paging off, pages change only through the setCurrentItem call in
        // onPositionSelected.
        pager.setPagingEnabled(false);

        indicator = (CirclePageIndicator) root.findViewById(R.id.indicator);

        progressContainer = (LinearLayout)root.findViewById(R.id.progressContainer);
        progressBar = (ProgressBar)progressContainer.findViewById(R.id.progressInner);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        api.getGroupSurvey(getArguments().getInt("id"), new ApiResponseHandler(getActivity(), false) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                super.onSuccess(statusCode, headers, response);
                String stringResponse = new String(response);
                try {
                    JSONObject jsonResponse = new JSONObject(stringResponse);
                    int errorCode = jsonResponse.getInt("errorCode");

                    // A nonzero errorCode leaves questions unset and the progress indicator on
                    // screen.
                    if (errorCode == 0) {
                        Gson gson = new Gson();

                        questions = gson.fromJson(jsonResponse.getJSONArray("body").toString(),
                                new TypeToken<List<Question>>(){}.getType());
                        // If Gson returns null, showQuestions does nothing, so the progress
                        // indicator stays visible.
                        showQuestions();

                    }
                } catch (JSONException jsonException) {
                    //On JSON parse error
                    progressBar.setVisibility(ProgressBar.INVISIBLE);
                } catch (Exception E) {
                    //Catch all exceptions
                    progressBar.setVisibility(ProgressBar.INVISIBLE);
                }
            }
            // Only the inner bar is hidden here; its container stays in the layout.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                super.onFailure(statusCode, headers, errorResponse, e);
                progressBar.setVisibility(ProgressBar.INVISIBLE);
            }
        });
    }

    protected void showQuestions() {
        // questions stays null until a successful parse, so an early or failed load shows nothing.
        if (questions != null) {
            pagerAdapter = new QuestionPagerAdapter(getChildFragmentManager(), questions);
            ((QuestionPagerAdapter) pagerAdapter).setListener(this);
            pager.setAdapter(pagerAdapter);
            indicator.setViewPager(pager);
            // The fade is only visual; setting the container to GONE on the next line removes it
            // from the layout.
            progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
            progressContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPositionSelected(int position) {
        // Once every question has an answer, for example after a submit that did not end with
        // going back, a new selection replaces the last answer instead of appending. With 3
        // questions and answers [1,0,2], selecting 1 gives [1,0,1], which is submitted again.
        if (questions != null && answers.size() == questions.size()) {
            answers.remove(answers.size() - 1);
        }
        answers.add(position);
        if (answers.size() == questions.size()) {
        //send results and finish

            api.setGroupSurvey(getArguments().getInt("id"), answers, new ApiResponseHandler(getActivity(), true) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    super.onSuccess(statusCode, headers, response);
                    String stringResponse = new String(response);
                    try {
                        JSONObject jsonResponse = new JSONObject(stringResponse);
                        int errorCode = jsonResponse.getInt("errorCode");

                        // Only errorCode 0 leads to the toast and the back press. Other codes and
                        // parse errors keep the user on the last page, where another selection
                        // resends the answers.
                        if (errorCode == 0) {
                            Toast.makeText(getActivity(), getString(R.string.elite_turkish_group_feedback_success), Toast.LENGTH_SHORT).show();
                            getActivity().onBackPressed();
                        }
                    } catch (JSONException jsonException) {
                        //On JSON parse error
                    } catch (Exception E) {
                        //Catch all exceptions
                    }
                }
            });


        } else {
            // For example, after the first answer of three, answers has size 1, so the pager
            // animates from page 0 to page 1.
            pager.setCurrentItem(pager.getCurrentItem()+1, true);
        }
    }

    @Override
    public String getTitle() {
        // Title comes from a string resource, so it follows the app's locale.
        return getString(R.string.elite_turkish_group_feedback_title);
    }
}
