package com.valvanor;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.valvanor";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 47;
    public static final String VERSION_NAME = "1.0.5_RELEASE";
    public static final boolean DEBUG = false;
    public static final String SERVER_URL = "https://app.media-hub.example";
    public static final String APP_NAME = "Wendy";
}
