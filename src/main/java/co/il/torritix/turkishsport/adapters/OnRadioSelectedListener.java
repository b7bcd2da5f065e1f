/*
 * Receives the position of the row tapped in SingleChoiceAdapter.
 */
package co.il.torritix.turkishsport.adapters;

public interface OnRadioSelectedListener {
	
	public void onSelected(int position);
}
