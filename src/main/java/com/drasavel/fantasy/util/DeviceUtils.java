package com.drasavel.fantasy.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class DeviceUtils {

    /**
     * The install channel is the application meta-data "CHANNEL_ID" written into the manifest by
     * the channel build. Returns null when it is absent or the package cannot be read.
     */
    public static String getChannelId(Context context) {

        String channelId = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                channelId = applicationInfo.metaData.getString("CHANNEL_ID");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return channelId;
    }
}
