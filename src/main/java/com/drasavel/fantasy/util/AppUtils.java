/*
 * Reads facts about the running app from PackageManager: its icon, version name, version code and
 * label. Icon, version name and label look up the package under the current process name, which is
 * found by matching this process's pid in ActivityManager's running-process list. Version code
 * uses context.getPackageName() instead. A failed lookup prints its stack trace and returns a
 * fallback instead of throwing.
 */
package com.drasavel.fantasy.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Process;

public class AppUtils
{
    public static Drawable getAppIcon(Context context)
    {
        // Stays null when the package lookup fails.
        Drawable icon = null;
        String packageName = getProcessName(context);
        try
        {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            icon = applicationInfo.loadIcon(packageManager);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return icon;
    }

    public static String getVersionName(Context context)
    {
        String packageName = getProcessName(context);
        // Fallback: the process name itself is returned when no package info is found.
        String versionName = packageName;
        PackageManager packageManager = context.getPackageManager();
        try
        {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return versionName;
    }

    public static int getVersionCode(Context context)
    {
        int versionCode = 0;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try
        {
            // Unlike the other lookups, this one uses the context's package name, not the process
            // name.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // packageInfo is null only after a failed lookup, so 0 is returned in that case.
        if (packageInfo != null)
            versionCode = packageInfo.versionCode;

        return versionCode;
    }

    public static String getAppName(Context context)
    {
        String name = getProcessName(context);
        // Fallback: the process name is returned when no label can be loaded.
        String appName = name;
        PackageManager packageManager = context.getPackageManager();
        try
        {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(name, 0);
            appName = applicationInfo.loadLabel(packageManager).toString();
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return appName;
    }

    private static String getProcessName(Context context)
    {
        // Stays empty when no running process entry has this pid.
        String processName = "";


        int myPid = Process.myPid();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Stops at the first entry whose pid equals Process.myPid().
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses())
        {
            if (appProcess.pid == myPid)
            {
                processName = appProcess.processName;
                break;
            }
        }

        return processName;
    }

}
