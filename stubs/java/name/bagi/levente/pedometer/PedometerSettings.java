// Stand-in for the Pedometer app's settings (name.bagi.levente.pedometer.PedometerSettings; the project
// called it by the obfuscated name name.bagi.levente.pedometer.h, with setBodyWeight a(String),
// saveServiceRunningWithTimestamp a(boolean), saveServiceRunningWithNullTimestamp b(boolean) and
// getBodyWeight c()). Reads and writes the given SharedPreferences.
package name.bagi.levente.pedometer;

import android.content.SharedPreferences;

public class PedometerSettings {

    static final String KEY_BODY_WEIGHT = "body_weight";
    static final String KEY_STEP_LENGTH = "step_length";
    static final String KEY_SERVICE_RUNNING = "service_running";
    static final String KEY_LAST_SEEN = "last_seen";

    private final SharedPreferences settings;

    public PedometerSettings(SharedPreferences settings) {
        this.settings = settings;
    }

    /** Body weight in kilograms, as text. */
    public void setBodyWeight(String weight) {
        settings.edit().putString(KEY_BODY_WEIGHT, weight).commit();
    }

    /** Body weight in kilograms (70 when none is set or the value is not a number). */
    public float getBodyWeight() {
        try {
            return Float.parseFloat(settings.getString(KEY_BODY_WEIGHT, "70").trim());
        } catch (NumberFormatException e) {
            return 70f;
        }
    }

    /** Step length in centimetres (70 when none is set or the value is not a number). */
    public float getStepLength() {
        try {
            return Float.parseFloat(settings.getString(KEY_STEP_LENGTH, "70").trim());
        } catch (NumberFormatException e) {
            return 70f;
        }
    }

    /** Stores whether the step service runs, with the time it was last seen. */
    public void saveServiceRunningWithTimestamp(boolean running) {
        settings.edit().putBoolean(KEY_SERVICE_RUNNING, running)
                .putLong(KEY_LAST_SEEN, System.currentTimeMillis()).commit();
    }

    /** Stores whether the step service runs, clearing the last-seen time. */
    public void saveServiceRunningWithNullTimestamp(boolean running) {
        settings.edit().putBoolean(KEY_SERVICE_RUNNING, running).putLong(KEY_LAST_SEEN, 0).commit();
    }
}
