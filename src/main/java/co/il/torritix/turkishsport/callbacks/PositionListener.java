/*
 * Callback that receives the int position of a selection.
 */
package co.il.torritix.turkishsport.callbacks;

public interface PositionListener {
	void onPositionSelected(int position);
}
