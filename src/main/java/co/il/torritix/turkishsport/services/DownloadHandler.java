package co.il.torritix.turkishsport.services;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

//
// Runs the downloads of DownloaderService on its background thread
//
final class DownloadHandler extends Handler {
	final DownloaderService service;

	public DownloadHandler( DownloaderService service, Looper looper) {
		super(looper);
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every message, whatever its fields, runs the full download of the service's current url
		// list on this handler's looper thread.
		service.downloadAll();
	}
}
