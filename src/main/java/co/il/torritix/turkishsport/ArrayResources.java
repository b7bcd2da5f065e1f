/*
 * Int constants, 24 in all, taking 2131558400 to 2131558423 in declaration order, each one higher
 * than the last.
 */
package co.il.torritix.turkishsport;

public final class ArrayResources {
    public static final int backup_country_codes = 2131558400;
    public static final int backup_country_names = 2131558401;
    /**
     * Each *_preference constant here is followed at once by a *_preference_values constant one
     * higher, as with 2131558402 and 2131558403. The maintain, operation_level, sensitivity,
     * speaking_interval and units pairs follow the same rule.
     */
    public static final int exercise_type_preference = 2131558402;
    public static final int exercise_type_preference_values = 2131558403;
    public static final int maintain_preference = 2131558404;
    public static final int maintain_preference_values = 2131558405;
    public static final int operation_level_preference = 2131558406;
    public static final int operation_level_preference_values = 2131558407;
    public static final int recurrence_freq = 2131558408;
    /**
     * The seven repeat_by_nth_ constants, 2131558409 to 2131558415, are ordered alphabetically by
     * suffix, fri through wed, not by weekday.
     */
    public static final int repeat_by_nth_fri = 2131558409;
    public static final int repeat_by_nth_mon = 2131558410;
    public static final int repeat_by_nth_sat = 2131558411;
    public static final int repeat_by_nth_sun = 2131558412;
    public static final int repeat_by_nth_thurs = 2131558413;
    public static final int repeat_by_nth_tues = 2131558414;
    public static final int repeat_by_nth_wed = 2131558415;
    public static final int sensitivity_preference = 2131558416;
    public static final int sensitivity_preference_values = 2131558417;
    public static final int speaking_interval_preference = 2131558418;
    public static final int speaking_interval_preference_values = 2131558419;
    public static final int timezone_rename_ids = 2131558420;
    public static final int timezone_rename_labels = 2131558421;
    public static final int units_preference = 2131558422;
    public static final int units_preference_values = 2131558423;
}
