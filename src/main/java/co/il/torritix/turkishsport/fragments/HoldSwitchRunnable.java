/*
 * Polls the dashboard's hold state: while isHolding stays true it reposts a fresh instance every
 * HOLD_DELAY_MS until the on-demand button's progress equals 1.0, then clears the hold, opens the
 * on-demand selector screen and resets the button.
 */
package co.il.torritix.turkishsport.fragments;

class HoldSwitchRunnable implements Runnable {
	
	final DashboardFragment fragment;
	
	HoldSwitchRunnable(DashboardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.isHolding) {				
			if (fragment.onDemandButton.getProgress() == 1.0f) {
				fragment.isHolding = false;				
				fragment.mainNavigator.switchContent(new OnDemandSelectorsFragment());
				fragment.onDemandButton.setProgressAndStartAnimation(0.0f);					
			} else {
				fragment.handler.postDelayed(new HoldSwitchRunnable(fragment), DashboardFragment.HOLD_DELAY_MS);
			}
		}
	}
	
}
