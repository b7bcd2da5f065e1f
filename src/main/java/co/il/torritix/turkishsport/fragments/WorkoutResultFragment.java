/*
 * Shows the summary of a completed or stopped workout and collects the user's difficulty feedback
 * on it. newInstance packs the results into arguments, and onCreateView fills the time, calories,
 * distance and name views and sets up two feedback radio groups. onActivityCreated registers this
 * fragment with mainNavigator for back presses and action-bar items, posts the training summary to
 * the server and may show a plan dialog. Leaving through back or the save button sends the
 * feedback unless the training was deleted, then finishScreen switches the content to
 * MyTrainerFragment. The shared apiClient field is first created in onActivityCreated, and
 * extendWorkout and deleteTraining use it from there.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.constants.ActionBarIds;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.callbacks.ActionBarItemListener;
import co.il.torritix.turkishsport.callbacks.BackPressedListener;
import co.il.torritix.turkishsport.dialogs.ChoiceDialog;
import co.il.torritix.turkishsport.dialogs.ConfirmDialog;
import co.il.torritix.turkishsport.utils.TimeUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

public final class WorkoutResultFragment extends BaseFragment implements ActionBarItemListener, BackPressedListener
{

	private static final String KEY_EXERCISE = "ExcercisePreviewFragment:ex";
	private static final String KEY_INFO = "ExcercisePreviewFragment:info";
	
	private TextView nextDateText;
	private RadioGroup aerobicGroup;
	private RadioGroup powerGroup;
	private RelativeLayout trainingArea;
	
	public static final int MODE_COMPLETED = 1, MODE_STOPPED = 2;
	/**
	 * Filled once in onCreateView in the order the ids are added; the group listeners pass these
	 * lists to colorRadioButtons.
	 */
	ArrayList<RadioButton> aerobicButtons = new ArrayList<RadioButton>();
	ArrayList<RadioButton> powerButtons = new ArrayList<RadioButton>();
	
	protected ApiClient2 apiClient;
	
	/**
	 * Set only after the server confirms a delete; from then on onBackPressed no longer sends
	 * feedback for the removed training.
	 */
	boolean deleted = false;
	static String FEEDBACK_TAG = "Feedback";

	/**
	 * Every argument stored here is read back by key in the lifecycle methods. The time is given
	 * in seconds, and MODE_COMPLETED enables share and delete.
	 */
	public static Fragment newInstance(int mode, int id, String trainingname, int totaltime, int calories, float distance, boolean finishedPlan, boolean finishExtendedPlan, String shareUrl)
	{
		WorkoutResultFragment fragment = new WorkoutResultFragment();

		Bundle args = new Bundle();
		args.putInt("mode", mode);
		args.putInt("trainingId", id);
		args.putString("trainingName", trainingname);
		args.putInt("time", totaltime);
		args.putInt("calories", calories);
		args.putFloat("distance", distance);
		args.putString("shareUrl", shareUrl);
		args.putBoolean("finishedPlan", finishedPlan);
		args.putBoolean("finishExtendedPlan", finishExtendedPlan);
		fragment.setArguments(args);

		return fragment;
	}

	@Override 
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EXERCISE))
		{
		}
		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_INFO))
		{
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		mainNavigator.setOnBackPressedListener(this);
		mainNavigator.setOnActionBarItemsSelected(this);
		mainNavigator.setTrainingActionBar(ActionBarIds.BASIC);
		
		boolean isCompleted = false;
		// Completed mode replaces the basic action bar set just above with share and delete. It also
		// marks the save request as completed.
		if(getArguments().getInt("mode") == MODE_COMPLETED)
		{
			mainNavigator.setTrainingActionBar(ActionBarIds.SHARE | ActionBarIds.DELETE);
			isCompleted = true;
		}
		
 		int id = getArguments().getInt("trainingId");
	
		apiClient = new ApiClient2(getActivity());
		// The time argument is in seconds, and times 1000 gives milliseconds for
		// TimeUtils.formatLong, so 90 becomes 90000; the int product stays in range only up to
		// 2,147,483 seconds.
		apiClient.setTrainingSummary(id, isCompleted, TimeUtils.formatLong(getArguments().getInt("time") * 1000),
				getArguments().getInt("calories"), getArguments().getFloat("distance") , 3, 3,
				new ApiResponseHandler(getActivity(), false)
				{
					@Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
					{
						super.onSuccess(statusCode, headers, responseBody);
						String response = new String(responseBody);

						try
						{
							new JSONObject(response).getInt("errorCode");
						}
						catch (JSONException e)
						{
						}
						catch (Exception e)
						{
						}
					}
				});
		
		boolean finishedPlan = getArguments().getBoolean("finishedPlan");
		boolean finishExtendedPlan = getArguments().getBoolean("finishExtendedPlan");
		
		// finishedPlan takes precedence: when both flags are set, only the extend-plan question is
		// shown.
		if (finishedPlan) {
			showExtendPlanDialog(); 
		} else if (finishExtendedPlan) {
			showPlanFinishedDialog();
		}
			
	}

	/**
	 * A non-cancelable dialog with one button, which only dismisses it.
	 */
	private void showPlanFinishedDialog() {
		String text = getString(R.string.confirm_text);
		String msg = getString(R.string.elite_turkish_plan_is_over_message);
		ConfirmDialog dialog = new ConfirmDialog("", msg,
				text,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dialog.setCancelable(false);
		dialog.show(getChildFragmentManager(), "PlanFinishedDialog");
	}

	/**
	 * Yes dismisses the dialog and asks the server to extend the plan; No only dismisses it. The
	 * dialog is non-cancelable, so the user has to choose one of the two.
	 */
	private void showExtendPlanDialog() {
		String yest = getString(R.string.yes);
		String nots = getString(R.string.no);
		String msg = getString(R.string.elite_turkish_extend_plan_message);
		ChoiceDialog dialog = new ChoiceDialog("", msg,yest, nots,
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						extendWorkout();
					}
				}, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dialog.setCancelable(false);
		dialog.show(getChildFragmentManager(), "ExtendPlanDialog");
	}
	
	/**
	 * Uses the apiClient created in onActivityCreated, which always runs before the dialog that
	 * calls this method can appear.
	 */
	protected void extendWorkout() {
		apiClient.extendWorkout(new ApiResponseHandler(getActivity(),true,true) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
			}
		});
		
	}
	
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.elite_turkish_excersize_summery, container, false);
		applyTypeface(v);

		TextView totalTime = (TextView) v.findViewById(R.id.totalExTimeText);
		TextView calories = (TextView) v.findViewById(R.id.caloriesValue);
		TextView distance = (TextView) v.findViewById(R.id.distanceValue);
		nextDateText = (TextView) v.findViewById(R.id.nextdateText);
		TextView trainingName = (TextView) v.findViewById(R.id.trainingName);

		aerobicGroup = (RadioGroup) v.findViewById(R.id.areobicFeedback);
		powerGroup = (RadioGroup) v.findViewById(R.id.powerFeedback);
		
		aerobicButtons.add((RadioButton) v.findViewById(R.id.btnaTooEasy));
		aerobicButtons.add((RadioButton) v.findViewById(R.id.btnaEasy));
		aerobicButtons.add((RadioButton) v.findViewById(R.id.btnaMed));
		aerobicButtons.add((RadioButton) v.findViewById(R.id.btnaHard));
		aerobicButtons.add((RadioButton) v.findViewById(R.id.btnaTooHard));
		
		
		powerButtons.add((RadioButton) v.findViewById(R.id.btnpEasy));
		powerButtons.add((RadioButton) v.findViewById(R.id.btnpMed));
		powerButtons.add((RadioButton) v.findViewById(R.id.btnpHard));
		
		Bundle data = getArguments();
		
		int time = data.getInt("time");
		// The time is converted from seconds to milliseconds in the same way as in the summary
		// request.
		String timeText = TimeUtils.formatLong(time * 1000);
		totalTime.setText(timeText);
		calories.setText(Integer.toString(data.getInt("calories")));
		
		showTime(timeText);
		
		// Always shows three decimals using the locale's separator; for example, 5.2f becomes
		// "5.200" in a locale that uses a dot.
		distance.setText(new DecimalFormat("0.000").format(data.getFloat("distance")));
		trainingName.setText(data.getString("trainingName"));
		
		String dateText = "";
		
		nextDateText.setText(dateText);
		// The save button goes through the activity's back press instead of calling finishScreen
		// directly, so it shares whatever back handling the activity applies.
		Button btn = (Button) v.findViewById(R.id.saveButton);
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				analyticsTracker.trackEvent(FEEDBACK_TAG, "EVENT_FINISH");
				getActivity().onBackPressed();			
			}
		});
		
		aerobicGroup.setOnCheckedChangeListener(aerobicListener);
		powerGroup.setOnCheckedChangeListener(powerListener);
		
		// Also applied once here, not only in the listeners, so both groups are styled before the
		// user's first change.
		colorRadioButtons(aerobicGroup, aerobicButtons);
		colorRadioButtons(powerGroup, powerButtons);

		trainingArea = (RelativeLayout) v.findViewById(R.id.trainingArea);
		
		return v;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		analyticsTracker.trackScreen("FeedbackScreen");
	}
	
	
	/**
	 * Converts the checked positions from getCheckedIndex into the values the server receives:
	 * aerobic becomes its index plus one, and power maps 1 to 3, 2 to 5 and any other index to 1.
	 * For example, aerobic index 2 with power index 2 sends 3 and 5.
	 */
	private void sendFeedback()
	{
		int aerobicSelection = getCheckedIndex(aerobicGroup);
		int powerSelection = getCheckedIndex(powerGroup);
		
		// recalculate value to send
		aerobicSelection += 1;
		powerSelection = (powerSelection == 1 ? 3 : (powerSelection == 2 ? 5 : 1)); 
		
		int trainingId = getArguments().getInt("trainingId");

		// Each call replaces the shared apiClient field with a new client.
		apiClient = new ApiClient2(getActivity());
		apiClient.setTrainingFeedback(trainingId, aerobicSelection, powerSelection, new ApiResponseHandler(getActivity(), true, true)
		{
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
			{
				super.onSuccess(statusCode, headers, responseBody);
			}
		});
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * Looks for the stored aerobic button whose id equals checkedId and logs an analytics event
	 * ending in that button's tag. Buttons without a tag send nothing, and the break limits each
	 * change to at most one event.
	 */
	private RadioGroup.OnCheckedChangeListener aerobicListener = new RadioGroup.OnCheckedChangeListener() {
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			colorRadioButtons(group, aerobicButtons);
			for(int i=0; i<aerobicButtons.size(); i++) {
				if(aerobicButtons.get(i).getId() == checkedId && aerobicButtons.get(i).getTag() != null) {
					analyticsTracker.trackEvent(FEEDBACK_TAG, "EVENT_FEEDBACK_" + aerobicButtons.get(i).getTag().toString());
					break;
				}
			}
			
		}
	};
	
	/**
	 * Power changes only restyle the buttons and log nothing.
	 */
	private RadioGroup.OnCheckedChangeListener powerListener = new RadioGroup.OnCheckedChangeListener() {
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			colorRadioButtons(group, powerButtons);			
		}
	};
	
	/**
	 * Returns true for share and delete, and false for any other id so the caller can handle it.
	 */
	@Override
	public boolean onOptionsItemSelected(int itemId)
	{
		if (itemId == ActionBarIds.SHARE)
		{
			analyticsTracker.trackEvent(FEEDBACK_TAG, "EVENT_SHARE_DETAILS");
			// Hands the shareUrl argument, as plain text with a subject, to whichever app handles
			// ACTION_SEND.
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.elite_turkish_summery_share_subject));
			intent.putExtra(Intent.EXTRA_TEXT, getArguments().getString("shareUrl"));		
			startActivity(intent);
			
		}
		
		else if (itemId == ActionBarIds.DELETE)
		{
			String msg = getString(R.string.elite_turkish_delete_trainig);
			// On Yes, deleteTraining only starts the request; the result arrives later in its
			// response handler. This dialog is shown with getFragmentManager, unlike the plan
			// dialogs.
			ChoiceDialog dialog = new ChoiceDialog("", msg, getString(R.string.yes), getString(R.string.no),
					 new DialogInterface.OnClickListener()
					 {
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							deleteTraining();
							dialog.dismiss();			
						}
					 }, 
					 new DialogInterface.OnClickListener()
					 {
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					 });
			dialog.setCancelable(false);
			dialog.show(getFragmentManager(), "EndExDialog");
		}
		else
		{
			return false;
		}

		return true;
	}

	/**
	 * Writes the bitmap to a folder under external storage, in a file named after the training id.
	 * The stream is closed in finally even if compress throws, and any exception is only printed,
	 * so the returned File can be missing or incomplete.
	 */
	private File saveBitmap(Bitmap bitmap)
	{
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zuzu";
		File dir = new File(path);
		if (!dir.exists())
		{
			dir.mkdirs();
		}
		File fullsave = new File(dir, "training_" + getArguments().getInt("trainingId") + ".jpg");

		try
		{
			FileOutputStream out = new FileOutputStream(fullsave);
			try
			{
				bitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
				out.flush();
			}
			finally
			{
				out.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return fullsave;
	}
	
	private void showTime(String timeText)
	{
	}
	
	/**
	 * Counts only an errorCode of 0 as success: that shows a toast, leaves the screen and sets
	 * deleted. Any other code, malformed JSON or other exception leaves the screen unchanged.
	 */
	final void deleteTraining()
	{
		int trainingId = getArguments().getInt("trainingId");

		apiClient.removeTrainingSummary(trainingId, new ApiResponseHandler(getActivity()){
			@Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
			{
				super.onSuccess(statusCode, headers, responseBody);
				String response = new String(responseBody);
				int errorCode;
				try
				{
					errorCode = new JSONObject(response).getInt("errorCode");
					if(errorCode == 0) {
						Toast.makeText(getActivity(), getString(R.string.elite_turkish_delete_success), Toast.LENGTH_SHORT).show();
						finishScreen();
				    	deleted = true; 
					}
				}
				catch (JSONException e)
				{
				}
				catch (Exception e)
				{
				}
			}
		});
	}
	@Override
	public String getTitle()
	{
		return getString(R.string.elite_turkish_summery_title);
	}
	
	/**
	 * Always consumes the back press, returning true, whether or not feedback is sent.
	 */
	@Override
	public boolean onBackPressed()
	{
		if(!deleted) {
			sendFeedback();
		}
		finishScreen();
		return true;
	}
	
	/**
	 * Switches the content to a new MyTrainerFragment and removes the training action bar. It also
	 * clears the back listener, so later back presses are no longer routed to this fragment.
	 */
	final void finishScreen()
	{
		Fragment myTrainingFargment = new MyTrainerFragment();
		mainNavigator.switchContentClearAll(myTrainingFargment, false);
		mainNavigator.removeTrainingActionBar();
		mainNavigator.setOnBackPressedListener(null);
	}
}
