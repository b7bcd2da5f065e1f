/*
 * Broadcast receiver, owned by an exercise fragment, that stops the downloader service through the
 * owner's activity when that service broadcasts its job-finished action.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.il.torritix.turkishsport.services.DownloaderService;

class JobFinishedReceiver extends BroadcastReceiver {

	final OnDemandExerciseFragment owner;

	JobFinishedReceiver(OnDemandExerciseFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action is compared case-insensitively, and any other action is ignored.
		if (intent.getAction().equalsIgnoreCase(DownloaderService.JOB_FINISHED_ACTION)) {
			// Stop the DownloaderService once its job is finished
			Intent downloaderIntent = new Intent(owner.getActivity(), DownloaderService.class);
			owner.getActivity().stopService(downloaderIntent);
		}
	}
}
