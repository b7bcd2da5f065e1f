/*
 * Runs one on-demand workout: it walks the training's parts in order, shows each part either as an
 * exercise preview (an auto-flipping image pager with easier and harder buttons) or as a rest
 * screen naming the next exercise, and counts each part down with a timer. Spoken cues play on
 * exercisePlayer, and while they play the separate music player is turned down to 30%. The music
 * player takes its songs from SongScanner. Navigation, timer and audio code all share the position
 * and time fields, which the saved-instance Bundle carries across re-creation. At the end, stats
 * go to the API and a summary or selector screen replaces this one.
 */
package co.il.torritix.turkishsport.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.TurkishSportApplication;
import co.il.torritix.turkishsport.adapters.PreviewPagerAdapter;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.callbacks.ActionBarItemListener;
import co.il.torritix.turkishsport.callbacks.BackPressedListener;
import co.il.torritix.turkishsport.constants.ActionBarIds;
import co.il.torritix.turkishsport.dialogs.ChoiceDialog;
import co.il.torritix.turkishsport.entities.ondemand.Excercise;
import co.il.torritix.turkishsport.entities.ondemand.ExcerciseInfoList;
import co.il.torritix.turkishsport.entities.ondemand.ExerciseStat;
import co.il.torritix.turkishsport.entities.ondemand.TrainingInfo;
import co.il.torritix.turkishsport.entities.ui.PreviewContent;
import co.il.torritix.turkishsport.music.SongScanner;
import co.il.torritix.turkishsport.music.TimeFormatter;
import co.il.torritix.turkishsport.services.DownloaderService;
import co.il.torritix.turkishsport.utils.PreferenceStore;
import co.il.torritix.turkishsport.utils.RandomUtil;
import co.il.torritix.turkishsport.utils.TimeUtils;

import com.caverock.androidsvg.SVGImageView;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class OnDemandExerciseFragment extends BaseFragment implements MediaPlayer.OnCompletionListener,
		SeekBar.OnSeekBarChangeListener, ActionBarItemListener, BackPressedListener {
	private final static String TAG = "OnDemand";
	private static final int FADE_DURATION_MS = 300;
	/**
	 * Bundle keys written in onSaveInstanceState and read back in onCreate. The key named for the
	 * exercise position actually stores the current Excercise object itself, not an index.
	 */
	private static final String KEY_TRAINING = "OnDemandExcerciseActiveFragment:training";
	private static final String KEY_CURRENT_PART = "OnDemandExcerciseActiveFragment:currentex_part";
	private static final String KEY_EXCERCISE_POSITION = "OnDemandExcerciseActiveFragment:excerciseInfoListPosition";
	private static final String KEY_TRACKER = "OnDemandExcerciseActiveFragment:tracker";
	private static final String KEY_LAST_STOP_TIME = "OnDemandExcerciseActiveFragment:last_stop_time";
	private static final String KEY_LAST_GLOBAL_STOP_TIME = "OnDemandExcerciseActiveFragment:last_g_stop_time";
	private static final String KEY_TOTAL_POWER_TIME = "OnDemandExcerciseActiveFragment:total_time_power";
	private static final String KEY_TOTAL_TRAINING_TIME = "OnDemandExcerciseActiveFragment:total_training_time";
	/**
	 * Category passed with every analytics event this fragment sends.
	 */
	static String EVENT_CATEGORY = "On Demand";
	TextView repeatDescText;
	private TextView contentText;
	TextView timePassedText;
	private TextView totalTimeText;
	ProgressBar trainingProgress;
	ViewPager pager;
	PageIndicator pageIndicator;
	private SVGImageView playOrPauseImage;
	private TextView playOrPauseText;
	private View playOrPauseContainer;
	private View prevButtonContainer;
	private View nextButtonContainer;
	private View stopButtonContainer;
	RelativeLayout restLayout;
	private ImageView restImage;
	private TextView nextExText;
	RelativeLayout difficultyContainer;
	RelativeLayout previewContainer;
	private TextView easierDesc;
	private TextView harderDesc;
	private Button easierButton;
	private Button harderButton;
	/**
	 * Posted 1000 ms after every startTimer call to turn the transport buttons back on, so after a
	 * part change while running they stay greyed out for about a second.
	 */
	private Runnable progressRunnable;
	private TrainingInfo training;
	Excercise currentExercise;
	/**
	 * Index into training.getOnDemandExcerciseInfoDtoList(). goToNext and goToPrevious only move
	 * it while it stays inside 0..size-1.
	 */
	private int currentPart;
	/**
	 * Replaced on every onResume. The previous instance is unregistered first, so only one
	 * listener receives call-state changes.
	 */
	private PhoneStateListener phoneStateListener;
	private WorkoutCountDownTimer exerciseTimer;
	View instructionsPlayer;
	MediaPlayer mediaPlayer;
	View musicPlayer;
	private SVGImageView closeButton;
	SVGImageView musicPlayPauseImage;
	private SVGImageView forwardImage;
	private SVGImageView backwardImage;
	SeekBar songSeekBar;
	private TextView songTitle;
	TextView musicCurrentTime;
	TextView musicTotalTime;
	private SongScanner songScanner;
	TimeFormatter timeFormatter;
	PreviewPagerAdapter previewAdapter;
	TextView currentTimeText;
	ProgressBar verticalProgress;
	private SVGImageView audioToggleImage;
	SVGImageView repeatImage;
	/**
	 * Delay between automatic preview page flips. After the user lifts a finger from the pager the
	 * next flip waits twice as long, 7000 ms.
	 */
	int autoAdvanceDelayMs = 3500;
	private int defaultPreviewPage = 3;
	/**
	 * Cast to double so the division is not integer division, which would give 0. Example: 100
	 * power seconds give 9.44, truncated to 9 points; 10 seconds or fewer give 0 points, which
	 * sends finishTraining to the selector screen instead of the summary.
	 */
	private double pointsPerSecond = (double) 17 / 180;
	/**
	 * Registered in onResume for DownloaderService's job-finished broadcast and unregistered in
	 * onStop.
	 */
	private JobFinishedReceiver stopReceiver = new JobFinishedReceiver(this);
	protected ApiClient2 apiClient;
	/**
	 * Reset to defaultPreviewPage by each showExercise and overwritten with the pager's page by
	 * autoAdvanceRunnable.
	 */
	int previewPage = defaultPreviewPage;
	/**
	 * Each of the three handlers is nulled in onDestroy after its callbacks are removed;
	 * scheduleProgressUpdate checks for null, so music updates stop after that.
	 */
	Handler exerciseHandler = new Handler();
	private Handler timerHandler = new Handler();
	/**
	 * Seconds already used of the current part; 0 means the part starts from its full length.
	 * goToNext, goToPrevious, makeEasier and makeHarder reset it.
	 */
	int lastStopTime = 0;
	/**
	 * Seconds of the whole training elapsed before the current position. It drives
	 * trainingProgress and timePassedText and is recomputed from the training on every part
	 * change.
	 */
	int lastGlobalStopTime = 0;
	/**
	 * Both totals are only saved and restored here. totalTrainingSeconds of 0 marks the very start
	 * of the training (isTrainingStart), and totalPowerSeconds becomes the points in
	 * finishTraining.
	 */
	int totalPowerSeconds = 0;
	int totalTrainingSeconds = 0;
	/**
	 * Keyed by the regular variant's id of each part; showExercise replaces the entry every time,
	 * so the variant shown last for a part is the one reported.
	 */
	private HashMap<Integer, ExerciseStat> tracker = new HashMap<>();
	/**
	 * resumeExercise sets this to true and pauseExercise sets it to false, so a true value means
	 * the exercise is running; togglePlayPause and the navigation methods rely on that meaning.
	 */
	boolean paused = false;
	/**
	 * Plays the exercise cues only. It is released and nulled by finishTraining and again checked
	 * and released in onDestroy.
	 */
	MediaPlayer exercisePlayer = new MediaPlayer();
	Handler musicHandler = new Handler();
	/**
	 * Index into playlist; playSong does not change it, so each caller updates it next to the
	 * call.
	 */
	int currentSongIndex = 0;
	/**
	 * onCompletion checks repeatSong before shuffle, so repeat wins when both are true.
	 */
	private boolean shuffle = false;
	private boolean repeatSong = false;
	/**
	 * Each entry maps "songTitle" and "songPath" to the song's display name and file path.
	 */
	ArrayList<HashMap<String, String>> playlist = new ArrayList<>();
	/**
	 * Lets the audio icon open the instructions overlay only once until resumeFromInstructions
	 * clears the flag.
	 */
	boolean instructionsDone = false;
	/**
	 * Sets the tag to "paused" before toggleAudioPlayback so that the toggle takes its branch that
	 * stops the exercise and plays the full exercise audio.
	 */
	private View.OnClickListener exerciseClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Log.d("OnDemand", "click available");
			if (instructionsDone) {
				Log.d("OnDemand", "instructions done");
				return;
			}
			Log.d("OnDemand", "click accept");
			instructionsDone = true;
			pauseExercise();
			instructionsPlayer.setVisibility(View.VISIBLE);
			audioToggleImage.setTag("paused");
			toggleAudioPlayback();
			analyticsTracker.trackEvent(EVENT_CATEGORY, "EVENT_INSTRUCTIONS");
		}
	};
	/**
	 * Makes the start sound play at most once per fragment instance, even if the training start is
	 * reached again.
	 */
	private boolean startSoundPlayed = false;
	/**
	 * Guards finishTraining, which the stop button, the end dialog and the finish sound's
	 * completion can all reach.
	 */
	boolean trainingFinished = false;

	/**
	 * The "which" value is stored as "id"; finishTraining sends it both to the API and to the
	 * summary fragment.
	 */
	public static Fragment newInstance(TrainingInfo training, int which) {
		OnDemandExerciseFragment fragment = new OnDemandExerciseFragment();
		Bundle args = new Bundle();
		args.putParcelable("training", training);
		args.putInt("id", which);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Restores the session state when re-created and then queues downloads of every uncached media
	 * file; this happens on each creation, not only the first.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressRunnable = new Runnable() {
			@Override
			public void run() {
				enableControls();
			}
		};
		// The argument copy is the default; a saved state, when present, replaces it just below.
		training = getArguments().getParcelable("training");
		if (savedInstanceState != null) {
			training = savedInstanceState.getParcelable(KEY_TRAINING);
			currentExercise = savedInstanceState.getParcelable(KEY_EXCERCISE_POSITION);
			currentPart = savedInstanceState.getInt(KEY_CURRENT_PART);
			tracker = (HashMap<Integer, ExerciseStat>) savedInstanceState.getSerializable(KEY_TRACKER);
			// The ids are matched so that currentExercise refers to the very variant instance held
			// in this part's list entry, which the == comparisons in showExercise, makeEasier and
			// makeHarder need. The regular variant is checked last, so it wins if ids coincide.
			ExcerciseInfoList ex = training.getOnDemandExcerciseInfoDtoList().get(currentPart);
			if (ex.getExEasy() != null && currentExercise.getId() == ex.getExEasy()
					.getId()) {
				currentExercise = ex.getExEasy();
			}
			if (ex.getExHard() != null && currentExercise.getId() == ex.getExHard()
					.getId()) {
				currentExercise = ex.getExHard();
			}
			if (ex.getExRegular() != null && currentExercise.getId() == ex.getExRegular()
					.getId()) {
				currentExercise = ex.getExRegular();
			}
			lastStopTime = savedInstanceState.getInt(KEY_LAST_STOP_TIME);
			lastGlobalStopTime = savedInstanceState.getInt(KEY_LAST_GLOBAL_STOP_TIME);
			totalPowerSeconds = savedInstanceState.getInt(KEY_TOTAL_POWER_TIME);
			totalTrainingSeconds = savedInstanceState.getInt(KEY_TOTAL_TRAINING_TIME);
			Log.i("OnDemand", "mExcersizeInPosition " + currentPart);
			Log.i("OnDemand", "mCurrentExcersie " + currentExercise.getName());
			Log.i("OnDemand", "mLastStopTime " + lastStopTime);
			Log.i("OnDemand", "mLastGlobalStopTime " + lastGlobalStopTime);
			Log.i("OnDemand", "mTotalPowerTimeSeconds " + totalPowerSeconds);
			Log.i("OnDemand", "mTotalTrainingInSeconds " + totalTrainingSeconds);
		}
		// Runs on every creation, including re-creation after a restore.
		startDownloads();
	}

	@Override
	public void onStart() {
		super.onStart();
		analyticsTracker.trackScreen("OnDemandPractice");
	}

	/**
	 * Registers for the download broadcast and for phone calls, and holds back app notifications
	 * while the workout is in front; onPause lets them through again.
	 */
	@Override
	public void onResume() {
		Log.i("OnDemand", "onResume");
		super.onResume();
		getActivity().registerReceiver(stopReceiver, new IntentFilter(DownloaderService.JOB_FINISHED_ACTION));
		TelephonyManager telephony = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		// Unregisters the listener from an earlier onResume before a new one replaces it.
		if (telephony != null && phoneStateListener != null) {
			telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
		phoneStateListener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				// A ringing or answered call stops the exercise and pauses the music. Nothing here
				// resumes them when the call ends; the user must press play.
				if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
					pauseExercise();
					if (mediaPlayer != null && mediaPlayer.isPlaying()) {
						mediaPlayer.pause();
						musicPlayPauseImage.setImageResource(R.drawable.elite_turkish_music_player_play);
					}
				}

				super.onCallStateChanged(state, incomingNumber);
			}
		};
		if (telephony != null) {
			telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
		TurkishSportApplication.suppressNotifications();
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i("OnDemand", "[ACTIVITY] onPause");
		TurkishSportApplication.resumeNotifications();
	}

	@Override
	public void onStop() {
		Log.i("OnDemand", "[ACTIVITY] onStop");
		super.onStop();
		// Pairs with the registerReceiver call in onResume.
		getActivity().unregisterReceiver(stopReceiver);
	}

	/**
	 * Tears down in an order that keeps callbacks from running on released objects: timers and
	 * posted runnables first, then both players with their completion listeners cleared before
	 * release. It ends by stopping the downloader and the call listener.
	 */
	@Override
	public void onDestroy() {
		Log.i("OnDemand", "[ACTIVITY] onDestroy");
		super.onDestroy();
		stopTimer();
		if (timerHandler != null) {
			timerHandler.removeCallbacks(progressRunnable);
			timerHandler = null;
		}
		if (exerciseHandler != null) {
			exerciseHandler.removeCallbacks(autoAdvanceRunnable);
			exerciseHandler = null;
		}
		if (musicHandler != null) {
			musicHandler.removeCallbacks(musicProgressRunnable);
			musicHandler = null;
		}
		if (mediaPlayer != null) {
			mediaPlayer.setOnCompletionListener(null);
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (exercisePlayer != null) {
			exercisePlayer.setOnCompletionListener(null);
			exercisePlayer.release();
			exercisePlayer = null;
		}
		// Ends any downloads still queued for this training.
		getActivity().stopService(new Intent(getActivity(), DownloaderService.class));
		TelephonyManager telephony = (TelephonyManager) getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephony != null) {
			telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
	}

	/**
	 * Inflates the player layout, finds every view the fragment drives and wires all click
	 * handlers. It also creates the music MediaPlayer and reads the device song list.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.elite_turkish_on_demand_excersize_active, container, false);
		applyTypeface(view);
		ImageView prevIcon = (ImageView) view.findViewById(R.id.imgPrev);
		// View.setRotation exists only from API 11. Older devices get a 1 ms RotateAnimation with
		// fillAfter, which leaves the icon drawn flipped by 180 degrees.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			prevIcon.setRotation(180);
		} else {
			RotateAnimation rotateAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			rotateAnimation.setInterpolator(new LinearInterpolator());
			rotateAnimation.setDuration(1);
			rotateAnimation.setFillAfter(true);
			prevIcon.startAnimation(rotateAnimation);
		}
		easierDesc = (TextView) view.findViewById(R.id.easierDesc);
		harderDesc = (TextView) view.findViewById(R.id.harderDesc);
		easierDesc.setTypeface(fontLoader.getRegularTypeface());
		harderDesc.setTypeface(fontLoader.getRegularTypeface());
		currentTimeText = (TextView) view.findViewById(R.id.currentTimeText);
		verticalProgress = (ProgressBar) view.findViewById(R.id.verticalProgressbar);
		difficultyContainer = (RelativeLayout) view.findViewById(R.id.difficultyContainer);
		previewContainer = (RelativeLayout) view.findViewById(R.id.previewContainer);
		pager = (ViewPager) view.findViewById(R.id.pager);
		pageIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
		audioToggleImage = (SVGImageView) view.findViewById(R.id.imgExInfo);
		contentText = (TextView) view.findViewById(R.id.contentText);
		timePassedText = (TextView) view.findViewById(R.id.timePassedText);
		totalTimeText = (TextView) view.findViewById(R.id.totalTimeText);
		trainingProgress = (ProgressBar) view.findViewById(R.id.trainingProgress);
		audioToggleImage.setOnClickListener(exerciseClickListener);
		// The tag holds the toggle state that toggleAudioPlayback reads; it starts as "paused".
		audioToggleImage.setTag("paused");
		// Hidden when the "audio" setting is off; showExercise re-evaluates this for each
		// exercise.
		if (!isAudioEnabled()) {
			audioToggleImage.setVisibility(View.INVISIBLE);
		}
		playOrPauseImage = (SVGImageView) view.findViewById(R.id.imgPlayOrPause);
		playOrPauseText = (TextView) view.findViewById(R.id.textPlayOrPause);
		easierButton = (Button) view.findViewById(R.id.easierButton);
		harderButton = (Button) view.findViewById(R.id.harderButton);
		easierButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				makeEasier();
			}
		});
		harderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				makeHarder();
			}
		});
		playOrPauseContainer = view.findViewById(R.id.playOrPauseButtonContainer);
		prevButtonContainer = view.findViewById(R.id.prevButtonContainer);
		nextButtonContainer = view.findViewById(R.id.nextButtonContainer);
		stopButtonContainer = view.findViewById(R.id.stopButtonContainer);
		playOrPauseContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				analyticsTracker.trackEvent(EVENT_CATEGORY, "EVENT_PLAY_PAUSE_ON_DEMAND");
				togglePlayPause();
			}
		});
		prevButtonContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				analyticsTracker.trackEvent(EVENT_CATEGORY, "EVENT_PREV_ON_DEMAND");
				goToPrevious(false);
			}
		});
		nextButtonContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				analyticsTracker.trackEvent(EVENT_CATEGORY, "EVENT_NEXT_ON_DEMAND");
				goToNext(false);
			}
		});
		stopButtonContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				analyticsTracker.trackEvent(EVENT_CATEGORY, "EVENT_STOP_PlAYER_ON_DEMAND");
				// The stop button ends the training as canceled, which reports result 2.
				finishTraining(true);
			}
		});
		// Overlay shown while the full instructions play, with buttons to go back to training and
		// to replay the instructions.
		instructionsPlayer = view.findViewById(R.id.exInsturctionsPlayer);
		RelativeLayout backToTraining = (RelativeLayout) instructionsPlayer.findViewById(R.id.backToTrainingContainer);
		backToTraining.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resumeFromInstructions();
			}
		});
		RelativeLayout repeatInfo = (RelativeLayout) instructionsPlayer.findViewById(R.id.repeatExInsContainer);
		repeatImage = (SVGImageView) repeatInfo.findViewById(R.id.imgRepeat);
		repeatDescText = (TextView) repeatInfo.findViewById(R.id.repeatDescInner);
		repeatInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				replayInstructions();
			}
		});
		restLayout = (RelativeLayout) view.findViewById(R.id.restLayout);
		restImage = (ImageView) view.findViewById(R.id.restImageDisplay);
		nextExText = (TextView) view.findViewById(R.id.nextExText);
		musicPlayer = view.findViewById(R.id.musicPlayer);
		closeButton = (SVGImageView) musicPlayer.findViewById(R.id.closeButton);
		musicPlayPauseImage = (SVGImageView) musicPlayer.findViewById(R.id.playOrPauseButton);
		forwardImage = (SVGImageView) musicPlayer.findViewById(R.id.forwardButton);
		backwardImage = (SVGImageView) musicPlayer.findViewById(R.id.backwardButton);
		songSeekBar = (SeekBar) musicPlayer.findViewById(R.id.songSeekBar);
		songTitle = (TextView) musicPlayer.findViewById(R.id.songTitle);
		musicCurrentTime = (TextView) musicPlayer.findViewById(R.id.currentTime);
		musicTotalTime = (TextView) musicPlayer.findViewById(R.id.totalTime);
		mediaPlayer = new MediaPlayer();
		songScanner = new SongScanner();
		timeFormatter = new TimeFormatter();
		songSeekBar.setOnSeekBarChangeListener(this);
		mediaPlayer.setOnCompletionListener(this);
		playlist = songScanner.getSongList();
		forwardImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Wraps around: with 3 songs at index 2 the next song is index 0.
				if (playlist.isEmpty()) {
					return;
				}
				if (currentSongIndex < (playlist.size() - 1)) {
					playSong(currentSongIndex + 1);
					currentSongIndex = currentSongIndex + 1;
				} else {
					playSong(0);
					currentSongIndex = 0;
				}
			}
		});
		backwardImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (playlist.isEmpty()) {
					return;
				}
				// Wraps around the other way: at index 0 it jumps to the last song, size - 1.
				if (currentSongIndex > 0) {
					playSong(currentSongIndex - 1);
					currentSongIndex = currentSongIndex - 1;
				} else {
					playSong(playlist.size() - 1);
					currentSongIndex = playlist.size() - 1;
				}
			}
		});
		// Closing the panel also pauses the music and resets the icon to play.
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mediaPlayer != null && mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
					musicPlayPauseImage.setImageResource(R.drawable.elite_turkish_music_player_play);
				}
				musicPlayer.setVisibility(View.INVISIBLE);
			}
		});
		musicPlayPauseImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mediaPlayer.isPlaying()) {
					if (mediaPlayer != null) {
						mediaPlayer.pause();
						musicPlayPauseImage.setImageResource(R.drawable.elite_turkish_music_player_play);
					}
				} else {
					if (mediaPlayer != null) {
						mediaPlayer.start();
						musicPlayPauseImage.setImageResource(R.drawable.elite_turkish_music_player_pause);
					}
				}
			}
		});
		return view;
	}

	/**
	 * With nothing restored, getNext(-1) supplies the training's first exercise. The exercise is
	 * shown without the encouragement cue and with the transition cue.
	 */
	private void loadCurrentExercise() {
		if (currentExercise == null) {
			currentExercise = training.getNext(-1);
		}
		showExercise(false, false);
	}

	/**
	 * Prepares the song without starting it, so the panel shows its title and length. With an
	 * empty playlist only the empty-list view is shown. The seek bar works in percent, hence the
	 * maximum of 100.
	 */
	private void loadSong(int songIndex) {
		if (playlist.size() > 0) {
			String songTitleLabel = playlist.get(songIndex).get("songTitle");
			songTitle.setText(songTitleLabel);
			songSeekBar.setProgress(0);
			songSeekBar.setMax(100);
			try {
				mediaPlayer.reset();
				mediaPlayer.setDataSource(playlist.get(songIndex).get("songPath"));
				mediaPlayer.prepare();
				long totalDuration = mediaPlayer.getDuration();
				long currentDuration = mediaPlayer.getCurrentPosition();
				musicTotalTime.setText("" + timeFormatter.formatDuration(totalDuration));
				musicCurrentTime.setText("" + timeFormatter.formatDuration(currentDuration));
				// Progress updates start even though the song is only prepared; the runnable
				// simply shows position 0 until playback starts.
				scheduleProgressUpdate();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			musicPlayer.findViewById(R.id.emptyPlayList).setVisibility(View.INVISIBLE);
		} else {
			musicPlayer.findViewById(R.id.emptyPlayList).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Resets and starts the chosen song at full volume. Errors are only printed, which leaves the
	 * player idle. The index must be within playlist, and the caller updates currentSongIndex
	 * itself.
	 */
	private void playSong(int songIndex) {
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(playlist.get(songIndex).get("songPath"));
			mediaPlayer.prepare();
			mediaPlayer.setVolume(1, 1);
			mediaPlayer.start();
			String currentTitle = playlist.get(songIndex).get("songTitle");
			songTitle.setText(currentTitle);
			musicPlayPauseImage.setImageResource(R.drawable.elite_turkish_music_player_pause);
			songSeekBar.setProgress(0);
			songSeekBar.setMax(100);
			scheduleProgressUpdate();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts one progress update 100 ms from now; the runnable then keeps reposting itself every
	 * 100 ms until it is removed.
	 */
	public void scheduleProgressUpdate() {
		if (musicHandler != null) {
			musicHandler.postDelayed(musicProgressRunnable, 100);
		}
	}

	/**
	 * Shows the current part and records it in tracker. A rest part fades the preview and
	 * difficulty views out and the rest view in; an exercise part does the reverse. It then sets
	 * the timers' displays from lastStopTime and lastGlobalStopTime and starts the audio chain;
	 * encourage adds a random encouragement first, and skipStart drops the transition sound.
	 */
	private void showExercise(boolean encourage, boolean skipStart) {
		// This local has the same value as the field here; the rest, difficulty and image checks
		// below use it, while the title and preview labels read the field.
		Excercise currentExercise = this.currentExercise;
		ExcerciseInfoList exerciseInfo = training.getOnDemandExcerciseInfoDtoList().get(currentPart);
		mainNavigator.setActionBarHeadTitle(this.currentExercise.getName());
		int regularExcerciseId = exerciseInfo.getExRegular().getId();
		ExerciseStat stat = new ExerciseStat();
		stat.setExcericeNumber(regularExcerciseId);
		stat.setExcercisePerformed(this.currentExercise.getId());
		tracker.put(regularExcerciseId, stat);
		Animation fadeOutAnim = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
		Animation fadeInAnim = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
		// On a rest part the fade-out runs only when the rest screen is not already visible, so
		// two rests in a row do not animate again.
		if (currentExercise.isIsRest()) {
			// The exercise after the current part, or null at the end; the rest screen shows its
			// name and a picture.
			Excercise nextExercise = training.getNext(currentPart);
			if (restLayout.getVisibility() != View.VISIBLE) {
				previewContainer.startAnimation(fadeOutAnim);
				difficultyContainer.startAnimation(fadeOutAnim);
				fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						previewContainer.setVisibility(View.GONE);
						difficultyContainer.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});
				restLayout.setVisibility(View.VISIBLE);
				restLayout.startAnimation(fadeInAnim);
			}
			// The second image is preferred for the rest picture and the first is the fallback. It
			// loads through AQuery with the memory cache off and the file cache on.
			if (nextExercise != null && nextExercise.getImages().size() > 0) {
				com.androidquery.AQuery loader = new com.androidquery.AQuery(getActivity());
				String imgUrl = nextExercise.getImages().get(0);
				String mediumImgUrl = imgUrl;
				if (nextExercise.getImages().size() > 1) {
					mediumImgUrl = nextExercise.getImages().get(1);
				}
				loader.id(restImage).image(mediumImgUrl, false, true);
			}
			if (nextExercise != null) {
				nextExText.setText(nextExercise.getName());
			}
		} else {
			// Switching back from rest: the preview and difficulty views fade in at once, and the
			// rest layout is only hidden when its fade-out ends.
			if (previewContainer.getVisibility() != View.VISIBLE) {
				previewContainer.startAnimation(fadeInAnim);
				difficultyContainer.startAnimation(fadeInAnim);
				previewContainer.setVisibility(View.VISIBLE);
				difficultyContainer.setVisibility(View.VISIBLE);
				fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						restLayout.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});
				restLayout.startAnimation(fadeOutAnim);
			}
			// The checks compare references. The regular variant enables each button only when
			// that variant exists; the hard variant allows only easier, and the easy variant
			// allows only harder.
			if (currentExercise == exerciseInfo.getExRegular()) {
				easierButton.setEnabled(exerciseInfo.getExEasy() != null);
				harderButton.setEnabled(exerciseInfo.getExHard() != null);
			} else if (currentExercise == exerciseInfo.getExHard()) {
				easierButton.setEnabled(true);
				harderButton.setEnabled(false);
			} else if (currentExercise == exerciseInfo.getExEasy()) {
				easierButton.setEnabled(false);
				harderButton.setEnabled(true);
			}
			// Every button and label first gets a fixed half-opacity animation; an enabled
			// button's pair is then switched to a fade from 0.5 to 1. setAnimation replaces the
			// earlier one, so disabled controls stay at half opacity.
			AlphaAnimation alphaOff = new AlphaAnimation(0.0f, 0.5f);
			alphaOff.setDuration(FADE_DURATION_MS);
			alphaOff.setFillAfter(true);
			AlphaAnimation alphaOn = new AlphaAnimation(0.5f, 1.0f);
			alphaOn.setDuration(FADE_DURATION_MS);
			alphaOn.setFillAfter(true);
			easierButton.clearAnimation();
			harderButton.clearAnimation();
			easierDesc.clearAnimation();
			harderDesc.clearAnimation();
			easierButton.setAnimation(alphaOff);
			easierDesc.setAnimation(alphaOff);
			harderButton.setAnimation(alphaOff);
			harderDesc.setAnimation(alphaOff);
			if (easierButton.isEnabled()) {
				easierButton.setAnimation(alphaOn);
				easierDesc.setAnimation(alphaOn);
			}
			if (harderButton.isEnabled()) {
				harderButton.setAnimation(alphaOn);
				harderDesc.setAnimation(alphaOn);
			}
			// One preview page per image of the exercise, each labelled with the exercise name.
			ArrayList<PreviewContent> imageInfos = new ArrayList<>();
			for (int i = 0; i < currentExercise.getImages().size(); i++) {
				imageInfos.add(new PreviewContent(currentExercise.getImages().get(i), this.currentExercise.getName()));
			}
			// Stops the page cycling of the previous exercise before the pages are replaced.
			exerciseHandler.removeCallbacks(autoAdvanceRunnable);
			previewPage = defaultPreviewPage;
			if (previewAdapter == null) {
				previewAdapter = new PreviewPagerAdapter(getChildFragmentManager(), imageInfos);
				pager.setAdapter(previewAdapter);
				pageIndicator.setViewPager(pager);
			} else {
				previewAdapter.setPreviews(imageInfos);
			}
			// A static exercise jumps to the second image when there is one and does not cycle. A
			// moving exercise starts on the first image and flips every autoAdvanceDelayMs.
			if (imageInfos.size() > 0) {
				if (currentExercise.isStatic()) {
					if (imageInfos.size() > 1) {
						pager.setCurrentItem(1, true);
					}
				} else {
					pager.setCurrentItem(0, true);
					exerciseHandler.postDelayed(autoAdvanceRunnable, autoAdvanceDelayMs);
				}
			}
			// When a finger lifts, the cycle restarts with double the delay so the page the user
			// chose stays up longer. Returning false lets the pager still handle the swipe.
			pager.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						exerciseHandler.removeCallbacks(autoAdvanceRunnable);
						exerciseHandler.postDelayed(autoAdvanceRunnable, autoAdvanceDelayMs * 2);
					}
					return false;
				}
			});
		}
		// Example: a 60 s part with lastStopTime 15 shows 45 s left, and the vertical bar gets
		// maximum 60 and progress 45, so it shrinks as time runs.
		int timeLeft = currentExercise.getTimeInSeconds() - lastStopTime;
		currentTimeText.setText(TimeUtils.formatShort(timeLeft * 1000));
		verticalProgress.setMax(currentExercise.getTimeInSeconds());
		verticalProgress.setProgress(verticalProgress.getMax() - lastStopTime);
		trainingProgress.setProgress(lastGlobalStopTime);
		timePassedText.setText(TimeUtils.formatLong(lastGlobalStopTime * 1000));
		// The audio icon is shown only when the exercise has an audio URL and the audio setting is
		// on.
		audioToggleImage.setVisibility(View.VISIBLE);
		if (currentExercise.getAudioUrl() == null || currentExercise.getAudioUrl().length() == 0 || !isAudioEnabled()) {
			audioToggleImage.setVisibility(View.INVISIBLE);
		}
		if (encourage) {
			playEncouragement(currentExercise);
		} else {
			playTransitionAudio(currentExercise, skipStart);
		}
	}

	/**
	 * Steps back one part, restarting it from its beginning; the transition cue plays unless
	 * skipStart is set. At part 0 it still stops the timer and zeroes lastStopTime but shows
	 * nothing new.
	 */
	private void goToPrevious(boolean skipStart) {
		lastStopTime = 0;
		stopTimer();
		if (currentPart - 1 >= 0) {
			// Controls are disabled during the change; when the exercise is running they come back
			// through progressRunnable one second after startTimer, otherwise at once.
			disableControls();
			currentExercise = training.getPrevious(currentPart);
			currentPart--;
			// Global elapsed time becomes the summed length of all parts before the new one.
			lastGlobalStopTime = training.getTotalTimePassedUntil(currentPart);
			showExercise(false, skipStart);
			if (paused) {
				resumeExercise();
			} else {
				enableControls();
			}
		}
	}

	/**
	 * Steps forward one part. After the last part it plays the finish sound instead, and every
	 * path of that sound ends in finishTraining(false).
	 */
	void goToNext(boolean skipStart) {
		lastStopTime = 0;
		lastGlobalStopTime = 0;
		stopTimer();
		boolean traingingDone = false;
		if (currentPart + 1 < training.getOnDemandExcerciseInfoDtoList().size()) {
			disableControls();
			currentExercise = training.getNext(currentPart);
			currentPart++;
			traingingDone = false;
		} else {
			traingingDone = true;
		}
		if (!traingingDone) {
			lastGlobalStopTime = training.getTotalTimePassedUntil(currentPart);
			showExercise(false, skipStart);
			if (paused) {
				resumeExercise();
			} else {
				enableControls();
			}
		} else {
			playFinishSound();
		}
	}

	/**
	 * Half opacity is applied only from API 11, where setAlpha exists; enabled and clickable are
	 * cleared on every version.
	 */
	private void disableControls() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			playOrPauseContainer.setAlpha(0.5f);
			prevButtonContainer.setAlpha(0.5f);
			nextButtonContainer.setAlpha(0.5f);
			stopButtonContainer.setAlpha(0.5f);
		}
		playOrPauseContainer.setEnabled(false);
		prevButtonContainer.setEnabled(false);
		nextButtonContainer.setEnabled(false);
		stopButtonContainer.setEnabled(false);
		playOrPauseContainer.setClickable(false);
		prevButtonContainer.setClickable(false);
		nextButtonContainer.setClickable(false);
		stopButtonContainer.setClickable(false);
	}

	final void enableControls() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			playOrPauseContainer.setAlpha(1f);
			prevButtonContainer.setAlpha(1f);
			nextButtonContainer.setAlpha(1f);
			stopButtonContainer.setAlpha(1f);
		}
		playOrPauseContainer.setEnabled(true);
		prevButtonContainer.setEnabled(true);
		nextButtonContainer.setEnabled(true);
		stopButtonContainer.setEnabled(true);
		playOrPauseContainer.setClickable(true);
		prevButtonContainer.setClickable(true);
		nextButtonContainer.setClickable(true);
		stopButtonContainer.setClickable(true);
	}

	/**
	 * Plays a bundled sound addressed by its numeric resource id with the music turned down, then
	 * restores the music volume and starts the timer when the sound ends. The sound is skipped,
	 * and the timer not started, if the player rejects it.
	 */
	final void playIntroSound() {
		if (isAudioEnabled()) {
			exercisePlayer.reset();
			String path = "android.resource://" + getActivity().getPackageName() + "/2131099648";
			try {
				exercisePlayer.setDataSource(getActivity(), Uri.parse(path));
				exercisePlayer.prepare();
				lowerVolume();
				exercisePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						raiseVolume();
						startTimer(false);
					}
				});
				exercisePlayer.start();
			} catch (IllegalStateException | IOException e) {
				// the sound is skipped when it cannot be played
			}
		}
	}

	/**
	 * Plays a bundled cue and, when it ends, the exercise's name-only audio. The cue is dropped
	 * when skipStart is set, when the current field exercise is a rest, or when audio is off, and
	 * the name-only audio then plays at once.
	 */
	private void playTransitionAudio(final Excercise currentExercise, boolean skipStart) {
		boolean isRest = this.currentExercise.isIsRest();
		if (skipStart || isRest || !isAudioEnabled()) {
			playExerciseAudio(currentExercise, true);
		} else {
			exercisePlayer.reset();
			String path = "android.resource://" + getActivity().getPackageName() + "/2131099663";
			try {
				exercisePlayer.setDataSource(getActivity(), Uri.parse(path));
				exercisePlayer.prepare();
				lowerVolume();
				exercisePlayer.start();
				exercisePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						raiseVolume();
						playExerciseAudio(currentExercise, true);
					}
				});
			} catch (IllegalStateException | IOException e) {
				// the sound is skipped when it cannot be played
			}
		}
	}

	/**
	 * Every branch ends in finishTraining(false): on the sound's completion, when the player
	 * throws, or directly when audio is off.
	 */
	private void playFinishSound() {
		if (isAudioEnabled()) {
			exercisePlayer.reset();
			String path = "android.resource://" + getActivity().getPackageName() + "/2131099662";
			try {
				exercisePlayer.setDataSource(getActivity(), Uri.parse(path));
				exercisePlayer.prepare();
				lowerVolume();
				exercisePlayer.start();
				exercisePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						raiseVolume();
						finishTraining(false);
					}
				});
			} catch (IllegalStateException e) {
				finishTraining(false);
			} catch (IOException e) {
				finishTraining(false);
			}
		} else {
			finishTraining(false);
		}
	}

	/**
	 * Plays the start cue only the first time and only with audio on. When the cue ends, the music
	 * is restored, page cycling starts for a non-static exercise, the full exercise audio plays
	 * and the timer starts. On failure the name-only audio plays instead; in every case
	 * startTimer(true) runs.
	 */
	private void playStartSound() {
		if (!startSoundPlayed && isAudioEnabled()) {
			startSoundPlayed = true;
			// Captures the exercise as it was when the sound began; the completion uses this copy
			// for the rest and static checks but passes the field's current value to
			// playExerciseAudio.
			final Excercise debugCurrentExcercise = currentExercise;
			exercisePlayer.reset();
			String path = "android.resource://" + getActivity().getPackageName() + "/2131099664";
			try {
				exercisePlayer.setDataSource(getActivity(), Uri.parse(path));
				exercisePlayer.prepare();
				lowerVolume();
				exercisePlayer.start();
				exercisePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						raiseVolume();
						if (debugCurrentExcercise.isIsRest()) {
							playExerciseAudio(currentExercise, false);
						} else {
							if (!debugCurrentExcercise.isStatic()) {
								exerciseHandler.postDelayed(autoAdvanceRunnable, autoAdvanceDelayMs);
							}
							playExerciseAudio(currentExercise, false);
						}
						startTimer(true);
					}
				});
			} catch (IllegalStateException e) {
				// If the cue cannot be loaded, the name-only audio plays and the timer starts
				// without waiting.
				playExerciseAudio(debugCurrentExcercise, true);
				startTimer(true);
			} catch (IOException e) {
				playExerciseAudio(debugCurrentExcercise, true);
				startTimer(true);
			}
		} else {
			startTimer(true);
		}
	}

	/**
	 * Advances the preview pager one page and reposts itself, so it cycles until removed. Example:
	 * with 4 pages on page 3, next is 4, which equals the count, so it wraps to 0.
	 */
	Runnable autoAdvanceRunnable = new Runnable() {
		@Override
		public void run() {
			previewPage = pager.getCurrentItem();
			int nextPage = previewPage + 1;
			if (nextPage == previewAdapter.getCount()) {
				nextPage = 0;
			}
			pager.setCurrentItem(nextPage, true);
			exerciseHandler.postDelayed(this, autoAdvanceDelayMs);
		}
	};

	/**
	 * Runs once, releases the cue player and stops the timer. It then reports the session to the
	 * API: the id, the formatted total time, the points, 0.0 and the tracker entries. Result 1
	 * means completed and 2 means canceled. With points above zero the summary screen follows;
	 * otherwise the selector screen does.
	 */
	final void finishTraining(boolean canceled) {
		if (trainingFinished) {
			return;
		}
		trainingFinished = true;
		exercisePlayer.pause();
		exercisePlayer.setOnCompletionListener(null);
		exercisePlayer.release();
		exercisePlayer = null;
		stopTimer();
		int points = (int) (totalPowerSeconds * pointsPerSecond);
		int trainingResult = 1;
		if (canceled) {
			trainingResult = 2;
		}
		apiClient.reportOnDemandStats(getArguments().getInt("id"),
								TimeUtils.formatLong(totalTrainingSeconds * 1000), points, 0.0,
								new ArrayList<>(tracker.values()), new ApiResponseHandler(getActivity(), false,
										true) {
									@Override
									public void onFinish() {
									}
								});
		// Zero points skip the summary and go straight back to the selector screen.
		if (points == 0) {
			showEndScreen();
		} else {
			Fragment result = OnDemandSummaryFragment.newInstance(trainingResult, getArguments().getInt("id"),
					totalTrainingSeconds, points, new ArrayList<>(tracker.values()), training.getShareUrl());
			mainNavigator.switchContent(result, true);
		}
	}

	/**
	 * Replaces this screen with the selector and undoes the training action bar and the back-press
	 * hook set in onActivityCreated.
	 */
	private void showEndScreen() {
		Fragment pickerInstance = new OnDemandSelectorsFragment();
		mainNavigator.switchContent(pickerInstance, true);
		mainNavigator.removeTrainingActionBar();
		mainNavigator.setOnBackPressedListener(null);
	}

	/**
	 * Loads the name-only audio or the full audio of the given exercise after resetting the cue
	 * player. Nothing plays when the URL is null, empty or has no scheme, or when audio is off. A
	 * cached file is prepared and started at once. A remote URL is only given its source and an
	 * onPrepared starter, so it plays only after a caller's prepareAsync, as in startTimer,
	 * toggleAudioPlayback and replayInstructions.
	 */
	final void playExerciseAudio(Excercise currentExercise, final boolean forNameOnly) {
		exercisePlayer.reset();
		String exerciseAudio = null;
		if (forNameOnly) {
			if (currentExercise.getAudioNameOnlyUrl() != null) {
				if (currentExercise.getAudioNameOnlyUrl().length() > 0) {
					exerciseAudio = currentExercise.getAudioNameOnlyUrl();
				}
			}
		} else {
			if (currentExercise.getAudioUrl() != null) {
				if (currentExercise.getAudioUrl().length() > 0) {
					exerciseAudio = currentExercise.getAudioUrl();
				}
			}
		}
		if (exerciseAudio != null) {
			Uri parsedUri = Uri.parse(exerciseAudio);
			if (parsedUri.isAbsolute()) {
				try {
					if (isAudioEnabled()) {
						// When the cue ends, the music and controls come back. After full
						// instructions, the toggle also returns to "paused" and the replay button
						// to red, so they can be used again.
						exercisePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								raiseVolume();
								enableControls();
								if (!forNameOnly) {
									audioToggleImage.setTag("paused");
									repeatImage.setImageResource(R.drawable.elite_turkish_history_icon);
									repeatDescText.setTextColor(getResources().getColor(R.color.elite_red));
								}
							}
						});
						// A file named after the URL's last path segment in the download cache
						// takes the place of streaming.
						File file = getCachedFile(exerciseAudio);
						if (file == null) {
							exercisePlayer.setDataSource(getActivity(), parsedUri);
							exercisePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
							exercisePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								@Override
								public void onPrepared(MediaPlayer mp) {
									lowerVolume();
									mp.start();
								}
							});
						} else {
							// The player is prepared here, so a later prepareAsync from a caller
							// throws IllegalStateException, which those callers catch.
							try {
								Log.i("OnDemand", "play file from cache " + file.getName());
								exercisePlayer.setDataSource(getActivity(), Uri.parse(file.getAbsolutePath()));
								exercisePlayer.prepare();
								lowerVolume();
								exercisePlayer.start();
							} catch (IllegalStateException ise) {
								// the cached file is skipped when the player cannot take it
							}
						}
					}
				} catch (IOException ioe) {
					// the audio is skipped when it cannot be loaded
				}
			}
		}
	}

	/**
	 * Ducks the music player, not the cue player, to 30% while a cue speaks; raiseVolume restores
	 * it to full.
	 */
	final void lowerVolume() {
		mediaPlayer.setVolume(0.3f, 0.3f);
	}

	final void raiseVolume() {
		mediaPlayer.setVolume(1.0f, 1.0f);
	}

	/**
	 * Gathers every media URL of the training that has no cached file and hands the list to
	 * DownloaderService as the "urls" extra. No service is started when all files are cached. Only
	 * the map's values are used.
	 */
	private void startDownloads() {
		HashMap<String, String> media = training.getAllMediaList();
		ArrayList<String> toDownload = new ArrayList<>();
		for (Map.Entry<String, String> entry : media.entrySet()) {
			if (toDownload.size() == Integer.MAX_VALUE) {
				break;
			}
			String url = entry.getValue();
			File file = getCachedFile(url);
			if (file == null) {
				toDownload.add(url);
			} else {
				Log.i("OnDemand", "file " + url + " found");
			}
		}
		if (toDownload.size() > 0) {
			Intent intent = new Intent(getActivity(), DownloaderService.class);
			intent.putStringArrayListExtra("urls", toDownload);
			getActivity().startService(intent);
		}
	}

	/**
	 * Returns the cached file for a URL, or null when none exists. A URL ending in "a/b/clip.mp3"
	 * maps to "clip.mp3"; one with no slash keeps its whole text, since lastIndexOf then gives -1.
	 * Two URLs with the same last segment share one file.
	 */
	private File getCachedFile(String url) {
		// file name after the last '/'
		String fname = url.substring(url.lastIndexOf(47) + 1, url.length());
		File downloadDirectory = DownloaderService.getCacheDirectory(getActivity());
		File file = new File(downloadDirectory, fname);
		if (!file.exists()) {
			file = null;
		}
		return file;
	}

	/**
	 * Sets the running state and the pause icon. At the very start of the training and of the
	 * part, the start sound plays first and starts the timer itself; otherwise the timer continues
	 * from lastStopTime.
	 */
	private void resumeExercise() {
		paused = true;
		playOrPauseImage.setImageResource(R.drawable.elite_turkish_pause_icon);
		playOrPauseText.setText(getString(R.string.elite_turkish_mytrainer_pause_ex));
		if (isTrainingStart() && lastStopTime == 0) {
			playStartSound();
		} else {
			startTimer(false);
		}
	}

	/**
	 * Stops the countdown and any cue in mid-play and shows the play icon. The music keeps
	 * playing.
	 */
	final void pauseExercise() {
		paused = false;
		analyticsTracker.trackEvent(EVENT_CATEGORY, "EVENT_PAUSE_WORKOUT_ON_DEMAND");
		playOrPauseImage.setImageResource(R.drawable.elite_turkish_play_icon);
		playOrPauseText.setText(getString(R.string.elite_turkish_mytrainer_play_ex));
		stopTimer();
		if (exercisePlayer.isPlaying()) {
			exercisePlayer.pause();
		}
	}

	/**
	 * Plays a randomly numbered bundled encouragement, found by resource name, and then the
	 * transition cue. If no resource of that name exists, getIdentifier gives 0 and the chain
	 * stops here with nothing played; if the player throws, the transition cue plays at once.
	 */
	private void playEncouragement(final Excercise currentExercise) {
		Resources res = getResources();
		int resid = res.getIdentifier("raw/encouragement_" + RandomUtil.randomBetween(1, 11), null,
				getActivity().getPackageName());
		if (resid > 0 && isAudioEnabled()) {
			exercisePlayer.reset();
			String path = "android.resource://" + getActivity().getPackageName() + "/" + resid;
			try {
				exercisePlayer.setDataSource(getActivity(), Uri.parse(path));
				exercisePlayer.prepare();
				lowerVolume();
				exercisePlayer.start();
				exercisePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						raiseVolume();
						playTransitionAudio(currentExercise, false);
					}
				});
			} catch (IllegalStateException e) {
				playTransitionAudio(currentExercise, false);
			} catch (IOException e) {
				playTransitionAudio(currentExercise, false);
			}
		}
	}

	/**
	 * A false paused field means not running, so it starts the exercise; a true one stops it.
	 */
	protected void togglePlayPause() {
		if (!paused) {
			resumeExercise();
		} else {
			pauseExercise();
		}
	}

	/**
	 * Read from the "settings" preferences on every call, with a default of true, so a change to
	 * the setting takes effect at the next check.
	 */
	private boolean isAudioEnabled() {
		PreferenceStore prefs = new PreferenceStore(getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE));
		return prefs
					   .getBoolean("audio", true);
	}

	/**
	 * Starts a fresh countdown for the remaining seconds of the part, first canceling any earlier
	 * timer so only one runs. Example: 60 s with lastStopTime 15 gives a 45000 ms timer ticking
	 * every 1000 ms.
	 */
	private void startTimer(boolean resume) {
		// Fresh starts and resume calls try prepareAsync, which begins a streamed cue set up by
		// playExerciseAudio. An IllegalStateException from an already prepared or empty player is
		// ignored.
		if (lastStopTime == 0 || resume) {
			if (isAudioEnabled()) {
				try {
					exercisePlayer.prepareAsync();
				} catch (IllegalStateException e) {
					// already prepared or not set up
				}
			}
		} else {
			// Continuing mid-part restarts the paused cue only if it stopped partway and more than
			// 500 ms of it remain.
			if (exercisePlayer.getCurrentPosition() != 0 && exercisePlayer.getDuration()
					- exercisePlayer.getCurrentPosition() > 500 && isAudioEnabled()) {
				exercisePlayer.start();
			}
		}
		int seconds = currentExercise.getTimeInSeconds() - lastStopTime;
		if (exerciseTimer != null) {
			exerciseTimer.cancel();
		}
		exerciseTimer = new WorkoutCountDownTimer(this, seconds * 1000, 1000);
		exerciseTimer.start();
		// Re-enables the transport controls one second after the timer starts.
		timerHandler.postDelayed(progressRunnable, 1000);
	}

	private boolean isTrainingStart() {
		return totalTrainingSeconds == 0;
	}

	/**
	 * Cancels only the countdown; a pending progressRunnable still fires.
	 */
	protected void stopTimer() {
		if (exerciseTimer != null) {
			exerciseTimer.cancel();
			exerciseTimer = null;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(KEY_TRAINING, training);
		outState.putInt(KEY_CURRENT_PART, currentPart);
		outState.putParcelable(KEY_EXCERCISE_POSITION, currentExercise);
		outState.putSerializable(KEY_TRACKER, tracker);
		outState.putInt(KEY_LAST_STOP_TIME, lastStopTime);
		outState.putInt(KEY_LAST_GLOBAL_STOP_TIME, lastGlobalStopTime);
		outState.putInt(KEY_TOTAL_POWER_TIME, totalPowerSeconds);
		outState.putInt(KEY_TOTAL_TRAINING_TIME, totalTrainingSeconds);
	}

	/**
	 * Creates the API client used by finishTraining each time the fragment attaches.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		apiClient = new ApiClient2(activity);
	}

	/**
	 * Sets the training action bar and back handling, sizes the whole-training progress bar and
	 * shows the current part. It then prepares the first song and starts the exercise. The paused
	 * field is not saved, so after a restore it is false again and togglePlayPause starts the
	 * exercise running.
	 */
	@SuppressLint("InflateParams")
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mainNavigator.setTrainingActionBar(ActionBarIds.MUSIC_PLAYER);
		mainNavigator.setOnBackPressedListener(this);
		mainNavigator.setOnActionBarItemsSelected(this);
		int trainingLengthInSeconds = training.getTotalTimeInSeconds();
		totalTimeText.setText(TimeUtils.formatLong(trainingLengthInSeconds * 1000));
		trainingProgress.setMax(trainingLengthInSeconds);
		trainingProgress.setProgress(lastGlobalStopTime);
		// This text is overwritten at once by showExercise, called from loadCurrentExercise, with
		// lastGlobalStopTime.
		timePassedText.setText("00:00:00");
		loadCurrentExercise();
		loadSong(0);
		togglePlayPause();
	}

	/**
	 * Only the music-player item is handled; it opens the music panel.
	 */
	@Override
	public boolean onOptionsItemSelected(int resId) {
		boolean handled = false;
		if (ActionBarIds.MUSIC_PLAYER == resId) {
			analyticsTracker.trackEvent(EVENT_CATEGORY, "EVENT_START_PLAYER_ON_DEMAND");
			analyticsTracker.trackScreen("MusicBox");
			musicPlayer.setVisibility(View.VISIBLE);
			handled = true;
		}
		return handled;
	}

	/**
	 * Back first closes the instructions overlay or the music panel. The end dialog appears only
	 * when neither was open. Returning true always keeps the navigator from its own back handling.
	 */
	@Override
	public boolean onBackPressed() {
		boolean goBack = true;
		if (instructionsPlayer.getVisibility() == View.VISIBLE) {
			resumeFromInstructions();
			goBack = false;
		}
		if (musicPlayer.getVisibility() == View.VISIBLE) {
			musicPlayer.setVisibility(View.INVISIBLE);
			goBack = false;
		}
		if (goBack) {
			showEndDialog();
		}
		return true;
	}

	/**
	 * Stops the exercise if it is running and asks whether to end. The dialog cannot be dismissed
	 * without a choice.
	 */
	protected void showEndDialog() {
		if (paused) {
			pauseExercise();
		}
		String negativeButton = getString(R.string.elite_turkish_on_demand_mytrainer_end_promt_cancel);
		String positiveButton = getString(R.string.elite_turkish_mytrainer_player_continute_training);
		// The first listener ends the training as canceled. The second starts the exercise
		// whenever it is not running, even if the user had paused it before pressing back.
		ChoiceDialog dialog = new ChoiceDialog("",
				getString(R.string.elite_turkish_on_demand_mytrainer_end_promt), negativeButton, positiveButton,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						finishTraining(true);
					}
				}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				if (!paused) {
					resumeExercise();
				}
			}
		}
		);
		dialog.setCancelable(false);
		dialog.show(getChildFragmentManager(), "EndExDialog");
	}

	/**
	 * Setting the tag to "playing" makes toggleAudioPlayback take its branch that resumes the
	 * exercise. Clearing instructionsDone lets the audio icon open the overlay again.
	 */
	final void resumeFromInstructions() {
		Log.i("OnDemand", "onBackToTrainingFromInsturctionsPlayer");
		instructionsPlayer.setVisibility(View.INVISIBLE);
		audioToggleImage.setTag("playing");
		toggleAudioPlayback();
		instructionsDone = false;
	}

	/**
	 * Switches between the full instructions and the running exercise according to the icon's tag.
	 * The cue player is reset and its completion listener dropped first, so a half-played cue
	 * cannot fire its chain. The local paused shadows the field, so the field is read as
	 * this.paused.
	 */
	final void toggleAudioPlayback() {
		exercisePlayer.reset();
		exercisePlayer.setOnCompletionListener(null);
		boolean playing = audioToggleImage.getTag().toString().equals("playing");
		boolean paused = audioToggleImage.getTag().toString().equals("paused");
		// Back to training: restores the music volume, starts the exercise and makes the replay
		// button red again.
		if (playing) {
			audioToggleImage.setTag("paused");
			raiseVolume();
			resumeExercise();
			repeatImage.setImageResource(R.drawable.elite_turkish_history_icon);
			repeatDescText.setTextColor(getResources().getColor(R.color.elite_red));
		} else if (paused) {
			// To instructions: stops the exercise if running, greys the replay button until the
			// audio ends and plays the full audio. prepareAsync starts it when streamed and
			// throws, caught here, when a cached file was already prepared.
			if (this.paused) {
				pauseExercise();
			}
			repeatImage.setImageResource(R.drawable.elite_turkish_history_icon_grey);
			repeatDescText.setTextColor(getResources().getColor(R.color.elite_grey));
			playExerciseAudio(currentExercise, false);
			try {
				exercisePlayer.prepareAsync();
			} catch (IllegalStateException e) {
				// already prepared or not set up
			}
			audioToggleImage.setTag("playing");
		}
	}

	/**
	 * Moves one level easier: regular becomes easy and hard becomes regular, while easy stays as
	 * it is. The part restarts from its beginning without the transition cue. It keeps running if
	 * it was running; if it was not running it stays stopped.
	 */
	final void makeEasier() {
		analyticsTracker.trackEvent(EVENT_CATEGORY, "EVENT_TOO_EASY");
		lastStopTime = 0;
		lastGlobalStopTime = training.getTotalTimePassedUntil(currentPart);
		ExcerciseInfoList ex = training.getOnDemandExcerciseInfoDtoList().get(currentPart);
		if (currentExercise == ex.getExRegular()) {
			currentExercise = ex.getExEasy();
		} else if (currentExercise == ex.getExHard()) {
			currentExercise = ex.getExRegular();
		} else if (currentExercise == ex.getExEasy()) {
		}
		stopTimer();
		showExercise(false, true);
		if (paused) {
			resumeExercise();
		}
	}

	/**
	 * Mirror of makeEasier: easy becomes regular and regular becomes hard, while hard stays as it
	 * is.
	 */
	final void makeHarder() {
		analyticsTracker.trackEvent(EVENT_CATEGORY, "EVENT_TOO_HARD");
		lastStopTime = 0;
		lastGlobalStopTime = training.getTotalTimePassedUntil(currentPart);
		ExcerciseInfoList ex = training.getOnDemandExcerciseInfoDtoList().get(currentPart);
		if (currentExercise == ex.getExRegular()) {
			currentExercise = ex.getExHard();
		} else if (currentExercise == ex.getExHard()) {
		} else if (currentExercise == ex.getExEasy()) {
			currentExercise = ex.getExRegular();
		}
		stopTimer();
		showExercise(false, true);
		if (paused) {
			resumeExercise();
		}
	}

	/**
	 * Replays the full audio only while no cue is playing; the replay button stays grey until
	 * playExerciseAudio's completion listener turns it red.
	 */
	final void replayInstructions() {
		if (!exercisePlayer.isPlaying()) {
			exercisePlayer.reset();
			repeatImage.setImageResource(R.drawable.elite_turkish_history_icon_grey);
			repeatDescText.setTextColor(getResources().getColor(R.color.elite_grey));
			playExerciseAudio(currentExercise, false);
			try {
				exercisePlayer.prepareAsync();
			} catch (IllegalStateException e) {
				// already prepared or not set up
			}
		}
	}

	/**
	 * Every 100 ms shows the song's elapsed and total time, moves the seek bar to the elapsed
	 * percentage and reposts itself until removed.
	 */
	Runnable musicProgressRunnable = new Runnable() {
		@Override
		public void run() {
			long totalDuration = mediaPlayer.getDuration();
			long currentDuration = mediaPlayer.getCurrentPosition();
			musicTotalTime.setText("" + timeFormatter.formatDuration(totalDuration));
			musicCurrentTime.setText("" + timeFormatter.formatDuration(currentDuration));
			int progress = timeFormatter.getPercent(currentDuration, totalDuration);
			songSeekBar.setProgress(progress);
			musicHandler.postDelayed(this, 100);
		}
	};

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
	}

	/**
	 * Stops the updates during a drag so that they do not move the bar under the user's finger.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		musicHandler.removeCallbacks(musicProgressRunnable);
	}

	/**
	 * Turns the dropped percentage into a position in milliseconds of the song's duration, seeks
	 * there and restarts the updates.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		musicHandler.removeCallbacks(musicProgressRunnable);
		int totalDuration = mediaPlayer.getDuration();
		int currentPosition = timeFormatter.scaleByPercent(seekBar.getProgress(), totalDuration);
		mediaPlayer.seekTo(currentPosition);
		scheduleProgressUpdate();
	}

	/**
	 * Called when a song ends: repeat plays the same song again, shuffle picks any index from 0 to
	 * size - 1, and otherwise the next song plays. After the last song the index goes back to 0
	 * but nothing starts, so music stops at the end of the list.
	 */
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		if (repeatSong) {
			playSong(currentSongIndex);
		} else if (shuffle) {
			Random rand = new Random();
			currentSongIndex = rand.nextInt((playlist.size() - 1 - 0 + 1) + 0);
			playSong(currentSongIndex);
		} else {
			if (currentSongIndex < (playlist.size() - 1)) {
				playSong(currentSongIndex + 1);
				currentSongIndex = currentSongIndex + 1;
			} else {
				currentSongIndex = 0;
			}
		}
	}
}
