/*
 * Callback given the id of a selected action bar item, returning a boolean.
 */
package co.il.torritix.turkishsport.callbacks;

public interface ActionBarItemListener {
	boolean onOptionsItemSelected(int itemId);
}
