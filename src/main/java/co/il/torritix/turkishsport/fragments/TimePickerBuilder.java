package co.il.torritix.turkishsport.fragments;

import android.support.v4.app.Fragment;
import android.util.Log;

import java.util.Vector;

/**
 * Use {@link TimePickerBuilder} to create and display a {@link TimePickerDialogFragment}
 * dialog fragment.
 */
public class TimePickerBuilder {

   private android.support.v4.app.FragmentManager fragmentManager;
   private Integer styleResId;
   /**
    * Defaults to 0, not -1, so unless set the dialog disables no days.
    */
   private int rangeDayId;
   private Fragment targetFragment;
   /**
    * Returned to listeners as the reference in onTimeSet; stays -1 when never set.
    */
   private int referenceId = -1;
   /**
    * This same Vector object is handed to the dialog, so later add or remove calls here also
    * change an open dialog's listeners.
    */
   private Vector<TimePickerListener> listeners = new Vector<TimePickerListener>();

   public TimePickerBuilder() {

   }

   /**
    * @param fragmentManager the fragment manager used to show the time picker dialog
    * @return this, to keep adding instructions to the builder
    */
   public TimePickerBuilder setFragmentManager(final android.support.v4.app.FragmentManager fragmentManager) {
      this.fragmentManager = fragmentManager;
      return this;
   }

   /**
    * @param styleResId the theme to be used for the time picker dialog
    * @return this, to keep adding instructions to the builder
    */
   public TimePickerBuilder setStyleResId(final int styleResId) {
      this.styleResId = styleResId;
      return this;
   }

   /**
    * @param targetFragment the {@link Fragment} that displays the time picker
    * @return this, to keep adding instructions to the builder
    */
   public TimePickerBuilder setTargetFragment(final Fragment targetFragment) {
      this.targetFragment = targetFragment;
      return this;
   }

   /**
    * @param referenceId the reference id &mdash; if you are using multiple dialogs, you
    * can use this value to differentiate between them
    * @return this, to keep adding instructions to the builder
    */
   public TimePickerBuilder setReferenceId(final int referenceId) {
      this.referenceId = referenceId;
      return this;
   }

   /**
    * @param listener the target listener. You may add or remove objects implementing the
    * {@link TimePickerListener} interface that will receive callbacks when the user sets
    * the time.
    * @return this, to keep adding instructions to the builder
    */
   public TimePickerBuilder addListener(final TimePickerListener listener) {
      listeners.add(listener);
      return this;
   }

   /**
    * Remove an object implementing the  {@link TimePickerListener} interface that will no
    * longer receive callbacks when the user sets the time.
    */
   public TimePickerBuilder removeListener(final TimePickerListener listener) {
      listeners.remove(listener);
      return this;
   }

   /**
    * Make the builder display the time picker dialog after it's been set up!
    * <p/>
    * Note: If the fragment manager or the style resource was not set, the dialog will not be shown.
    */
   public void show() {
      if (fragmentManager == null || styleResId == null) {
         Log.e("TimePickerBuilder", "setFragmentManager() and setStyleResId() must be called.");
      } else {
         final android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
         // The dialog is shown under the fixed tag "time_dialog", the same tag looked up here, so
         // an earlier picker is found before the new one is shown.
         final Fragment prev = fragmentManager.findFragmentByTag("time_dialog");
         if (prev != null) {
            ft.remove(prev);
         }
         ft.addToBackStack(null);
         final TimePickerDialogFragment timePickerDialog = TimePickerDialogFragment.newInstance(referenceId, styleResId, rangeDayId);
         if (targetFragment != null) {
            // Request code is always 0; callers tell dialogs apart by referenceId.
            timePickerDialog.setTargetFragment(targetFragment, 0);
         }
         timePickerDialog.setListeners(listeners);
         timePickerDialog.show(ft, "time_dialog");
      }
   }

   public TimePickerBuilder setRangeDayId(int rangeDayId) {
      this.rangeDayId = rangeDayId;
      return this;
   }
}
