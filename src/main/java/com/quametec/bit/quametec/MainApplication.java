/*
 * Process-wide setup that runs before any activity: it installs multidex, starts Crashlytics, sets
 * Remote Config defaults and starts a fetch, applies a StrictMode VM policy, and sets the locale
 * from a stored language. Remote Config values are activated as soon as a fetch succeeds.
 */
package com.quametec.bit.quametec;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.StrictMode;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quametec.bit.quametec.util.UpdateKeys;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MainApplication extends MultiDexApplication {

    SharedPreferences languagePrefs;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run in attachBaseContext, before classes from secondary dex
        // files are loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Crashlytics.Builder crashlyticsBuilder = new Crashlytics.Builder();
        CrashlyticsCore.Builder crashlyticsKitBuilder = new CrashlyticsCore.Builder();
        // disabled(false) keeps crash reporting on for every build.
        crashlyticsKitBuilder.disabled(false);
        crashlyticsBuilder.core(crashlyticsKitBuilder.build());
        Fabric.with(this, crashlyticsBuilder.build());

        // Remote Config
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // These defaults apply until a fetched config is activated; false and "1" are the same
        // fallbacks MainActivity uses when reading version_update and latest_app_version from
        // sp_link.
        Map<String, Object> defaults = new HashMap<>();
        defaults.put(UpdateKeys.VERSION_UPDATE, false);
        defaults.put(UpdateKeys.LATEST_APP_VERSION, "1");
        defaults.put(UpdateKeys.DOWNLOAD_LINK, "https://play.google.com/store/apps/details?id=com.quametec.bit.quametec");

        mFirebaseRemoteConfig.setDefaults(defaults);
        // fetch(5L) accepts cached values up to 5 seconds old; on success, activateFetched makes
        // them visible to later reads right away.
        mFirebaseRemoteConfig
                .fetch(5L)
                .addOnCompleteListener((OnCompleteListener<Void>) task -> {
                    if (task.isSuccessful())
                        mFirebaseRemoteConfig.activateFetched();
                });

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();


        // shared preference
        languagePrefs = getSharedPreferences("language_setting", Context.MODE_PRIVATE);

        // Falls back to "en" when no language has been saved; the locale becomes the JVM default
        // and is applied to the base context's resources.
        String lang = languagePrefs.getString("language", "en");

        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;

        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    }
}
