/*
 * Holds named int keys as public static final constants in a final class with no methods and no
 * changing state. The class does nothing at run time; it only supplies numbers to code that looks
 * values up by key. Every initializer is a literal, so each field is a compile-time constant that
 * Java copies into any class that reads it. A changed number therefore reaches a caller only after
 * that caller is recompiled. The declarations follow no numeric order, and names that share a stem
 * still carry separate numbers.
 */
package co.il.torritix.turkishsport;

public final class DimenResources {
	public static final int value = 2131296288;
	public static final int selected_date_day_size = 2131296268;

	/**
	 * Its number, 2131296286, is one above third_box_width (2131296285), which is declared much
	 * later. The two are separate keys, and neither can be used in place of the other.
	 */
	public static final int third_box_width_middle = 2131296286;

	public static final int units = 2131296287;

	/**
	 * desired_pace (2131296275) and desired_pace_width (2131296276) are one apart but are still
	 * two distinct keys.
	 */
	public static final int desired_pace = 2131296275;

	public static final int recurrence_picker_width = 2131296267;


	public static final int large_half = 2131296278;

	/**
	 * Together with five other abs__action_bar_ keys, this fills 2131296256 to 2131296261 without
	 * a gap. Their declarations are scattered, so this one, at 2131296260, appears before the
	 * lowest of them.
	 */
	public static final int abs__action_bar_subtitle_top_margin = 2131296260;
	/**
	 * At 2131296256 this is the lowest number in the class. The fields are not sorted, so finding
	 * a key's numeric neighbours means scanning the whole list rather than reading the nearby
	 * lines.
	 */
	public static final int abs__action_bar_default_height = 2131296256;

	public static final int abs__dialog_min_width_major = 2131296323;
    public static final int date_viewpager_height = 2131296262;

	public static final int recurrence_picker_height = 2131296266;

	public static final int selected_date_year_size = 2131296270;

	public static final int box_width = 2131296272;

    public static final int activity_horizontal_margin = 2131296322;


    public static final int ampm_label_size = 2131296303;
	public static final int footer_height = 2131296305;


    public static final int separator_padding = 2131296307;

	public static final int time_label_right_padding = 2131296308;





    public static final int day_number_size = 2131296294;

    public static final int month_day_label_text_size = 2131296296;

    public static final int selected_calendar_layout_height = 2131296300;


    public static final int minimum_margin_sides = 2131296317;

    public static final int abs__dialog_min_width_minor = 2131296324;

    public static final int picker_dimen = 2131296321;




    public static final int month_select_circle_radius = 2131296299;
    public static final int left_side_width = 2131296265;

    /**
     * dialpad_font_size (2131296264), dialpad_font_size_ampm (2131296378) and the two tablet_
     * forms (2131296410, 2131296411) are four distinct keys. There is no fixed offset between a
     * plain form and its _ampm form: it is 114 for the first pair and 1 for the tablet pair.
     */
    public static final int dialpad_font_size = 2131296264;


    public static final int abs__dropdownitem_icon_width = 2131296326;



    public static final int date_picker_header_height = 2131296290;

    public static final int abs__dropdownitem_text_padding_right = 2131296328;

    public static final int abs__search_view_text_min_width = 2131296330;

    public static final int time_label_size = 2131296309;


    public static final int abs__action_bar_subtitle_bottom_margin = 2131296258;

    public static final int medium_date_font_size = 2131296313;


    public static final int dialog_height = 2131296263;

    /**
     * At 2131296412 this is the highest number in the class, 156 above
     * abs__action_bar_default_height, even though it is declared near the middle.
     */
    public static final int timer_padding_left= 2131296412;


    public static final int abs__action_button_min_width = 2131296271;


    public static final int month_list_item_size = 2131296320;


    public static final int dialpad_font_size_ampm = 2131296378;

    public static final int calendar_day_headers_paddingbottom = 2131296332;

    public static final int calendar_text_small = 2131296337;


    public static final int ampm_left_padding =2131296304;


    public static final int extra_time_label_margin = 2131296311;

    public static final int distance = 2131296277;

    
    public static final int abs__config_prefDialogWidth = 2131296325;
        

    public static final int desired_pace_width = 2131296276;

    /**
     * The trailing 20 and 24 in these two names are not offsets. The keys are 2131296335 and
     * 2131296336, one apart, and calendar_text_small follows them at 2131296337.
     */
    public static final int calendar_text_medium_20 = 2131296335;

    public static final int calendar_text_medium_24 = 2131296336;



    public static final int body_font_padding = 2131296310;

    public static final int abs__search_view_preferred_width = 2131296329;

    public static final int third_box_width = 2131296285;


    public static final int month_list_item_padding = 2131296319;

    public static final int dashboard_circle_size = 2131296357;
    /**
     * This key falls inside the run 2131296384 to 2131296401, which is made up only of
     * elite_training and elite_turkish keys. Most of those are declared together near the end of
     * the class. This one, elite_turkish_button_height and elite_turkish_bar_item_height sit
     * elsewhere but keep that numbering.
     */
    public static final int elite_turkish_subtitle_area_height= 2131296398;



    public static final int label_font_size = 2131296312;

    public static final int margin = 2131296279;

    public static final int minimum_margin_top_bottom = 2131296318;




    public static final int selected_date_month_size = 2131296269;


    public static final int row_height = 2131296281;


    public static final int abs__action_bar_icon_vertical_padding = 2131296257;
    public static final int padding = 2131296280;

    public static final int medium_font_size = 2131296315;

    public static final int dashboard_stat_container_height = 2131296363;

    public static final int small_value = 2131296283;


    public static final int medium_expiration_font_size = 2131296403;

    public static final int medium_font_size_header = 2131296404;
    public static final int day_number_select_circle_radius = 2131296293;

    public static final int button_sign = 2131296274;

    public static final int rippleRadius = 2131296406;


    public static final int dimen_margin_5 = 2131296379;

    public static final int mm_up_arrow_margin = 2131296405;

    public static final int list_padding = 2131296402;

    public static final int dimen_margin_today_circle= 2131296382;

    public static final int rippleStrokeWidth = 2131296407;

    public static final int dashboard_personal_circle_size = 2131296361;
    public static final int dashboard_on_demand_circle_size = 2131296360;


    /**
     * The default_ indicator keys (circle, line and title alike) take thirteen consecutive
     * numbers, 2131296364 to 2131296376, even though their declarations are spread through the
     * second half of the class.
     */
    public static final int default_title_indicator_footer_line_height = 2131296372;

    public static final int dialog_button_font_size= 2131296377;

    public static final int shadow_width = 2131296408;

    public static final int slidingmenu_offset = 2131296409;


    public static final int tablet_dialpad_font_size = 2131296410;

    public static final int abs__action_bar_subtitle_text_size = 2131296259;

    public static final int dimen_margin_circle = 2131296380;

    public static final int tablet_dialpad_font_size_ampm = 2131296411;

    public static final int dimen_margin_circle_negative = 2131296381;

    public static final int abs__action_bar_title_text_size = 2131296261;

    public static final int default_title_indicator_title_padding = 2131296375;


    public static final int default_circle_indicator_stroke_width= 2131296365;

    public static final int default_circle_indicator_radius= 2131296364;

    /**
     * This belongs with the other com_facebook_ keys further down. Together the nineteen of them
     * fill 2131296338 to 2131296356 without a gap. This one, at 2131296350, falls between the
     * small profile picture size and the share button bottom padding.
     */
    public static final int com_facebook_share_button_compound_drawable_padding= 2131296350;

    public static final int abs__dropdownitem_text_padding_left= 2131296327;


    public static final int activity_vertical_margin= 2131296331;

    public static final int default_title_indicator_footer_indicator_height= 2131296370;

    public static final int default_title_indicator_footer_indicator_underline_padding= 2131296371;


    public static final int elite_turkish_button_height= 2131296391;


    public static final int default_title_indicator_footer_padding= 2131296373;

    public static final int elite_turkish_bar_item_height = 2131296390;


    public static final int done_label_size= 2131296383;


    public static final int default_title_indicator_top_padding= 2131296376;

    public static final int default_title_indicator_clip_padding = 2131296369;

    public static final int dashboard_personal_training_ring_width = 2131296362;

    public static final int default_title_indicator_text_size = 2131296374;

    public static final int done_button_height = 2131296295;

    public static final int button = 2131296273;

    public static final int calendar_month_title_bottommargin = 2131296333;

    public static final int calendar_month_topmargin = 2131296334;

    public static final int com_facebook_likeboxcountview_border_radius = 2131296338;

    public static final int com_facebook_likeboxcountview_border_width = 2131296339;

    public static final int com_facebook_likeboxcountview_caret_height = 2131296340;

    public static final int com_facebook_likeboxcountview_caret_width = 2131296341;

    public static final int com_facebook_likeboxcountview_text_padding = 2131296342;

    public static final int com_facebook_likeboxcountview_text_size = 2131296343;

    public static final int com_facebook_likeview_edge_padding = 2131296344;

    public static final int com_facebook_likeview_internal_padding = 2131296345;

    public static final int com_facebook_likeview_text_size = 2131296346;

    public static final int com_facebook_profilepictureview_preset_size_large = 2131296347;

    public static final int com_facebook_profilepictureview_preset_size_normal = 2131296348;

    public static final int com_facebook_profilepictureview_preset_size_small = 2131296349;

    public static final int com_facebook_share_button_padding_bottom = 2131296351;

    public static final int com_facebook_share_button_padding_left = 2131296352;

    public static final int com_facebook_share_button_padding_right = 2131296353;

    public static final int com_facebook_share_button_padding_top = 2131296354;

    public static final int com_facebook_share_button_text_size = 2131296355;

    public static final int com_facebook_tooltip_horizontal_padding = 2131296356;

    /**
     * This key (2131296358) and dashboard_on_demand_button_margin_on_login (2131296359) are
     * separate keys one apart. Code that chooses between them has to name the chosen key itself.
     */
    public static final int dashboard_on_demand_button_margin_not_login = 2131296358;

    public static final int dashboard_on_demand_button_margin_on_login = 2131296359;

    public static final int date_picker_component_width = 2131296289;

    public static final int date_picker_header_text_size = 2131296291;

    public static final int date_picker_view_animator_height = 2131296292;

    public static final int default_line_indicator_gap_width = 2131296366;

    public static final int default_line_indicator_line_width = 2131296367;

    public static final int default_line_indicator_stroke_width = 2131296368;

    public static final int elite_training_list_image_square_size = 2131296384;

    public static final int elite_training_participants_image_square_size = 2131296385;

    public static final int elite_turkish_bar_item_container_right_margin = 2131296386;

    public static final int elite_turkish_bar_item_container_top_margin = 2131296387;

    public static final int elite_turkish_bar_item_container_week_margin_right = 2131296388;

    public static final int elite_turkish_bar_item_container_week_width = 2131296389;

    public static final int elite_turkish_feedback_answers_button_height = 2131296392;

    public static final int elite_turkish_feedback_answers_margin = 2131296393;

    public static final int elite_turkish_step_2_circle_dimen = 2131296394;

    public static final int elite_turkish_step_2_circle_main_dimen = 2131296395;

    public static final int elite_turkish_step_2_circle_secondary_dimen = 2131296396;

    public static final int elite_turkish_step_2_circle_secondary_margin_top_bottom = 2131296397;

    public static final int elite_turkish_week_training_preview_weektitle = 2131296399;

    public static final int elite_turkish_wizard_female_male_circle_dimen = 2131296400;

    public static final int elite_turkish_wizard_selection_height = 2131296401;

    public static final int header_height = 2131296306;

    public static final int medium_font_padding = 2131296314;

    public static final int medium_font_size_hms = 2131296316;

    public static final int month_label_size = 2131296297;

    public static final int month_list_item_header_height = 2131296298;

    public static final int row_spacing = 2131296282;

    public static final int step_count = 2131296284;

    public static final int year_label_height = 2131296301;

    public static final int year_label_text_size = 2131296302;
}
