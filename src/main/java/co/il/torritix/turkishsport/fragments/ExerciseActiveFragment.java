/*
 * Runs the active workout screen. It steps through the training's parts and their exercises in
 * order, counts each one down with a WorkoutTimer, and shows preview images, repeat hints and
 * progress bars. Cue sounds and spoken instructions play through one MediaPlayer while a second
 * MediaPlayer plays the user's music at lower volume. The play/pause, next and stop controls go
 * through resumeExercise, pauseExercise, advanceExercise and finishWorkout, which share the
 * current part, the current exercise and the elapsed-second counters. Aerobic parts start and bind
 * a pedometer StepService, whose readings reach the fields through a Handler. A ringing phone
 * pauses the workout, and finishing replaces the screen with a result fragment.
 */
package co.il.torritix.turkishsport.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.TurkishSportApplication;
import co.il.torritix.turkishsport.activities.TrainerMainScreenActivity;
import co.il.torritix.turkishsport.adapters.PreviewPagerAdapter;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.callbacks.ActionBarItemListener;
import co.il.torritix.turkishsport.callbacks.BackPressedListener;
import co.il.torritix.turkishsport.constants.ActionBarIds;
import co.il.torritix.turkishsport.dialogs.ChoiceDialog;
import co.il.torritix.turkishsport.entities.RelatedExcercisesInfo;
import co.il.torritix.turkishsport.entities.TrainingInfo;
import co.il.torritix.turkishsport.entities.UserWorkPlanExcercise;
import co.il.torritix.turkishsport.entities.UserWorkPlanPart;
import co.il.torritix.turkishsport.entities.ui.PreviewContent;
import co.il.torritix.turkishsport.music.SongScanner;
import co.il.torritix.turkishsport.music.TimeFormatter;
import co.il.torritix.turkishsport.utils.PreferenceStore;
import co.il.torritix.turkishsport.utils.RandomUtil;
import co.il.torritix.turkishsport.utils.TimeUtils;
import co.il.torritix.turkishsport.services.DownloaderService;
import co.il.torritix.turkishsport.session.SessionManager;

import com.caverock.androidsvg.SVGImageView;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import name.bagi.levente.pedometer.StepService;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the music player's completion listener, the song seek bar's listener, the
 * action bar item listener and the back-press listener, so those callbacks are implemented below
 * rather than in separate objects.
 */
public final class ExerciseActiveFragment extends BaseFragment implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener, ActionBarItemListener, BackPressedListener {

    /**
     * Action codes accepted by handleAction. ACTION_FINISH marks the workout as finished before
     * the step service is reset, unbound and stopped.
     */
    private final static int ACTION_FINISH = 9;
    private static final int ACTION_STOP_SERVICE = 1;
    private static final int ACTION_START_SERVICE = 2;
    private static final int ACTION_RESUME_STEPS = 3;
    /**
     * Message codes that stepListener posts to stepHandler, one for each pedometer quantity. They
     * reuse some numbers of the action codes, but the two sets are read by different switch
     * statements, so the overlap has no effect.
     */
    private static final int MSG_STEP_COUNT = 1;
    private static final int MSG_PACE = 2;
    private static final int MSG_DISTANCE = 3;
    private static final int MSG_SPEED = 4;
    private static final int MSG_CALORIES = 5;
    private static final String TAG = "ExcerciseActiveFragment";
    /**
     * Multiplied by totalPowerTime in finishWorkout and then truncated. For example, 600 power
     * seconds give (int)(600 × 0.0944…) = 56 calories, which are added to the pedometer's
     * calories.
     */
    private double caloriesPerPowerSecond = 0.09444444444444444;
    /**
     * Idle time before the timer started by pauseExercise posts the idle notification. 15 minutes
     * becomes 15 × 60 × 1000 = 900000 ms.
     */
    private int pauseMinutes = 15;
    /**
     * Registered for DownloaderService's job-finished broadcast in onResume and unregistered in
     * onStop, so it only receives broadcasts while the fragment is started.
     */
    private JobFinishedReceiver2 jobFinishedReceiver = new JobFinishedReceiver2(this);
    /**
     * Bundle keys written in onSaveInstanceState and read in onCreate. Each key must keep the same
     * name and value type on both sides, or restored values come back as defaults.
     */
    private final static String KEY_TRAINING = "ExcerciseActiveFragment:training";
    private static final String KEY_CURRENT_PART = "ExcerciseActiveFragment:currentex_part";
    private static final String KEY_CURRENT_EXERCISE = "ExcerciseActiveFragment:currentex";
    private static final String KEY_LAST_STOP_TIME = "ExcerciseActiveFragment:last_stop_time";
    private static final String KEY_LAST_GLOBAL_STOP_TIME = "ExcerciseActiveFragment:last_g_stop_time";
    private static final String KEY_TOTAL_POWER_TIME = "ExcerciseActiveFragment:total_time_power";
    private static final String KEY_TOTAL_TRAINING_TIME = "ExcerciseActiveFragment:total_training_time";
    private static final String KEY_DISTANCE = "ExcerciseActiveFragment:distance_val";
    private static final String KEY_STEPS = "ExcerciseActiveFragment:step_val";
    private static final String KEY_PACE = "ExcerciseActiveFragment:pace_val";
    private static final String KEY_SPEED = "ExcerciseActiveFragment:speed_val";
    private static final String KEY_CALORIES = "ExcerciseActiveFragment:calories_val";
    /**
     * Category string passed to each analytics trackEvent call made from this screen.
     */
    static String WORKOUT_TAG = "Workout";
    private TrainingInfo training;
    protected ApiClient2 apiClient;
    PreviewPagerAdapter previewAdapter;
    private ArrayList<SVGImageView> partIcons = new ArrayList<>();
    /**
     * Delay between automatic preview slides. slideRunnable decrements slideLoopsLeft each time it
     * wraps back to the first image, so a dynamic exercise stops auto-sliding after it has wrapped
     * DEFAULT_SLIDE_LOOPS (3) times.
     */
    int slideIntervalMs = 3500;
    private int DEFAULT_SLIDE_LOOPS = 3;
    int slideLoopsLeft = DEFAULT_SLIDE_LOOPS;
    Handler slideHandler = new Handler();
    /**
     * Seconds already elapsed in the current exercise. Zero means the exercise has not begun:
     * startExerciseTimer then prepares fresh audio, and on the first exercise resumeExercise plays
     * the workout intro.
     */
    int lastStopTime = 0;
    /**
     * Seconds of the whole workout that come before the current point. It sets trainingProgress
     * and the elapsed-time label in showExercise, and advanceExercise recomputes it from the
     * training.
     */
    int lastGlobalStopTime = 0;
    /**
     * Second counts that feed the result screen and the power-calorie estimate in finishWorkout.
     * They are kept across recreation through the saved Bundle.
     */
    int totalPowerTime = 0;
    int totalTrainingTime = 0;
    UserWorkPlanPart currentPart;
    UserWorkPlanExcercise currentExercise;
    /**
     * True from resumeExercise until pauseExercise. It decides whether the slideshow advances,
     * whether advanceExercise restarts the next exercise, and whether the timer restarts after the
     * transition sound.
     */
    boolean isWorkoutRunning = false;
    TextView currentTimeText;
    TextView timePassedText;
    ProgressBar verticalProgress;
    ProgressBar trainingProgress;
    private ProgressBar trainingRedYellowProgress;
    private TextView totalTimeText;
    ViewPager pager;
    PageIndicator indicator;
    private LinearLayout dynamicLinearLayout;
    private SVGImageView playOrPauseImage;
    private TextView playOrPauseText;
    private SVGImageView stopImage;
    private SVGImageView nextImage;
    private TextView contentText;
    private TextView numberOfRepeatText;
    RelativeLayout descriptionContainer;
    SVGImageView repeatImage;
    TextView repeatText;
    private TextView repeatDescText;
    private RelativeLayout playInstructionsContainer;
    private RelativeLayout repeatTextContainer;
    /**
     * pauseTimer posts the idle notification after a long pause. exerciseTimer counts the current
     * exercise down. Both are cancelled and set to null before being replaced or when the fragment
     * is torn down.
     */
    private CountDownTimer pauseTimer;
    private WorkoutTimer exerciseTimer;
    /**
     * The single player for cue sounds and instruction audio. Each play path calls reset first, so
     * loading one sound replaces whatever was loaded before. finishWorkout releases it and sets it
     * to null.
     */
    MediaPlayer exercisePlayer = new MediaPlayer();
    private SVGImageView playAudioInstructionsImage;
    View instructionsPlayerView;
    /*
   MusicPlayer
    */
    View musicPlayerView;
    /**
     * Runs songProgressUpdater. onDestroy sets it to null, and scheduleSongProgressUpdate checks
     * for null, so no new updates are queued after teardown.
     */
    Handler songProgressHandler = new Handler();
    /**
     * Created in onCreateView. duckMusicVolume lowers it to 0.3 while a cue or instruction plays,
     * and restoreMusicVolume returns it to 1.0 when that sound completes.
     */
    MediaPlayer musicPlayer;
    /**
     * Replaced on each onResume. The previous instance is unregistered from the TelephonyManager
     * first, and onDestroy unregisters the latest one.
     */
    private PhoneStateListener phoneStateListener;
    private SVGImageView closeMusicButton;
    TimeFormatter timeFormatter;
    SeekBar songSeekBar;
    /**
     * Index into playlist of the loaded song. The forward, backward and completion handlers move
     * it and wrap it at either end of the list.
     */
    int currentSongIndex = 0;
    SVGImageView playPauseMusicImage;
    private SVGImageView forwardImage;
    private SVGImageView backwardImage;
    private TextView songTitleText;
    TextView songCurrentTimeText;
    TextView songTotalTimeText;
    private SongScanner playlistLoader;
    /**
     * Both flags start false, so onCompletion takes its plain next-song branch unless one of them
     * is set.
     */
    private boolean isShuffle = false;
    private boolean isRepeatSong = false;
    /**
     * Each entry is a map read by the "songTitle" and "songPath" keys. It is filled from
     * SongScanner in onCreateView.
     */
    ArrayList<HashMap<String, String>> playlist = new ArrayList<>();
    /**
     * Set by startStepService and cleared by stopStepService. onResume binds and onPause unbinds
     * only while this is true and the workout is not finished, so the two calls stay paired.
     */
    private boolean isServiceRunning;
    /**
     * Set by the ACTION_FINISH branch of handleAction. From then on onResume and onPause skip
     * binding and unbinding, and onPause saves the running flag without a timestamp.
     */
    private boolean isWorkoutFinished = false;
    /**
     * Keeps the instructions button from reopening the overlay while it is already open.
     * backToTraining clears it.
     */
    boolean isInstructionsOpen = false;
    /**
     * Latest pedometer readings. stepHandler writes them, and the saved Bundle keeps them.
     * distanceValue and caloriesValue are passed to the result screen.
     */
    int stepCount;
    int paceValue;
    float speedValue;
    float distanceValue;
    int caloriesValue;
    /**
     * Rebuilt in each onResume from the default shared preferences, with the body weight taken
     * from the logged-in user's details.
     */
    name.bagi.levente.pedometer.PedometerSettings pedometer;
    /**
     * Set when the bound service connects and cleared when it disconnects. stopStepService and
     * updateStepService only act on the service while it is non-null.
     */
    StepService stepService;

    /**
     * Stores the training, its id and a share URL in the arguments. onCreate reads the training,
     * finishWorkout reads the id and shareUrl, and submitWorkoutResult reads the id.
     */
    public static Fragment newInstance(TrainingInfo training, int id, String shareUrl) {
        ExerciseActiveFragment f = new ExerciseActiveFragment();
        Bundle args = new Bundle();
        args.putParcelable("training", training);
        args.putInt("id", id);
        args.putString("shareUrl", shareUrl);

        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The training from the arguments is the starting value. A saved Bundle overrides it, so a
        // recreated screen keeps its restored training state.
        training = getArguments().getParcelable("training");
        if (savedInstanceState != null) {
            training = savedInstanceState.getParcelable(KEY_TRAINING);
            currentPart = savedInstanceState.getParcelable(KEY_CURRENT_PART);
            currentExercise = savedInstanceState.getParcelable(KEY_CURRENT_EXERCISE);
            // Looks the restored part and exercise up again by id inside the restored training.
            // The fields then refer to the objects in the training's own lists, which indexOf
            // searches in advanceExercise and isFirstExercise.
            currentPart = training.getUserWorkPlanPartById(currentPart.getId());
            currentExercise = currentPart.getExcersiceId(currentExercise.getId());
            lastStopTime = savedInstanceState.getInt(KEY_LAST_STOP_TIME);
            lastGlobalStopTime = savedInstanceState.getInt(KEY_LAST_GLOBAL_STOP_TIME);
            totalPowerTime = savedInstanceState.getInt(KEY_TOTAL_POWER_TIME);
            totalTrainingTime = savedInstanceState.getInt(KEY_TOTAL_TRAINING_TIME);

            // read steps
            distanceValue = savedInstanceState.getFloat(KEY_DISTANCE);
            stepCount = savedInstanceState.getInt(KEY_STEPS);
            paceValue = savedInstanceState.getInt(KEY_PACE);
            speedValue = savedInstanceState.getFloat(KEY_SPEED);
            caloriesValue = savedInstanceState.getInt(KEY_CALORIES);
            Log.i(TAG, "mCurrentUserWorkPlanPart " + currentPart.getName());
            Log.i(TAG, "mCurrentExcersie " + currentExercise.getName());
            Log.i(TAG, "mLastStopTime " + lastStopTime);
            Log.i(TAG, "mLastGlobalStopTime " + lastGlobalStopTime);
            Log.i(TAG, "mTotalPowerTimeSeconds " + totalPowerTime);
            Log.i(TAG, "mTotalTrainingInSeconds " + totalTrainingTime);
            Log.i(TAG, "mDistanceValue " + distanceValue);
            Log.i(TAG, "mStepValue " + stepCount);
            Log.i(TAG, "mPaceValue " + paceValue);
            Log.i(TAG, "mSpeedValue " + speedValue);
            Log.i(TAG, "mCaloriesValue " + caloriesValue);
        }
        // Starts fetching uncached media as soon as the training is known, before the view exists,
        // so the files have time to arrive before playback.
        downloadMediaFiles();
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume");
        super.onResume();

        // The weight is passed to the pedometer settings as a string via Double.toString, for
        // example 72.5 becomes "72.5".
        pedometer = new name.bagi.levente.pedometer.PedometerSettings(PreferenceManager.getDefaultSharedPreferences(getActivity()));
        SessionManager sessionManager = new SessionManager(getActivity());
        double weight = sessionManager.getUserInfo().getUserMoreDetails().getWeight();
        pedometer.setBodyWeight(Double.toString(weight));

        //see what if any service is currently running
        if (isServiceRunning && !isWorkoutFinished) {
            bindStepService();
        }

        // The matching unregisterReceiver call is in onStop.
        getActivity().registerReceiver(jobFinishedReceiver, new IntentFilter(DownloaderService.JOB_FINISHED_ACTION));

        TelephonyManager mgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        if (mgr != null && phoneStateListener != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // On ringing, backToTraining closes the instructions overlay, and its toggle
                // resumes the exercise. pauseExercise then pauses it again, so the end state is
                // paused either way. Clicking the music button pauses the song and swaps its icon
                // through that button's own handler.
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    if (instructionsPlayerView.getVisibility() == View.VISIBLE) {
                        backToTraining();
                    }
                    pauseExercise();
                    if (musicPlayer.isPlaying()) {
                        playPauseMusicImage.performClick();
                    }
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        // A new listener is made on each resume, once the previous one stopped listening above.
        // onDestroy stops listening with the latest one.
        if (mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        // Paired with resumeNotifications in onPause, so the suppression only lasts while this
        // screen is in the foreground.
        TurkishSportApplication.suppressNotifications();
    }

    @Override
    public void onPause() {
        Log.i(TAG, "[ACTIVITY] onPause");
        // Unbinds under the same condition that onResume binds under. Unbinding a connection that
        // is not bound throws IllegalArgumentException.
        if (isServiceRunning && !isWorkoutFinished) {
            unbindStepService();
        }
        // Saves whether the step service runs. A finished workout saves it with a null timestamp,
        // and an unfinished one saves it with a timestamp.
        if(isWorkoutFinished) {
            pedometer.saveServiceRunningWithNullTimestamp(isServiceRunning);
        } else {
            pedometer.saveServiceRunningWithTimestamp(isServiceRunning);
        }
        TurkishSportApplication.resumeNotifications();
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.i(TAG, "[ACTIVITY] onStop");
        super.onStop();
        // Matches the registerReceiver call in onResume. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two must stay in step.
        getActivity().unregisterReceiver(jobFinishedReceiver);
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "[ACTIVITY] onDestroy");

        // reset pedometer counters
        SharedPreferences state = getActivity().getSharedPreferences("state", Context.MODE_PRIVATE);
        // commit writes the zeroed readings synchronously, so they are stored before the fragment
        // is torn down.
        SharedPreferences.Editor stateEditor = state.edit();
        stateEditor.putInt("steps", 0);
        stateEditor.putInt("pace", 0);
        stateEditor.putFloat("distance", 0);
        stateEditor.putFloat("speed", 0);
        stateEditor.putFloat("calories", 0);
        stateEditor.commit();

        super.onDestroy();

        // Cancels the pending timers so their callbacks cannot fire and touch the destroyed
        // fragment's views or players.
        if (pauseTimer != null) {
            pauseTimer.cancel();
            pauseTimer = null;
        }

        cancelExerciseTimer();

        // Removes queued runnables before setting the handlers to null, so scheduled slide and
        // song-progress updates stop.
        if(slideHandler != null) {
            slideHandler.removeCallbacks(slideRunnable);
            slideHandler = null;
        }

        if(songProgressHandler != null) {
            songProgressHandler.removeCallbacks(songProgressUpdater);
            songProgressHandler = null;
        }

        // Releases both players. exercisePlayer may already be null after finishWorkout, so the
        // check avoids releasing it twice.
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
        if (exercisePlayer != null) {
            exercisePlayer.release();
            exercisePlayer = null;
        }
        // Stops any downloads still running for this training.
        getActivity().stopService(new Intent(getActivity(), DownloaderService.class));
        // Stops the most recent phone listener created in onResume.
        TelephonyManager mgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        if (mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Finds the views and wires the click handlers. The training itself is not bound until
        // onActivityCreated.
        View v = inflater.inflate(R.layout.elite_turkish_excersize_active, container, false);
        applyTypeface(v);
        currentTimeText = (TextView) v.findViewById(R.id.currentTimeText);
        verticalProgress = (ProgressBar) v.findViewById(R.id.verticalProgressbar);

        pager = (ViewPager) v.findViewById(R.id.pager);
        indicator = (CirclePageIndicator) v.findViewById(R.id.indicator);
        descriptionContainer = (RelativeLayout) v.findViewById(R.id.descriptionTextContainer);
        //descriptionContainer
        descriptionContainer.setVisibility(View.INVISIBLE);
        //playInstructionsContainer
        playAudioInstructionsImage = (SVGImageView) v.findViewById(R.id.playAudioInstructionsImage);
        playInstructionsContainer = (RelativeLayout) v.findViewById(R.id.playInstructionsConatiner);
        contentText = (TextView) v.findViewById(R.id.contentText);
        //dyanmic container
        dynamicLinearLayout = (LinearLayout) v.findViewById(R.id.dynamicLinearLayout);
        //bottom container
        timePassedText = (TextView) v.findViewById(R.id.timePassedText);
        totalTimeText = (TextView) v.findViewById(R.id.totalTimeText);
        trainingProgress = (ProgressBar) v.findViewById(R.id.trainingProgress);
        trainingRedYellowProgress = (ProgressBar) v.findViewById(R.id.trainingRedYelloProgress);
        repeatTextContainer = (RelativeLayout) v.findViewById(R.id.repeatTextConatiner);
        repeatTextContainer.setVisibility(View.INVISIBLE);
        numberOfRepeatText = (TextView) v.findViewById(R.id.numberOfRepeat);
        repeatDescText = (TextView) v.findViewById(R.id.repeatDesc);
        SVGImageView infoButton = (SVGImageView) v.findViewById(R.id.imgExInfo);

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (descriptionContainer.getVisibility() == View.VISIBLE) {
                    descriptionContainer.setVisibility(View.INVISIBLE);
                } else {
                    descriptionContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        playAudioInstructionsImage.setOnClickListener(instructionsClickListener);
        // The tag holds the instruction player's state. "paused" means idle, "playing" means
        // instructions are audible, and toggleInstructionAudio branches on which one it finds.
        playAudioInstructionsImage.setTag("paused");

        // Hides the instructions button when audio is turned off in settings. showExercise applies
        // the same check again for each exercise.
        if (!isAudioEnabled()) {
            playInstructionsContainer.setVisibility(View.INVISIBLE);
        }

        descriptionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descriptionContainer.setVisibility(View.INVISIBLE);
            }
        });

        playOrPauseImage = (SVGImageView) v.findViewById(R.id.imgPlayOrPause);
        playOrPauseText = (TextView) v.findViewById(R.id.textPlayOrPause);
        nextImage = (SVGImageView) v.findViewById(R.id.imgNext);
        stopImage = (SVGImageView) v.findViewById(R.id.imgStop);

        View playOrPauseBtn = v.findViewById(R.id.playOrPauseButtonContainer);
        View nextBtn = v.findViewById(R.id.nextButtonContainer);
        View stopBtn = v.findViewById(R.id.stopButtonContainer);

        playOrPauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayOrPauseClicked();
            }
        });
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true marks the move as a skip, which makes playTransitionAudio leave out
                // the transition sound.
                advanceExercise(true);
                analyticsTracker.trackEvent(WORKOUT_TAG, "EVENT_SKIP_EXERCISE");
            }
        });
        stopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmStopWorkout();
            }
        });

         /*
        instructions player layout elements
         */
        instructionsPlayerView = v.findViewById(R.id.exInsturctionsPlayer);
        RelativeLayout backToTrainingContainer = (RelativeLayout) instructionsPlayerView.findViewById(R.id.backToTrainingContainer);
        backToTrainingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToTraining();
            }
        });

        RelativeLayout repeatExIns = (RelativeLayout) instructionsPlayerView.findViewById(R.id.repeatExInsContainer);
        repeatImage = (SVGImageView) repeatExIns.findViewById(R.id.imgRepeat);
        repeatText = (TextView) repeatExIns.findViewById(R.id.repeatDescInner);
        repeatExIns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replayInstructionAudio();
            }
        });

         /*
        music player layout elements
         */
        musicPlayerView = v.findViewById(R.id.musicPlayer);

        closeMusicButton = (SVGImageView) musicPlayerView.findViewById(R.id.closeButton);
        playPauseMusicImage = (SVGImageView) musicPlayerView.findViewById(R.id.playOrPauseButton);
        forwardImage = (SVGImageView) musicPlayerView.findViewById(R.id.forwardButton);
        backwardImage = (SVGImageView) musicPlayerView.findViewById(R.id.backwardButton);
        songSeekBar = (SeekBar) musicPlayerView.findViewById(R.id.songSeekBar);
        songTitleText = (TextView) musicPlayerView.findViewById(R.id.songTitle);
        songCurrentTimeText = (TextView) musicPlayerView.findViewById(R.id.currentTime);
        songTotalTimeText = (TextView) musicPlayerView.findViewById(R.id.totalTime);

        musicPlayer = new MediaPlayer();
        playlistLoader = new SongScanner();
        timeFormatter = new TimeFormatter();

        //Listeners
        songSeekBar.setOnSeekBarChangeListener(this);
        musicPlayer.setOnCompletionListener(this);

        playlist = playlistLoader.getSongList();

        forwardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check if next song is there or not
                if (currentSongIndex < (playlist.size() - 1)) {
                    playSong(currentSongIndex + 1);
                    currentSongIndex = currentSongIndex + 1;
                } else {
                    // play first song
                    playSong(0);
                    currentSongIndex = 0;
                }
            }
        });

        backwardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check if previous song is there or not
                if (currentSongIndex > 0) {
                    playSong(currentSongIndex - 1);
                    currentSongIndex = currentSongIndex - 1;
                } else {
                    // play last song
                    playSong(playlist.size() - 1);
                    currentSongIndex = playlist.size() - 1;
                }
            }
        });

        closeMusicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the panel, so a playing song keeps playing.
                musicPlayerView.setVisibility(View.INVISIBLE);
            }
        });

        playPauseMusicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current playback state decides the action: a playing song is paused and
                // shows the play icon, otherwise the loaded song starts and shows the pause icon.
                if (musicPlayer.isPlaying()) {
                    if (musicPlayer != null) {
                        musicPlayer.pause();
                        // Changing button image to play button
                        playPauseMusicImage.setImageResource(R.drawable.elite_turkish_music_player_play);
                    }
                } else {
                    // Resume song
                    if (musicPlayer != null) {
                        musicPlayer.start();
                        // Changing button image to pause button
                        playPauseMusicImage.setImageResource(R.drawable.elite_turkish_music_player_pause);
                    }
                }
            }
        });


        return v;
    }

    /**
     * Opens the overlay only when it is not already open. With the tag at "paused",
     * toggleInstructionAudio pauses a running workout, greys the repeat button and loads the full
     * instructions.
     */
    private View.OnClickListener instructionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isInstructionsOpen) {
                isInstructionsOpen = true;
                instructionsPlayerView.setVisibility(View.VISIBLE);
                toggleInstructionAudio();
                analyticsTracker.trackEvent(WORKOUT_TAG, "EVENT_INSTRUCTIONS_START");
                analyticsTracker.trackScreen("PracticeInfoBox");
            }
        }
    };

    /**
     * Sets the tag to "playing" whatever the audio's real state is, so toggleInstructionAudio
     * takes its stop branch. That branch restores the music volume and resumes the exercise, so
     * closing the overlay also restarts the workout.
     */
    final void backToTraining() {
        Log.i(TAG, "onBackToTrainingFromInsturctionsPlayer");
        instructionsPlayerView.setVisibility(View.INVISIBLE);
        playAudioInstructionsImage.setTag("playing");
        toggleInstructionAudio();
        isInstructionsOpen = false;
    }

    final void replayInstructionAudio() {
        // Acts only when nothing is playing. It greys the repeat button, which the completion
        // listener in playExerciseAudio turns red again. For a cached file playExerciseAudio has
        // already prepared and started the player, so prepareAsync throws IllegalStateException,
        // which is ignored. For a streamed URL, prepareAsync fires the onPrepared listener that
        // starts playback.
        if (!exercisePlayer.isPlaying()) {
            exercisePlayer.reset();
            repeatImage.setImageResource(R.drawable.elite_turkish_history_icon_grey);
            repeatText.setTextColor(getResources().getColor(R.color.elite_grey));
            RelatedExcercisesInfo exerciseInfo = training.getRelatedExInfo(currentExercise.getRelatedExId());
            playExerciseAudio(exerciseInfo, false);
            try {
                exercisePlayer.prepareAsync();
            } catch (IllegalStateException ignore) {
            }
        }
    }

    final void toggleInstructionAudio() {
        // Reset stops whatever is loaded, and clearing the completion listener keeps an old
        // callback from running after the switch.
        exercisePlayer.reset();
        exercisePlayer.setOnCompletionListener(null);
        boolean isPlaying = playAudioInstructionsImage.getTag().toString().equals("playing");
        boolean isStopped = playAudioInstructionsImage.getTag().toString().equals("paused");
        if (isPlaying) {
            playAudioInstructionsImage.setTag("paused");
            restoreMusicVolume();
            resumeExercise();
            repeatImage.setImageResource(R.drawable.elite_turkish_history_icon);
            repeatText.setTextColor(getResources().getColor(R.color.elite_red));
        } else if (isStopped) {
            // Only a running workout is paused, so opening the instructions while paused does not
            // start the idle timer again.
            if (isWorkoutRunning) {
                pauseExercise();
            }
            repeatImage.setImageResource(R.drawable.elite_turkish_history_icon_grey);
            repeatText.setTextColor(getResources().getColor(R.color.elite_grey));
            RelatedExcercisesInfo exerciseInfo = training.getRelatedExInfo(currentExercise.getRelatedExId());
            playExerciseAudio(exerciseInfo, false);
            try {
                exercisePlayer.prepareAsync();
            } catch (IllegalStateException ignore) {
            }
            playAudioInstructionsImage.setTag("playing");
        }
    }

    /**
     * Cancelling stops further ticks of the countdown, and setting the field to null lets the null
     * checks elsewhere see that no timer is active.
     */
    protected void cancelExerciseTimer() {
        if (exerciseTimer != null) {
            exerciseTimer.cancel();
            exerciseTimer = null;
        }
    }

    /**
     * Reads the running flag to decide between resuming and pausing.
     */
    protected void onPlayOrPauseClicked() {
        if (!isWorkoutRunning) {
            resumeExercise();
        } else {
            pauseExercise();
        }
    }

    /**
     * Sets the running state and the pause icon, then cancels the idle timer, which only matters
     * while paused.
     */
    private void resumeExercise() {
        isWorkoutRunning = true;
        playOrPauseImage.setImageResource(R.drawable.elite_turkish_pause_icon);
        playOrPauseText.setText(getString(R.string.elite_turkish_mytrainer_pause_ex));
        //reset timer
        if (pauseTimer != null) {
            pauseTimer.cancel();
            pauseTimer = null;
        }
        // start or stop steps servive
        if (currentPart.isAerobic()) {
            if(!isServiceRunning) {
                handleAction(ACTION_START_SERVICE);
            } else {
                bindStepService();
            }
        } else {
            if(isServiceRunning) {
                handleAction(ACTION_STOP_SERVICE);
            }
        }
        // The intro is considered only at the very start of the workout. playWorkoutIntro also
        // tracks whether it has already played, so resuming at the start again goes straight to
        // the timer.
        if (isFirstExercise() && lastStopTime == 0) { //workout start
            playWorkoutIntro();
        } else {
            startExerciseTimer(false);
        }
    }

    /**
     * Stops the countdown and the step service, pauses instruction audio and starts the idle
     * timer. lastStopTime is left unchanged, so startExerciseTimer can resume from the same point.
     */
    final void pauseExercise() {
        isWorkoutRunning = false;
        analyticsTracker.trackEvent(WORKOUT_TAG, "EVENT_PAUSE_WORKOUT");
        playOrPauseImage.setImageResource(R.drawable.elite_turkish_play_icon);
        playOrPauseText.setText(getString(R.string.elite_turkish_mytrainer_play_ex));
        cancelExerciseTimer();
        if (isServiceRunning && !isWorkoutFinished) {
            handleAction(ACTION_STOP_SERVICE);
        }
        // The player is paused rather than reset, so startExerciseTimer can continue the audio
        // from its position on resume.
        if (exercisePlayer.isPlaying()) {
            exercisePlayer.pause();
        }
        if (pauseTimer != null) {
            pauseTimer.cancel();
            pauseTimer = null;
        }
        // The tick interval equals the total length, so the timer does no periodic work and only
        // onFinish, after 15 minutes, has an effect.
        int pauseMillis = pauseMinutes * 60 * 1000;
        pauseTimer = new CountDownTimer(pauseMillis, pauseMillis) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                showIdleNotification();
            }
        };
        pauseTimer.start();
    }

    /**
     * The tap opens TrainerMainScreenActivity with single-top and clear-top. The action includes
     * the current time so each PendingIntent is a distinct request instead of matching an earlier
     * one. The fixed notification id makes a later idle notice replace the previous one, and
     * auto-cancel removes it when it is tapped.
     */
    protected void showIdleNotification() {
        String contentTitle = getString(R.string.elite_turkish_mytrainer_training_idle);
        NotificationManager mNotifyMgr =
                (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(getActivity(), TrainerMainScreenActivity.class);
        int flags = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        intent.setFlags(flags);
        intent.setAction("actionstring" + System.currentTimeMillis());
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity())
                .setSmallIcon(R.drawable.ic_stat_gcm)
                .setContentTitle(getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(contentTitle));
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setAutoCancel(true);
        builder.setContentText(contentTitle);
        builder.setContentIntent(pendingIntent);
        mNotifyMgr.notify(39347, builder.build());
    }

    /*
    start the exercise timer from current point.
    */
    private void startExerciseTimer(boolean force) {
        // At the start of an exercise, or when forced, the audio already loaded by
        // playExerciseAudio is prepared asynchronously. If it is already prepared or has no
        // source, the IllegalStateException is ignored. When resuming mid-exercise, paused audio
        // continues only if more than 500 ms of it remain.
        if (lastStopTime == 0 || force) {
            if (isAudioEnabled()) {
                try {
                    exercisePlayer.prepareAsync();
                }
                catch (IllegalStateException ignore){}
            }
        } else {
            if (exercisePlayer.getCurrentPosition() != 0) {
                int bufferStart = exercisePlayer.getDuration() - exercisePlayer.getCurrentPosition();
                if (bufferStart > 500 && isAudioEnabled()) { //don't restart the buffer if the difference is less than half a second
                    exercisePlayer.start();
                }
            }
        }
        // For example, a 45 s exercise paused after 20 s leaves 25 s, so the new WorkoutTimer
        // counts down 25000 ms in 1000 ms steps. The old timer is cancelled first so two timers
        // never run at once.
        int timeRemaining = currentExercise.getTimeInSeconds() - lastStopTime;
        if (exerciseTimer != null) {
            exerciseTimer.cancel();
        }
        exerciseTimer = new WorkoutTimer(this, timeRemaining * 1000, 1000L);
        exerciseTimer.start();
    }

    /**
     * Reads the "audio" flag from the "settings" preferences file and defaults to true when it has
     * never been set.
     */
    private boolean isAudioEnabled() {
        PreferenceStore store = new PreferenceStore(getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE));
        return store.getBoolean("audio", true);
    }

    //is first exercise of the workout
    private boolean isFirstExercise() {
        // True only when all three fields are set and the exercise is at index 0 of the part at
        // index 0.
        return (currentExercise != null && currentPart != null && training != null) && training.getUserWorkPlanParts().indexOf(currentPart) == 0 && currentPart.getUserWorkPlanExcercises().indexOf(currentExercise) == 0;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The API client is created when the fragment attaches, so it exists before any lifecycle
        // method that might call the API.
        apiClient = new ApiClient2(activity);
    }

    @SuppressLint("InflateParams")
    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Shows the training action bar with the music item and routes back presses and action bar
        // clicks to this fragment.
        mainNavigator.setTrainingActionBar(ActionBarIds.MUSIC_PLAYER);
        mainNavigator.setOnBackPressedListener(this);
        mainNavigator.setOnActionBarItemsSelected(this);

        // The training bar works in seconds, with its maximum set to the total workout length. The
        // red-yellow bar works in percent.
        int totalWorkoutSeconds = training.getTotalExOfAllPartsInSeconds();
        String totalWorkoutTime = TimeUtils.formatLong(totalWorkoutSeconds * 1000);
        totalTimeText.setText(totalWorkoutTime);
        trainingProgress.setMax(totalWorkoutSeconds);
        trainingRedYellowProgress.setMax(100);
        trainingProgress.setProgress(lastGlobalStopTime);
        timePassedText.setText("00:00:00");
        dynamicLinearLayout.removeAllViews();
        // Adds one cell per part, each given equal width through a zero width and a weight of 1,
        // with the part's short name and its total minutes.
        for (int i = 0; i < training.getUserWorkPlanParts().size(); i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.elite_turkish_active_ex_part_layout, null);
            TextView partName = (TextView) view.findViewById(R.id.partText);
            TextView minText = (TextView) view.findViewById(R.id.timeUnitText);
            TextView minTimeText = (TextView) view.findViewById(R.id.minutesText);
            SVGImageView partIcon = (SVGImageView)view.findViewById(R.id.icon);
            partIcons.add(partIcon);
            partName.setTypeface(fontLoader.getBoldTypeface());
            minText.setTypeface(fontLoader.getRegularTypeface());
            minTimeText.setTypeface(fontLoader.getRegularTypeface());
            UserWorkPlanPart part = training.getUserWorkPlanParts().get(i);
            partName.setText(part.getShortName());
            int totalPartMinutes = part.getTotalMinutes();
            minText.setText(getString(R.string.elite_turkish_build_plan_min_title));
            minTimeText.setText(Integer.toString(totalPartMinutes));
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
            );
            RelativeLayout iconWithTypeContainer = (RelativeLayout)view.findViewById(R.id.iconWithTypeContainer);
            RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            // The last part's icon aligns right, the first aligns left and middle ones are
            // centred. The last-part check comes first, so a single-part workout aligns right.
            if(i == training.getUserWorkPlanParts().size() - 1) {
                iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            } else {
                if(i == 0) {
                    iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                } else {
                    iconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                }
            }
            iconWithTypeContainer.setLayoutParams(iconLayoutParams);

            dynamicLinearLayout.addView(view, param);
        }
        // After the layout is built it selects the exercise, loads the first song without playing
        // it, and starts the workout. isWorkoutRunning is still false, so the click handler takes
        // the resume path.
        selectDefaultExercise();
        showSong(0);
        onPlayOrPauseClicked();
    }

    private void selectDefaultExercise() {
        // Picks the first exercise of the first part only when nothing was restored from the saved
        // state.
        if (currentExercise == null && currentPart == null) {
            this.currentPart = training.getUserWorkPlanParts().get(0);
            this.currentExercise = currentPart.getUserWorkPlanExcercises().get(0);
        }
        showExercise(false, false);
    }

    /**
     * Fills the screen from the current exercise and its related info. newPart chooses
     * encouragement audio over transition audio, and skipped suppresses the transition sound.
     */
    private void showExercise(boolean newPart, boolean skipped) {
        RelatedExcercisesInfo exerciseInfo = training.getRelatedExInfo(currentExercise.getRelatedExId());
        mainNavigator.setActionBarHeadTitle(currentExercise.getName());
        ArrayList<PreviewContent> previews = new ArrayList<>();
        for (int i = 0; i < exerciseInfo.getImages().size(); i++) {
            previews.add(new PreviewContent(exerciseInfo.getImages().get(i), currentExercise.getName()));
        }

        // Stops any slideshow left from the previous exercise and resets its loop budget.
        slideHandler.removeCallbacks(slideRunnable);
        slideLoopsLeft = DEFAULT_SLIDE_LOOPS;

        // The adapter and indicator are created the first time only. Later exercises just swap the
        // adapter's preview list.
        if (previewAdapter == null) {
            previewAdapter = new PreviewPagerAdapter(getChildFragmentManager(), previews);
            pager.setAdapter(previewAdapter);
            indicator.setViewPager(pager);
        } else {
            previewAdapter.setPreviews(previews);
        }
        if (previews.size() > 0) {
            // Static exercises show the second image when there is one and do not auto-slide.
            // Other exercises start at the first image and slide.
            if (currentExercise.isStatic()) {
                if (previews.size() > 1) {
                    pager.setCurrentItem(1, true);
                }
            } else {
                pager.setCurrentItem(0, true);
                slideHandler.postDelayed(slideRunnable, slideIntervalMs);
            }
        }
        // Any touch on the pager cancels the automatic slideshow. Returning false still lets the
        // pager handle the swipe.
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                slideHandler.removeCallbacks(slideRunnable);
                return false;
            }
        });
        contentText.setText(exerciseInfo.getDescription());
        // Resets the size to 26sp and uses 21sp when the repeat text contains a space, so longer
        // phrases fit.
        numberOfRepeatText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26); //reset
        repeatTextContainer.setVisibility(View.INVISIBLE);
        if (currentExercise.getRepeatDescription() != null && currentExercise.getRepeatDescription().length() > 0) {
            String repeatText = currentExercise.getRepeatDescription();
            if(repeatText.contains(" ")) {
                numberOfRepeatText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            }
            numberOfRepeatText.setText(repeatText);
            repeatTextContainer.setVisibility(View.VISIBLE);
            if(currentExercise.isTwoSides()) {
                repeatDescText.setText(getString(R.string.elite_turkish_build_plan_recommend_repeat_desc_two_sides));
            } else {
                repeatDescText.setText(getString(R.string.elite_turkish_build_plan_recommend_repeat_desc));
            }
        }
        // For example, a 60 s exercise with lastStopTime 15 shows 00:45 remaining, and the
        // vertical bar is set to 45 of 60, so it empties as time passes.
        int exRemainingTime = (currentExercise.getTimeInSeconds() - lastStopTime) * 1000;
        currentTimeText.setText(TimeUtils.formatShort(exRemainingTime));
        verticalProgress.setMax(currentExercise.getTimeInSeconds());
        verticalProgress.setProgress(verticalProgress.getMax() - lastStopTime);
        trainingProgress.setProgress(lastGlobalStopTime);
        // The red-yellow progress is only updated for parts whose id is greater than 1.
        if (currentPart.getId().intValue() > 1) {
            int precentage = training.calcPrecentage(currentPart, currentExercise);
            trainingRedYellowProgress.setProgress(precentage);
        }
        timePassedText.setText(TimeUtils.formatLong(lastGlobalStopTime * 1000));
        //playInstructionsContainer
        playInstructionsContainer.setVisibility(View.VISIBLE);
        // The instructions button is shown only when the exercise has a full audio URL and audio
        // is enabled.
        if (exerciseInfo.getAudioUrl() == null || exerciseInfo.getAudioUrl().length() == 0 || !isAudioEnabled()) {
            playInstructionsContainer.setVisibility(View.INVISIBLE);
        }
        if (newPart) {
            playEncouragementAudio(exerciseInfo);
        } else {
            playTransitionAudio(exerciseInfo, skipped);
        }

    }

    /*
       NEXT - advances to next exercise
     */
    void advanceExercise(boolean skipped) {
        // Moves to the next exercise or the next part, or finishes the workout. The elapsed
        // counters are reset first because they describe the exercise being left.
        boolean finish = false;
        boolean partChanged = false;
        lastStopTime = 0;
        lastGlobalStopTime = 0;
        cancelExerciseTimer();
        int partIndex = training.getUserWorkPlanParts().indexOf(currentPart);
        int exIndex = currentPart.getUserWorkPlanExcercises().indexOf(currentExercise);
        // Takes the next exercise in the same part, otherwise the first exercise of the next part,
        // marking the finished part's icon gold. After the last exercise of the last part the
        // workout finishes.
        if (exIndex + 1 < currentPart.getUserWorkPlanExcercises().size()) {
            currentExercise = currentPart.getUserWorkPlanExcercises().get(exIndex + 1);
        } else {
            if (partIndex + 1 < training.getUserWorkPlanParts().size()) {
                partChanged = true;
                currentPart = training.getUserWorkPlanParts().get(partIndex + 1);
                currentExercise = currentPart.getUserWorkPlanExcercises().get(0);
                partIcons.get(partIndex).setImageResource(R.drawable.elite_turkish_training_time_icon_wbg_gold);
            } else {
                finish = true;
            }
        }
        if (!finish) {
            // Sets the global elapsed seconds to the training's total up to the new exercise, so
            // the progress bar jumps to the new exercise's start even when it was skipped.
            lastGlobalStopTime = training.getTotalExOfAllPartsUntil(currentPart, currentExercise);
            showExercise(partChanged, skipped);
            // A paused workout stays paused on the new exercise. A running one starts its timer
            // through resumeExercise.
            if (isWorkoutRunning) {
                resumeExercise();
            }
        } else {
            playFinishedSound();
        }
    }

    final void playStartSound() {
        // Loads the bundled cue synchronously, lowers the music, and restores the music volume
        // when the cue completes. Loading errors leave the player silent.
        if (isAudioEnabled()) {
            exercisePlayer.reset();
            String audioPath = "android.resource://" + getActivity().getPackageName() + "/2131099648";
            try {
                exercisePlayer.setDataSource(getActivity(), Uri.parse(audioPath));
                exercisePlayer.prepare();
                duckMusicVolume();
                exercisePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        exercisePlayer.setOnCompletionListener(null);
                        restoreMusicVolume();
                    }
                });
                exercisePlayer.start();
            } catch (IllegalStateException | IOException ignore) {
            }
        }
    }

    private void playTransitionAudio(final RelatedExcercisesInfo exerciseInfo, boolean skipped) {
        // Skipped exercises, rest exercises and aerobic parts get no transition sound and go
        // straight to the exercise's name audio.
        boolean isRestOrAerobic = currentExercise.isRest() || currentPart.isAerobic();
        if (!skipped && !isRestOrAerobic && isAudioEnabled()) {
            exercisePlayer.reset();
            String audioPath = "android.resource://" + getActivity().getPackageName() + "/2131099663";
            try {
                exercisePlayer.setDataSource(getActivity(), Uri.parse(audioPath));
                exercisePlayer.prepare();
                duckMusicVolume();
                exercisePlayer.start();
                // The timer is started again once the sound completes, if the workout is running.
                // Because startExerciseTimer replaces the running timer, the exercise countdown
                // effectively begins after the transition sound.
                exercisePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        exercisePlayer.setOnCompletionListener(null);
                        restoreMusicVolume();
                        playExerciseAudio(exerciseInfo, true);
                        if (isWorkoutRunning) {
                            startExerciseTimer(true);
                        }
                    }
                });
            } catch (IllegalStateException | IOException ignore) {
            }
        } else {
            playExerciseAudio(exerciseInfo, true);
        }
    }

    /**
     * The workout finishes after the finish sound completes, or at once when audio is off or the
     * sound fails to load.
     */
    private void playFinishedSound() {
        if (isAudioEnabled()) {
            exercisePlayer.reset();
            String finishPath = "android.resource://" + getActivity().getPackageName() + "/2131099662";
            try {
                exercisePlayer.setDataSource(getActivity(), Uri.parse(finishPath));
                exercisePlayer.prepare();
                duckMusicVolume();
                exercisePlayer.start();
                exercisePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        exercisePlayer.setOnCompletionListener(null);
                        restoreMusicVolume();
                        finishWorkout(false);
                    }
                });
            } catch (IllegalStateException | IOException ignore) {
                finishWorkout(false);
            }
        } else {
            finishWorkout(false);
        }
    }

    /**
     * Keeps the intro to one play per fragment instance.
     */
    private boolean isWorkoutIntroPlayed = false;

    private void playWorkoutIntro() {
        // The intro is followed by the exercise's name audio and a forced timer start. When the
        // intro has already played or audio is off, only the timer starts.
        if (!isWorkoutIntroPlayed && isAudioEnabled()) {
            isWorkoutIntroPlayed = true;
            final RelatedExcercisesInfo exerciseInfo = training.getRelatedExInfo(currentExercise.getRelatedExId());
            exercisePlayer.reset();
            String introPath = "android.resource://" + getActivity().getPackageName() + "/2131099664";
            try {
                exercisePlayer.setDataSource(getActivity(), Uri.parse(introPath));
                exercisePlayer.prepare();
                duckMusicVolume();
                exercisePlayer.start();
                exercisePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        exercisePlayer.setOnCompletionListener(null);
                        restoreMusicVolume();
                        playExerciseAudio(exerciseInfo, true);
                        startExerciseTimer(true);
                    }
                });
            } catch (IllegalStateException | IOException ignore) {
                playExerciseAudio(exerciseInfo, true);
                startExerciseTimer(true);
            }
        } else {
            startExerciseTimer(true);
        }
    }

    /**
     * Set on the first call to finishWorkout, so a later stop confirmation or finish-sound
     * completion cannot build a second result screen.
     */
    boolean isFinished = false;

    void finishWorkout(boolean forceStopped) {
        if (!isFinished) {
            isFinished = true;
            // The exercise player is released and set to null here, so onDestroy skips releasing
            // it.
            exercisePlayer.pause();
            exercisePlayer.release();
            exercisePlayer = null;
            // Marks the workout as finished before the fragment pauses, so onPause skips unbinding
            // and saves the service flag without a timestamp.
            handleAction(ACTION_FINISH);
            cancelExerciseTimer();
            if (pauseTimer != null) {
                pauseTimer.cancel();
                pauseTimer = null;
            }
            // Adds the power-time estimate to the pedometer's calories for the result screen.
            int powerCalories = (int) (totalPowerTime * caloriesPerPowerSecond);
            // The first argument is MODE_STOPPED (2) when the user stopped the workout and
            // MODE_COMPLETED (1) when it ran to the end.
            Fragment f = WorkoutResultFragment.newInstance(forceStopped ? WorkoutResultFragment.MODE_STOPPED : WorkoutResultFragment.MODE_COMPLETED,
                    getArguments().getInt("id"), training.getName(), totalTrainingTime, powerCalories + caloriesValue, distanceValue, training.getLastTraining(), training.getLastExtendedTraining(), getArguments().getString("shareUrl"));
            mainNavigator.switchContent(f, true);
        }
    }

    /**
     * Sends stopTraining for the argument id. Parse errors in the response are caught and ignored.
     */
    private void submitWorkoutResult() {
        int id = getArguments().getInt("id");
        apiClient.stopTraining(id, new ApiResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                String response = new String(responseBody);
                try {
                    JSONObject data = new JSONObject(response);
                    int errorCode = data.getInt("errorCode");
                } catch (JSONException ignore) {
                } catch (Exception ignore) {
                }
            }
        });
    }

    private void returnToMainScreen() {
        // Clears the back stack down to MyTrainerFragment and removes this screen's action bar and
        // back listener.
        mainNavigator.switchContentClearAll(new MyTrainerFragment(), false);
        mainNavigator.removeTrainingActionBar();
        mainNavigator.setOnBackPressedListener(null);
    }

    /**
     * Chooses the name-only or the full instructions URL. A missing URL or a relative URI leaves
     * the player reset and empty. A streamed URL is only given a source and an onPrepared starter,
     * so the caller must call prepareAsync. A cached file is prepared and started here.
     */
    final void playExerciseAudio(final RelatedExcercisesInfo exerciseInfo, final boolean nameOnly) {
        exercisePlayer.reset();
        String audioUrl = null;
        if (nameOnly) {
            if (exerciseInfo.getAudioNameOnlyUrl() != null && exerciseInfo.getAudioNameOnlyUrl().length() > 0) {
                audioUrl = exerciseInfo.getAudioNameOnlyUrl();
            }
        } else {
            if (exerciseInfo.getAudioUrl() != null && exerciseInfo.getAudioUrl().length() > 0) {
                audioUrl = exerciseInfo.getAudioUrl();
            }
        }
        if (audioUrl != null) {
            Uri audioUri = Uri.parse(audioUrl);
            if (audioUri.isAbsolute()) {
                try {
                    if (isAudioEnabled()) {
                        // On completion the music volume is restored. For the full instructions
                        // the repeat button turns red again, showing that a replay is available.
                        exercisePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                restoreMusicVolume();
                                exercisePlayer.setOnCompletionListener(null);
                                if (!nameOnly) {
                                    repeatImage.setImageResource(R.drawable.elite_turkish_history_icon);
                                    repeatText.setTextColor(getResources().getColor(R.color.elite_red));
                                }
                            }
                        });
                        // Files already downloaded play from the cache directory instead of being
                        // streamed from the URL.
                        File audioFile = getCachedFile(audioUrl);
                        if (audioFile == null) {
                            exercisePlayer.setDataSource(getActivity(), audioUri);
                            exercisePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            exercisePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    exercisePlayer.start();
                                    duckMusicVolume();
                                }
                            });
                        } else {
                            try {
                                Log.i(TAG, "play file from cache " + audioFile.getName());
                                exercisePlayer.setDataSource(getActivity(), Uri.parse(audioFile.getAbsolutePath()));
                                exercisePlayer.prepare();
                                duckMusicVolume();
                                exercisePlayer.start();
                            } catch (IllegalStateException ignore) {
                            }
                        }
                    }
                } catch (IOException ignore) {
                }
            }
        }
    }

    final void duckMusicVolume() {
        // Both channels go to 30% so spoken cues can be heard over the music.
        musicPlayer.setVolume(0.3f, 0.3f);
    }

    final void restoreMusicVolume() {
        musicPlayer.setVolume(1.0f, 1.0f);
    }

    /**
     * Advances through the indicator, which is bound to the pager, only while the workout runs.
     * With 3 images, moving from index 2 wraps to 0 and lowers slideLoopsLeft from 3 to 2. While
     * paused it keeps re-posting itself without moving, and it stops once the loop budget reaches
     * zero.
     */
    Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            if (isWorkoutRunning) {
                int currentItem = pager.getCurrentItem();
                if (currentItem == previewAdapter.getCount() - 1) {
                    currentItem = 0;
                    slideLoopsLeft--;
                } else {
                    currentItem++;
                }
                indicator.setCurrentItem(currentItem);
            }
            if (slideLoopsLeft > 0) {
                slideHandler.postDelayed(slideRunnable, slideIntervalMs);
            }
        }
    };

    private void downloadMediaFiles() {
        // Gathers the media URLs whose file is not in the cache and hands them to
        // DownloaderService under "urls". No service is started when every file is already cached.
        HashMap<String, String> allFiles = training.getAllMediaList();
        ArrayList<String> mediaFiles = new ArrayList<>();
        for (Map.Entry<String, String> i : allFiles.entrySet()) {
            if (mediaFiles.size() == Integer.MAX_VALUE) {
                break;
            }
            String source = i.getValue();
            File cachedFile = getCachedFile(source);
            if (cachedFile == null) {
                mediaFiles.add(source);
            } else {
                Log.i(TAG, "file " + source + " found");
            }
        }
        if (mediaFiles.size() > 0) {
            Intent i = new Intent(getActivity(), DownloaderService.class);
            i.putStringArrayListExtra("urls", mediaFiles);
            getActivity().startService(i);
        }
    }

    /**
     * Maps a URL to the file named by its last path segment in the downloader's cache directory,
     * for example a URL ending in /audio/step1.mp3 maps to step1.mp3. A URL without a slash uses
     * the whole string. Returns null when that file is absent.
     */
    private File getCachedFile(String url) {
        String fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
        File outputFileDir = DownloaderService.getCacheDirectory(getActivity());
        File outputFile = new File(outputFileDir, fileName);
        if (outputFile.exists()) {
            return outputFile;
        }
        return null;
    }

    private void playEncouragementAudio(final RelatedExcercisesInfo exerciseInfo) {
        // Looks up a raw resource named encouragement_ plus a number from
        // RandomUtil.randomBetween(1, 11). When the lookup returns 0 or audio is off, nothing is
        // played, including the transition and name audio that would otherwise follow.
        String resourceName = "encouragement_" + RandomUtil.randomBetween(1, 11);
        int resourceId = getResources().getIdentifier("raw/" + resourceName, null, getActivity().getPackageName());
        if (resourceId > 0 && isAudioEnabled()) {
            exercisePlayer.reset();
            String soundPath = "android.resource://" + getActivity().getPackageName() + "/" + resourceId;
            try {
                exercisePlayer.setDataSource(getActivity(), Uri.parse(soundPath));
                exercisePlayer.prepare();
                duckMusicVolume();
                exercisePlayer.start();
                exercisePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer1) {
                        exercisePlayer.setOnCompletionListener(null);
                        restoreMusicVolume();
                        playTransitionAudio(exerciseInfo, false);
                    }
                });
            } catch (IllegalStateException | IOException ignore) {
                playTransitionAudio(exerciseInfo, false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the same keys that onCreate restores, so a recreated screen resumes at the same
        // part, exercise, elapsed time and pedometer readings.
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_TRAINING, training);
        outState.putParcelable(KEY_CURRENT_PART, currentPart);
        outState.putParcelable(KEY_CURRENT_EXERCISE, currentExercise);
        outState.putInt(KEY_LAST_STOP_TIME, lastStopTime);
        outState.putInt(KEY_LAST_GLOBAL_STOP_TIME, lastGlobalStopTime);
        outState.putInt(KEY_TOTAL_POWER_TIME, totalPowerTime);
        outState.putInt(KEY_TOTAL_TRAINING_TIME, totalTrainingTime);

        outState.putFloat(KEY_DISTANCE, distanceValue);
        outState.putInt(KEY_STEPS, stepCount);
        outState.putInt(KEY_PACE, paceValue);
        outState.putFloat(KEY_SPEED, speedValue);
        outState.putInt(KEY_CALORIES, caloriesValue);
    }

    private void startStepService() {
        // The running flag is set before the service starts, so repeated start requests do nothing
        // until stopStepService clears it.
        if (!isServiceRunning) {
            Log.i(TAG, "[SERVICE] Start");
            isServiceRunning = true;
            getActivity().startService(new Intent(getActivity(), StepService.class));
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Registers stepListener so readings flow to stepHandler, and asks the service to
            // reload its settings, which include the body weight written in onResume.
            stepService = ((StepService.StepBinder) service).getService();
            stepService.registerCallback(stepListener);
            stepService.reloadSettings();
        }
        @Override
        public void onServiceDisconnected(ComponentName className) {
            stepService = null;
        }
    };

    private void bindStepService() {
        Log.i(TAG, "[SERVICE] Bind");
        // The flags are distinct bits, so adding them equals OR-ing them. BIND_AUTO_CREATE creates
        // the service if it is not already running.
        getActivity().bindService(new Intent(getActivity(), StepService.class), serviceConnection, Context.BIND_AUTO_CREATE + Context.BIND_DEBUG_UNBIND);
    }

    private void unbindStepService() {
        Log.i(TAG, "[SERVICE] Unbind");
        // Throws IllegalArgumentException when the connection is not bound, which is why
        // handleAction wraps this call.
        getActivity().unbindService(serviceConnection);
    }

    private void stopStepService() {
        Log.i(TAG, "[SERVICE] Stop");
        // A stop request is only sent while connected to the service, but the running flag is
        // cleared in every case.
        if (stepService != null) {
            Log.i(TAG, "[SERVICE] stopService");
            getActivity().stopService(new Intent(getActivity(), StepService.class));
        }
        isServiceRunning = false;
    }

    private void updateStepService(boolean updateUI){
        // Resets the service's counters only while it is connected and marked running.
        if (stepService != null && isServiceRunning) {
            stepService.resetValues();
        }
    }

    /*
        A brige method between the active screen and pedometer stuff
     */
    public boolean handleAction(final int action){
        boolean done = true; //has the action been completed
        switch (action){
            case ACTION_STOP_SERVICE:
                try {
                    unbindStepService();
                }
                catch (IllegalArgumentException ignore){ }
                stopStepService();
                break;
            case ACTION_START_SERVICE:
                startStepService();
                bindStepService();
                break;
            case ACTION_FINISH:
                isWorkoutFinished = true;
                updateStepService(false);
                try {
                    unbindStepService();
                }
                catch (IllegalArgumentException ignore){ }
                stopStepService();
                break;
            case ACTION_RESUME_STEPS:
                updateStepService(true);
                break;
            default: done = false;
        }
        return done;
    }

    /**
     * Float readings are sent as integers scaled by 1000 and divided back by stepHandler. For
     * example, a distance of 1.2345 arrives as 1234 and is stored as 1.234, so three decimals
     * survive. Calories are truncated to whole numbers.
     */
    StepService.ICallback stepListener = new StepService.ICallback() {
        @Override
        public void stepsChanged(int value) {
            stepHandler.sendMessage(stepHandler.obtainMessage(MSG_STEP_COUNT, value, 0));
        }
        @Override
        public void paceChanged(int value) {
            stepHandler.sendMessage(stepHandler.obtainMessage(MSG_PACE, value, 0));
        }
        @Override
        public void distanceChanged(float value) {
            stepHandler.sendMessage(stepHandler.obtainMessage(MSG_DISTANCE, (int)(value * 1000), 0));
        }
        @Override
        public void speedChanged(float value) {
            stepHandler.sendMessage(stepHandler.obtainMessage(MSG_SPEED, (int)(value * 1000), 0));
        }
        @Override
        public void caloriesChanged(float value) {
            stepHandler.sendMessage(stepHandler.obtainMessage(MSG_CALORIES, (int)value, 0));
        }
    };

    /**
     * Created together with the fragment, so the service callbacks' messages are handled on that
     * thread's looper, where the reading fields are written.
     */
    Handler stepHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STEP_COUNT:
                    stepCount = msg.arg1;
                    Log.i(TAG, "step count = " + Integer.toString(stepCount) + " and bweight = " + Float.toString(pedometer.getBodyWeight()));
                    break;
                case MSG_PACE:
                    paceValue = msg.arg1;
                    break;
                case MSG_DISTANCE:
                    distanceValue = (msg.arg1 / 1000f);
                    break;
                case MSG_SPEED:
                    speedValue = (msg.arg1 / 1000f);
                    break;
                case MSG_CALORIES:
                    caloriesValue = msg.arg1;
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(int id) {
        boolean result = false;
        if(id == ActionBarIds.MUSIC_PLAYER) {
            analyticsTracker.trackEvent(WORKOUT_TAG, "EVENT_START_PLAYER");
            analyticsTracker.trackScreen("MusicBox");
            musicPlayerView.setVisibility(View.VISIBLE);
            result = true;
        }

        return result;
    }

    @Override
    public boolean onBackPressed() {
        boolean isInsTutionPlayerOpen = false;
        if (instructionsPlayerView.getVisibility() == View.VISIBLE) {
            backToTraining();
            isInsTutionPlayerOpen = true;
        }
        if (musicPlayerView.getVisibility() == View.VISIBLE) {
            musicPlayerView.setVisibility(View.INVISIBLE);
        } else {
            if (!isInsTutionPlayerOpen) {
                confirmStopWorkout();
            }
        }

        return true;
    }

    /**
     * Pauses the workout before asking, so it does not run on while the dialog is open. The first
     * button finishes with forceStopped true, and the second closes the dialog and leaves the
     * workout paused. The dialog cannot be cancelled by tapping outside it.
     */
    protected void confirmStopWorkout() {
        if(isWorkoutRunning) {
            pauseExercise();
        }
        analyticsTracker.trackEvent(WORKOUT_TAG, "EVENT_STOP_WORKOUT");
        String cancel = getString(R.string.elite_turkish_mytrainer_player_cancel_training);
        String cont = getString(R.string.elite_turkish_mytrainer_player_continute_training);
        final ChoiceDialog dialog = new ChoiceDialog("", getString(R.string.elite_turkish_build_plan_end_prompt), cancel, cont,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finishWorkout(true);
                        dialogInterface.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }

        });
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), "EndExDialog");
    }

    /*
    music player methods
    */
    private void showSong(int songIndex) {
        if (playlist.size() > 0) {
            String songTitle = playlist.get(songIndex).get("songTitle");
            songTitleText.setText(songTitle);
            songSeekBar.setProgress(0);
            songSeekBar.setMax(100);

            try {
                musicPlayer.reset();
                musicPlayer.setDataSource(playlist.get(songIndex).get("songPath"));
                musicPlayer.prepare();
                long totalDuration = musicPlayer.getDuration();
                long currentDuration = musicPlayer.getCurrentPosition();

                // Displaying Total Duration time
                songTotalTimeText.setText("" + timeFormatter.formatDuration(totalDuration));
                // Displaying time completed playing
                songCurrentTimeText.setText("" + timeFormatter.formatDuration(currentDuration));

                scheduleSongProgressUpdate();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            musicPlayerView.findViewById(R.id.emptyPlayList).setVisibility(View.INVISIBLE);
        } else {
            //no music to play
            musicPlayerView.findViewById(R.id.emptyPlayList).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads and starts the song at full volume, shows its title and the pause icon, and restarts
     * the progress bar at 0 of 100.
     */
    private void playSong(int songIndex) {
        if (playlist.isEmpty()) {
            return;
        }
        try {
            musicPlayer.reset();
            musicPlayer.setDataSource(playlist.get(songIndex).get("songPath"));
            musicPlayer.prepare();
            musicPlayer.setVolume(1.0f, 1.0f);
            musicPlayer.start();
            // Displaying Song title
            String songTitle = playlist.get(songIndex).get("songTitle");
            songTitleText.setText(songTitle);
            // Changing Button Image to pause image
            playPauseMusicImage.setImageResource(R.drawable.elite_turkish_music_player_pause);
            // set Progress bar values
            songSeekBar.setProgress(0);
            songSeekBar.setMax(100);
            // Updating progress bar
            scheduleSongProgressUpdate();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Update timer on seekbar
     */
    private Runnable songProgressUpdater = new Runnable() {
        @Override
        public void run() {
            long totalDuration = musicPlayer.getDuration();
            long currentDuration = musicPlayer.getCurrentPosition();
            // Displaying Total Duration time
            songTotalTimeText.setText("" + timeFormatter.formatDuration(totalDuration));
            // Displaying time completed playing
            songCurrentTimeText.setText("" + timeFormatter.formatDuration(currentDuration));
            // Updating progress bar
            int progress = timeFormatter.getPercent(currentDuration, totalDuration);
            songSeekBar.setProgress(progress);
            songProgressHandler.postDelayed(this, 250);
        }
    };

    /**
     * Queues the first update 100 ms later. After onDestroy the handler is null and nothing is
     * queued.
     */
    public void scheduleSongProgressUpdate() {
        if(songProgressHandler != null) {
            songProgressHandler.postDelayed(songProgressUpdater,100);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the updates while the user drags, so the updater does not move the thumb under
        // their finger.
        songProgressHandler.removeCallbacks(songProgressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the 0–100 bar position to milliseconds with scaleByPercent, seeks there, and
        // resumes the updates.
        songProgressHandler.removeCallbacks(songProgressUpdater);
        int totalDuration = musicPlayer.getDuration();
        int currentPosition = timeFormatter.scaleByPercent(seekBar.getProgress(), totalDuration);

        // forward or backward to certain seconds
        musicPlayer.seekTo(currentPosition);

        // update timer progress again
        scheduleSongProgressUpdate();
    }

    /**
     * Runs when a song ends. Repeat replays the same song. Shuffle picks a random index from 0 to
     * size − 1, for example 0–4 for 5 songs. Otherwise the next song plays, and after the last one
     * the index goes back to 0 without starting playback.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // check for repeat is ON or OFF
        if (isRepeatSong) {
            // repeat is on play same song again
            playSong(currentSongIndex);
        } else if (isShuffle) {
            // shuffle is on - play a random song
            Random rand = new Random();
            currentSongIndex = rand.nextInt((playlist.size() - 1) - 0 + 1) + 0;
            playSong(currentSongIndex);
        } else {
            // no repeat or shuffle ON - play next song
            if (currentSongIndex < (playlist.size() - 1)) {
                playSong(currentSongIndex + 1);
                currentSongIndex = currentSongIndex + 1;
            } else {
                // play first song
                currentSongIndex = 0;
            }
        }

    }

}
