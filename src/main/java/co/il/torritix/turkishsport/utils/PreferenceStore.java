package co.il.torritix.turkishsport.utils;

import android.content.SharedPreferences;

/**
 * Typed reads and writes over one SharedPreferences file. Each put is saved at once, so a value
 * written here is read back by any later PreferenceStore over the same file.
 */
public class PreferenceStore {

	private final SharedPreferences preferences;

	public PreferenceStore(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	/**
	 * Returns defaultValue while nothing is stored under key.
	 */
	public boolean getBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}

	public String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public int getInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}
}
