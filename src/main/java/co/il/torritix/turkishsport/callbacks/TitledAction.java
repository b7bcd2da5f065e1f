/*
 * Action that supplies a title and runs when execute is called.
 */
package co.il.torritix.turkishsport.callbacks;

public interface TitledAction {
	String getTitle();
	void execute();
}
