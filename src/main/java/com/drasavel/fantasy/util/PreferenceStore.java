/*
 * A stateless singleton that reads and writes int, string and boolean values in a single
 * SharedPreferences file, Fantasy.dat, opened in private mode (0) on every call. With a null
 * context each save does nothing, and the two getters fall back in different ways.
 */
package com.drasavel.fantasy.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private static PreferenceStore instance = null;

    private PreferenceStore(){
    }

    public static synchronized PreferenceStore getInstance(){
        if (null == instance){
            instance = new PreferenceStore();
        }
        return instance;
    }

    public void saveInt(Context context, String key, int value){
        if (null != context){
            SharedPreferences pref = context.getSharedPreferences("Fantasy.dat", 0);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(key, value);
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background, so a read that follows sees the new value.
            editor.apply();
        }
    }

    public void saveString(Context context, String key, String value){
        if (null != context){
            SharedPreferences pref = context.getSharedPreferences("Fantasy.dat", 0);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    public void saveBoolean(Context context, String key, boolean value){
        if (null != context) {
            SharedPreferences pref =  context.getSharedPreferences("Fantasy.dat", 0);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public String getString(Context context, String key, String defaultValue){
        // With a null context this returns null rather than defaultValue, unlike getBoolean2.
        String result = null;
        if(null != context) {
            SharedPreferences pref = context.getSharedPreferences("Fantasy.dat", 0);
            if (null != pref) {
                result = pref.getString(key, defaultValue);
            }
        }
        return result;
    }

    public boolean getBoolean2(Context context, String key, boolean defaultValue) {
        // Starting from defaultValue means a null context returns it unchanged.
        boolean result = defaultValue;
        if(null != context) {
            SharedPreferences pref = context.getSharedPreferences("Fantasy.dat", 0);
            result = pref.getBoolean(key, defaultValue);
        }
        return result;
    }
}
