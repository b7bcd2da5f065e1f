package co.il.torritix.turkishsport;

public final class BuildConfig {
    public static final String APPLICATION_ID = "co.il.torritix.turkishsport";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 18;
    public static final String VERSION_NAME = "";
}
