// Stand-in for the Pedometer app's step service (name.bagi.levente.pedometer.StepService; the project
// called its binder name.bagi.levente.pedometer.ab with getService a(), its callback
// name.bagi.levente.pedometer.aa with stepsChanged a(int), paceChanged b(int), distanceChanged
// a(float), speedChanged b(float), caloriesChanged c(float), and registerCallback a(callback),
// reloadSettings a(), resetValues b()). A bound Service that counts steps from the accelerometer
// (through SensorManager; with no accelerometer it counts none) and derives pace (steps/min),
// distance (km), speed (km/h) and calories from the step length and body weight in
// PedometerSettings. The values live in the "state" preferences between runs.
package name.bagi.levente.pedometer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;

public class StepService extends Service {

    public interface ICallback {
        void stepsChanged(int steps);

        void paceChanged(int pace);

        void distanceChanged(float distance);

        void speedChanged(float speed);

        void caloriesChanged(float calories);
    }

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    /** Acceleration (m/s^2) above gravity that starts a step, and the level that ends it. */
    private static final float STEP_HIGH = SensorManager.GRAVITY_EARTH + 2.0f;
    private static final float STEP_LOW = SensorManager.GRAVITY_EARTH + 0.5f;
    /** No two steps closer than this (ms). */
    private static final long MIN_STEP_INTERVAL = 250;
    /** Kilocalories per kilogram of body weight per kilometre walked. */
    private static final float CALORIES_PER_KG_KM = 0.75f;
    /** Pace and speed are taken over the last steps within this window (ms). */
    private static final long PACE_WINDOW = 10000;

    private final IBinder binder = new StepBinder();
    private SensorManager sensorManager;
    private SharedPreferences state;
    private PedometerSettings settings;
    private ICallback callback;

    private int steps;
    private int pace;
    private float distance;
    private float speed;
    private float calories;

    private float smoothed = SensorManager.GRAVITY_EARTH;
    private boolean inStep;
    private long lastStepTime;
    private final long[] recentSteps = new long[20];
    private int recentCount;

    private final SensorEventListener accelerometerListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
            smoothed = smoothed * 0.7f + magnitude * 0.3f;
            // the steady clock of the device (sensor time), not the wall clock that may be set
            long now = SystemClock.elapsedRealtime();
            if (!inStep && smoothed > STEP_HIGH && now - lastStepTime >= MIN_STEP_INTERVAL) {
                inStep = true;
                lastStepTime = now;
                onStep(now);
            } else if (inStep && smoothed < STEP_LOW) {
                inStep = false;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        state = getSharedPreferences("state", 0);
        steps = state.getInt("steps", 0);
        pace = state.getInt("pace", 0);
        distance = state.getFloat("distance", 0);
        speed = state.getFloat("speed", 0);
        calories = state.getFloat("calories", 0);
        settings = new PedometerSettings(PreferenceManager.getDefaultSharedPreferences(this));
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                sensorManager.registerListener(accelerometerListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(accelerometerListener);
        }
        saveState();
        super.onDestroy();
    }

    public void registerCallback(ICallback cb) {
        callback = cb;
    }

    /** Reads the settings again and reports the current values. */
    public void reloadSettings() {
        settings = new PedometerSettings(PreferenceManager.getDefaultSharedPreferences(this));
        notifyCallback();
    }

    /** Sets every value back to zero and reports it. */
    public void resetValues() {
        steps = 0;
        pace = 0;
        distance = 0;
        speed = 0;
        calories = 0;
        recentCount = 0;
        saveState();
        notifyCallback();
    }

    private void onStep(long now) {
        float stepKm = settings.getStepLength() / 100000f;
        steps++;
        distance += stepKm;
        calories += settings.getBodyWeight() * stepKm * CALORIES_PER_KG_KM;

        if (recentCount == recentSteps.length) {
            System.arraycopy(recentSteps, 1, recentSteps, 0, recentSteps.length - 1);
            recentCount--;
        }
        recentSteps[recentCount++] = now;
        int first = 0;
        while (first < recentCount - 1 && now - recentSteps[first] > PACE_WINDOW) {
            first++;
        }
        long span = now - recentSteps[first];
        int intervals = recentCount - 1 - first;
        if (span > 0 && intervals > 0) {
            pace = (int) (intervals * 60000L / span);
            speed = pace * stepKm * 60f;
        } else {
            pace = 0;
            speed = 0;
        }
        notifyCallback();
    }

    private void notifyCallback() {
        if (callback != null) {
            callback.stepsChanged(steps);
            callback.paceChanged(pace);
            callback.distanceChanged(distance);
            callback.speedChanged(speed);
            callback.caloriesChanged(calories);
        }
    }

    private void saveState() {
        state.edit().putInt("steps", steps).putInt("pace", pace).putFloat("distance", distance)
                .putFloat("speed", speed).putFloat("calories", calories).commit();
    }
}
