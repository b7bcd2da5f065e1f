/*
 * Wizard screen where the user picks a training type (running or mixed), a level (beginner or
 * intermediate) and any number of exercise images, then continues to WizardStepFourFragment. Type
 * and level are pairs of mutually exclusive toggles whose state lives in each view's selected
 * flag, while exercise choices are kept in selectedImages in click order. updateEnterButton reads
 * those flags after every change and allows continuing only once both a type and a level are
 * chosen. For users who already have a plan, restoreSelections replays saved choices through the
 * same handlers, and saveAndContinue copies the current state into the WizardParcel passed in the
 * arguments.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.animations.BarAnimation;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.fonts.FontLoader;
import co.il.torritix.turkishsport.session.SessionManager;
import co.il.torritix.turkishsport.entities.ui.WizardParcel;
import co.il.torritix.turkishsport.view.WizardSteps;

import com.caverock.androidsvg.SVGImageView;

import java.util.ArrayList;

public final class WizardStepTwoFragment extends BaseFragment {
	private static String TAG = "Wizard";
	TextView runningText;
	TextView mixedText;
	TextView beginnerText;
	TextView intermediateText;
	private LinearLayout secondaryContainer;
	SVGImageView mishkolotImage;
	SVGImageView powerImage;
	SVGImageView aerobicImage;
	SVGImageView bikeImage;
	SVGImageView runningImage;
	SVGImageView fitnessImage;
	private Button enterButton;
	RelativeLayout mishkolotContainer;
	RelativeLayout powerContainer;
	RelativeLayout aerobicContainer;
	RelativeLayout bikeContainer;
	RelativeLayout runningContainer;
	RelativeLayout fitnessContainer;
	/**
	 * The six exercise images in layout order; only restoreSelections uses this list, to find an
	 * image by its tag.
	 */
	private ArrayList<SVGImageView> imageViews = new ArrayList<SVGImageView>();

	/**
	 * Leaves the arguments empty, while saveAndContinue reads a WizardParcel under the key
	 * "wizard", so that parcel has to be added before the enter button is used.
	 */
	public static WizardStepTwoFragment newInstance() {
		WizardStepTwoFragment fragment = new WizardStepTwoFragment();
		final Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public WizardStepTwoFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Created here because onAttach runs before onCreateView, which takes the bold typeface
		// from it.
		fontLoader = new FontLoader(activity);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Runs after onCreateView, so every view the restore clicks or selects is already bound.
		restoreSelections();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.elite_turkish_wizard_step2, container, false);

		applyTypeface(view);

		runningText = (TextView) view.findViewById(R.id.runningText);
		mixedText = (TextView) view.findViewById(R.id.mixedText);
		runningText.setTypeface(fontLoader.getBoldTypeface());
		mixedText.setTypeface(fontLoader.getBoldTypeface());
		runningText.setOnClickListener(typeClickListener);
		mixedText.setOnClickListener(typeClickListener);

		beginnerText = (TextView) view.findViewById(R.id.beginnerText);
		intermediateText = (TextView) view.findViewById(R.id.intermidiateText);
		beginnerText.setOnClickListener(levelClickListener);
		intermediateText.setOnClickListener(levelClickListener);

		secondaryContainer = (LinearLayout) view.findViewById(R.id.selectionSecondaryContainer);

		// Hidden until a type is chosen; onTypeSelected uses the GONE state to play the drop
		// animation only the first time.
		secondaryContainer.setVisibility(View.GONE);

		// images
		mishkolotImage = (SVGImageView) view.findViewById(R.id.imgMishkolot);
		powerImage = (SVGImageView) view.findViewById(R.id.imgPower);
		aerobicImage = (SVGImageView) view.findViewById(R.id.imgAerobic);
		bikeImage = (SVGImageView) view.findViewById(R.id.imgBike);
		runningImage = (SVGImageView) view.findViewById(R.id.imgRunning);
		fitnessImage = (SVGImageView) view.findViewById(R.id.imgFitness);
		imageViews.add(mishkolotImage);
		imageViews.add(powerImage);
		imageViews.add(aerobicImage);
		imageViews.add(bikeImage);
		imageViews.add(runningImage);
		imageViews.add(fitnessImage);
		// add click listeners
		mishkolotImage.setOnClickListener(imageClickListener);
		powerImage.setOnClickListener(imageClickListener);
		aerobicImage.setOnClickListener(imageClickListener);
		bikeImage.setOnClickListener(imageClickListener);
		runningImage.setOnClickListener(imageClickListener);
		fitnessImage.setOnClickListener(imageClickListener);

		mishkolotContainer = (RelativeLayout) view.findViewById(R.id.imageMishkolotContainer);
		powerContainer = (RelativeLayout) view.findViewById(R.id.imagePowerContainer);
		aerobicContainer = (RelativeLayout) view.findViewById(R.id.imageAerobicContainer);
		bikeContainer = (RelativeLayout) view.findViewById(R.id.imageBikeContainer);
		runningContainer = (RelativeLayout) view.findViewById(R.id.imageRunningContainer);
		fitnessContainer = (RelativeLayout) view.findViewById(R.id.imageFitnessContainer);

		enterButton = (Button) view.findViewById(R.id.enterButton);
		enterButton.setOnClickListener(enterClickListener);

		WizardSteps steps = (WizardSteps) view.findViewById(R.id.wizardSteps);
		steps.setProgress(3);

		// With fresh views nothing is selected yet, so this leaves the enter button disabled.
		updateEnterButton();

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		analyticsTracker.trackScreen("TrainingPlanner3rdScreen");

	}

	private View.OnClickListener typeClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			onTypeSelected(v);
		}
	};

	/**
	 * Selects one type option, rewrites the level texts to match it and reveals the level row; any
	 * other view returns without changes. Running shows the 5 km and 10 km texts at 40sp, mixed
	 * the beginner and intermediate texts at 22sp, and an existing level selection is kept either
	 * way.
	 */
	final void onTypeSelected(View v) {
		TextView selectedView;
		TextView unSelectedView;
		if (v == runningText) {
			selectedView = runningText;
			unSelectedView = mixedText;
			beginnerText.setText(Html.fromHtml(getString(R.string.elite_turkish_wizard_s2_training_running_5km)));
			intermediateText.setText(Html.fromHtml(getString(R.string.elite_turkish_wizard_s2_training_running_10km)));

			beginnerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
			intermediateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
			analyticsTracker.trackEvent(TAG, "EVENT_WIZARD_RUNNING");
		} else if (v == mixedText) {
			selectedView = mixedText;
			unSelectedView = runningText;
			beginnerText.setText(Html.fromHtml(getString(R.string.elite_turkish_wizard_s2_mixed_beginner)));
			intermediateText.setText(Html.fromHtml(getString(R.string.elite_turkish_wizard_s2_mixed_intermidiate)));

			beginnerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			intermediateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			analyticsTracker.trackEvent(TAG, "EVENT_WIZARD_STRENGTH");
		} else {
			return;
		}

		// The selected option gets a filled red circle with white text, the other returns to the
		// red outline with red text. The selected flag is what updateEnterButton and
		// saveAndContinue read.
		selectedView.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red_fill);
		selectedView.setTextColor(getResources().getColor(R.color.elite_white));
		selectedView.setSelected(true);

		unSelectedView.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red);
		unSelectedView.setTextColor(getResources().getColor(R.color.elite_red));
		unSelectedView.setSelected(false);

		// Open secondary container (drop animation)
		if (secondaryContainer.getVisibility() == View.GONE) {
			// get the animation height
			int animHeight = getResources().getDimensionPixelSize(R.dimen.elite_turkish_step_2_circle_secondary_dimen)
					+ getResources().getDimensionPixelSize(R.dimen.elite_turkish_step_2_circle_secondary_margin_top_bottom);

			// Screen width comes from getSize on HONEYCOMB_MR2 and above, and from the deprecated
			// getters below that. The height used is one secondary circle plus its top and bottom
			// margin.
			Display display = getActivity().getWindowManager().getDefaultDisplay();
			Point size = new Point();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				display.getSize(size);
			} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
				size.x = display.getWidth(); // deprecated
				size.y = display.getHeight(); // deprecated
			}
			int width = size.x;
			BarAnimation anim = new BarAnimation(secondaryContainer, width, 0.0f, width, animHeight);
			secondaryContainer.setAnimation(anim);
			// fillAfter keeps the container at its final animated state after the animation ends.
			anim.setFillAfter(true);
			secondaryContainer.setVisibility(View.VISIBLE);
		}

		updateEnterButton();
	}

	private View.OnClickListener levelClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			onLevelSelected(v);
		}
	};

	/**
	 * Same toggle pattern for the level pair. The analytics event depends on the type already
	 * selected: beginner sends BEGINNER under mixed or RUN_5 under running, intermediate sends
	 * ADVANCED or RUN_10, and with no type selected no event is sent.
	 */
	final void onLevelSelected(View v) {
		TextView selectedView;
		TextView unSelectedView;
		if (v == beginnerText) {
			if (mixedText.isSelected()) {
				analyticsTracker.trackEvent(TAG, "EVENT_WIZARD_BEGINNER");
			} else if (runningText.isSelected()) {
				analyticsTracker.trackEvent(TAG, "EVENT_WIZARD_RUN_5");
			}
			selectedView = beginnerText;
			unSelectedView = intermediateText;
		} else if (v == intermediateText) {
			if (mixedText.isSelected()) {
				analyticsTracker.trackEvent(TAG, "EVENT_WIZARD_ADVANCED");
			} else if (runningText.isSelected()) {
				analyticsTracker.trackEvent(TAG, "EVENT_WIZARD_RUN_10");
			}
			selectedView = intermediateText;
			unSelectedView = beginnerText;
		} else {
			return;
		}

		selectedView.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red_fill);
		selectedView.setTextColor(getResources().getColor(R.color.elite_white));
		selectedView.setSelected(true);

		unSelectedView.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red);
		unSelectedView.setTextColor(getResources().getColor(R.color.elite_red));
		unSelectedView.setSelected(false);

		updateEnterButton();
	}

	private View.OnClickListener imageClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			SVGImageView image = (SVGImageView) v;
			// Membership in selectedImages decides the toggle: a selected image gets its plain
			// icon and outline circle back and is removed, an unselected one gets the white icon
			// and filled circle and is appended, so the list keeps click order. Exercise choices
			// never affect whether enter is enabled, but the button is re-evaluated anyway.
			if (selectedImages.indexOf(image) > -1) {
				// needs to be unselected
				if (image == mishkolotImage) {
					image.setImageResource(R.drawable.elite_turkish_mishkolot_icon);
					mishkolotContainer.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red);
				} else if (image == powerImage) {
					image.setImageResource(R.drawable.elite_turkish_power__icon);
					powerContainer.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red);
				} else if (image == aerobicImage) {
					image.setImageResource(R.drawable.elite_turkish_aerobic_icon);
					aerobicContainer.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red);
				} else if (image == bikeImage) {
					image.setImageResource(R.drawable.elite_turkish_bike_icon);
					bikeContainer.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red);
				} else if (image == runningImage) {
					image.setImageResource(R.drawable.elite_turkish_running_icon);
					runningContainer.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red);
				} else if (image == fitnessImage) {
					image.setImageResource(R.drawable.elite_turkish_fitness_icon);
					fitnessContainer.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red);
				}

				selectedImages.remove(image);
			} else {
				// needs to be selected
				image = (SVGImageView) v;
				if (image == mishkolotImage) {
					image.setImageResource(R.drawable.elite_turkish_mishkolot_icon_white);
					mishkolotContainer.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red_fill);
				} else if (image == powerImage) {
					image.setImageResource(R.drawable.elite_turkish_power__icon_white);
					powerContainer.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red_fill);
				} else if (image == aerobicImage) {
					image.setImageResource(R.drawable.elite_turkish_aerobic_icon_white);
					aerobicContainer.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red_fill);
				} else if (image == bikeImage) {
					image.setImageResource(R.drawable.elite_turkish_bike_icon_white);
					bikeContainer.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red_fill);
				} else if (image == runningImage) {
					image.setImageResource(R.drawable.elite_turkish_running_icon_white);
					runningContainer.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red_fill);
				} else if (image == fitnessImage) {
					image.setImageResource(R.drawable.elite_turkish_fitness_icon_white);
					fitnessContainer.setBackgroundResource(R.drawable.elite_turkish_wizard_circle_red_fill);
				}

				selectedImages.add(image);
			}

			updateEnterButton();
		}
	};
	/**
	 * Declared after the listener but initialized with the instance, before any click can reach
	 * onClick, so it is never null there.
	 */
	ArrayList<SVGImageView> selectedImages = new ArrayList<SVGImageView>();

	/**
	 * Each saved exercise number is matched to the image whose tag string equals it, and
	 * performClick routes through imageClickListener so icons and selectedImages update together;
	 * a number listed twice toggles its image back off. Every image needs a tag, since
	 * getTag().toString() is called on each one.
	 */
	private void restoreSelections() {
		SessionManager sessionManager = new SessionManager(getActivity());
		UserInfo info = sessionManager.getUserInfo();

		if (info.isHasPlan() && info.getUserMoreDetails() != null) {
			for (int i = 0; i < info.getUserMoreDetails().getPreferedEx().size(); i++) {
				int exerciseNumber = info.getUserMoreDetails().getPreferedEx().get(i);
				for (int j = 0; j < imageViews.size(); j++) {
					SVGImageView imageView = imageViews.get(j);
					String tagString = imageView.getTag().toString();
					if (tagString.equals(Integer.toString(exerciseNumber))) {
						imageView.performClick();
					}
				}
			}

			// Type comes from isIntrestedOnlyInRunning; level 1 selects beginner and any other
			// value intermediate. onTypeSelected also plays the drop animation here, since the
			// secondary container is still hidden.
			if (info.getUserMoreDetails().isIntrestedOnlyInRunning()) {
				onTypeSelected(runningText);
				if (info.getUserMoreDetails().getLevel() == 1) {
					onLevelSelected(beginnerText);
				} else {
					onLevelSelected(intermediateText);
				}
			} else {
				onTypeSelected(mixedText);
				if (info.getUserMoreDetails().getLevel() == 1) {
					onLevelSelected(beginnerText);
				} else {
					onLevelSelected(intermediateText);
				}
			}

			updateEnterButton();
		}
	}

	protected void updateEnterButton() {
		// Starts enabled and falls back to disabled when either choice is missing. Here level
		// holds the type choice (false mixed, true running, null none) and type holds the level
		// choice (1 beginner, 2 intermediate, -1 none).
		AlphaAnimation disabledAnimation = new AlphaAnimation(0.0f, 0.5f);
		disabledAnimation.setDuration(0);
		disabledAnimation.setFillAfter(true);
		AlphaAnimation enabledAnimation = new AlphaAnimation(0.5f, 1f);
		enabledAnimation.setDuration(0);
		enabledAnimation.setFillAfter(true);
		enterButton.clearAnimation();
		enterButton.setAnimation(enabledAnimation);
		enterButton.setEnabled(true);

		Boolean level = null;
		if (mixedText.isSelected()) {
			level = false;
		} else if (runningText.isSelected()) {
			level = true;
		}

		int type = -1;
		if (beginnerText.isSelected()) {
			type = 1;
		} else if (intermediateText.isSelected()) {
			type = 2;
		}

		if (level == null || type == -1) {
			enterButton.setAnimation(disabledAnimation);
			enterButton.setEnabled(false);
		}
	}

	private View.OnClickListener enterClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			saveAndContinue();
		}

		private void saveAndContinue() {
			// The same WizardParcel object from the arguments is filled in here and forwarded to
			// the next step.
			WizardParcel wizardParcel = getArguments().getParcelable("wizard");

			Boolean level = null;
			if (mixedText.isSelected()) {
				level = false;
			} else if (runningText.isSelected()) {
				level = true;
			}

			int type = -1;
			if (beginnerText.isSelected()) {
				type = 1;
			} else if (intermediateText.isSelected()) {
				type = 2;
			}

			// Tags must parse as integers, otherwise Integer.parseInt throws. Example: running,
			// beginner, then taps on bike and power give runningOnly true, level 1 and the bike
			// tag followed by the power tag.
			ArrayList<Integer> selectedImageNumbers = new ArrayList<Integer>();
			for (int i = 0; i < selectedImages.size(); i++) {
				SVGImageView image = selectedImages.get(i);
				int imageNumber = Integer.parseInt(image.getTag().toString());
				selectedImageNumbers.add(imageNumber);
			}

			// The enter button is only enabled with both choices made, so when reached through it
			// level is non-null and type is 1 or 2.
			wizardParcel.setRunningOnly(level);
			wizardParcel.setLevel(type);
			wizardParcel.setPreferedEx(selectedImageNumbers);

			// A new bundle holds only the parcel, so the next fragment receives the combined
			// wizard state under the same key.
			Bundle args = new Bundle();
			args.putParcelable("wizard", wizardParcel);

			WizardStepFourFragment fragment = new WizardStepFourFragment();
			fragment.setArguments(args);

			mainNavigator.switchContent(fragment);
		}

	};

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	@Override
	public String getTitle() {
		return getString(R.string.elite_turkish_myprofile_build_plan_about_you);
	}

}
