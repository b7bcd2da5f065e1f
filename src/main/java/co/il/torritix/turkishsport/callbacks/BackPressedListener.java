/*
 * Callback for the back key that answers with a boolean.
 */
package co.il.torritix.turkishsport.callbacks;

public interface BackPressedListener {
	boolean onBackPressed();
}
