/*
 * Collects songs from the Music folder on external storage. getMusicPath returns that folder only
 * when storage is mounted, and null otherwise. getSongList lists the files that SongFilter accepts
 * and records a title and a path for each.
 */
package co.il.torritix.turkishsport.music;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SongScanner {
	
	/**
	 * This list lives as long as the instance, so each call to getSongList appends to it again and
	 * a second call lists every file twice.
	 */
	private ArrayList<HashMap<String, String>> songs = new ArrayList<HashMap<String, String>>();
	
	public String getMusicPath(){
		boolean mExternalStorageAvailable = false;
	    String state = Environment.getExternalStorageState();

	    if (Environment.MEDIA_MOUNTED.equals(state))
	    { 
	        // We can read and write the media
	        mExternalStorageAvailable = true;
	    }
	    
	    if (mExternalStorageAvailable)
	    {
	    	return Environment.getExternalStorageDirectory().toString()+"/Music";
	    }else {
			return null;
		}
	}
	
	public ArrayList<HashMap<String, String>> getSongList(){
		
		String path = this.getMusicPath();
		if(path != null)
		{
			File home = new File(path);
			if(home != null && home.exists())
			{
		        File[] files = home.listFiles(new SongFilter(this));
		        if (files != null && files.length > 0) 
		        {
		            for (File file : files) 
		            {
		                HashMap<String, String> song = new HashMap<String, String>();
		                // The last four characters are cut off the name, so "track.mp3" becomes
		                // "track".
		                song.put("songTitle", file.getName().substring(0, (file.getName().length() - 4)));
		                song.put("songPath", file.getPath());
		 
		                // Adding each song to SongList
		                songs.add(song);
		            }
		        }
			}
		}
		return songs;
	}
	
}
