/*
 * Shows the results of a finished training, with calories and duration taken from the fragment
 * arguments. It offers two ways forward: a personal-training button and a press-and-hold button
 * that restarts on-demand training. The personal-training button stays invisible until
 * getMonthStats answers and showStats reveals it and wires both buttons. Holding the on-demand
 * button sets holding and posts HoldCheckRunnable on handler every HOLD_DURATION ms. That runnable
 * reads these package-level fields and opens OnDemandSelectorsFragment once the button's progress
 * is 1.0. Back presses and action bar items arrive through mainNavigator, and exitToHome leads
 * back to the dashboard.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.activities.WizardActivity;
import co.il.torritix.turkishsport.callbacks.ActionBarItemListener;
import co.il.torritix.turkishsport.callbacks.BackPressedListener;
import co.il.torritix.turkishsport.constants.ActionBarIds;
import co.il.torritix.turkishsport.entities.MonthTrainingStats;
import co.il.torritix.turkishsport.entities.ondemand.ExerciseStat;
import co.il.torritix.turkishsport.utils.ImageLoader;
import co.il.torritix.turkishsport.utils.RandomUtil;
import co.il.torritix.turkishsport.utils.TimeUtils;
import co.il.torritix.turkishsport.session.SessionManager;
import co.il.torritix.turkishsport.view.OnDemandButton;
import co.il.torritix.turkishsport.view.PersonalTrainingButton;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public final class OnDemandSummaryFragment extends BaseFragment implements ActionBarItemListener,BackPressedListener {

    /**
     * The mode passed through newInstance. onActivityCreated compares it with MODE_ON_DEMAND.
     */
    public static final int MODE_ON_DEMAND = 1;
    public static final int MODE_OTHER = 2;

    private static final int REQUEST_CODE_WIZARD = 32489;
    static String TAG = "OnDemandSummary";
    /**
     * Set in onAttach and used to resolve and load the background drawable.
     */
    private Context context;
    @Override
    public void onAttach (Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    /**
     * time is in seconds, since onCreateView multiplies it by 1000 before formatting. sharingUrl
     * becomes the text shared from the action bar.
     */
    public static Fragment newInstance(int mode, int trainingId, int time, int calories,ArrayList<ExerciseStat> stats,String sharingUrl) {
        OnDemandSummaryFragment fragment = new OnDemandSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode",mode);
        bundle.putInt("trainingId",trainingId);
        bundle.putInt("time",time);
        bundle.putInt("calories",calories);
        bundle.putString("shareUrl",sharingUrl);
        bundle.putParcelableArrayList("exerciseStats",stats);
        fragment.setArguments(bundle);
        return fragment;
    }


    private ApiClient2 apiClient;
    OnDemandButton onDemandButton;
    private PersonalTrainingButton personalTrainingButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        int layout = R.layout.elite_turkish_on_demand_summary_layout;


        View view = inflater.inflate(layout, container, false);
        applyTypeface(view);
        TextView textCaloriesBurned = (TextView) view.findViewById(R.id.textCaloriesBurned);
        TextView timeTitle = (TextView) view.findViewById(R.id.timeTitle);
        TextView timeText = (TextView) view.findViewById(R.id.timeText);

        TextView caloriesTitle = (TextView) view.findViewById(R.id.caloriesTitle);
        TextView caloriesText = (TextView) view.findViewById(R.id.caloriesText);

        TextView congraText = (TextView) view.findViewById(R.id.congraText);

        personalTrainingButton = (PersonalTrainingButton) view.findViewById(R.id.personalTrainingButton);
        onDemandButton = (OnDemandButton) view.findViewById(R.id.onDemandButton);

        onDemandButton.setText(getString(R.string.elite_turkish_on_demand_summary_start_over));
        // INVISIBLE rather than GONE keeps the button's space in the layout until showStats
        // reveals it.
        personalTrainingButton.setVisibility(View.INVISIBLE);

        Bundle bundle = getArguments();
        int calories = bundle.getInt("calories");

        String burnedInfo = getString(R.string.elite_turkish_on_demand_summary_calories_burned);
        // The string resource carries an XXX placeholder. With 350 calories, 350 takes its place.
        burnedInfo = burnedInfo.replace("XXX", Integer.toString(calories));
        textCaloriesBurned.setText(burnedInfo);

        caloriesText.setText(Integer.toString(calories));

        // Converts seconds to milliseconds in int arithmetic, so 90 becomes 90000 before
        // formatting.
        timeText.setText(TimeUtils.formatLong(bundle.getInt("time") * 1000));



        applyTypeface(view);
        personalTrainingButton.applyTypeface();
        onDemandButton.applyTypeface();
        timeTitle.setTypeface(fontLoader.getRegularTypeface());
        caloriesTitle.setTypeface(fontLoader.getRegularTypeface());
        congraText.setTypeface(fontLoader.getRegularTypeface());

        ImageView imageView = (ImageView) view.findViewById(R.id.backgroundImage);

        // An instant animation kept with setFillAfter leaves the background image at 25 percent
        // opacity.
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 0.25f);
        alpha.setDuration(0); // Make animation instant
        alpha.setFillAfter(true); // Tell it to persist after the animation ends
        String backgroundName = "elite_turkish_dashboard_img";
        // Appends a number from RandomUtil.randomBetween(1, 2) to choose one of the numbered
        // dashboard images. getIdentifier looks the drawable up by name at run time and returns 0
        // if none matches.
        backgroundName+= RandomUtil.randomBetween(1,2);

        int id = getResources().getIdentifier(backgroundName, "drawable", context.getPackageName());
        ImageLoader.load(context,imageView, id);
        imageView.setAnimation(alpha);



        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Registers this fragment so onBackPressed and onOptionsItemSelected receive back presses
        // and action bar items. exitToHome unregisters the back listener again.
        this.mainNavigator.setOnBackPressedListener(this);
        this.mainNavigator.setOnActionBarItemsSelected(this);
        this.mainNavigator.setTrainingActionBar(ActionBarIds.SHARE);
        if (getArguments().getInt("mode") == MODE_ON_DEMAND) {
            this.mainNavigator.setTrainingActionBar(ActionBarIds.SHARE);
        }

        final int trainingId = getArguments().getInt("trainingId");
        final ArrayList<ExerciseStat> exerciseStats = getArguments().getParcelableArrayList("exerciseStats");

        apiClient = new ApiClient2(getActivity());
        // The month stats fill the personal-training button. A nonzero errorCode or a response
        // that fails to parse leaves that button invisible and the hold button without its touch
        // listener.
        apiClient.getMonthStats(new ApiResponseHandler(getActivity()){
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
                        MonthTrainingStats stats = gson.fromJson(body.toString(), MonthTrainingStats.class);
                       showStats(stats);
                    }

                } catch (JSONException e) {
                    // malformed responses are ignored
                }catch (Exception e) {
                    // failures while showing the stats are ignored
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        analyticsTracker.trackScreen("OnDemandFinish");

    }

    @Override
    public void onPause () {
        super.onPause();
        // Clearing holding stops a pending HoldCheckRunnable from re-posting itself or navigating
        // while the screen is paused.
        holding = false;

    }

    private void showStats(MonthTrainingStats stats ) {
        // Both buttons get their listeners only here, so with null stats neither of them responds.
        if (stats != null) {
            personalTrainingButton.setVisibility(View.VISIBLE);
            personalTrainingButton.showProgress(stats.hasNextPersonalTraining());
            if (stats.hasNextPersonalTraining()) {
                personalTrainingButton.setNextTrainingText(stats.getNextPersonalTrainingTime());
                // The server's percent is scaled to the 0 to 1 range, so 40 becomes 0.4.
                personalTrainingButton.setProgressAndStartAnimation(stats.getTotalPrecentCompleted() / 100.0f);
            }

            personalTrainingButton.getButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First resets to the dashboard. It then opens the plan screen if the stored
                    // user info says the user has a plan, and the personal-training wizard
                    // otherwise.
                    exitToHome();

                    boolean hasPlan = new SessionManager(getActivity()).getUserInfo().isHasPlan();
                    if (hasPlan) {
                        mainNavigator.switchContent(new TrainingPlanFragment(), true);
                    } else {
                        Intent intent = WizardActivity.newInstance(getActivity(), WizardActivity.class, WizardActivity.REGISTRAION_FOR_PERSONAL_TRAINING);
                        startActivityForResult(intent, REQUEST_CODE_WIZARD);
                    }


                }
            });

            onDemandButton.getButton().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // DOWN animates the progress toward 1.0 and schedules the first hold check
                    // after HOLD_DURATION ms. UP clears holding, so releasing stops the hold check.
                    // Returning true consumes every event, so the rest of the gesture keeps
                    // arriving here.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            Log.i(TAG, "ACTION_DOWN");
                            holding = true;
                            onDemandButton.setProgressAndStartAnimation(1.0f);
                            HoldCheckRunnable runnable = new HoldCheckRunnable(OnDemandSummaryFragment.this);
                            handler.postDelayed(runnable, HOLD_DURATION);
                            break;
                        case MotionEvent.ACTION_UP:
                            Log.i(TAG, "ACTION_UP");
                            holding = false;
                            break;
                    }
                    //don't care about other value
                    return true;
                }
            });
        }
    }

    /**
     * These fields are shared with HoldCheckRunnable, which checks holding and the button's
     * progress and re-posts itself on handler every HOLD_DURATION ms. It stops when holding turns
     * false, and navigates when the progress is exactly 1.0. The Handler is bound to the looper of
     * the thread that constructs the fragment.
     */
    boolean holding = false;
    final Handler handler = new Handler();
    static int HOLD_DURATION = 100;

    @Override
    public void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public boolean onOptionsItemSelected(int id) {
        // Returns true when the id was handled. SHARE sends the stored URL as plain text, EXIT is
        // consumed without action, and any other id returns false.
        boolean result = true;
        if (id == ActionBarIds.SHARE) {
            String subject = getString(R.string.elite_turkish_summery_share_subject);
            String body = getArguments().getString("shareUrl");
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT,subject);
            sharingIntent.putExtra(Intent.EXTRA_TEXT , body);
            sharingIntent.setType("text/plain");
            // Sends the bare ACTION_SEND intent without wrapping it in a chooser.
            startActivity(sharingIntent);
        } else if (id == ActionBarIds.EXIT) {
            // consumed without further action
        } else {
            result = false;
        }
        return result;
    }



    @Override
    public String getTitle() {
        return getString(R.string.elite_turkish_summery_title);
    }

    @Override
    public boolean onBackPressed() {
        // After moving to the dashboard, returning true marks the back press as handled.
        exitToHome();
        return true;
    }

    /**
     * Clears the navigation stack down to a new DashboardFragment and removes the training action
     * bar. It also unregisters this fragment as the back listener, so later back presses no longer
     * reach it.
     */
    final void exitToHome() {
        mainNavigator.switchContentClearAll(new DashboardFragment(), false);
        mainNavigator.removeTrainingActionBar();
        mainNavigator.setOnBackPressedListener(null);
    }
}
