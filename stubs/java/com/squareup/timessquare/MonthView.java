// Stand-in for times-square's MonthView (com.squareup.timessquare), used by the CalendarPickerView
// stand-in: one month as a title, a row of weekday names and a grid of day cells.
package com.squareup.timessquare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Selected days are drawn on a dark fill (with light grey numbers when also highlighted),
 * highlighted days on a light one, days outside the
 * picker's range in grey, and today in bold. Each day cell of the month is clickable and tells the
 * picker which day was tapped.
 */
class MonthView extends LinearLayout {

	private static final int WEEKS = 6;
	private static final int DAYS = 7;
	/**
	 * These colors are fixed here, while times-square styles its day cells through selector
	 * drawables and colors from its resources.
	 */
	private static final int TEXT_COLOR = Color.BLACK;
	private static final int DISABLED_TEXT_COLOR = Color.LTGRAY;
	private static final int SELECTED_COLOR = 0xFF555555;
	private static final int HIGHLIGHTED_COLOR = 0xFFDDDDDD;

	private final CalendarPickerView picker;
	private final TextView title;
	private final TextView[] weekdayNames = new TextView[DAYS];
	private final LinearLayout[] weekRows = new LinearLayout[WEEKS];
	private final TextView[][] cells = new TextView[WEEKS][DAYS];

	/**
	 * The title, weekday header and day grid are built in code here; times-square's MonthView is
	 * inflated from its month layout by a static create method.
	 */
	MonthView(Context context, CalendarPickerView picker) {
		super(context);
		this.picker = picker;
		setOrientation(VERTICAL);
		int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);

		title = new TextView(context);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(TEXT_COLOR);
		title.setTypeface(Typeface.DEFAULT_BOLD);
		title.setPadding(0, 0, 0, padding);
		addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout header = newRow(context);
		for (int d = 0; d < DAYS; d++) {
			weekdayNames[d] = newCell(context, header);
			weekdayNames[d].setTextColor(DISABLED_TEXT_COLOR);
		}
		for (int w = 0; w < WEEKS; w++) {
			weekRows[w] = newRow(context);
			for (int d = 0; d < DAYS; d++) {
				cells[w][d] = newCell(context, weekRows[w]);
				cells[w][d].setOnClickListener(cellClick);
			}
		}
	}

	private final OnClickListener cellClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Object day = v.getTag();
			if (day instanceof Calendar) {
				picker.onDayTapped((Calendar) day);
			}
		}
	};

	private LinearLayout newRow(Context context) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(HORIZONTAL);
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return row;
	}

	private TextView newCell(Context context, LinearLayout row) {
		TextView cell = new TextView(context);
		cell.setGravity(Gravity.CENTER);
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		cell.setPadding(0, padding, 0, padding);
		row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		return cell;
	}

	/** Shows the month that starts on the given day. */
	void bind(Calendar month) {
		title.setText(new SimpleDateFormat("MMMM yyyy", picker.getLocale()).format(month.getTime()));

		int firstDayOfWeek = month.getFirstDayOfWeek();
		String[] names = new DateFormatSymbols(picker.getLocale()).getShortWeekdays();
		for (int d = 0; d < DAYS; d++) {
			weekdayNames[d].setText(names[(firstDayOfWeek - 1 + d) % DAYS + 1]);
		}

		Calendar today = picker.dayOf(new java.util.Date());
		Calendar day = (Calendar) month.clone();
		int lead = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + DAYS) % DAYS;
		day.add(Calendar.DAY_OF_MONTH, -lead);
		int monthIndex = month.get(Calendar.MONTH);
		for (int w = 0; w < WEEKS; w++) {
			boolean rowUsed = false;
			for (int d = 0; d < DAYS; d++) {
				TextView cell = cells[w][d];
				if (day.get(Calendar.MONTH) != monthIndex) {
					cell.setText("");
					cell.setTag(null);
					cell.setClickable(false);
					cell.setBackgroundColor(Color.TRANSPARENT);
				} else {
					rowUsed = true;
					Calendar cellDay = (Calendar) day.clone();
					boolean selectable = picker.isSelectable(cellDay);
					boolean selected = CalendarPickerView.containsDay(picker.selectedDays, cellDay);
					boolean highlighted = CalendarPickerView.containsDay(picker.highlightedDays, cellDay);
					cell.setText(Integer.toString(day.get(Calendar.DAY_OF_MONTH)));
					cell.setTag(cellDay);
					cell.setClickable(selectable);
					cell.setEnabled(selectable);
					cell.setTypeface(CalendarPickerView.containsDay(java.util.Collections.singletonList(today), cellDay) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
					if (selected) {
						cell.setBackgroundColor(SELECTED_COLOR);
						cell.setTextColor(highlighted ? HIGHLIGHTED_COLOR : Color.WHITE);
					} else if (highlighted) {
						cell.setBackgroundColor(HIGHLIGHTED_COLOR);
						cell.setTextColor(TEXT_COLOR);
					} else {
						cell.setBackgroundColor(Color.TRANSPARENT);
						cell.setTextColor(selectable ? TEXT_COLOR : DISABLED_TEXT_COLOR);
					}
				}
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
			weekRows[w].setVisibility(rowUsed ? VISIBLE : GONE);
		}
	}
}
