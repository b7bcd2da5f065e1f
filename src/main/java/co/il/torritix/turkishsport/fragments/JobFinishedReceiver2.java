/*
 * Stops DownloaderService through the owning ExerciseActiveFragment's activity when a broadcast's
 * action matches DownloaderService.JOB_FINISHED_ACTION, compared case-insensitively; broadcasts
 * with any other action are ignored.
 */
package co.il.torritix.turkishsport.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.il.torritix.turkishsport.services.DownloaderService;

class JobFinishedReceiver2 extends BroadcastReceiver {
	
	final ExerciseActiveFragment fragment;
	
	JobFinishedReceiver2(ExerciseActiveFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {			
		if (intent.getAction().equalsIgnoreCase(DownloaderService.JOB_FINISHED_ACTION)) {
			Intent serviceIntent = new Intent(fragment.getActivity(), DownloaderService.class);
			fragment.getActivity().stopService(serviceIntent);		
		}
	}
}
