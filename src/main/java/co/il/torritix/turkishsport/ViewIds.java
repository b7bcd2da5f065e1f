/*
 * Maps symbolic view names to fixed int identifiers, one public static final field per name, and
 * does nothing else: there are no methods, no instance fields and no mutable state. Other code
 * reads these fields wherever it needs to name a view. Because each field is a constant variable
 * initialised with a literal, javac copies the number into every class that reads it instead of
 * loading it from here at run time. Every value shares the upper 16 bits 0x7f0f, and the lower 16
 * bits range from 0x0000 to 0x0264.
 */
package co.il.torritix.turkishsport;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies an
 * implicit public no-argument constructor: new ViewIds() compiles but yields an object with no
 * state, and every use goes through the static fields. Because the fields are compile-time
 * constants, a changed number reaches a caller only when that caller is recompiled. A class built
 * against the old value keeps the old number.
 */
public final class ViewIds {
	/**
	 * Java names are case-sensitive, so ImageContainer (0x7f0f01c1) and imageContainer
	 * (0x7f0f0128, declared further down) are two separate constants with different values. Typing
	 * one for the other compiles without complaint and simply names a different view. The same
	 * holds for nextdateText (0x7f0f010a) and nextDateText (0x7f0f016c).
	 */
	public static final int ImageContainer = 0x7f0f01c1;
	/**
	 * LeftButton starts with a capital letter, while rightButton (0x7f0f0115) does not, and there
	 * is no field spelled leftButton, so a reference written that way fails to compile.
	 * Numerically LeftButton is 0x7f0f0116, one above rightButton. Neither has any relation to
	 * left (0x7f0f001c) or right (0x7f0f001d).
	 */
	public static final int LeftButton = 0x7f0f0116;
	/**
	 * The abs__ prefix, double underscore included, is part of an ordinary name with no numeric
	 * meaning. These fields take 0x7f0f0000 to 0x7f0f0005 and then 0x7f0f0035 to 0x7f0f0056.
	 * Unrelated names sit in the gap, such as adjust_height (0x7f0f000a), and inside the upper
	 * run, such as edit_query (0x7f0f004b) between abs__action_mode_bar and abs__search_bar. A
	 * range check on the value therefore cannot stand in for a check on the prefix.
	 */
	public static final int abs__action_bar = 0x7f0f0045;
	public static final int abs__action_bar_container = 0x7f0f0044;
	public static final int abs__action_bar_subtitle = 0x7f0f0036;
	public static final int abs__action_bar_title = 0x7f0f0035;
	public static final int abs__action_context_bar = 0x7f0f0046;
	/**
	 * abs__action_menu_divider holds the smallest value, 0x7f0f0000. Its lower half is zero, but
	 * its full value is 2131689472. Every field carries the 0x7f0f upper half, and 0x7f0f0000 is
	 * below 0x80000000, so every value is positive and none equals 0 or -1. Code that keeps 0 or a
	 * negative number as a "no view" marker therefore never collides with a constant from this
	 * class.
	 */
	public static final int abs__action_menu_divider = 0x7f0f0000;
	public static final int abs__action_menu_presenter = 0x7f0f0001;
	public static final int abs__action_mode_bar = 0x7f0f004a;
	public static final int abs__action_mode_bar_stub = 0x7f0f0049;
	public static final int abs__action_mode_close_button = 0x7f0f0039;
	public static final int abs__activity_chooser_view_content = 0x7f0f003a;
	public static final int abs__checkbox = 0x7f0f0041;
	public static final int abs__content = 0x7f0f0047;
	public static final int abs__default_activity_button = 0x7f0f003d;
	public static final int abs__expand_activities_button = 0x7f0f003b;
	public static final int abs__home = 0x7f0f0002;
	public static final int abs__icon = 0x7f0f003f;
	public static final int abs__image = 0x7f0f003c;
	public static final int abs__imageButton = 0x7f0f0037;
	public static final int abs__list_item = 0x7f0f003e;
	public static final int abs__progress_circular = 0x7f0f0003;
	public static final int abs__progress_horizontal = 0x7f0f0004;
	public static final int abs__radio = 0x7f0f0042;
	public static final int abs__search_badge = 0x7f0f004d;
	public static final int abs__search_bar = 0x7f0f004c;
	public static final int abs__search_button = 0x7f0f004e;
	public static final int abs__search_close_btn = 0x7f0f0053;
	public static final int abs__search_edit_frame = 0x7f0f004f;
	public static final int abs__search_go_btn = 0x7f0f0055;
	public static final int abs__search_mag_icon = 0x7f0f0050;
	public static final int abs__search_plate = 0x7f0f0051;
	public static final int abs__search_src_text = 0x7f0f0052;
	public static final int abs__search_voice_btn = 0x7f0f0056;
	public static final int abs__shortcut = 0x7f0f0043;
	public static final int abs__split_action_bar = 0x7f0f0048;
	public static final int abs__submit_area = 0x7f0f0054;
	public static final int abs__textButton = 0x7f0f0038;
	public static final int abs__title = 0x7f0f0040;
	public static final int abs__up = 0x7f0f0005;
	/**
	 * Declaration order is only roughly alphabetical. acceptChangesAndGoToFeedbackButton and
	 * acceptChangesButton come before absActions, and the abs__ group precedes absActions although
	 * an underscore sorts after capital letters. The order also says nothing about numeric order.
	 * Class.getDeclaredFields returns fields in no guaranteed order either, so nothing can rely on
	 * position.
	 */
	public static final int acceptChangesAndGoToFeedbackButton = 0x7f0f013c;
	public static final int acceptChangesButton = 0x7f0f013b;
	public static final int absActions = 0x7f0f007f;
	public static final int absTitle = 0x7f0f0075;
	public static final int activeTitle = 0x7f0f007e;
	public static final int addTrainingButton = 0x7f0f01fc;
	public static final int addTrainingDateContainer = 0x7f0f01fb;
	public static final int additonalText = 0x7f0f01cb;
	/**
	 * adjust_height and adjust_width (0x7f0f000a and 0x7f0f000b) begin a contiguous run of small
	 * values that continues through none, hybrid, normal, satellite and terrain (0x7f0f000c to
	 * 0x7f0f0010). These fields are declared far apart in the file, so numeric neighbours are not
	 * source neighbours and vice versa.
	 */
	public static final int adjust_height = 0x7f0f000a;
	public static final int adjust_width = 0x7f0f000b;
	public static final int ageContainer = 0x7f0f01a1;
	public static final int ageTitle = 0x7f0f01a3;
	public static final int ageValue = 0x7f0f01a4;
	public static final int ampm_hitspace = 0x7f0f023f;
	public static final int ampm_label = 0x7f0f0240;
	public static final int anchored = 0x7f0f0020;
	public static final int animator = 0x7f0f005e;
	public static final int areaDesc = 0x7f0f0124;
	public static final int areobicAnswer = 0x7f0f00f7;
	public static final int areobicFeedback = 0x7f0f00fe;
	public static final int areobicQuestion = 0x7f0f00f6;
	public static final int areobicQuestionContainer = 0x7f0f00f5;
	public static final int aroundToggle = 0x7f0f01f9;
	public static final int arrivedTitle = 0x7f0f0121;
	public static final int arrowImage = 0x7f0f00ba;
	public static final int audioToggle = 0x7f0f01bb;
	public static final int autoCompleteComplex = 0x7f0f01b1;
	public static final int autoComplexContainer = 0x7f0f01b0;
	public static final int automatic = 0x7f0f0030;
	/**
	 * These constant expressions can serve as case labels, as in case ViewIds.backButton:. javac
	 * rejects a switch whose case labels repeat a value. If two fields here ever held the same
	 * number, a switch naming both would stop compiling rather than sending one case to the
	 * other's branch.
	 */
	public static final int backButton = 0x7f0f00fb;
	public static final int backPainToggle = 0x7f0f01f8;
	public static final int backToTrainingContainer = 0x7f0f00be;
	public static final int backgroundImage = 0x7f0f0099;
	public static final int backwardButton = 0x7f0f015d;
	public static final int barContainer = 0x7f0f0144;
	public static final int beginnerText = 0x7f0f01e8;
	public static final int bodyContainer = 0x7f0f0189;
	public static final int bodyTitle = 0x7f0f018c;
	public static final int bottom = 0x7f0f0026;
	public static final int bottomSection = 0x7f0f01b2;
	/**
	 * box_steps through calories_units occupy 0x7f0f0217 to 0x7f0f0226 in triples, each box field
	 * followed directly by its value and units fields. For example, box_pace is 0x7f0f021e,
	 * pace_value 0x7f0f021f and pace_units 0x7f0f0220. row_2 (0x7f0f021d) interrupts the run
	 * between the distance and pace triples. Nothing in this class enforces the pattern, so
	 * box_pace + 1 equals pace_value only because of the literals as written.
	 */
	public static final int box_calories = 0x7f0f0224;
	/**
	 * box_count shares the box_ prefix but sits at 0x7f0f002b, far below the box_ triples that
	 * start at 0x7f0f0217. A name prefix says nothing about where a value falls.
	 */
	public static final int box_count = 0x7f0f002b;
	public static final int box_distance = 0x7f0f021a;
	public static final int box_pace = 0x7f0f021e;
	public static final int box_speed = 0x7f0f0221;
	public static final int box_steps = 0x7f0f0217;
	public static final int btnDate = 0x7f0f0130;
	public static final int btnFemale = 0x7f0f019f;
	public static final int btnLocation = 0x7f0f0131;
	public static final int btnMale = 0x7f0f01a0;
	public static final int btnMine = 0x7f0f0132;
	/**
	 * The btna fields are declared in name order (Easy, Hard, Med, TooEasy, TooHard), but their
	 * values follow a different order. btnaTooEasy is 0x7f0f00ff, btnaEasy 0x7f0f0100, btnaMed
	 * 0x7f0f0101, btnaHard 0x7f0f0102 and btnaTooHard 0x7f0f0103. Sorting these ints gives
	 * TooEasy, Easy, Med, Hard, TooHard, so turning a value into a position takes an explicit
	 * table, not the source order.
	 */
	public static final int btnaEasy = 0x7f0f0100;
	public static final int btnaHard = 0x7f0f0102;
	public static final int btnaMed = 0x7f0f0101;
	public static final int btnaTooEasy = 0x7f0f00ff;
	public static final int btnaTooHard = 0x7f0f0103;
	/**
	 * The btnp fields run upward from 0x7f0f0105 to 0x7f0f0107 as Easy, Med, Hard. powerFeedback
	 * (0x7f0f0104) lies between btnaTooHard and btnpEasy, so one range from 0x7f0f00ff to
	 * 0x7f0f0107 covering both groups would also match powerFeedback.
	 */
	public static final int btnpEasy = 0x7f0f0105;
	public static final int btnpHard = 0x7f0f0107;
	public static final int btnpMed = 0x7f0f0106;
	public static final int buildPlanButton = 0x7f0f0166;
	public static final int button = 0x7f0f002c;
	public static final int button_desired_pace_lower = 0x7f0f0228;
	public static final int button_desired_pace_raise = 0x7f0f022b;
	public static final int buttonsAnchorView = 0x7f0f009a;
	public static final int buttonsContainer = 0x7f0f009d;
	public static final int calendarText = 0x7f0f0171;
	public static final int calendarUpOrDownImage = 0x7f0f0173;
	public static final int calendar_grid = 0x7f0f022d;
	public static final int calendar_view = 0x7f0f0174;
	public static final int caloriesContainer = 0x7f0f00b3;
	public static final int caloriesLabelText = 0x7f0f01c9;
	public static final int caloriesText = 0x7f0f00b5;
	public static final int caloriesTitle = 0x7f0f00b4;
	public static final int caloriesValue = 0x7f0f00f2;
	public static final int calories_units = 0x7f0f0226;
	public static final int calories_value = 0x7f0f0225;
	public static final int cancelButton = 0x7f0f01b4;
	public static final int cancelTrainingButton = 0x7f0f016f;
	public static final int cancel_button = 0x7f0f0069;
	public static final int cbText = 0x7f0f0148;
	public static final int center = 0x7f0f002f;
	public static final int center_view = 0x7f0f0239;
	public static final int clear_search = 0x7f0f0263;
	public static final int closeButton = 0x7f0f0137;
	public static final int closeDesc = 0x7f0f00c0;
	public static final int coffeBeanIconMain = 0x7f0f00bb;
	public static final int coffeBeanImage = 0x7f0f0078;
	public static final int collapsed = 0x7f0f0021;
	public static final int com_facebook_body_frame = 0x7f0f0062;
	public static final int com_facebook_button_xout = 0x7f0f0064;
	public static final int com_facebook_fragment_container = 0x7f0f0060;
	public static final int com_facebook_login_activity_progress_bar = 0x7f0f0061;
	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0f0066;
	public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0f0065;
	public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0f0063;
	public static final int congraText = 0x7f0f0192;
	public static final int content = 0x7f0f0147;
	public static final int contentArea = 0x7f0f0113;
	public static final int contentText = 0x7f0f00d6;
	public static final int content_frame = 0x7f0f0093;
	public static final int contrgContainer = 0x7f0f0191;
	public static final int controlsArea = 0x7f0f00d8;
	public static final int currentTime = 0x7f0f0159;
	public static final int currentTimeContainer = 0x7f0f00c6;
	public static final int currentTimeText = 0x7f0f00c7;
	/**
	 * Numerically these four run date_text 0x7f0f006c, month 0x7f0f006d, date 0x7f0f006e and
	 * year_label 0x7f0f006f. That order differs from where each name is declared in the file.
	 */
	public static final int date = 0x7f0f006e;
	public static final int dateDesc = 0x7f0f0122;
	public static final int dateText = 0x7f0f012b;
	public static final int date_keyboard = 0x7f0f0006;
	public static final int date_month_int = 0x7f0f0007;
	/**
	 * date_picker (0x7f0f0067) stands apart from the date_picker_ fields at 0x7f0f0058 to
	 * 0x7f0f005d. That run is header 0x58, then day_picker_selected_date_layout 0x59, then
	 * month_and_day 0x5a, month 0x5b, day 0x5c and year 0x5d. It shows that a field with a
	 * different prefix can sit inside such a run.
	 */
	public static final int date_picker = 0x7f0f0067;
	public static final int date_picker_day = 0x7f0f005c;
	public static final int date_picker_header = 0x7f0f0058;
	public static final int date_picker_month = 0x7f0f005b;
	public static final int date_picker_month_and_day = 0x7f0f005a;
	public static final int date_picker_year = 0x7f0f005d;
	public static final int date_text = 0x7f0f006c;
	public static final int day_picker_selected_date_layout = 0x7f0f0059;
	public static final int daysContainer = 0x7f0f01cf;
	public static final int daysText = 0x7f0f01d4;
	public static final int decimal = 0x7f0f0234;
	public static final int decimal_separator = 0x7f0f0233;
	public static final int delete = 0x7f0f0070;
	public static final int deleteIcon = 0x7f0f0142;
	public static final int descriptionTextContainer = 0x7f0f00d5;
	public static final int desired_pace_control = 0x7f0f0227;
	public static final int desired_pace_label = 0x7f0f0229;
	public static final int desired_pace_value = 0x7f0f022a;
	public static final int difficultyContainer = 0x7f0f017a;
	public static final int disableHome = 0x7f0f0015;
	public static final int display_always = 0x7f0f0031;
	public static final int distanceContainer = 0x7f0f00b6;
	public static final int distanceLabelText = 0x7f0f01c6;
	public static final int distanceText = 0x7f0f00b8;
	public static final int distanceTitle = 0x7f0f00b7;
	public static final int distanceValue = 0x7f0f00f4;
	public static final int distance_units = 0x7f0f021c;
	public static final int distance_value = 0x7f0f021b;
	public static final int divider = 0x7f0f0071;
	/**
	 * divider_1 (0x7f0f0068) and divider_2 (0x7f0f006a) differ by two, with cancel_button
	 * (0x7f0f0069) between them. Numbered names do not guarantee consecutive values.
	 */
	public static final int divider_1 = 0x7f0f0068;
	public static final int divider_2 = 0x7f0f006a;
	public static final int done = 0x7f0f0057;
	public static final int done_button = 0x7f0f0244;
	public static final int draggableContainer = 0x7f0f0170;
	public static final int dragger = 0x7f0f00b9;
	public static final int dummyView = 0x7f0f019c;
	public static final int dynamicLinearLayout = 0x7f0f00db;
	public static final int dynamicLinearWithProgressLayout = 0x7f0f00d9;
	public static final int easierButton = 0x7f0f017b;
	public static final int easierDesc = 0x7f0f017c;
	public static final int edit_query = 0x7f0f004b;
	public static final int emailContainer = 0x7f0f014d;
	public static final int emailText = 0x7f0f0194;
	public static final int emptyPlayList = 0x7f0f0160;
	public static final int empty_item = 0x7f0f0204;
	public static final int endCount = 0x7f0f0253;
	public static final int endDate = 0x7f0f0255;
	public static final int endGroup = 0x7f0f0251;
	public static final int endSpinner = 0x7f0f0252;
	public static final int enterButton = 0x7f0f010b;
	public static final int error = 0x7f0f0237;
	public static final int exInsturctionsPlayer = 0x7f0f00ec;
	public static final int exNextTrainigSections = 0x7f0f00fa;
	public static final int exPartSections = 0x7f0f00d7;
	public static final int existingUserText = 0x7f0f01b8;
	public static final int expanded = 0x7f0f0022;
	public static final int expiration_picker = 0x7f0f0205;
	public static final int expiration_seperator = 0x7f0f0206;
	public static final int facebookConnectButton = 0x7f0f014b;
	public static final int facebookFriendsContainer = 0x7f0f0117;
	public static final int facebookshareToggle = 0x7f0f01ba;
	public static final int facilitiesLayout = 0x7f0f01b5;
	public static final int femaleContainer = 0x7f0f01d6;
	public static final int femaleImage = 0x7f0f01d7;
	public static final int femaleText = 0x7f0f01d8;
	public static final int fillRipple = 0x7f0f0011;
	/**
	 * first, second, third and fourth (0x7f0f0211 to 0x7f0f0214) count upward, directly before
	 * header (0x7f0f0215) and row_1 (0x7f0f0216). Set beside the day-text fields, this shows that
	 * the direction of a numbered run differs from group to group.
	 */
	public static final int first = 0x7f0f0211;
	public static final int firstArea = 0x7f0f0114;
	/**
	 * The day-text fields count downward: firstDayText is 0x7f0f01d3, secondDayText 0x7f0f01d2,
	 * thirdDayText 0x7f0f01d1 and forthDayText 0x7f0f01d0. daysContainer (0x7f0f01cf) and daysText
	 * (0x7f0f01d4) bracket them. Computing the next one as firstDayText + 1 gives 0x7f0f01d4,
	 * which is daysText. An explicit array {firstDayText, secondDayText, thirdDayText,
	 * forthDayText} keeps the order of the names.
	 */
	public static final int firstDayText = 0x7f0f01d3;
	public static final int forgetPasswordText = 0x7f0f0151;
	public static final int forthDayText = 0x7f0f01d0;
	public static final int forwardButton = 0x7f0f015f;
	/**
	 * oneText (0x7f0f01fe), twoText (0x7f0f01ff), threeText (0x7f0f0201) and fourText (0x7f0f0203)
	 * are spaced by 1, 2 and 2. The gaps hold sep2 (0x7f0f0200) and sep3 (0x7f0f0202), and steps
	 * (0x7f0f01fd) comes just before oneText.
	 */
	public static final int fourText = 0x7f0f0203;
	public static final int fourth = 0x7f0f0214;
	public static final int freqSpinner = 0x7f0f0245;
	public static final int friendsText = 0x7f0f0118;
	public static final int fullNameContainer = 0x7f0f0195;
	public static final int fullscreen = 0x7f0f001e;
	public static final int genderContainer = 0x7f0f01d5;
	public static final int groupTrainingContainer = 0x7f0f00ac;
	public static final int groupTrainingText = 0x7f0f00ae;
	public static final int groupTrainingTitle = 0x7f0f00ad;
	public static final int harderButton = 0x7f0f017d;
	public static final int harderDesc = 0x7f0f017e;
	public static final int header = 0x7f0f0215;
	public static final int heightContainer = 0x7f0f01aa;
	public static final int heightTitle = 0x7f0f01ad;
	public static final int heightValue = 0x7f0f01ae;
	public static final int hidden = 0x7f0f0023;
	public static final int historyList = 0x7f0f01ca;
	public static final int hms_picker = 0x7f0f0207;
	public static final int hms_text = 0x7f0f0208;
	public static final int homeAsUp = 0x7f0f0016;
	public static final int horizontal_scroll_view = 0x7f0f0230;
	public static final int hour_space = 0x7f0f023a;
	public static final int hours = 0x7f0f023c;
	public static final int hours_label = 0x7f0f020a;
	/**
	 * The minutes and seconds digit fields are consecutive: minutes_tens 0x7f0f020b, minutes_ones
	 * 0x7f0f020c, minutes_label 0x7f0f020d, seconds_tens 0x7f0f020e, seconds_ones 0x7f0f020f,
	 * seconds_label 0x7f0f0210. hours_tens, however, sits at 0x7f0f025c next to hours_seperator
	 * (0x7f0f025d), far from hours_ones (0x7f0f0209). Reaching a tens field by subtracting one
	 * from the ones field works for minutes and seconds. For hours, 0x7f0f0209 - 1 is 0x7f0f0208,
	 * which is hms_text.
	 */
	public static final int hours_ones = 0x7f0f0209;
	public static final int hours_seperator = 0x7f0f025d;
	public static final int hours_tens = 0x7f0f025c;
	public static final int hybrid = 0x7f0f000d;
	public static final int icon = 0x7f0f0087;
	public static final int iconGoTo = 0x7f0f012c;
	public static final int iconTrainingPlan = 0x7f0f0162;
	public static final int iconWithTypeContainer = 0x7f0f0085;
	/**
	 * iconWithTypeContainer1 to iconWithTypeContainer3 are consecutive (0x7f0f00dc to 0x7f0f00de).
	 * The unnumbered iconWithTypeContainer is 0x7f0f0085, so it is not a zeroth member of that
	 * run, and 0x7f0f00dc - 1 is 0x7f0f00db, which is dynamicLinearLayout.
	 */
	public static final int iconWithTypeContainer1 = 0x7f0f00dc;
	public static final int iconWithTypeContainer2 = 0x7f0f00dd;
	public static final int iconWithTypeContainer3 = 0x7f0f00de;
	public static final int image = 0x7f0f0155;
	public static final int imageAerobicContainer = 0x7f0f01ef;
	public static final int imageArrivedFrame = 0x7f0f011f;
	public static final int imageAsPng = 0x7f0f0156;
	public static final int imageBikeContainer = 0x7f0f01eb;
	public static final int imageClickArea = 0x7f0f0076;
	public static final int imageContainer = 0x7f0f0128;
	public static final int imageFitnessContainer = 0x7f0f01f5;
	public static final int imageFrameLayout = 0x7f0f0120;
	public static final int imageLocation = 0x7f0f008b;
	public static final int imageMishkolotContainer = 0x7f0f01f1;
	public static final int imagePowerContainer = 0x7f0f01f3;
	public static final int imageProgressBar = 0x7f0f007d;
	public static final int imageRunningContainer = 0x7f0f01ed;
	/**
	 * imageView (0x7f0f01bc) and imageView1 (0x7f0f0091) are unrelated numbers. webView1
	 * (0x7f0f01cc) is one below webView (0x7f0f01cd), the reverse of the order of their names.
	 */
	public static final int imageView = 0x7f0f01bc;
	public static final int imageView1 = 0x7f0f0091;
	public static final int image_display = 0x7f0f00c5;
	public static final int imagesContainer = 0x7f0f0119;
	public static final int imgAerobic = 0x7f0f01f0;
	public static final int imgAge = 0x7f0f01a2;
	public static final int imgBike = 0x7f0f01ec;
	public static final int imgBody = 0x7f0f018b;
	public static final int imgCalories = 0x7f0f00f1;
	public static final int imgClose = 0x7f0f00bf;
	public static final int imgContainer = 0x7f0f0154;
	public static final int imgDelete = 0x7f0f0081;
	public static final int imgDistance = 0x7f0f00f3;
	public static final int imgDraggableContainer = 0x7f0f0172;
	public static final int imgExInfo = 0x7f0f00d4;
	public static final int imgFitness = 0x7f0f01f6;
	public static final int imgHeight = 0x7f0f01ac;
	public static final int imgHelp = 0x7f0f0143;
	public static final int imgLogo = 0x7f0f0074;
	public static final int imgMishkolot = 0x7f0f01f2;
	public static final int imgMyArea = 0x7f0f01e0;
	public static final int imgNext = 0x7f0f00e6;
	public static final int imgPlaceHolder = 0x7f0f007c;
	public static final int imgPlayOrPause = 0x7f0f00e3;
	public static final int imgPlaylist = 0x7f0f0082;
	public static final int imgPower = 0x7f0f01f4;
	public static final int imgPrev = 0x7f0f0180;
	public static final int imgRepeat = 0x7f0f00c2;
	public static final int imgRunning = 0x7f0f01ee;
	public static final int imgShare = 0x7f0f0080;
	public static final int imgSmoker = 0x7f0f01dc;
	public static final int imgStop = 0x7f0f00e9;
	public static final int imgStrip = 0x7f0f0140;
	public static final int imgTarget = 0x7f0f0187;
	public static final int imgTime = 0x7f0f0184;
	public static final int imgTraining = 0x7f0f0165;
	public static final int imgVideo = 0x7f0f0083;
	public static final int imgWatch = 0x7f0f00c8;
	public static final int imgWeight = 0x7f0f01a7;
	public static final int indicator = 0x7f0f00ce;
	public static final int info = 0x7f0f0092;
	public static final int inline = 0x7f0f002e;
	public static final int inputEmail = 0x7f0f014e;
	public static final int inputFullName = 0x7f0f0196;
	public static final int inputNewConfirmPassword = 0x7f0f019a;
	public static final int inputNewPassword = 0x7f0f0199;
	public static final int inputOldPassword = 0x7f0f0198;
	public static final int inputPassword = 0x7f0f0150;
	public static final int inputSearch = 0x7f0f012e;
	public static final int input_chkbox = 0x7f0f0149;
	public static final int intermidiateText = 0x7f0f01e9;
	public static final int interval = 0x7f0f024a;
	public static final int intervalGroup = 0x7f0f0248;
	public static final int intervalPostText = 0x7f0f024b;
	public static final int intervalPreText = 0x7f0f0249;
	public static final int keshetBorder = 0x7f0f0141;
	public static final int key_left = 0x7f0f0258;
	public static final int key_middle = 0x7f0f0259;
	public static final int key_right = 0x7f0f025a;
	public static final int keyboard_indicator = 0x7f0f0072;
	public static final int keyboard_pager = 0x7f0f0073;
	public static final int label = 0x7f0f0235;
	public static final int large = 0x7f0f0033;
	public static final int lastTextContainer = 0x7f0f008d;
	public static final int left = 0x7f0f001c;
	public static final int line = 0x7f0f0243;
	public static final int linearValuesContainer = 0x7f0f00af;
	public static final int linearValuesSecondContainer = 0x7f0f00a5;
	public static final int list = 0x7f0f01b7;
	public static final int listMode = 0x7f0f0013;
	public static final int listView = 0x7f0f018f;
	public static final int loadingProgress = 0x7f0f0133;
	public static final int lobbyPreview = 0x7f0f0134;
	public static final int location = 0x7f0f0261;
	public static final int lowerButtonArea = 0x7f0f009f;
	public static final int lowerContainer = 0x7f0f00a2;
	public static final int mainSelectionContainer = 0x7f0f01e4;
	public static final int mainTrainingSelectionContainer = 0x7f0f01e3;
	public static final int maleIContainer = 0x7f0f01d9;
	public static final int maleImage = 0x7f0f01da;
	public static final int maleText = 0x7f0f01db;
	public static final int map = 0x7f0f0110;
	public static final int margin = 0x7f0f001f;
	public static final int materialMenuIcon = 0x7f0f0077;
	public static final int menu_frame = 0x7f0f0153;
	public static final int messenger_send_button = 0x7f0f022c;
	public static final int minus_label = 0x7f0f0236;
	/**
	 * hour_space (0x7f0f023a), separator (0x7f0f023b), hours (0x7f0f023c), minutes_space
	 * (0x7f0f023d) and minutes (0x7f0f023e) form one run. ampm_hitspace (0x7f0f023f) and
	 * ampm_label (0x7f0f0240) follow it, so the hours and minutes fields here are separate from
	 * the digit fields near 0x7f0f0209.
	 */
	public static final int minutes = 0x7f0f023e;
	public static final int minutesText = 0x7f0f0088;
	public static final int minutes_label = 0x7f0f020d;
	public static final int minutes_ones = 0x7f0f020c;
	public static final int minutes_space = 0x7f0f023d;
	public static final int minutes_tens = 0x7f0f020b;
	public static final int mixedText = 0x7f0f01e5;
	public static final int month = 0x7f0f006d;
	public static final int monthGroup = 0x7f0f024e;
	public static final int month_text_view = 0x7f0f005f;
	public static final int moreDetailsContainer = 0x7f0f019d;
	public static final int moreUsersText = 0x7f0f011a;
	public static final int musicPlayer = 0x7f0f00eb;
	public static final int myTrainingText = 0x7f0f00ed;
	public static final int naviagationBack = 0x7f0f0084;
	public static final int never_display = 0x7f0f0032;
	public static final int newUserText = 0x7f0f0152;
	public static final int nextButtonContainer = 0x7f0f00e5;
	public static final int nextDateText = 0x7f0f016c;
	public static final int nextDescriptionText = 0x7f0f016b;
	public static final int nextExText = 0x7f0f0179;
	public static final int nextExTitle = 0x7f0f0177;
	public static final int nextTimeText = 0x7f0f016d;
	public static final int nextTrainingText = 0x7f0f0109;
	public static final int nextTrainingTitle = 0x7f0f0097;
	public static final int nextTrainingValue = 0x7f0f0098;
	public static final int nextTriningSubtitle = 0x7f0f016a;
	public static final int nextdateText = 0x7f0f010a;
	public static final int noPlanContanier = 0x7f0f0164;
	public static final int none = 0x7f0f000c;
	public static final int normal = 0x7f0f000e;
	public static final int notificationsToggle = 0x7f0f01b9;
	public static final int number = 0x7f0f0232;
	public static final int numberOfRepeat = 0x7f0f00d0;
	public static final int numberText = 0x7f0f0146;
	/**
	 * number_picker (0x7f0f022e) opens a run through center_view (0x7f0f0239). In between, one by
	 * one, come number_view_container, horizontal_scroll_view, number_text, number,
	 * decimal_separator, decimal, label, minus_label, error and time_display. The next value,
	 * 0x7f0f023a, is hour_space.
	 */
	public static final int number_picker = 0x7f0f022e;
	public static final int number_text = 0x7f0f0231;
	public static final int number_view_container = 0x7f0f022f;
	/**
	 * numbers_key belongs with the small values: date_keyboard 0x7f0f0006, date_month_int
	 * 0x7f0f0007, numbers_key 0x7f0f0008 and selected_view 0x7f0f0009, just ahead of
	 * adjust_height. It has no numeric tie to the number_ fields near 0x7f0f022e.
	 */
	public static final int numbers_key = 0x7f0f0008;
	/**
	 * The fields are int because no value fits a narrower type. Casting okButton (0x7f0f01b3) to
	 * short keeps only 0x01b3, which is 435. That result no longer equals okButton when compared
	 * back as an int, though it still differs from cancelButton's 436 (0x01b4).
	 */
	public static final int okButton = 0x7f0f01b3;
	public static final int okButtonContainer = 0x7f0f013a;
	public static final int onDemandButton = 0x7f0f009e;
	public static final int onDemandContainer = 0x7f0f00a9;
	public static final int onDemandText = 0x7f0f00ab;
	public static final int onDemandTitle = 0x7f0f00aa;
	public static final int onOffToggle = 0x7f0f013d;
	public static final int oneText = 0x7f0f01fe;
	public static final int open_graph = 0x7f0f0028;
	public static final int options = 0x7f0f0247;
	public static final int orText = 0x7f0f014c;
	public static final int pace_units = 0x7f0f0220;
	public static final int pace_value = 0x7f0f021f;
	public static final int paddingView = 0x7f0f0183;
	public static final int page = 0x7f0f0029;
	public static final int pager = 0x7f0f00cd;
	public static final int partText = 0x7f0f0086;
	public static final int passButton = 0x7f0f019b;
	public static final int passWordArea = 0x7f0f0197;
	public static final int passwordContainer = 0x7f0f014f;
	public static final int personalContainer = 0x7f0f00a6;
	public static final int personalText = 0x7f0f00a8;
	public static final int personalTitle = 0x7f0f00a7;
	public static final int personalTrainingButton = 0x7f0f00a0;
	public static final int planContanier = 0x7f0f0169;
	public static final int playAudioInstructionsImage = 0x7f0f00d3;
	public static final int playImage = 0x7f0f010c;
	public static final int playInstructionsConatiner = 0x7f0f00d2;
	public static final int playOrPauseButton = 0x7f0f015e;
	public static final int playOrPauseButtonContainer = 0x7f0f00e2;
	public static final int postEndCount = 0x7f0f0254;
	public static final int powerAnswer = 0x7f0f00f9;
	public static final int powerFeedback = 0x7f0f0104;
	public static final int powerQuestion = 0x7f0f00f8;
	public static final int prevButtonContainer = 0x7f0f017f;
	public static final int previewContainer = 0x7f0f00cb;
	public static final int profileImageContainer = 0x7f0f007a;
	public static final int progress = 0x7f0f00c4;
	public static final int progressBar1 = 0x7f0f01be;
	public static final int progressBarContanier = 0x7f0f0167;
	public static final int progressBarPlanContanier = 0x7f0f0163;
	public static final int progressBarText = 0x7f0f0168;
	public static final int progressContainer = 0x7f0f008f;
	public static final int progressInner = 0x7f0f0090;
	public static final int progressPersonalTrainingImage = 0x7f0f00bd;
	public static final int promoContainer = 0x7f0f009b;
	public static final int promoTextImage = 0x7f0f009c;
	public static final int questionArea = 0x7f0f010d;
	public static final int questionText = 0x7f0f010e;
	public static final int radio = 0x7f0f018e;
	public static final int rbAnwserGroup = 0x7f0f010f;
	public static final int rdoGender = 0x7f0f019e;
	public static final int rdoSelection = 0x7f0f012f;
	public static final int rdoWeek = 0x7f0f01bf;
	public static final int repeatDesc = 0x7f0f00d1;
	public static final int repeatDescInner = 0x7f0f00c3;
	public static final int repeatExInsContainer = 0x7f0f00c1;
	public static final int repeatMonthlyByNthDayOfMonth = 0x7f0f024f;
	public static final int repeatMonthlyByNthDayOfTheWeek = 0x7f0f0250;
	public static final int repeatTextConatiner = 0x7f0f00cf;
	public static final int repeat_switch = 0x7f0f0246;
	public static final int residenceContainer = 0x7f0f01de;
	public static final int residenceName = 0x7f0f01e2;
	public static final int residenceTitle = 0x7f0f01e1;
	public static final int restImageDisplay = 0x7f0f0178;
	public static final int restLayout = 0x7f0f0175;
	public static final int restTimeText = 0x7f0f0176;
	public static final int right = 0x7f0f001d;
	public static final int rightButton = 0x7f0f0115;
	public static final int rippleContent = 0x7f0f0094;
	public static final int rootView = 0x7f0f018d;
	public static final int row_1 = 0x7f0f0216;
	public static final int row_2 = 0x7f0f021d;
	public static final int runningText = 0x7f0f01e6;
	public static final int sampleImage = 0x7f0f0135;
	public static final int satellite = 0x7f0f000f;
	public static final int saveButton = 0x7f0f0108;
	public static final int scrolBarsContainer = 0x7f0f01c4;
	public static final int searchBox = 0x7f0f0262;
	public static final int searchInputContainer = 0x7f0f012d;
	public static final int second = 0x7f0f0212;
	public static final int secondArea = 0x7f0f011e;
	public static final int secondDayText = 0x7f0f01d2;
	public static final int seconds_label = 0x7f0f0210;
	public static final int seconds_ones = 0x7f0f020f;
	public static final int seconds_tens = 0x7f0f020e;
	public static final int seekBarContainer = 0x7f0f0158;
	public static final int selected_view = 0x7f0f0009;
	public static final int selectionSecondaryContainer = 0x7f0f01e7;
	public static final int selections = 0x7f0f0182;
	public static final int sep = 0x7f0f013f;
	public static final int sep2 = 0x7f0f0200;
	public static final int sep3 = 0x7f0f0202;
	public static final int sepBody = 0x7f0f018a;
	public static final int sepBottomHeight = 0x7f0f01af;
	public static final int sepHeight = 0x7f0f01ab;
	public static final int sepTarget = 0x7f0f0186;
	public static final int sepUpper = 0x7f0f00a4;
	public static final int sepWeight = 0x7f0f01a6;
	/**
	 * sepage (0x7f0f00ca), sepage2 (0x7f0f00cc) and sepage3 (0x7f0f0125) are spaced irregularly.
	 * previewContainer (0x7f0f00cb) falls between the first two.
	 */
	public static final int sepage = 0x7f0f00ca;
	public static final int sepage2 = 0x7f0f00cc;
	public static final int sepage3 = 0x7f0f0125;
	public static final int separator = 0x7f0f023b;
	public static final int set_button = 0x7f0f006b;
	public static final int showCustom = 0x7f0f0017;
	public static final int showHome = 0x7f0f0018;
	public static final int showTitle = 0x7f0f0019;
	public static final int sliding_layout = 0x7f0f0161;
	public static final int slidingmenumain = 0x7f0f0257;
	public static final int small = 0x7f0f0034;
	public static final int smokerToggle = 0x7f0f01dd;
	public static final int songSeekBar = 0x7f0f015a;
	public static final int songTitle = 0x7f0f015c;
	public static final int speed_units = 0x7f0f0223;
	public static final int speed_value = 0x7f0f0222;
	public static final int spinner = 0x7f0f01df;
	public static final int spinner_item = 0x7f0f0256;
	public static final int splashText = 0x7f0f01bd;
	public static final int standard = 0x7f0f002d;
	public static final int startPersonalTrainingButton = 0x7f0f0095;
	public static final int startPlanButton = 0x7f0f016e;
	public static final int startTrainingButton = 0x7f0f00bc;
	public static final int statContainer = 0x7f0f00a1;
	public static final int statusDesc = 0x7f0f0129;
	public static final int step_units = 0x7f0f0219;
	public static final int step_value = 0x7f0f0218;
	public static final int steps = 0x7f0f01fd;
	public static final int stepsLayout = 0x7f0f01f7;
	public static final int stopButtonContainer = 0x7f0f00e8;
	public static final int strokeRipple = 0x7f0f0012;
	public static final int subTitle = 0x7f0f0111;
	public static final int subTitleText = 0x7f0f0139;
	public static final int summaryContainer = 0x7f0f0190;
	public static final int tabMode = 0x7f0f0014;
	public static final int targetContainer = 0x7f0f0185;
	public static final int targetTitle = 0x7f0f0188;
	public static final int terrain = 0x7f0f0010;
	public static final int text = 0x7f0f0112;
	public static final int textArea = 0x7f0f012a;
	public static final int textCaloriesBurned = 0x7f0f0193;
	public static final int textForward = 0x7f0f00e7;
	public static final int textImage = 0x7f0f0136;
	public static final int textPlayOrPause = 0x7f0f00e4;
	public static final int textPrev = 0x7f0f0181;
	public static final int textStop = 0x7f0f00ea;
	public static final int third = 0x7f0f0213;
	public static final int thirdArea = 0x7f0f0126;
	public static final int thirdDayText = 0x7f0f01d1;
	public static final int threeText = 0x7f0f0201;
	public static final int timeContainer = 0x7f0f00b0;
	public static final int timePassedText = 0x7f0f00df;
	public static final int timeText = 0x7f0f00b2;
	public static final int timeTitle = 0x7f0f00b1;
	public static final int timeUnitText = 0x7f0f0089;
	public static final int timeWatchContainer = 0x7f0f00ef;
	public static final int timeWatchContainerInner = 0x7f0f00fd;
	public static final int time_display = 0x7f0f0238;
	public static final int time_display_background = 0x7f0f0242;
	public static final int time_offset = 0x7f0f0260;
	public static final int time_picker = 0x7f0f01c0;
	public static final int time_picker_dialog = 0x7f0f0241;
	public static final int time_zone = 0x7f0f025f;
	public static final int timer_time_text = 0x7f0f025b;
	public static final int timezonelist = 0x7f0f0264;
	public static final int title = 0x7f0f0157;
	public static final int titleContainer = 0x7f0f008a;
	public static final int titleText = 0x7f0f008c;
	public static final int titleTextLast = 0x7f0f008e;
	public static final int top = 0x7f0f0027;
	public static final int totalExTimeText = 0x7f0f00f0;
	public static final int totalTime = 0x7f0f015b;
	public static final int totalTimeText = 0x7f0f00e0;
	public static final int totalTrainingAllStatsContainer = 0x7f0f01c5;
	public static final int totalTrainingInWeekContainer = 0x7f0f01c3;
	public static final int trainingArea = 0x7f0f00fc;
	public static final int trainingDesc = 0x7f0f0123;
	public static final int trainingExImage = 0x7f0f01c2;
	public static final int trainingFullDesc = 0x7f0f0127;
	public static final int trainingInfoContainer = 0x7f0f0096;
	public static final int trainingLabelText = 0x7f0f01c8;
	public static final int trainingName = 0x7f0f00ee;
	public static final int trainingProgress = 0x7f0f00e1;
	public static final int trainingRedYelloProgress = 0x7f0f00da;
	public static final int trainingText = 0x7f0f01c7;
	public static final int transparentLayout = 0x7f0f01b6;
	public static final int triangle = 0x7f0f0024;
	public static final int twoText = 0x7f0f01ff;
	public static final int typesContainer = 0x7f0f01ea;
	public static final int typesQuestions = 0x7f0f01fa;
	public static final int underline = 0x7f0f0025;
	public static final int unknown = 0x7f0f002a;
	public static final int upperContainer = 0x7f0f00a3;
	public static final int useLogo = 0x7f0f001a;
	public static final int userImage = 0x7f0f007b;
	/**
	 * userImage1 to userImage3 run from 0x7f0f011b to 0x7f0f011d, directly after moreUsersText
	 * (0x7f0f011a). userImage is 0x7f0f007b, between profileImageContainer (0x7f0f007a) and
	 * imgPlaceHolder (0x7f0f007c). The plain name and the numbered names form two unconnected
	 * groups.
	 */
	public static final int userImage1 = 0x7f0f011b;
	public static final int userImage2 = 0x7f0f011c;
	public static final int userImage3 = 0x7f0f011d;
	public static final int userImageAndLogoContainer = 0x7f0f0079;
	public static final int userNameText = 0x7f0f013e;
	/**
	 * value is a field name like any other. The largest values in the class follow it in steps of
	 * one: time_zone 0x7f0f025f, time_offset 0x7f0f0260, location 0x7f0f0261, searchBox
	 * 0x7f0f0262, clear_search 0x7f0f0263 and timezonelist 0x7f0f0264, which is the maximum.
	 */
	public static final int value = 0x7f0f025e;
	public static final int verticalProgressbar = 0x7f0f00c9;
	public static final int webView = 0x7f0f01cd;
	public static final int webView1 = 0x7f0f01cc;
	public static final int weekContainer = 0x7f0f01ce;
	/**
	 * weekGroup (0x7f0f024c) and weekGroup2 (0x7f0f024d) are adjacent. monthGroup (0x7f0f024e),
	 * repeatMonthlyByNthDayOfMonth (0x7f0f024f), repeatMonthlyByNthDayOfTheWeek (0x7f0f0250) and
	 * endGroup (0x7f0f0251) follow. intervalGroup lies lower, at 0x7f0f0248, just before
	 * intervalPreText, interval and intervalPostText at 0x7f0f0249 to 0x7f0f024b.
	 */
	public static final int weekGroup = 0x7f0f024c;
	public static final int weekGroup2 = 0x7f0f024d;
	public static final int weekText = 0x7f0f0145;
	public static final int weightContainer = 0x7f0f01a5;
	public static final int weightTitle = 0x7f0f01a8;
	public static final int weightValue = 0x7f0f01a9;
	public static final int wizardSteps = 0x7f0f014a;
	/**
	 * wrap_content (0x7f0f001b) closes the run from 0x7f0f0013 that holds listMode, tabMode,
	 * disableHome, homeAsUp, showCustom, showHome, showTitle and useLogo. The next value up,
	 * 0x7f0f001c, is left. These are plain distinct ints, not bit flags: disableHome (0x15) |
	 * homeAsUp (0x16) gives 0x7f0f0017, which is showCustom.
	 */
	public static final int wrap_content = 0x7f0f001b;
	/**
	 * year_label is the last declaration before the closing brace. javac rejects two fields with
	 * the same name in this class, but nothing here stops two names from being given the same
	 * number.
	 */
	public static final int year_label = 0x7f0f006f;
}
