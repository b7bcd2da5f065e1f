/*
 * Callback that a map fragment invokes once its view exists.
 */
package co.il.torritix.turkishsport.fragments;

public abstract class ViewReadyCallback {

	public abstract void onViewReady();
}
