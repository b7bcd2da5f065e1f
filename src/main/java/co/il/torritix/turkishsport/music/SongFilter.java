package co.il.torritix.turkishsport.music;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Lets through the mp3 files of a folder, in any letter case, e.g. "intro.mp3" and "RUN.MP3".
 */
class SongFilter implements FilenameFilter {

	SongFilter(SongScanner scanner) {
	}

	@Override
	public boolean accept(File dir, String name) {
		return name.toLowerCase().endsWith(".mp3");
	}
}
