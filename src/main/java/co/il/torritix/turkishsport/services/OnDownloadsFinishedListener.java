package co.il.torritix.turkishsport.services;

//
// Notified with the total count when all downloads of DownloaderService are finished
//
public interface OnDownloadsFinishedListener {
	/**
	 * total is the finished count at the moment it reached the size of the url list.
	 */
	public void onDownloadsFinished( int total );
}
