/*
 * Stand-in for the AppsFlyer SDK (an ad service not rebuilt here): logs the in-app events it gets.
 */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib
{
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance()
    {
        return instance;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values)
    {
        Log.i("AppsFlyerLib", eventName + " " + values);
    }
}
