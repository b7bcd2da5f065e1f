/*
 * Takes a list of URLs from the start intent and passes each one to ApiClient2.sendRequest on a
 * background thread, with a file response handler. Each file that comes back with status 200 is
 * copied into a cache directory, named after the last path segment of its URL. onCreate starts a
 * HandlerThread whose looper backs a DownloadHandler. Each onStartCommand stores the "urls" extra
 * in the shared urls field and posts one message, and the handler then calls downloadAll on that
 * thread. When every request has reached onFinish, notifyFinished reports the count to the
 * optional listener and sends a JOB_FINISHED broadcast.
 */
package co.il.torritix.turkishsport.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import co.il.torritix.turkishsport.api.ApiClient2;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.HttpStatus;

//
// Downloads a list of urls in the background and caches the files locally
//
public class DownloaderService extends Service{

	private static final String TAG = "DownloaderService";
	public static final String JOB_FINISHED_ACTION = "JOB_FINISHED";
	/**
	 * Static, so it reflects the service across the process: set true in onCreate and false in
	 * onDestroy.
	 */
	public static boolean running = false;
	private DownloadHandler handler;
	private Looper looper;
	private OnDownloadsFinishedListener finishListener;
	/**
	 * Replaced only by a start intent that carries extras; an intent without extras keeps the
	 * previous list, which the next pass downloads again.
	 */
	ArrayList<String> urls;
	/**
	 * Reset at the start of each downloadAll pass and incremented once per finished request;
	 * reaching urls.size() marks the end of the batch.
	 */
	AtomicInteger finishedCount;
	private ApiClient2 fileDownloader;
	
	
	/*
	* listener notified with the total count when all downloads are finished
	*/
	public void setFinishListener( OnDownloadsFinishedListener finishListener ) {
		this.finishListener = finishListener;
	}

	@Override
	public void onCreate() {
		Log.i(TAG, "downloader service created");
		running = true;
		this.fileDownloader = new ApiClient2(this);
		// The loop in downloadAll runs on this dedicated thread rather than the main thread.
		HandlerThread thread = new HandlerThread("ServiceStartArguments",
				1);
		thread.start();

		// getLooper waits until the thread has prepared its looper, so the handler below always
		// gets a live looper.
		looper = thread.getLooper();
		handler = new DownloadHandler(this, looper);
		finishedCount = new AtomicInteger( 0 );
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i(TAG, "downloader service onStartCommand");
		// A sticky restart can pass a null intent; urls then keeps whatever value it already had.
		Bundle extras = intent != null ? intent.getExtras() : null;
		if (extras != null) {
			urls = extras.getStringArrayList("urls");
		}

		// Every start command posts one message, so each start runs a full downloadAll pass; arg1
		// carries startId, which DownloadHandler.handleMessage does not read.
		Message msg = handler.obtainMessage();
		msg.arg1 = startId;
		handler.sendMessage(msg);
		// START_STICKY asks the system to recreate the service after it is killed, possibly with a
		// null intent.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		Log.i(TAG, "downloader service destroy");
		running = false;
		// Ends the background thread's loop; messages still waiting in its queue are dropped.
		looper.quit();
	}

	
	/**
	 * this is called from DownloadHandler on the background thread; requests every url
	 */
	final void downloadAll() {
		
		// With no list or an empty list, nothing is requested and no finish notification or
		// broadcast is sent.
		if ( urls == null || urls.size() == 0 ) return;
		// Each pass counts from zero, so finishes from an earlier pass don't count towards this
		// one.
		finishedCount.set( 0 );
		
		for ( int i = 0; i <  urls.size(); i++ ) {
			Log.i(TAG, "downloading request file = " + urls .get(i));
			// Spaces are sent as %20, and onSuccess turns them back into spaces when naming the
			// file, so "a b.pdf" is requested as "a%20b.pdf" and cached as "a b.pdf".
			String fileUrl = urls.get(i).replace(" ", "%20");
			fileDownloader.sendRequest(fileUrl, new FileAsyncHttpResponseHandler(DownloaderService.this) {
				@Override
				public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable throwable, File file) {
				}
				@Override
				public void onFinish() {
					super.onFinish();
					// onFinish follows both success and failure, so the count reaches urls.size()
					// once every request has ended, whatever its outcome.
					finishedCount.getAndIncrement();
					if ( finishedCount.get() == ( urls.size() )) {
						notifyFinished();
					}
				}
				
				@Override
				public void onSuccess(int statusCode, org.apache.http.Header[] headers,	File file) {
					// Only status 200 is cached; other success codes finish without a copy.
					if (statusCode == HttpStatus.SC_OK) {
						String url = getRequestURI().toString();
						// Everything after the last '/' becomes the name: a request ending in
						// "/files/My%20Plan.pdf" is cached as "My Plan.pdf".
						String fileName = url.substring(url.lastIndexOf('/') + 1,url.length()).replace("%20", " ");
						cacheFile(file,fileName);
						Log.i(TAG, "saving file " + fileName);
					}
				}
			});
		}
	}


	/**
	 * when downloading finishes, notify
	 * 1. the finish listener
	 * 2. a finish broadcast
	 */
	protected void notifyFinished() {
		
		// The listener is optional; the broadcast below is sent either way, with the same count in
		// its "total" extra.
		if ( finishListener != null ) finishListener.onDownloadsFinished(finishedCount.get());
		Log.i(TAG, "sending finish broadcast");
		Intent intent = new Intent( JOB_FINISHED_ACTION );
		intent.putExtra("total", finishedCount.get());
		sendBroadcast( intent );
	}
	
	
	/**
	 * A file that already exists under this name is kept as is. If creating or copying fails, the
	 * partial file is deleted, so a later pass can write it again.
	 */
	protected void cacheFile( File fileSource , String filename ) {
        File dir = getCacheDirectory( DownloaderService.this );
		File f = new File( dir , filename);
		if (!f.exists()) {
			try {
				f.createNewFile();
				copyFile(fileSource, f);
			} catch (IOException e) {
				f.delete();
			}
		}
	}
	
    /**
     * Copy from one file to another
     * 
     * @param from - source file to copy
     * @param to - create a destination file 
     */
    public  void copyFile( File from, File to ) throws IOException  
    {
        InputStream in = new FileInputStream( from );
        try {
            OutputStream out = new FileOutputStream( to );
            try {
                // Copies in 1 KB chunks until read returns -1 at end of stream; the finally blocks
                // close both streams even when a write throws.
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
	
	/**
	 * external storage cache directory, or the app cache directory when it isn't available
	 */
	public static File getCacheDirectory(Context context) {
		File cacheDir = null;
		// External storage is used only while it is mounted; the "cachefolder/zuzu" directory is
		// created on demand.
		if ( Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			cacheDir = new File( Environment.getExternalStorageDirectory(), "cachefolder/zuzu" );
			if ( !cacheDir.isDirectory()) {
				cacheDir.mkdirs();
			}
		}
		// Falls back to the app's internal cache when storage isn't mounted or mkdirs could not
		// create the directory.
		if ( cacheDir == null || !cacheDir.isDirectory() ) cacheDir = context.getCacheDir();
		return cacheDir;
	}
    

	
}
