/*
 * On start, stores the application as the static context and copies the use_test_ad flag into
 * AdSettings. Application.onCreate runs before any activity, so SharedPrefs and
 * WithdrawExtraViewModel can read through context afterwards.
 */
package com.garrilix.common.app;

import android.app.Application;
import android.content.Context;

import com.garrilix.jsjbb.R;

import unnamed.AdSettings;

/**
 * The Application.
 */
public class AdSlot extends Application {

    /** The app's context, set when the app starts. */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AdSettings.config.setUseTestAd(getResources().getBoolean(R.bool.use_test_ad));
    }
}
