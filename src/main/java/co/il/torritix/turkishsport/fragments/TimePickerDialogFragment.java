/*
 * Shows a dialog with an hour-and-minute picker and a row of day buttons, and reports the chosen
 * hour, minute and day of week when Set is tapped. newInstance packs a reference key, a theme
 * resource and a range-day count into the arguments. onCreate reads the key and the theme and
 * resolves colors and backgrounds from that theme. onCreateView then builds the views, checks
 * today's button and disables the first days given by the range count. The day buttons are stored
 * in reverse week order, so list index i stands for Calendar day 7 - i. Results go to every
 * listener in the list and then to the host activity or the target fragment.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.doomonafireball.betterpickers.timepicker.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;

/**
 * A dialog that prompts the user for the time of day using a {@link TimePicker}
 * within a {@link Fragment}. Containing Fragment or parent Activity
 * should implement {@link TimePickerListener}.
 */
public class TimePickerDialogFragment extends android.support.v4.app.DialogFragment {

   /**
    * Created in onAttach and used by onCreateView to set the day button font, so it depends on
    * attach happening first.
    */
   protected FontLoader typefaceHelper;

   private static final String REFERENCE_KEY = "TimePickerDialogFragment_ReferenceKey";
   private static final String THEME_RES_ID_KEY = "TimePickerDialogFragment_ThemeResIdKey";
   private static final String RANGE_DAY_ID_KEY = "TimePickerDialogFragment_RangeDayIdKey";

   /**
    * Stays at -1 when the arguments lack the key; themeResId below does the same, and -1 there
    * keeps the dark defaults set in onCreate.
    */
   int referenceKey = -1;
   private int themeResId = -1;
   Vector<TimePickerListener> listeners = new Vector<TimePickerListener>();

   private ColorStateList textColorList;
   private int buttonBackground;
   private int dividerColor;
   private int dialogBackground;

   private View divider1;
   private View divider2;

   TimePicker timePicker;
   private Button cancelButton;
   private Button setButton;
   private RadioGroup dayGroup;

   public static TimePickerDialogFragment newInstance(final int referenceKey, final int themeResId, int rangeDayId) {
      final TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();
      final Bundle bundle = new Bundle();
      bundle.putInt(REFERENCE_KEY, referenceKey);
      bundle.putInt(THEME_RES_ID_KEY, themeResId);
      bundle.putInt(RANGE_DAY_ID_KEY, rangeDayId);
      timePickerDialogFragment.setArguments(bundle);
      return timePickerDialogFragment;
   }

   public TimePickerDialogFragment() {
   }

   @Override
   public void onAttach(final Activity activity) {

      super.onAttach(activity);
      typefaceHelper = new FontLoader(activity);
   }

   @Override
   public void onSaveInstanceState(final Bundle bundle) {
      super.onSaveInstanceState(bundle);
   }

   @Override
   public void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      final Bundle args = getArguments();
      if (args != null && args.containsKey(REFERENCE_KEY)) {
         referenceKey = args.getInt(REFERENCE_KEY);
      }
      if (args != null && args.containsKey(THEME_RES_ID_KEY)) {
         themeResId = args.getInt(THEME_RES_ID_KEY);
      }
      // Dark defaults are set first and replaced by the theme's attributes only when a theme was
      // given; the button background, divider and dialog background lookups fall back to these
      // defaults when the theme lacks them.
      setStyle(STYLE_NO_TITLE, 0);
      textColorList = getResources().getColorStateList(R.color.dialog_text_color_holo_dark);
      buttonBackground = R.drawable.button_background_dark;
      dividerColor = getResources().getColor(R.color.default_divider_color_dark);
      dialogBackground = R.drawable.dialog_full_holo_dark;
      if (themeResId != -1) {
         final TypedArray a = getActivity().getApplicationContext().obtainStyledAttributes(themeResId, com.doomonafireball.betterpickers.R.styleable.BetterPickersDialogFragment);
         // Styleable indices: text color, button background, divider color, dialog background
         textColorList = a.getColorStateList(0);
         buttonBackground = a.getResourceId(5, buttonBackground);
         dividerColor = a.getColor(7, dividerColor);
         dialogBackground = a.getResourceId(9, dialogBackground);
         // The TypedArray must be recycled once it has been read.
         a.recycle();
      }
   }

   @Override
   public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      final View view = inflater.inflate(R.layout.elite_turkish_time_with_week_picker_dialog, null);
      setButton = (Button) view.findViewById(R.id.set_button);
      cancelButton = (Button) view.findViewById(R.id.cancel_button);
      cancelButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(final View v) {
            TimePickerDialogFragment.this.dismiss();
         }
      });

      timePicker = (TimePicker) view.findViewById(R.id.time_picker);
      timePicker.setSetButton(setButton);
      setButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(final View view2) {
            // Every listener from the list is called first. After that, at most one of the host
            // activity and the target fragment is called, and the activity wins when both
            // implement the interface. The dialog closes after all calls.
            for (final TimePickerListener lis : listeners) {
               lis.onTimeSet(referenceKey, timePicker.getHours(), timePicker.getMinutes(), getSelectedDay());
            }
            final FragmentActivity activity = getActivity();
            final Fragment frag = getTargetFragment();
            if (activity instanceof TimePickerListener) {
               ((TimePickerListener) activity).onTimeSet(referenceKey, timePicker.getHours(), timePicker.getMinutes(), getSelectedDay());
            } else if (frag instanceof TimePickerListener) {
               ((TimePickerListener) frag).onTimeSet(referenceKey, timePicker.getHours(), timePicker.getMinutes(), getSelectedDay());
            }
            TimePickerDialogFragment.this.dismiss();
         }
      });

      // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. For example, Sunday gives
      // index 7 - 1 = 6, the last button, and Saturday gives index 0.
      final Calendar cal = Calendar.getInstance();
      final int currentDay = cal.get(Calendar.DAY_OF_WEEK);

      dayGroup = (RadioGroup) view.findViewById(R.id.rdoWeek);
      // Only RadioButton children are collected, in layout order, into dayButtons, which the code
      // below uses by index.
      for (int i = 0; i < dayGroup.getChildCount(); i++) {
         final View child = dayGroup.getChildAt(i);
         if (child instanceof RadioButton) {
            ((RadioButton) child).setTypeface(typefaceHelper.getBoldTypeface());
            dayButtons.add((RadioButton) child);
         }
      }

      // The listener is attached before today's button is checked, so that check also runs
      // updateDayColors and turns today white.
      dayGroup.setOnCheckedChangeListener(dayCheckedListener);

      // Colors every button once for whatever the layout has already checked.
      updateDayColors(dayGroup, dayButtons);

      // Day buttons run from the last day of the week to the first; select today
      dayButtons.get(7 - currentDay).setChecked(true);

      divider1 = view.findViewById(R.id.divider_1);
      divider2 = view.findViewById(R.id.divider_2);
      divider1.setBackgroundColor(dividerColor);
      divider2.setBackgroundColor(dividerColor);
      setButton.setTextColor(textColorList);
      setButton.setBackgroundResource(buttonBackground);
      cancelButton.setTextColor(textColorList);
      cancelButton.setBackgroundResource(buttonBackground);
      // themeResId is still -1 here when no theme was given.
      timePicker.setTheme(themeResId);
      getDialog().getWindow().setBackgroundDrawableResource(dialogBackground);

      disableRangeDays();

      return view;
   }

   /**
    * A range count n disables the buttons for days 1 through n and dims each one to 20% opacity
    * with a zero-length animation that is kept after it ends. For example, n = 2 disables list
    * indices 6 and 5, which are days 1 and 2. A missing key, -1 or 0 disables nothing.
    */
   private void disableRangeDays() {

      int rangeDayId = getArguments().getInt(RANGE_DAY_ID_KEY, -1);

      if (rangeDayId != -1) {
         for (int i = 0; i < rangeDayId; i++) {
            RadioButton rb = dayButtons.get(7 - i - 1);
            rb.setEnabled(false);
            AlphaAnimation animation = new AlphaAnimation(0.2f, 0.2f);
            animation.setDuration(0);
            animation.setFillAfter(true);
            rb.startAnimation(animation);
         }
      }
   }

   /**
    * Turns the checked button's position in the group back into a Calendar-style day, so index 0
    * gives 7 and index 6 gives 1. This relies on the group's children being the day buttons in the
    * same order as dayButtons.
    */
   protected int getSelectedDay() {
      final int radioID = dayGroup.getCheckedRadioButtonId();
      final View radioButton = dayGroup.findViewById(radioID);
      final int index = dayGroup.indexOfChild(radioButton);
      return 7 - index;
   }

   /**
    * Filled in onCreateView and indexed both by the initial selection and by disableRangeDays.
    */
   ArrayList<RadioButton> dayButtons = new ArrayList<RadioButton>();

   private RadioGroup.OnCheckedChangeListener dayCheckedListener = new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final RadioGroup group, final int checkedId) {
         updateDayColors(group, dayButtons);
      }
   };

   /**
    * The checked button turns white and every other one red; this runs on each check change.
    */
   protected void updateDayColors(final RadioGroup group, final ArrayList<RadioButton> buttons) {
      final int checkedId = group.getCheckedRadioButtonId();
      for (int i = 0; i < buttons.size(); i++) {
         final RadioButton view = buttons.get(i);
         if (view.getId() == checkedId) {
            view.setTextColor(getResources().getColor(R.color.elite_white));
         }
         else {
            view.setTextColor(getResources().getColor(R.color.elite_red));
         }
      }
   }

   /**
    * Stores the given vector itself, so listeners added to it later are also called when Set is
    * tapped.
    */
   public void setListeners(final Vector<TimePickerListener> listeners) {
      this.listeners = listeners;
   }
}
