package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

/**
 * One setting from settings/all, e.g. key "AndroidLastVer" with value "19". Values are always
 * strings; ServerConfigurations reads them as numbers or flags.
 */
public class ServerConfiguration {

    @Expose
    private String key;
    @Expose
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
