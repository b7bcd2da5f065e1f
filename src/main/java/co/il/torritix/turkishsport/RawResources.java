/*
 * Seventeen int keys, held as compile-time constants in a final class with no behaviour. They are
 * numbered 2131099648 to 2131099664, one apart, in the same order as their names sort as text.
 */
package co.il.torritix.turkishsport;

public final class RawResources {
	public static final int change_side_audio = 2131099648;

	public static final int elite = 2131099649;

	public static final int encouragement_1 = 2131099650;

	/**
	 * The numbers follow how the names sort as text, not their numeric suffix. For example,
	 * encouragement_1 + 1 gives 2131099651, which is encouragement_10, while encouragement_2 is
	 * 2131099653. A suffix n therefore can't be turned into a key by adding n - 1 to
	 * encouragement_1.
	 */
	public static final int encouragement_10 = 2131099651;

	public static final int encouragement_11 = 2131099652;

	public static final int encouragement_2 = 2131099653;

	public static final int encouragement_3 = 2131099654;

	public static final int encouragement_4 = 2131099655;

	public static final int encouragement_5 = 2131099656;

	public static final int encouragement_6 = 2131099657;

	public static final int encouragement_7 = 2131099658;

	public static final int encouragement_8 = 2131099659;

	public static final int encouragement_9 = 2131099660;

	public static final int gtm_analytics = 2131099661;

	public static final int training_done = 2131099662;

	public static final int training_go_next_ex = 2131099663;

	public static final int training_start = 2131099664;

}
