/*
 * Gives each style name in the program a fixed int, so other code can refer to a style by one of
 * these names instead of writing the number itself. The class has only public static final int
 * fields and no methods, so nothing here runs, and no field depends on another. The fields are
 * listed in ASCII order of their names, not in order of their values, so a value's place in the
 * list says nothing about its size.
 */
package co.il.torritix.turkishsport;

/**
 * Stores ids for styles.
 */
public final class StyleIds
{
    /**
     * Every field here is a compile-time constant, because it is static final with a literal
     * initializer. Java copies such a value straight into each class that reads it. If a value
     * changes, every class that uses it must be recompiled, or it keeps the old number. Because
     * they are constants, these fields can also be used as case labels in a switch.
     */
    public static final int BetterPickersDialogFragment = 2131492921;
    public static final int BetterPickersDialogFragment_Light = 2131492922;
    /**
     * The name CalendarCell is a prefix of the next two names, but the three fields are still
     * separate ints with no link. Here they simply take the consecutive values 2131492923,
     * 2131492924 and 2131492925.
     */
    public static final int CalendarCell = 2131492923;
    public static final int CalendarCell_CalendarDate = 2131492924;
    public static final int CalendarCell_DayHeader = 2131492925;
    public static final int CalendarTitle = 2131492926;
    public static final int GeneralButtonStyleWhiteText = 2131492927;
    public static final int GeneralRadioButtonStyle = 2131492928;
    public static final int InputFormTextViewStyle = 2131492929;
    public static final int InputSearchTextViewStyle = 2131492930;
    public static final int MessengerButton = 2131492931;
    /**
     * This is where the list shows that name order and value order differ. MessengerButtonText
     * holds 2131492938 and comes before MessengerButton_Blue, which holds 2131492932. In ASCII,
     * '_' (95) sorts after 'T' (84), so the underscore names come later in the list even though
     * their values are lower.
     */
    public static final int MessengerButtonText = 2131492938;
    public static final int MessengerButtonText_Blue = 2131492939;
    public static final int MessengerButtonText_Blue_Large = 2131492940;
    public static final int MessengerButtonText_Blue_Small = 2131492941;
    public static final int MessengerButtonText_White = 2131492942;
    public static final int MessengerButtonText_White_Large = 2131492943;
    public static final int MessengerButtonText_White_Small = 2131492944;
    public static final int MessengerButton_Blue = 2131492932;
    public static final int MessengerButton_Blue_Large = 2131492933;
    public static final int MessengerButton_Blue_Small = 2131492934;
    public static final int MessengerButton_White = 2131492935;
    public static final int MessengerButton_White_Large = 2131492936;
    public static final int MessengerButton_White_Small = 2131492937;
    public static final int NoActionBar = 2131492945;
    public static final int RecurrenceDayOfWeekStyle = 2131492946;
    /**
     * Names with three underscores in a row are legal Java identifiers. Any lookup by field name,
     * for example through reflection, has to match them exactly, underscores included.
     */
    public static final int Sherlock___TextAppearance_Small = 2131492947;
    /**
     * With 2131492864, this is the lowest value in the class. Most entries from here on whose
     * names start with Sherlock___Theme, Validator, or a Sherlock action-bar or popup-menu prefix
     * fall in the low block 2131492864 to 2131492920. Most other names take values from 2131492921
     * upward.
     */
    public static final int Sherlock___Theme = 2131492864;
    public static final int Sherlock___Theme_DarkActionBar = 2131492867;
    public static final int Sherlock___Theme_Light = 2131492865;
    public static final int Sherlock___Widget_ActionBar = 2131492948;
    public static final int Sherlock___Widget_ActionMode = 2131492949;
    public static final int Sherlock___Widget_ActivityChooserView = 2131492950;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131492951;
    public static final int Sherlock___Widget_Holo_ListView = 2131492952;
    public static final int Sherlock___Widget_Holo_Spinner = 2131492953;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131492954;
    public static final int SubTextViewStyle = 2131492955;
    public static final int TextAppearance_EditEvent_Spinner = 2131492956;
    public static final int TextAppearance_EditEvent_SpinnerButton = 2131492957;
    public static final int TextAppearance_Holo_Light_Widget_Switch = 2131492958;
    public static final int TextAppearance_RecurrencePickerStyle = 2131492959;
    public static final int TextAppearance_Sherlock = 2131492960;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 2131492961;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131492962;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131492963;
    public static final int TextAppearance_Sherlock_Light_Small = 2131492964;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131492868;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131492869;
    public static final int TextAppearance_Sherlock_SearchResult = 2131492965;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131492966;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 2131492967;
    public static final int TextAppearance_Sherlock_Small = 2131492968;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131492870;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131492871;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131492872;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131492873;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131492874;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131492875;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131492876;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131492877;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131492878;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131492969;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131492970;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131492879;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131492880;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131492881;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131492971;
    public static final int TextAppearance_TabPageIndicator = 2131492972;
    public static final int TextView12GreyStyle = 2131492973;
    public static final int TextView14GreyStyle = 2131492974;
    public static final int TextView14WhiteStyle = 2131492975;
    public static final int TextView16BlackStyle = 2131492976;
    public static final int TextView17BlackStyle = 2131492977;
    public static final int TextView17RedStyle = 2131492978;
    public static final int TextView18BlackStyle = 2131492979;
    public static final int TextView18GreyStyle = 2131492980;
    public static final int TextView18RedStyle = 2131492981;
    public static final int TextView19BlackStyle = 2131492982;
    public static final int TextView20BlackStyle = 2131492983;
    public static final int TextView20GreyLightStyle = 2131492984;
    public static final int TextView20GreyStyle = 2131492985;
    public static final int TextView20LightGreyStyle = 2131492986;
    public static final int TextView20RedStyle = 2131492987;
    public static final int TextView20WhiteStyle = 2131492988;
    public static final int TextView22BlackStyle = 2131492989;
    public static final int TextView22GreyStyle = 2131492990;
    public static final int TextView22LightGreyStyle = 2131492991;
    public static final int TextView22RedStyle = 2131492992;
    public static final int TextView24BlackStyle = 2131492993;
    public static final int TextView24GreyLightStyle = 2131492994;
    public static final int TextView24GreyStyle = 2131492995;
    public static final int TextView24LightGreyStyle = 2131492996;
    public static final int TextView24RedStyle = 2131492997;
    public static final int TextView26BlackStyle = 2131492998;
    public static final int TextView26GreyStyle = 2131492999;
    public static final int TextView26RedStyle = 2131493000;
    public static final int TextView26WhiteStyle = 2131493001;
    public static final int TextView30BlackStyle = 2131493002;
    public static final int TextView30RedStyle = 2131493003;
    public static final int Theme_PageIndicatorDefaults = 2131493004;
    public static final int Theme_Sherlock = 2131493005;
    public static final int Theme_Sherlock_Light = 2131493006;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131493007;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131492882;
    public static final int Theme_Sherlock_NoActionBar = 2131492883;
    public static final int Validator_Light = 2131492866;
    /**
     * Widget is a field of its own and is not a parent of the Widget_ names that follow. Reading
     * it gives only 2131493008 and tells nothing about 2131493009 or any other entry.
     */
    public static final int Widget = 2131493008;
    public static final int Widget_Holo_Light_CompoundButton_Switch = 2131493009;
    public static final int Widget_IconPageIndicator = 2131493010;
    public static final int Widget_ProgressBar = 2131493011;
    public static final int Widget_ProgressBar_Vertical = 2131493012;
    public static final int Widget_Sherlock_ActionBar = 2131492884;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131492885;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131492886;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131492887;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131492888;
    public static final int Widget_Sherlock_ActionButton = 2131492889;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131492890;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131492891;
    public static final int Widget_Sherlock_ActionMode = 2131492892;
    public static final int Widget_Sherlock_ActivityChooserView = 2131493013;
    public static final int Widget_Sherlock_Button_Small = 2131493014;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131493015;
    public static final int Widget_Sherlock_Light_ActionBar = 2131492893;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131492894;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131492895;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131492896;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131492897;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131492898;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131492899;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131492900;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131492901;
    public static final int Widget_Sherlock_Light_ActionButton = 2131492902;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131492903;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131492904;
    public static final int Widget_Sherlock_Light_ActionMode = 2131492905;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131492906;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131493016;
    public static final int Widget_Sherlock_Light_Button_Small = 2131493017;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131493018;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131493019;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131492907;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131492908;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131492909;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131492910;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131492911;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131492912;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131492913;
    public static final int Widget_Sherlock_ListPopupWindow = 2131493020;
    public static final int Widget_Sherlock_ListView_DropDown = 2131492914;
    public static final int Widget_Sherlock_PopupMenu = 2131492915;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131492916;
    public static final int Widget_Sherlock_ProgressBar = 2131492917;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131492918;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131492919;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131492920;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131493021;
    public static final int Widget_TabPageIndicator = 2131493022;
    /**
     * Lowercase names come after every name that starts with an uppercase letter, because
     * lowercase letters follow uppercase ones in ASCII. That is why this lowercase group closes
     * the class.
     */
    public static final int aosp_ampm_label = 2131493023;
    public static final int aosp_day_of_week_label_condensed = 2131493024;
    public static final int aosp_time_label = 2131493025;
    public static final int com_facebook_button = 2131493026;
    public static final int com_facebook_button_like = 2131493027;
    public static final int com_facebook_button_send = 2131493028;
    public static final int com_facebook_button_share = 2131493029;
    public static final int com_facebook_loginview_default_style = 2131493030;
    public static final int com_facebook_loginview_silver_style = 2131493031;
    public static final int dialog_button = 2131493032;
    public static final int dialpad = 2131493033;
    public static final int dialpad_text = 2131493034;
    public static final int label = 2131493035;
    public static final int medium_bold = 2131493036;
    public static final int medium_bold_date = 2131493037;
    public static final int medium_bold_hms = 2131493038;
    public static final int medium_light = 2131493039;
    public static final int medium_light_date = 2131493040;
    public static final int medium_light_expiration = 2131493041;
    public static final int medium_light_header = 2131493042;
    public static final int medium_light_hms = 2131493043;
    public static final int tablet_dialpad = 2131493044;
    public static final int tablet_dialpad_text = 2131493045;
    /**
     * With 2131493046, this is the highest value. The class has 183 fields, and no two of them
     * share a value. Since 2131493046 − 2131492864 + 1 = 183, the values fill that whole span with
     * no gaps. Any value added inside the span would therefore repeat an existing one.
     */
    public static final int tooltip_bubble_text = 2131493046;
}
