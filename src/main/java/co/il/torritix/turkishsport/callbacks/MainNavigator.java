package co.il.torritix.turkishsport.callbacks;

import android.support.v4.app.Fragment;

/**
 * Lets a fragment replace the main content, change the action bar title and training bar, and
 * register handlers for action bar items and the back key.
 */
public interface MainNavigator {
	public void switchContent(Fragment fragment);
	public void switchContentClearAll(Fragment fragment, boolean addToBackStack);
	public void switchContent(Fragment fragment, boolean addToBackStack);
	public void switchContent(Fragment fragment, boolean addToBackStack, boolean showLoader);
	public void setActionBarHeadTitle(String title);
	public void toggleMenu(boolean showProgress);
	public void removeTrainingActionBar();
	public void setTrainingActionBar(int totalExercises);
	public void hideIconsOnScorll();
	public void showIconsOnScorll();
	/**
	 * Set a listener that can be used to handle items in the actionbar
	 * @param listener
	 */
	public void setOnActionBarItemsSelected(ActionBarItemListener listener);
	/**
	 * Set a listener that can be used to handle the back key
	 * 
	 */
	public void setOnBackPressedListener(BackPressedListener listener);
}
