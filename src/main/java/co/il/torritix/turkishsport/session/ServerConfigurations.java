/*
 * Reads key/value settings from a list of ServerConfiguration entries as int, Boolean or String.
 * Each typed getter goes through the same linear key search. isUpgradeRequired compares the
 * installed version code with the value stored under lastVersionKey. The list, which can be
 * replaced through the setter, must be non-null before any lookup.
 */
package co.il.torritix.turkishsport.session;

import android.content.Context;
import android.content.pm.PackageManager;

import co.il.torritix.turkishsport.entities.ServerConfiguration;

import java.util.ArrayList;

public class ServerConfigurations {

    private ArrayList<ServerConfiguration> configurations;
    private Context context;

    public static String lastVersionKey = "AndroidLastVer";
    public static String mustUpgradeKey = "AndroidMustUpgrade";
    public static String mustUpgradeTextKey = "MustUpgradeText";
    public static String upgradeTextKey = "UpgradeText";

    public ServerConfigurations(Context ctx, ArrayList<ServerConfiguration> configurations) {
        this.configurations = configurations;
        this.context = ctx;
    }

    public ArrayList<ServerConfiguration> getConfigurations() {
        return configurations;
    }

    public void setConfigurations(
            ArrayList<ServerConfiguration> configurations) {
        this.configurations = configurations;
    }

    public ServerConfiguration getConfiguration(String key) {
        ServerConfiguration configuration = null;

        // The first match wins, so with duplicate keys the earliest entry is returned; no match
        // yields null. Each entry's key must be non-null because equals is called on it.
        for (int i = 0; i < configurations.size(); i++) {
            configuration = configurations.get(i);

            if (configuration.getKey().equals(key)) {
                return configuration;
            }
        }

        return null;
    }

    public int getIntValue(String key, int defaultValue) {
        int value = defaultValue;

        ServerConfiguration config = getConfiguration(key);

        if (config != null) {
            // A missing key gives defaultValue, but a present value that is not an integer makes
            // parseInt throw NumberFormatException.
            value = Integer.parseInt(config.getValue());
        }

        return value;
    }

    /**
     * Returns null when the key is absent; any present value other than a case-insensitive "true"
     * becomes false.
     */
    public Boolean getBooleanValue(String key) {
        Boolean value = null;

        ServerConfiguration config = getConfiguration(key);

        if (config != null) {
            value = Boolean.parseBoolean(config.getValue());
        }

        return value;
    }

    /**
     * An absent key yields an empty string rather than null.
     */
    public String getStringValue(String key) {
        String value = "";

        ServerConfiguration config = getConfiguration(key);

        if (config != null) {
            value = config.getValue();
        }

        return value;
    }

    public boolean isUpgradeRequired() {
        boolean required = false;

        int ver = getVersionCode();

        int lastVer = getIntValue(lastVersionKey, -1);

        // -1 means no last version is configured, so no upgrade is required. Otherwise, a
        // configured 12 against an installed 10 requires an upgrade, while an equal or lower value
        // does not.
        if (!(lastVer == -1)) {
            if (lastVer > ver) {
                required = true;
            }
        }

        return required;
    }

    private int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up, and the checked NameNotFoundException is
            // rethrown as a RuntimeException.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
}
