package co.il.torritix.turkishsport.constants;

/**
 * The icons of the training action bar. Each is one bit, so a fragment asks for several at once
 * with |, e.g. SHARE | DELETE, and the activity passes back the single bit of the tapped icon.
 */
public final class ActionBarIds {

	/** No icons. */
	public static final int BASIC = 0;

	public static final int PLAYLIST = 1;
	public static final int SHARE = 1 << 1;
	public static final int VIDEO = 1 << 2;
	public static final int DELETE = 1 << 3;
	public static final int EXIT = 1 << 4;

	/**
	 * The music player is opened from the playlist icon, so it is the same bit: the players ask
	 * for it and compare the tapped id with it.
	 */
	public static final int MUSIC_PLAYER = PLAYLIST;
}
