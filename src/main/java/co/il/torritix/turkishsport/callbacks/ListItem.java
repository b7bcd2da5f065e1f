package co.il.torritix.turkishsport.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row that picks its own layout type and builds or reuses its own view, so one adapter can hold
 * mixed rows.
 */
public interface ListItem {

	/**
	 * Returns the view type of this object as an integer so an appropriate
	 * layout can be selected from the adapter.
	 * 
	 * @return Int view type
	 */
	public int getViewType();

	/**
	 * Returns the view to be shown in the list. If the view already exists one
	 * can choose to re-use the old view.
	 * 
	 * @param inflater
	 *            Layout inflater to inflate custom views
	 * @param convertView
	 *            the old view to reuse if possible. Note: You should check that this
	 *            view is non-null and of an appropriate type before using. If it
	 *            is not possible to convert this view to display the correct
	 *            data, this method can create a new view.
	 * @param parent the parent
	 * @param position the position @return Returns a View corresponding to the data at
	 *         the specified position.
	 */
	public View getView(LayoutInflater inflater, View convertView,
			ViewGroup parent, int position);
}
