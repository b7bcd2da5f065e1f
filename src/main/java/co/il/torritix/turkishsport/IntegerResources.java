/*
 * Seven int keys, held as compile-time constants in a final class with no behaviour. Their numbers
 * run from 2131427328 to 2131427334 without a gap; google_play_services_version takes the highest
 * even though it is declared first.
 */
package co.il.torritix.turkishsport;

public final class IntegerResources {
		
	public static final int google_play_services_version = 2131427334;

	public static final int abs__max_action_buttons = 2131427328;


	public static final int default_circle_indicator_orientation = 2131427329;
	public static final int default_title_indicator_footer_indicator_style = 2131427330;
	public static final int default_title_indicator_line_position = 2131427331;
	public static final int default_underline_indicator_fade_delay = 2131427332;
	public static final int default_underline_indicator_fade_length = 2131427333;

}
