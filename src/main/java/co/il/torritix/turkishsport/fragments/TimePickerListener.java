/*
 * Receives the dialog's reference key, the picked hour and minute, and a weekday numbered 1 to 7.
 */
package co.il.torritix.turkishsport.fragments;

public interface TimePickerListener {
   void onTimeSet(int reference, int hourOfDay, int minute, int dayOfWeek);
}
