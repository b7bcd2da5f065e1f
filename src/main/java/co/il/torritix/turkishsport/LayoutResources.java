/*
 * Int constants, one per name, whose values fill the range 2130903040 to 2130903178 with no gaps
 * and no repeats, 139 in all. Declaration order matches value order everywhere except
 * calendar_date_picker_dialog, so a value cannot be inferred from position alone; read it from the
 * constant. Nothing here is computed at run time, and the class has no methods.
 */
package co.il.torritix.turkishsport;

public final class LayoutResources {

	/**
	 * The abs__ constants come first and take 2130903040 through 2130903060, one per line, 21
	 * values ending at abs__simple_dropdown_hint.
	 */
	public final static int abs__action_bar_home = 2130903040;

	public final static int abs__action_bar_tab = 2130903041;

	public final static int abs__action_bar_tab_bar_view = 2130903042;

	public final static int abs__action_bar_title_item = 2130903043;

	public final static int abs__action_menu_item_layout = 2130903044;

    public final static int abs__action_menu_layout = 2130903045;

    public final static int abs__action_mode_bar = 2130903046;

    public final static int abs__action_mode_close_item = 2130903047;

    public final static int abs__activity_chooser_view = 2130903048;

    public final static int abs__activity_chooser_view_list_item = 2130903049;

    public final static int abs__list_menu_item_checkbox = 2130903050;

    public final static int abs__list_menu_item_icon = 2130903051;

    public final static int abs__list_menu_item_radio = 2130903052;

    public final static int abs__popup_menu_item_layout = 2130903053;

    public final static int abs__screen_action_bar = 2130903054;

    public final static int abs__screen_action_bar_overlay = 2130903055;

    public final static int abs__screen_simple = 2130903056;

    public final static int abs__screen_simple_overlay_action_mode = 2130903057;

    public final static int abs__search_dropdown_item_icons_2line = 2130903058;

    public final static int abs__search_view = 2130903059;

    public final static int abs__simple_dropdown_hint = 2130903060;

    /**
     * These calendar_ constants start at 2130903062, not 2130903061, because that value belongs to
     * calendar_date_picker_dialog, declared just after calendar_year_label_text_view (2130903066).
     */
    public final static int calendar_date_picker_done_button = 2130903062;

    public final static int calendar_date_picker_header_view = 2130903063;

    public final static int calendar_date_picker_selected_date = 2130903064;

    public final static int calendar_date_picker_view_animator = 2130903065;

    public final static int calendar_year_label_text_view = 2130903066;

    /**
     * Declared after the other calendar_ entries yet holds the lowest calendar_ value, 2130903061.
     * Moving this line elsewhere changes no value, since each constant carries its number
     * explicitly.
     */
    public final static int calendar_date_picker_dialog = 2130903061;

    /**
     * The com_facebook_ constants take 2130903067 to 2130903069, continuing right after
     * calendar_year_label_text_view.
     */
    public final static int com_facebook_activity_layout = 2130903067;

    public final static int com_facebook_login_fragment = 2130903068;

    public final static int com_facebook_tooltip_bubble = 2130903069;

    /**
     * date_picker_dialog and date_picker_view take 2130903070 and 2130903071;
     * calendar_date_picker_dialog above is a separate constant with its own value.
     */
    public final static int date_picker_dialog = 2130903070;

	    
    public final static int date_picker_view = 2130903071;

    /**
     * The elite_turkish_ block is the longest run: 68 constants from 2130903072 here to 2130903139
     * at elite_turkish_wizard_trainng_date_item. Each is one higher than the line above, so
     * elite_turkish_actionbar_training, two entries down, is 2130903074.
     */
    public final static int elite_turkish_actionbar = 2130903072;

    public final static int elite_turkish_actionbar_below_personal_user_info_layout = 2130903073;

    public final static int elite_turkish_actionbar_training = 2130903074;

    public final static int elite_turkish_active_ex_part_layout = 2130903075;

    public final static int elite_turkish_autocomplete_complex_row = 2130903076;

    public final static int elite_turkish_complete_training_plan_layout = 2130903077;

    public final static int elite_turkish_complex_marker_info = 2130903078;

    public final static int elite_turkish_content_frame = 2130903079;

    public final static int elite_turkish_dashboard_group_training_button_layout = 2130903080;

    public final static int elite_turkish_dashboard_layout = 2130903081;

    public final static int elite_turkish_dashboard_ondemand_button_layout = 2130903082;

    public final static int elite_turkish_dashboard_personal_training_button_layout = 2130903083;

    /**
     * Counting on from 2130903072, this entry is the thirteenth of the block and so holds
     * 2130903084; elite_turkish_ex_preview_image_item, next, holds 2130903085.
     */
    public final static int elite_turkish_ex_instructions_player = 2130903084;

    public final static int elite_turkish_ex_preview_image_item = 2130903085;

    public final static int elite_turkish_excersize_active = 2130903086;

    public final static int elite_turkish_excersize_history_summery = 2130903087;

    public final static int elite_turkish_excersize_preview = 2130903088;

    public final static int elite_turkish_excersize_summery = 2130903089;

    public final static int elite_turkish_facilitiy_listitem = 2130903090;

    public final static int elite_turkish_feedback_pager_item = 2130903091;

    public final static int elite_turkish_group_training_feedback_layout = 2130903092;

    public final static int elite_turkish_group_training_inner_layout = 2130903093;

    public final static int elite_turkish_group_training_listitem = 2130903094;

    public final static int elite_turkish_group_training_lobby_layout = 2130903095;

    public final static int elite_turkish_group_training_lobby_preview_layout = 2130903096;

    public final static int elite_turkish_group_training_participants_layout = 2130903097;

    public final static int elite_turkish_group_training_participants_listitem = 2130903098;

    /**
     * elite_turkish_help holds 2130903099 and elite_turkish_help_pager_item holds 2130903100.
     */
    public final static int elite_turkish_help = 2130903099;

    public final static int elite_turkish_help_pager_item = 2130903100;

    public final static int elite_turkish_horizonal_bar_item = 2130903101;

    public final static int elite_turkish_info_checkbox_dialog = 2130903102;

    /**
     * elite_turkish_login is 2130903103; further down, elite_turkish_register is 2130903117 and
     * elite_turkish_splash is 2130903119.
     */
    public final static int elite_turkish_login = 2130903103;

    public final static int elite_turkish_menu_frame = 2130903104;

    public final static int elite_turkish_menu_item = 2130903105;

    public final static int elite_turkish_menu_layout = 2130903106;

    public final static int elite_turkish_music_player = 2130903107;

    public final static int elite_turkish_mytrainer_home = 2130903108;

    public final static int elite_turkish_on_demand_excersize_active = 2130903109;

    public final static int elite_turkish_on_demand_selectors = 2130903110;

    public final static int elite_turkish_on_demand_selectors_list_item_layout = 2130903111;

    public final static int elite_turkish_on_demand_selectors_list_layout = 2130903112;

    public final static int elite_turkish_on_demand_summary_layout = 2130903113;

    public final static int elite_turkish_personal_details_update = 2130903114;

    public final static int elite_turkish_public_complex_choose = 2130903115;

    public final static int elite_turkish_public_complex_layout = 2130903116;

    public final static int elite_turkish_register = 2130903117;

    public final static int elite_turkish_settings = 2130903118;

    public final static int elite_turkish_splash = 2130903119;

    public final static int elite_turkish_strip_overlay = 2130903120;

    public final static int elite_turkish_time_with_week_picker_dialog = 2130903121;

    public final static int elite_turkish_training_history_layout = 2130903122;

    public final static int elite_turkish_training_history_listitem = 2130903123;

    public final static int elite_turkish_training_myprofile_layout = 2130903124;

    public final static int elite_turkish_training_plan_header = 2130903125;

    public final static int elite_turkish_training_plan_layout = 2130903126;

    public final static int elite_turkish_training_plan_listitem = 2130903127;

    public final static int elite_turkish_training_stats_layout = 2130903128;

    public final static int elite_turkish_user_profile_header = 2130903129;

    public final static int elite_turkish_user_profile_listitem = 2130903130;

    public final static int elite_turkish_webview_layout = 2130903131;

    public final static int elite_turkish_webview_standalone_layout = 2130903132;

    public final static int elite_turkish_week_training_plan_listitem = 2130903133;

    /**
     * The wizard entries run from 2130903134 to 2130903139. The only step3 constant is
     * elite_turkish_wizard_step3_old at 2130903136, sitting between step2 (2130903135) and step4
     * (2130903137).
     */
    public final static int elite_turkish_wizard_step1 = 2130903134;

    public final static int elite_turkish_wizard_step2 = 2130903135;

    public final static int elite_turkish_wizard_step3_old = 2130903136;

    public final static int elite_turkish_wizard_step4 = 2130903137;

    public final static int elite_turkish_wizard_steps_indicator = 2130903138;

    public final static int elite_turkish_wizard_trainng_date_item = 2130903139;

    /**
     * After the elite_turkish_ block, the sequence resumes at 2130903140 with
     * empty_time_zone_item. The dialog/view pairs that follow take adjacent values, dialog first:
     * expiration_picker holds 2130903141 and 2130903142, and hms_picker holds 2130903143 and
     * 2130903144.
     */
    public final static int empty_time_zone_item = 2130903140;

    public final static int expiration_picker_dialog = 2130903141;

    public final static int expiration_picker_view = 2130903142;

    public final static int hms_picker_dialog = 2130903143;

    public final static int hms_picker_view = 2130903144;

    /**
     * The six keyboard constants take 2130903145 to 2130903150, then main takes 2130903151.
     */
    public final static int keyboard = 2130903145;

    public final static int keyboard_right_drawable = 2130903146;

    public final static int keyboard_right_drawable_with_header = 2130903147;

    public final static int keyboard_text = 2130903148;

    public final static int keyboard_text_with_header = 2130903149;

    public final static int keyboard_with_header = 2130903150;

    public final static int main = 2130903151;

    /**
     * The six messenger_button_send_ constants span 2130903152 to 2130903157, blue before white,
     * and large, round, small within each colour; month follows at 2130903158.
     */
    public final static int messenger_button_send_blue_large = 2130903152;

    public final static int messenger_button_send_blue_round = 2130903153;

    public final static int messenger_button_send_blue_small = 2130903154;

    public final static int messenger_button_send_white_large = 2130903155;

    public final static int messenger_button_send_white_round = 2130903156;

    public final static int messenger_button_send_white_small = 2130903157;

    public final static int month = 2130903158;

    /**
     * number_picker_dialog and number_picker_view are 2130903159 and 2130903160; the radial_time_
     * pair after them is 2130903161 and 2130903162.
     */
    public final static int number_picker_dialog = 2130903159;

    public final static int number_picker_view = 2130903160;

    public final static int radial_time_header_label = 2130903161;

    public final static int radial_time_picker_dialog = 2130903162;

    /**
     * The three recurrencepicker constants take 2130903163 to 2130903165. The sherlock_ pair then
     * holds 2130903166 and 2130903167, and slidingmenumain holds 2130903168.
     */
    public final static int recurrencepicker = 2130903163;

    public final static int recurrencepicker_end_text = 2130903164;

    public final static int recurrencepicker_freq_item = 2130903165;

    public final static int sherlock_spinner_dropdown_item = 2130903166;

    public final static int sherlock_spinner_item = 2130903167;

    public final static int slidingmenumain = 2130903168;

    /**
     * The four three_keys_view constants span 2130903169 to 2130903172.
     */
    public final static int three_keys_view = 2130903169;

    public final static int three_keys_view_leftright = 2130903170;

    public final static int three_keys_view_right_drawable = 2130903171;

    public final static int three_keys_view_text = 2130903172;

    /**
     * time_picker_dialog and time_picker_view are 2130903173 and 2130903174; the three time zone
     * entries after them take 2130903175 to 2130903177.
     */
    public final static int time_picker_dialog = 2130903173;

    public final static int time_picker_view = 2130903174;

    public final static int time_zone_filter_item = 2130903175;

    public final static int time_zone_item = 2130903176;

    public final static int timezonepickerview = 2130903177;

    /**
     * week is the last and highest value, 2130903178. A constant appended after it needs a value
     * outside 2130903040 to 2130903178 to keep all values distinct.
     */
    public final static int week = 2130903178;

}
