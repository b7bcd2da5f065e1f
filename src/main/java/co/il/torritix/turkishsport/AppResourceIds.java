/*
 * Gives hundreds of int identifiers fixed names, so other code can write AppResourceIds.cancel
 * instead of 2131165335. Every member is a public static final int set from a literal, which makes
 * each one a compile-time constant; there are no methods, no mutable state and no call order to
 * respect. Fields are listed in the character-code order of their names, while their values climb
 * in a few separate runs that interleave, so a field's position says little about its number. A
 * value is only a key: nothing here maps it back to a name or checks that it is used.
 */
package co.il.torritix.turkishsport;

/**
 * Being final, the class can't be subclassed, and since it declares no constructor Java supplies a
 * public no-argument one, though an instance would carry nothing because every field is static.
 * Because the fields are constant variables, callers may use them as switch case labels; such a
 * switch fails to compile if two of its labels share a value. Every field is a plain int, so the
 * compiler can't catch one name passed where another was meant.
 */
public final class AppResourceIds {
    /**
     * Java copies the value of a constant like this into each class that reads it at compile time,
     * so editing a number here has no effect on callers compiled earlier; rebuild them together.
     * The abs__ names open a run at 2131165303 that climbs by one per entry, giving
     * abs__action_bar_up_description 2131165304 and
     * abs__shareactionprovider_share_with_application 2131165315.
     */
    public static final int abs__action_bar_home_description = 2131165303;
    public static final int abs__action_bar_up_description = 2131165304;
    public static final int abs__action_menu_overflow_description = 2131165305;
    public static final int abs__action_mode_done = 2131165306;
    public static final int abs__activity_chooser_view_see_all = 2131165307;
    public static final int abs__activitychooserview_choose_application = 2131165308;
    public static final int abs__searchview_description_clear = 2131165309;
    public static final int abs__searchview_description_query = 2131165310;
    public static final int abs__searchview_description_search = 2131165311;
    public static final int abs__searchview_description_submit = 2131165312;
    public static final int abs__searchview_description_voice = 2131165313;
    public static final int abs__shareactionprovider_share_with = 2131165314;
    public static final int abs__shareactionprovider_share_with_application = 2131165315;
    /**
     * This value, 2131165254, is far below its neighbours 2131165315 and 2131165316 because it
     * opens a different run; never infer a field's value from the line above or below it.
     */
    public static final int acessibility_recurrence_choose_end_date_description = 2131165254;
    /**
     * Picks up the abs__ run where it paused: 2131165315 from the abs__ entry two lines up, plus
     * one, gives 2131165316.
     */
    public static final int activity_settings = 2131165316;
    /**
     * Although named as a multiplier, this field is an int identifier like every other here and
     * holds no scaling factor, so its value 2131165317 can't stand in for a ratio in arithmetic.
     */
    public static final int ampm_circle_radius_multiplier = 2131165317;
    /**
     * Whatever the app_ names suggest, these fields hold ints only: app_about_url yields
     * 2131165318, not text that could be opened, parsed or concatenated as an address. The same
     * holds for the key, token and id names down to app_takanon_url at 2131165328.
     */
    public static final int app_about_url = 2131165318;
    public static final int app_appsee_token = 2131165319;
    public static final int app_forgot_pass_url = 2131165320;
    public static final int app_google_api_key = 2131165321;
    public static final int app_google_api_public_key = 2131165322;
    public static final int app_health_dec_url = 2131165323;
    public static final int app_id = 2131165324;
    public static final int app_market_url = 2131165325;
    public static final int app_name = 2131165326;
    public static final int app_newsletter_url = 2131165327;
    public static final int app_takanon_url = 2131165328;
    public static final int auth_google_play_services_client_facebook_display_name = 2131165329;
    public static final int auth_google_play_services_client_google_display_name = 2131165330;
    public static final int body_weight_setting = 2131165331;
    public static final int body_weight_setting_details = 2131165332;
    public static final int body_weight_setting_title = 2131165333;
    public static final int calories_burned = 2131165334;
    /**
     * cancel (2131165335), cancel_button (2131165336) and picker_cancel (2131165245) are three
     * distinct keys; code that compares a value against one of them won't match the others.
     */
    public static final int cancel = 2131165335;
    public static final int cancel_button = 2131165336;
    public static final int centimeters = 2131165337;
    public static final int changelog_close = 2131165338;
    public static final int circle_radius_multiplier = 2131165339;
    /**
     * Java identifiers are case-sensitive, so the capitals in 24HourMode must be matched exactly;
     * its value, 2131165340, is one above circle_radius_multiplier, which it follows both by name
     * and by number.
     */
    public static final int circle_radius_multiplier_24HourMode = 2131165340;
    public static final int close_text = 2131165341;
    /**
     * At 2131165184 this is the lowest value in the class. Its run continues through the
     * com_facebook_ names (2131165185 to 2131165200) and the common_ names (2131165201 to
     * 2131165232), then ends much further down with messenger_send_button_text at 2131165233.
     */
    public static final int com_crashlytics_android_build_id = 2131165184;
    /**
     * The com_facebook_ entries are adjacent both by name and by value, so each is 2131165185 plus
     * its offset in the group; com_facebook_loading, the sixth, is 2131165190.
     */
    public static final int com_facebook_image_download_unknown_error = 2131165185;
    public static final int com_facebook_internet_permission_error_message = 2131165186;
    public static final int com_facebook_internet_permission_error_title = 2131165187;
    public static final int com_facebook_like_button_liked = 2131165188;
    public static final int com_facebook_like_button_not_liked = 2131165189;
    public static final int com_facebook_loading = 2131165190;
    public static final int com_facebook_loginview_cancel_action = 2131165191;
    public static final int com_facebook_loginview_log_in_button = 2131165192;
    public static final int com_facebook_loginview_log_in_button_long = 2131165193;
    public static final int com_facebook_loginview_log_out_action = 2131165194;
    public static final int com_facebook_loginview_log_out_button = 2131165195;
    public static final int com_facebook_loginview_logged_in_as = 2131165196;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131165197;
    public static final int com_facebook_send_button_text = 2131165198;
    public static final int com_facebook_share_button_text = 2131165199;
    public static final int com_facebook_tooltip_default = 2131165200;
    public static final int common_android_wear_notification_needs_update_text = 2131165201;
    public static final int common_android_wear_update_text = 2131165202;
    public static final int common_android_wear_update_title = 2131165203;
    /**
     * The common_google_play_services_ names form no separate value group:
     * common_android_wear_update_title at 2131165203 precedes them and common_open_on_phone at
     * 2131165230 follows, all in one unbroken run.
     */
    public static final int common_google_play_services_api_unavailable_text = 2131165204;
    public static final int common_google_play_services_enable_button = 2131165205;
    public static final int common_google_play_services_enable_text = 2131165206;
    public static final int common_google_play_services_enable_title = 2131165207;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165208;
    public static final int common_google_play_services_install_button = 2131165209;
    public static final int common_google_play_services_install_text_phone = 2131165210;
    public static final int common_google_play_services_install_text_tablet = 2131165211;
    public static final int common_google_play_services_install_title = 2131165212;
    public static final int common_google_play_services_invalid_account_text = 2131165213;
    public static final int common_google_play_services_invalid_account_title = 2131165214;
    public static final int common_google_play_services_needs_enabling_title = 2131165215;
    public static final int common_google_play_services_network_error_text = 2131165216;
    public static final int common_google_play_services_network_error_title = 2131165217;
    public static final int common_google_play_services_notification_needs_update_title = 2131165218;
    public static final int common_google_play_services_notification_ticker = 2131165219;
    public static final int common_google_play_services_sign_in_failed_text = 2131165220;
    public static final int common_google_play_services_sign_in_failed_title = 2131165221;
    public static final int common_google_play_services_unknown_issue = 2131165222;
    public static final int common_google_play_services_unsupported_text = 2131165223;
    public static final int common_google_play_services_unsupported_title = 2131165224;
    public static final int common_google_play_services_update_button = 2131165225;
    public static final int common_google_play_services_update_text = 2131165226;
    public static final int common_google_play_services_update_title = 2131165227;
    public static final int common_google_play_services_updating_text = 2131165228;
    public static final int common_google_play_services_updating_title = 2131165229;
    public static final int common_open_on_phone = 2131165230;
    public static final int common_signin_button_text = 2131165231;
    public static final int common_signin_button_text_long = 2131165232;
    /**
     * From here the listing alternates between two runs: confirm_text 2131165342, day_c
     * 2131165255, day_name_format 2131165343, day_of_week_label_typeface 2131165256, and so on
     * until elite_network_off_error at 2131165347. Sorting these fields by value would scatter
     * them far apart.
     */
    public static final int confirm_text = 2131165342;
    public static final int day_c = 2131165255;
    public static final int day_name_format = 2131165343;
    public static final int day_of_week_label_typeface = 2131165256;
    public static final int day_picker_description = 2131165257;
    public static final int declined_text = 2131165344;
    public static final int deleted_key = 2131165258;
    public static final int desired_pace = 2131165345;
    public static final int desired_speed = 2131165346;
    public static final int done_label = 2131165259;
    /**
     * The block from here to elite_turkish_wizard_s4_update contains no other run, so its values
     * follow the listing exactly: 2131165347 plus the entry's offset. elite_turkish_account_enter,
     * the fifth entry, is 2131165351, and the last, 306 entries on, is 2131165653. Inserting a new
     * name inside the block shifts no existing value, since each number is written out rather than
     * computed.
     */
    public static final int elite_network_off_error = 2131165347;
    public static final int elite_network_timeout_error = 2131165348;
    public static final int elite_server_error = 2131165349;
    public static final int elite_server_login_required = 2131165350;
    public static final int elite_turkish_account_enter = 2131165351;
    public static final int elite_turkish_areobic_question = 2131165352;
    public static final int elite_turkish_back_to_history = 2131165353;
    public static final int elite_turkish_build_plan_aerobic_mock = 2131165354;
    public static final int elite_turkish_build_plan_end_prompt = 2131165355;
    public static final int elite_turkish_build_plan_min_mock = 2131165356;
    public static final int elite_turkish_build_plan_min_title = 2131165357;
    public static final int elite_turkish_build_plan_recommend_repeat_desc = 2131165358;
    public static final int elite_turkish_build_plan_recommend_repeat_desc_two_sides = 2131165359;
    public static final int elite_turkish_build_plan_sec_title = 2131165360;
    public static final int elite_turkish_build_training_plan = 2131165361;
    public static final int elite_turkish_calories_title = 2131165362;
    public static final int elite_turkish_change_next_date = 2131165363;
    public static final int elite_turkish_choose_from_list_or_facility = 2131165364;
    public static final int elite_turkish_cm = 2131165365;
    public static final int elite_turkish_complex_around = 2131165366;
    public static final int elite_turkish_complex_demo_only_text = 2131165367;
    public static final int elite_turkish_complex_faclities_incomplex = 2131165368;
    public static final int elite_turkish_complex_location_off = 2131165369;
    public static final int elite_turkish_complex_location_off_title = 2131165370;
    public static final int elite_turkish_complex_location_settings = 2131165371;
    public static final int elite_turkish_complex_nothing_selected_error = 2131165372;
    public static final int elite_turkish_complex_search = 2131165373;
    public static final int elite_turkish_complex_select_location = 2131165374;
    public static final int elite_turkish_complex_select_title = 2131165375;
    public static final int elite_turkish_continue = 2131165376;
    public static final int elite_turkish_dashboard_actionbar_title = 2131165377;
    public static final int elite_turkish_dashboard_calories = 2131165378;
    public static final int elite_turkish_dashboard_distance = 2131165379;
    public static final int elite_turkish_dashboard_group_training_title = 2131165380;
    public static final int elite_turkish_dashboard_group_trainings = 2131165381;
    public static final int elite_turkish_dashboard_next_group_training = 2131165382;
    public static final int elite_turkish_dashboard_next_personal_training = 2131165383;
    public static final int elite_turkish_dashboard_on_demand_trainings = 2131165384;
    public static final int elite_turkish_dashboard_personal_training = 2131165385;
    public static final int elite_turkish_dashboard_personal_trainings = 2131165386;
    public static final int elite_turkish_dashboard_this_month = 2131165387;
    public static final int elite_turkish_dashboard_time = 2131165388;
    public static final int elite_turkish_default_actionbar_title = 2131165389;
    public static final int elite_turkish_delete_success = 2131165390;
    public static final int elite_turkish_delete_trainig = 2131165391;
    public static final int elite_turkish_dialog_dont_show_again = 2131165392;
    public static final int elite_turkish_distance_title = 2131165393;
    public static final int elite_turkish_email_error = 2131165394;
    public static final int elite_turkish_emtpy_playlist_folder = 2131165395;
    public static final int elite_turkish_extend_plan_message = 2131165396;
    /**
     * Each weekday has a short and a _full constant with adjacent values, here 2131165397 and
     * 2131165398. They are independent keys, and passing one where the other is expected still
     * compiles because both are plain ints.
     */
    public static final int elite_turkish_friday = 2131165397;
    public static final int elite_turkish_friday_full = 2131165398;
    public static final int elite_turkish_fullname_error = 2131165399;
    public static final int elite_turkish_general_answer_easy = 2131165400;
    public static final int elite_turkish_general_answer_hard = 2131165401;
    public static final int elite_turkish_general_answer_med = 2131165402;
    public static final int elite_turkish_general_answer_too_easy = 2131165403;
    public static final int elite_turkish_general_answer_too_hard = 2131165404;
    public static final int elite_turkish_general_question = 2131165405;
    public static final int elite_turkish_group_feedback_success = 2131165406;
    public static final int elite_turkish_group_feedback_title = 2131165407;
    public static final int elite_turkish_group_training_arrived = 2131165408;
    public static final int elite_turkish_group_training_cancel_ok = 2131165409;
    public static final int elite_turkish_group_training_cancel_waiting_list = 2131165410;
    public static final int elite_turkish_group_training_details = 2131165411;
    public static final int elite_turkish_group_training_feedback = 2131165412;
    public static final int elite_turkish_group_training_freinds = 2131165413;
    public static final int elite_turkish_group_training_l_actionbar_title = 2131165414;
    public static final int elite_turkish_group_training_l_date = 2131165415;
    public static final int elite_turkish_group_training_l_dont_show_again = 2131165416;
    public static final int elite_turkish_group_training_l_location = 2131165417;
    public static final int elite_turkish_group_training_l_location_off = 2131165418;
    public static final int elite_turkish_group_training_l_location_off_title = 2131165419;
    public static final int elite_turkish_group_training_l_mine = 2131165420;
    public static final int elite_turkish_group_training_l_search = 2131165421;
    public static final int elite_turkish_group_training_l_settings = 2131165422;
    public static final int elite_turkish_group_training_navigate_to_location = 2131165423;
    public static final int elite_turkish_group_training_participants_accept = 2131165424;
    public static final int elite_turkish_group_training_participants_accept_and_feedback = 2131165425;
    public static final int elite_turkish_group_training_participants_accept_success = 2131165426;
    public static final int elite_turkish_group_training_participants_title = 2131165427;
    public static final int elite_turkish_group_training_place_title = 2131165428;
    public static final int elite_turkish_group_training_promote_for_cancel = 2131165429;
    public static final int elite_turkish_group_training_register = 2131165430;
    public static final int elite_turkish_group_training_register_cancel = 2131165431;
    public static final int elite_turkish_group_training_register_cancel_waiting_list = 2131165432;
    public static final int elite_turkish_group_training_register_free_based = 2131165433;
    public static final int elite_turkish_group_training_register_ok = 2131165434;
    public static final int elite_turkish_group_training_register_waiting_list = 2131165435;
    public static final int elite_turkish_group_training_report_participants = 2131165436;
    public static final int elite_turkish_group_training_title = 2131165437;
    public static final int elite_turkish_group_training_unregister = 2131165438;
    /**
     * The four help_page fields hold consecutive values, 2131165439 through 2131165442, matching
     * page order 1 to 4. Nothing in the class enforces that adjacency, so refer to each page by
     * its name rather than by adding to the first value.
     */
    public static final int elite_turkish_help_page1_text = 2131165439;
    public static final int elite_turkish_help_page2_text = 2131165440;
    public static final int elite_turkish_help_page3_text = 2131165441;
    public static final int elite_turkish_help_page4_text = 2131165442;
    public static final int elite_turkish_i_agree_text = 2131165443;
    public static final int elite_turkish_i_disagree_text = 2131165444;
    public static final int elite_turkish_kg = 2131165445;
    public static final int elite_turkish_loading = 2131165446;
    public static final int elite_turkish_login_email = 2131165447;
    public static final int elite_turkish_login_enter = 2131165448;
    public static final int elite_turkish_login_facebook_sign_in = 2131165449;
    public static final int elite_turkish_login_forget_pass = 2131165450;
    public static final int elite_turkish_login_maybe_register = 2131165451;
    public static final int elite_turkish_login_maybe_register_new_user = 2131165452;
    public static final int elite_turkish_login_maybe_register_try_again = 2131165453;
    public static final int elite_turkish_login_or = 2131165454;
    public static final int elite_turkish_login_password = 2131165455;
    public static final int elite_turkish_login_sign_in = 2131165456;
    public static final int elite_turkish_login_sign_up = 2131165457;
    public static final int elite_turkish_menu_calendar = 2131165458;
    public static final int elite_turkish_menu_dashboard = 2131165459;
    public static final int elite_turkish_menu_fitnesscomplex_area = 2131165460;
    public static final int elite_turkish_menu_group_training = 2131165461;
    public static final int elite_turkish_menu_personal_area = 2131165462;
    public static final int elite_turkish_menu_social_area = 2131165463;
    public static final int elite_turkish_monday = 2131165464;
    public static final int elite_turkish_monday_full = 2131165465;
    public static final int elite_turkish_myprofile_about = 2131165466;
    public static final int elite_turkish_myprofile_about_cat = 2131165467;
    public static final int elite_turkish_myprofile_age_validation_error_msg = 2131165468;
    public static final int elite_turkish_myprofile_bmi_high_msg = 2131165469;
    public static final int elite_turkish_myprofile_build_plan = 2131165470;
    public static final int elite_turkish_myprofile_build_plan_about_you = 2131165471;
    public static final int elite_turkish_myprofile_build_plan_update = 2131165472;
    public static final int elite_turkish_myprofile_connect = 2131165473;
    public static final int elite_turkish_myprofile_diconnect = 2131165474;
    public static final int elite_turkish_myprofile_help = 2131165475;
    public static final int elite_turkish_myprofile_history = 2131165476;
    public static final int elite_turkish_myprofile_my_plan = 2131165477;
    public static final int elite_turkish_myprofile_my_profile = 2131165478;
    public static final int elite_turkish_myprofile_personal_cat = 2131165479;
    public static final int elite_turkish_myprofile_rate = 2131165480;
    public static final int elite_turkish_myprofile_settings = 2131165481;
    public static final int elite_turkish_myprofile_share_text = 2131165482;
    public static final int elite_turkish_myprofile_share_title = 2131165483;
    public static final int elite_turkish_myprofile_takanon = 2131165484;
    public static final int elite_turkish_myprofile_trining_cat = 2131165485;
    public static final int elite_turkish_myprofile_version_number = 2131165486;
    public static final int elite_turkish_myprofile_write_us = 2131165487;
    /**
     * "mytrainer" sorts before "mytraining" because 'e' precedes 'i', so
     * elite_turkish_mytraining_title (2131165520) comes directly after the last mytrainer_ entry
     * (2131165519) in both name and value.
     */
    public static final int elite_turkish_mytrainer_delay_training_success = 2131165488;
    public static final int elite_turkish_mytrainer_end_ex = 2131165489;
    public static final int elite_turkish_mytrainer_group_or_personal_trainer_question = 2131165490;
    public static final int elite_turkish_mytrainer_group_trainer = 2131165491;
    public static final int elite_turkish_mytrainer_home_next_mock_date = 2131165492;
    public static final int elite_turkish_mytrainer_home_next_mock_percent = 2131165493;
    public static final int elite_turkish_mytrainer_home_next_mock_time = 2131165494;
    public static final int elite_turkish_mytrainer_home_next_mock_training = 2131165495;
    public static final int elite_turkish_mytrainer_home_personaltraining_calender_title = 2131165496;
    public static final int elite_turkish_mytrainer_home_personaltraining_next_training = 2131165497;
    public static final int elite_turkish_mytrainer_home_personaltraining_next_training_prospond = 2131165498;
    public static final int elite_turkish_mytrainer_home_personaltraining_next_training_start = 2131165499;
    public static final int elite_turkish_mytrainer_home_personaltraining_noplan_build = 2131165500;
    public static final int elite_turkish_mytrainer_home_personaltraining_noplan_text = 2131165501;
    public static final int elite_turkish_mytrainer_home_personaltraining_title = 2131165502;
    public static final int elite_turkish_mytrainer_home_title = 2131165503;
    public static final int elite_turkish_mytrainer_list_start = 2131165504;
    public static final int elite_turkish_mytrainer_list_training_feedback_warning = 2131165505;
    public static final int elite_turkish_mytrainer_list_training_prospond = 2131165506;
    public static final int elite_turkish_mytrainer_list_training_updating = 2131165507;
    public static final int elite_turkish_mytrainer_next_ex = 2131165508;
    public static final int elite_turkish_mytrainer_pause_ex = 2131165509;
    public static final int elite_turkish_mytrainer_personal_trainer = 2131165510;
    public static final int elite_turkish_mytrainer_play_ex = 2131165511;
    public static final int elite_turkish_mytrainer_play_ex_instructions = 2131165512;
    public static final int elite_turkish_mytrainer_play_ex_play_again = 2131165513;
    public static final int elite_turkish_mytrainer_player_cancel_training = 2131165514;
    public static final int elite_turkish_mytrainer_player_continute_training = 2131165515;
    public static final int elite_turkish_mytrainer_player_instructions_back = 2131165516;
    public static final int elite_turkish_mytrainer_player_instructions_repeat = 2131165517;
    public static final int elite_turkish_mytrainer_training_idle = 2131165518;
    public static final int elite_turkish_mytrainer_training_plan_title = 2131165519;
    public static final int elite_turkish_mytraining_title = 2131165520;
    public static final int elite_turkish_newsletter_actionbar_title = 2131165521;
    public static final int elite_turkish_newsletter_text = 2131165522;
    public static final int elite_turkish_newsletter_text_checkbox = 2131165523;
    public static final int elite_turkish_newsletter_text_link_text = 2131165524;
    public static final int elite_turkish_next_date = 2131165525;
    public static final int elite_turkish_on_demand_actionbar_title = 2131165526;
    public static final int elite_turkish_on_demand_body_title = 2131165527;
    public static final int elite_turkish_on_demand_lobby_start = 2131165528;
    public static final int elite_turkish_on_demand_minutes_title = 2131165529;
    public static final int elite_turkish_on_demand_mytrainer_easier = 2131165530;
    public static final int elite_turkish_on_demand_mytrainer_end_ex = 2131165531;
    public static final int elite_turkish_on_demand_mytrainer_end_promt = 2131165532;
    public static final int elite_turkish_on_demand_mytrainer_end_promt_cancel = 2131165533;
    public static final int elite_turkish_on_demand_mytrainer_harder = 2131165534;
    public static final int elite_turkish_on_demand_mytrainer_next_ex = 2131165535;
    public static final int elite_turkish_on_demand_mytrainer_pause_ex = 2131165536;
    public static final int elite_turkish_on_demand_mytrainer_play_ex = 2131165537;
    public static final int elite_turkish_on_demand_mytrainer_prev_ex = 2131165538;
    public static final int elite_turkish_on_demand_mytrainer_rest = 2131165539;
    public static final int elite_turkish_on_demand_mytrainer_rest_next_ex = 2131165540;
    public static final int elite_turkish_on_demand_selectors_start = 2131165541;
    public static final int elite_turkish_on_demand_share_text = 2131165542;
    public static final int elite_turkish_on_demand_summary_calories = 2131165543;
    public static final int elite_turkish_on_demand_summary_calories_burned = 2131165544;
    public static final int elite_turkish_on_demand_summary_congra = 2131165545;
    public static final int elite_turkish_on_demand_summary_start_over = 2131165546;
    public static final int elite_turkish_on_demand_summary_text = 2131165547;
    public static final int elite_turkish_on_demand_summary_time = 2131165548;
    public static final int elite_turkish_on_demand_target_title = 2131165549;
    public static final int elite_turkish_on_demand_time_title = 2131165550;
    public static final int elite_turkish_password_error = 2131165551;
    public static final int elite_turkish_plan_is_over_message = 2131165552;
    public static final int elite_turkish_power_question = 2131165553;
    public static final int elite_turkish_register_email = 2131165554;
    public static final int elite_turkish_register_email_forgot_pass = 2131165555;
    public static final int elite_turkish_register_enter = 2131165556;
    public static final int elite_turkish_register_facebook_sign_in = 2131165557;
    public static final int elite_turkish_register_fullname = 2131165558;
    public static final int elite_turkish_register_goto_login = 2131165559;
    public static final int elite_turkish_register_or = 2131165560;
    public static final int elite_turkish_register_password = 2131165561;
    public static final int elite_turkish_register_sign_in = 2131165562;
    public static final int elite_turkish_residence_actionbar_title = 2131165563;
    public static final int elite_turkish_residence_location_off = 2131165564;
    public static final int elite_turkish_residence_nothing_selected_error = 2131165565;
    public static final int elite_turkish_residence_search = 2131165566;
    public static final int elite_turkish_residence_select_title = 2131165567;
    public static final int elite_turkish_saturday = 2131165568;
    public static final int elite_turkish_saturday_full = 2131165569;
    public static final int elite_turkish_save = 2131165570;
    public static final int elite_turkish_settings_audio = 2131165571;
    public static final int elite_turkish_settings_facebook_share = 2131165572;
    public static final int elite_turkish_settings_notifications = 2131165573;
    public static final int elite_turkish_settings_save = 2131165574;
    public static final int elite_turkish_settings_success_msg = 2131165575;
    public static final int elite_turkish_settings_title = 2131165576;
    public static final int elite_turkish_splash_label = 2131165577;
    public static final int elite_turkish_summery_share_subject = 2131165578;
    public static final int elite_turkish_summery_share_text = 2131165579;
    public static final int elite_turkish_summery_title = 2131165580;
    public static final int elite_turkish_sunday = 2131165581;
    public static final int elite_turkish_sunday_full = 2131165582;
    public static final int elite_turkish_support_us_email = 2131165583;
    public static final int elite_turkish_support_us_title = 2131165584;
    public static final int elite_turkish_takanon_actionbar_title = 2131165585;
    public static final int elite_turkish_terms_actionbar_title = 2131165586;
    /**
     * Both the thursday and thusday spellings exist as separate constants, 2131165587/2131165588
     * and 2131165589/2131165590. Code using one spelling never reaches the other's value.
     */
    public static final int elite_turkish_thursday = 2131165587;
    public static final int elite_turkish_thursday_full = 2131165588;
    public static final int elite_turkish_thusday = 2131165589;
    public static final int elite_turkish_thusday_full = 2131165590;
    public static final int elite_turkish_time_title = 2131165591;
    public static final int elite_turkish_training_history_calories_label = 2131165592;
    public static final int elite_turkish_training_history_distance_label = 2131165593;
    public static final int elite_turkish_training_history_label = 2131165594;
    public static final int elite_turkish_training_history_training_label = 2131165595;
    public static final int elite_turkish_training_history_week_label = 2131165596;
    public static final int elite_turkish_training_list_alternative_plan = 2131165597;
    public static final int elite_turkish_training_stats_actionbar_title = 2131165598;
    public static final int elite_turkish_training_stats_total = 2131165599;
    public static final int elite_turkish_training_stats_week = 2131165600;
    public static final int elite_turkish_update_pass_not_match = 2131165601;
    public static final int elite_turkish_update_profile_current_password = 2131165602;
    public static final int elite_turkish_update_profile_new_password = 2131165603;
    public static final int elite_turkish_update_profile_new_password_confirm = 2131165604;
    public static final int elite_turkish_update_profile_personal_details_title = 2131165605;
    public static final int elite_turkish_update_profile_submit = 2131165606;
    public static final int elite_turkish_update_profile_title = 2131165607;
    public static final int elite_turkish_update_profile_update_password = 2131165608;
    public static final int elite_turkish_update_profile_update_password_press = 2131165609;
    /**
     * The digit in version_2 is just part of the identifier; the value 2131165610 comes from the
     * entry's place in the block, not from the 2.
     */
    public static final int elite_turkish_version_2_plans_notice = 2131165610;
    public static final int elite_turkish_wednesday = 2131165611;
    public static final int elite_turkish_wednesday_full = 2131165612;
    public static final int elite_turkish_week_training_days = 2131165613;
    public static final int elite_turkish_week_training_title = 2131165614;
    public static final int elite_turkish_week_training_week_label = 2131165615;
    /**
     * The s1 to s4 prefixes keep each step's fields together under character-code order, running
     * from s1_birthdate at 2131165616 to s4_update at 2131165653 with no gap.
     */
    public static final int elite_turkish_wizard_s1_birthdate = 2131165616;
    public static final int elite_turkish_wizard_s1_current_advanced = 2131165617;
    public static final int elite_turkish_wizard_s1_current_beginner = 2131165618;
    public static final int elite_turkish_wizard_s1_current_continute = 2131165619;
    public static final int elite_turkish_wizard_s1_current_intermidiate = 2131165620;
    public static final int elite_turkish_wizard_s1_current_level = 2131165621;
    public static final int elite_turkish_wizard_s1_female = 2131165622;
    public static final int elite_turkish_wizard_s1_height = 2131165623;
    public static final int elite_turkish_wizard_s1_male = 2131165624;
    public static final int elite_turkish_wizard_s1_residence = 2131165625;
    public static final int elite_turkish_wizard_s1_weight = 2131165626;
    public static final int elite_turkish_wizard_s2_aerobic_text = 2131165627;
    public static final int elite_turkish_wizard_s2_bike_text = 2131165628;
    public static final int elite_turkish_wizard_s2_fitness_text = 2131165629;
    public static final int elite_turkish_wizard_s2_mishkolot_text = 2131165630;
    public static final int elite_turkish_wizard_s2_mixed_beginner = 2131165631;
    public static final int elite_turkish_wizard_s2_mixed_intermidiate = 2131165632;
    public static final int elite_turkish_wizard_s2_power_text = 2131165633;
    public static final int elite_turkish_wizard_s2_running_only_text = 2131165634;
    public static final int elite_turkish_wizard_s2_running_text = 2131165635;
    public static final int elite_turkish_wizard_s2_training_mixed_plan_title = 2131165636;
    public static final int elite_turkish_wizard_s2_training_question_title = 2131165637;
    public static final int elite_turkish_wizard_s2_training_running_10km = 2131165638;
    public static final int elite_turkish_wizard_s2_training_running_5km = 2131165639;
    public static final int elite_turkish_wizard_s2_training_running_plan_title = 2131165640;
    public static final int elite_turkish_wizard_s2_training_text = 2131165641;
    public static final int elite_turkish_wizard_s3_around_text = 2131165642;
    public static final int elite_turkish_wizard_s3_back_pain_text = 2131165643;
    public static final int elite_turkish_wizard_s3_smoker_text = 2131165644;
    public static final int elite_turkish_wizard_s4_addtrainer_text = 2131165645;
    public static final int elite_turkish_wizard_s4_choose_text = 2131165646;
    public static final int elite_turkish_wizard_s4_complete_message = 2131165647;
    public static final int elite_turkish_wizard_s4_continues_day_warning = 2131165648;
    public static final int elite_turkish_wizard_s4_day_title = 2131165649;
    public static final int elite_turkish_wizard_s4_error_same_day = 2131165650;
    public static final int elite_turkish_wizard_s4_error_wrong_time = 2131165651;
    public static final int elite_turkish_wizard_s4_item_date_mock = 2131165652;
    public static final int elite_turkish_wizard_s4_update = 2131165653;
    /**
     * The capital B sorts by character code like any letter, and the value 2131165260 belongs to
     * the run that includes every_weekday at 2131165261 just below, not to the elite_ block above
     * or the exercise_type_ entries that follow.
     */
    public static final int endByDate = 2131165260;
    public static final int every_weekday = 2131165261;
    /**
     * At 2131165654 this is exactly one past elite_turkish_wizard_s4_update, so the late run
     * resumes after the low-valued endByDate and every_weekday entries.
     */
    public static final int exercise_type_running = 2131165654;
    public static final int exercise_type_setting = 2131165655;
    public static final int exercise_type_setting_details = 2131165656;
    public static final int exercise_type_setting_title = 2131165657;
    public static final int exercise_type_walking = 2131165658;
    public static final int expiration_picker_seperator = 2131165262;
    public static final int extra_high = 2131165659;
    public static final int extra_low = 2131165660;
    public static final int facebook_connect_login_failed = 2131165661;
    public static final int facebook_connect_login_failed_permissions = 2131165662;
    public static final int facebook_namespace = 2131165663;
    public static final int gcm_app_id = 2131165664;
    public static final int hello = 2131165665;
    public static final int high = 2131165666;
    public static final int higher = 2131165667;
    public static final int hint_time_zone_search = 2131165263;
    /**
     * This entry opens the run 2131165234 to 2131165253, which spans the hours_label,
     * minutes_label, number_, picker_, seconds_label, time_picker_ and timer_delete entries
     * scattered through the rest of the listing.
     */
    public static final int hms_picker_hours_label = 2131165234;
    public static final int hms_picker_minutes_label = 2131165235;
    public static final int hms_picker_seconds_label = 2131165236;
    /**
     * Underscore has a lower character code than any lowercase letter, so hour_picker_description
     * (2131165264) is listed before hours_label (2131165237); they belong to different runs, which
     * is why the value drops on the next entry.
     */
    public static final int hour_picker_description = 2131165264;
    public static final int hours_label = 2131165237;
    public static final int hours_label_description = 2131165238;
    public static final int inches = 2131165668;
    public static final int incorrect_step_length = 2131165669;
    /**
     * Character-code order places interval_10_minutes and interval_15_seconds before
     * interval_1_minute, since '0' and '5' sort before '_'. The values follow that listing,
     * 2131165670 through 2131165675, so they don't rise with duration and must not be compared to
     * pick a shorter or longer interval.
     */
    public static final int interval_10_minutes = 2131165670;
    public static final int interval_15_seconds = 2131165671;
    public static final int interval_1_minute = 2131165672;
    public static final int interval_2_minutes = 2131165673;
    public static final int interval_30_seconds = 2131165674;
    public static final int interval_5_minutes = 2131165675;
    public static final int invalid_date = 2131165676;
    public static final int item_is_selected = 2131165265;
    public static final int keep_screen_on = 2131165677;
    /**
     * kilograms (2131165678) and kilometers (2131165679) differ by one only because their names
     * sort next to each other; no value here encodes a unit, a size or a conversion factor.
     */
    public static final int kilograms = 2131165678;
    public static final int kilometers = 2131165679;
    public static final int kilometers_per_hour = 2131165680;
    public static final int lib_name = 2131165681;
    public static final int low = 2131165682;
    public static final int lower = 2131165683;
    public static final int maintain_nothing = 2131165684;
    public static final int maintain_pace = 2131165685;
    public static final int maintain_setting = 2131165686;
    public static final int maintain_setting_details = 2131165687;
    public static final int maintain_setting_title = 2131165688;
    public static final int maintain_speed = 2131165689;
    public static final int max_error = 2131165266;
    public static final int medium = 2131165690;
    /**
     * At 2131165233 this is the last value of the lowest run, one past
     * common_signin_button_text_long; the next run begins at hms_picker_hours_label with
     * 2131165234.
     */
    public static final int messenger_send_button_text = 2131165233;
    public static final int miles = 2131165691;
    public static final int miles_per_hour = 2131165692;
    public static final int min_error = 2131165267;
    public static final int min_max_error = 2131165268;
    public static final int minute_picker_description = 2131165269;
    public static final int minutes_label = 2131165239;
    public static final int minutes_label_description = 2131165240;
    /**
     * month_c (2131165270) and monthly (2131165271) are consecutive in value, while
     * month_name_format listed between them, 2131165302, stands alone between validator_url at
     * 2131165301 and the first abs__ value at 2131165303.
     */
    public static final int month_c = 2131165270;
    public static final int month_name_format = 2131165302;
    public static final int monthly = 2131165271;
    public static final int no = 2131165693;
    public static final int no_results_found = 2131165272;
    public static final int notification_subtitle = 2131165694;
    /**
     * number_delete through number_picker_seperator hold 2131165241 to 2131165244, in the same run
     * as picker_cancel and picker_set (2131165245 and 2131165246) further down.
     */
    public static final int number_delete = 2131165241;
    public static final int number_picker_minus_label = 2131165242;
    public static final int number_picker_plus_minus = 2131165243;
    public static final int number_picker_seperator = 2131165244;
    public static final int numbers_radius_multiplier_inner = 2131165695;
    public static final int numbers_radius_multiplier_normal = 2131165696;
    public static final int numbers_radius_multiplier_outer = 2131165697;
    public static final int ok_button = 2131165698;
    public static final int operation_level_setting = 2131165699;
    public static final int operation_level_setting_details = 2131165700;
    public static final int operation_level_setting_title = 2131165701;
    public static final int palestine_display_name = 2131165273;
    public static final int pause = 2131165702;
    public static final int picker_cancel = 2131165245;
    public static final int picker_set = 2131165246;
    public static final int pounds = 2131165703;
    public static final int quit = 2131165704;
    public static final int radial_numbers_typeface = 2131165274;
    public static final int recurrence_end_continously = 2131165275;
    public static final int recurrence_end_count_label = 2131165276;
    public static final int recurrence_end_date = 2131165277;
    public static final int recurrence_end_date_label = 2131165278;
    public static final int recurrence_month_pattern_by_day = 2131165279;
    public static final int reset = 2131165705;
    public static final int resume = 2131165706;
    public static final int run_in_background = 2131165707;
    public static final int sans_serif = 2131165280;
    public static final int save_label = 2131165281;
    public static final int searchview_description_clear = 2131165282;
    public static final int seconds_label = 2131165247;
    public static final int seconds_label_description = 2131165248;
    public static final int select_day = 2131165283;
    public static final int select_hours = 2131165284;
    public static final int select_minutes = 2131165285;
    public static final int select_year = 2131165286;
    /**
     * Despite the shared suffix, selection_radius_multiplier at 2131165708 is nowhere near
     * circle_radius_multiplier at 2131165339; related names need not have nearby numbers.
     */
    public static final int selection_radius_multiplier = 2131165708;
    public static final int sensitivity_setting = 2131165709;
    public static final int sensitivity_setting_details = 2131165710;
    public static final int sensitivity_setting_title = 2131165711;
    public static final int settings = 2131165712;
    public static final int show = 2131165713;
    public static final int speaking_interval_setting = 2131165714;
    public static final int speaking_interval_setting_details = 2131165715;
    public static final int started = 2131165716;
    public static final int step_length_setting = 2131165717;
    public static final int step_length_setting_details = 2131165718;
    public static final int step_length_setting_title = 2131165719;
    public static final int steps = 2131165720;
    public static final int steps_per_minute = 2131165721;
    public static final int steps_settings_title = 2131165722;
    public static final int stopped = 2131165723;
    /**
     * switch_off and switch_on, 2131165287 and 2131165288, are two separate keys rather than a
     * boolean pair, so code choosing between them has to name one explicitly, for example with a
     * conditional expression.
     */
    public static final int switch_off = 2131165287;
    public static final int switch_on = 2131165288;
    public static final int tell_calories_setting = 2131165724;
    public static final int tell_calories_setting_details = 2131165725;
    public static final int tell_distance_setting = 2131165726;
    public static final int tell_distance_setting_details = 2131165727;
    public static final int tell_fasterslower_setting = 2131165728;
    public static final int tell_fasterslower_setting_details = 2131165729;
    public static final int tell_pace_setting = 2131165730;
    public static final int tell_pace_setting_details = 2131165731;
    public static final int tell_speed_setting = 2131165732;
    public static final int tell_speed_setting_details = 2131165733;
    public static final int tell_steps_setting = 2131165734;
    public static final int tell_steps_setting_details = 2131165735;
    public static final int tell_what = 2131165736;
    public static final int text_size_multiplier_inner = 2131165737;
    public static final int text_size_multiplier_normal = 2131165738;
    public static final int text_size_multiplier_outer = 2131165739;
    /**
     * time_picker_00_label through time_picker_time_seperator hold 2131165249 to 2131165252, and
     * timer_delete closes that run at 2131165253. time_placeholder and time_separator, listed
     * between them, belong to another run at 2131165289 and 2131165290.
     */
    public static final int time_picker_00_label = 2131165249;
    public static final int time_picker_30_label = 2131165250;
    public static final int time_picker_ampm_label = 2131165251;
    public static final int time_picker_time_seperator = 2131165252;
    public static final int time_placeholder = 2131165289;
    public static final int time_separator = 2131165290;
    public static final int timer_delete = 2131165253;
    public static final int title_changelog = 2131165740;
    public static final int units_imperial = 2131165741;
    public static final int units_metric = 2131165742;
    public static final int units_setting = 2131165743;
    public static final int units_setting_details = 2131165744;
    public static final int units_setting_title = 2131165745;
    /**
     * The validator_ names are split across two runs: alnum, confirm, email, empty, hex, phone,
     * regexp and url hold 2131165294 to 2131165301, while date, ip, length, num and range hold
     * 2131165746 to 2131165750. Code that treats one numeric range as all the validators would
     * miss the other set.
     */
    public static final int validator_alnum = 2131165294;
    public static final int validator_confirm = 2131165295;
    public static final int validator_date = 2131165746;
    public static final int validator_email = 2131165296;
    public static final int validator_empty = 2131165297;
    public static final int validator_hex = 2131165298;
    public static final int validator_ip = 2131165747;
    public static final int validator_length = 2131165748;
    public static final int validator_num = 2131165749;
    public static final int validator_phone = 2131165299;
    public static final int validator_range = 2131165750;
    public static final int validator_regexp = 2131165300;
    public static final int validator_url = 2131165301;
    /**
     * Level names don't rank by value: very_low (2131165752) is above very_high (2131165751), and
     * extra_high (2131165659) is below high (2131165666). Never compare these ints to order the
     * levels.
     */
    public static final int very_high = 2131165751;
    public static final int very_low = 2131165752;
    public static final int voice_setting = 2131165753;
    public static final int voice_setting_details = 2131165754;
    public static final int voice_settings_title = 2131165755;
    public static final int wake_up = 2131165756;
    /**
     * year_c, year_picker_description and yearly_plain hold 2131165291 to 2131165293, closing the
     * run that began at 2131165254; the next number, 2131165294, belongs to validator_alnum.
     */
    public static final int year_c = 2131165291;
    public static final int year_picker_description = 2131165292;
    public static final int yearly_plain = 2131165293;
    /**
     * This entry is last both by name and by value, and 2131165757 is the highest number in the
     * class. A field appended after it keeps the name order only if its name sorts after yes.
     */
    public static final int yes = 2131165757;
}
