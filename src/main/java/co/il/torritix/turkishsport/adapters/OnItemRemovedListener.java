/*
 * Receives a day-and-hour item after SelectedDayAdapter has removed it from its list.
 */
package co.il.torritix.turkishsport.adapters;

import co.il.torritix.turkishsport.entities.ui.SelectedDayAndHourItem;

public interface OnItemRemovedListener {

	public void onItemRemoved(SelectedDayAndHourItem item);
}
