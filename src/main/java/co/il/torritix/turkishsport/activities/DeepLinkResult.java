/*
 * Carries the outcome of reading a saved web link: whether a link was consumed and which fragment,
 * if any, it names.
 */
package co.il.torritix.turkishsport.activities;

import android.support.v4.app.Fragment;

class DeepLinkResult {
    public boolean linkHandled;
    public Fragment fragment;
    final TrainerMainScreenActivity activity;

    DeepLinkResult(final TrainerMainScreenActivity activity) {
        this.activity = activity;
    }
}
