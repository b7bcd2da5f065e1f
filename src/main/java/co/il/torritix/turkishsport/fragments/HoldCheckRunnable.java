package co.il.torritix.turkishsport.fragments;

// Polls while the button is held and opens the selectors screen once its progress is full.
class HoldCheckRunnable implements Runnable {
    final OnDemandSummaryFragment fragment;
    HoldCheckRunnable(OnDemandSummaryFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        // Polls every HOLD_DURATION ms while holding is set. Once progress is exactly 1.0, holding
        // is cleared so the switch happens only once.
        if (fragment.holding) {
            if (fragment.onDemandButton.getProgress()==1.0f) {
                fragment.holding = false;

                //start onDemandSelectFragment
                fragment.mainNavigator.switchContent(new OnDemandSelectorsFragment());
            } else {
                fragment.handler.postDelayed(new HoldCheckRunnable(fragment), OnDemandSummaryFragment.HOLD_DURATION);
            }

        }
    }
}
