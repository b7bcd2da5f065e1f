// Stand-in for times-square's CalendarPickerView (com.squareup.timessquare), written from the
// project's callers: a list of month grids from init's first date up to its last, where tapping a
// day reports it to the OnDateSelectedListener.
package com.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Days from the first date (inclusive) to the last date (exclusive) can be tapped. In MULTIPLE
 * mode a tap selects a day that is not selected (onDateSelected) and unselects one that is
 * (onDateUnselected). After displayOnly() the marks stay as init set them, while taps are still
 * reported the same way.
 */
public class CalendarPickerView extends ListView {

	public enum SelectionMode {
		SINGLE, MULTIPLE
	}

	public interface OnDateSelectedListener {
		void onDateSelected(Date date);

		void onDateUnselected(Date date);
	}

	/** Returned by init to set the mode and the marked dates. */
	public class FluentInitializer {

		public FluentInitializer inMode(SelectionMode mode) {
			selectionMode = mode;
			return this;
		}

		public FluentInitializer withSelectedDates(Collection<Date> dates) {
			for (Date date : dates) {
				if (selectionMode == SelectionMode.SINGLE) {
					selectedDays.clear();
				}
				addDay(selectedDays, date);
			}
			monthAdapter.notifyDataSetChanged();
			return this;
		}

		public FluentInitializer withHighlightedDates(Collection<Date> dates) {
			for (Date date : dates) {
				addDay(highlightedDays, date);
			}
			monthAdapter.notifyDataSetChanged();
			return this;
		}

		public FluentInitializer displayOnly() {
			displayOnly = true;
			return this;
		}
	}

	private final MonthAdapter monthAdapter = new MonthAdapter();
	private final List<Calendar> months = new ArrayList<Calendar>();
	final List<Calendar> selectedDays = new ArrayList<Calendar>();
	final List<Calendar> highlightedDays = new ArrayList<Calendar>();
	private Calendar minDay;
	private Calendar maxDay;
	private Locale locale = Locale.getDefault();
	private SelectionMode selectionMode = SelectionMode.SINGLE;
	private boolean displayOnly;
	private boolean scrollLocked;
	private OnDateSelectedListener dateListener;

	public CalendarPickerView(Context context) {
		this(context, null);
	}

	public CalendarPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDivider(null);
		setDividerHeight(0);
		setAdapter(monthAdapter);
	}

	/**
	 * Shows the months from minDate's to the one holding the day before maxDate, in the locale's
	 * names and first day of the week. Clears the marks and the mode set before.
	 */
	public FluentInitializer init(Date minDate, Date maxDate, Locale locale) {
		this.locale = locale;
		selectionMode = SelectionMode.SINGLE;
		displayOnly = false;
		selectedDays.clear();
		highlightedDays.clear();
		minDay = dayOf(minDate);
		maxDay = dayOf(maxDate);
		months.clear();
		Calendar month = dayOf(minDate);
		month.set(Calendar.DAY_OF_MONTH, 1);
		Calendar lastDay = dayOf(maxDate);
		lastDay.add(Calendar.DAY_OF_MONTH, -1);
		while (!month.after(lastDay)) {
			months.add((Calendar) month.clone());
			month.add(Calendar.MONTH, 1);
		}
		monthAdapter.notifyDataSetChanged();
		return new FluentInitializer();
	}

	public void setOnDateSelectedListener(OnDateSelectedListener listener) {
		dateListener = listener;
	}

	/** While locked the list does not scroll; taps on days still work. */
	public void setScrollLocked(boolean locked) {
		scrollLocked = locked;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (scrollLocked && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	Locale getLocale() {
		return locale;
	}

	Calendar newCalendar() {
		return Calendar.getInstance(locale);
	}

	/** The day (at midnight) holding the date. */
	Calendar dayOf(Date date) {
		Calendar day = newCalendar();
		day.setTime(date);
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		return day;
	}

	boolean isSelectable(Calendar day) {
		return minDay != null && !day.before(minDay) && day.before(maxDay);
	}

	static boolean containsDay(List<Calendar> days, Calendar day) {
		return indexOfDay(days, day) >= 0;
	}

	private static int indexOfDay(List<Calendar> days, Calendar day) {
		for (int i = 0; i < days.size(); i++) {
			Calendar d = days.get(i);
			if (d.get(Calendar.YEAR) == day.get(Calendar.YEAR) && d.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
				return i;
			}
		}
		return -1;
	}

	private void addDay(List<Calendar> days, Date date) {
		Calendar day = dayOf(date);
		if (!containsDay(days, day)) {
			days.add(day);
		}
	}

	/** Called by a month's day cell when it is tapped. */
	void onDayTapped(Calendar day) {
		if (!isSelectable(day)) {
			return;
		}
		int index = indexOfDay(selectedDays, day);
		boolean wasSelected = index >= 0;
		if (!displayOnly) {
			if (selectionMode == SelectionMode.MULTIPLE) {
				if (wasSelected) {
					selectedDays.remove(index);
				} else {
					selectedDays.add(day);
				}
			} else {
				selectedDays.clear();
				selectedDays.add(day);
			}
			monthAdapter.notifyDataSetChanged();
		}
		if (dateListener != null) {
			if (wasSelected && selectionMode == SelectionMode.MULTIPLE) {
				dateListener.onDateUnselected(day.getTime());
			} else {
				dateListener.onDateSelected(day.getTime());
			}
		}
	}

	private class MonthAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return months.size();
		}

		@Override
		public Object getItem(int position) {
			return months.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MonthView monthView = convertView instanceof MonthView ? (MonthView) convertView : new MonthView(getContext(), CalendarPickerView.this);
			monthView.bind(months.get(position));
			return monthView;
		}
	}
}
