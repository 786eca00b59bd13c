package com.quametec.bit.quametec.util;

/**
 * Keys of the app-update values, the same names the central links store in the "sp_link" prefs.
 */
public class UpdateKeys {

    public static final String VERSION_UPDATE = "version_update";
    public static final String LATEST_APP_VERSION = "latest_app_version";
    public static final String DOWNLOAD_LINK = "download_link";
}
