/*
 * Holds one named statistic for a player as a bindable model that can also travel between Android
 * components in a Parcel. Each setter stores its value and then calls notifyPropertyChanged with a
 * fixed numeric id, so views bound through the matching @Bindable getter refresh. The Parcel
 * constructor reads fields in the same order writeToParcel writes them: float, string, string,
 * int.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

public class Stats extends BaseObservable implements Parcelable{

    private float dppg;
    private String factor;
    private String statsName;
    private int statsValue;

    public Stats() {
    }

    /**
     * Rebuilds an instance from a Parcel; reordering any read here without the same change in
     * writeToParcel shifts every later value into the wrong field.
     */
    protected Stats(Parcel in) {
        dppg = in.readFloat();
        factor = in.readString();
        statsName = in.readString();
        statsValue = in.readInt();
    }

    /**
     * Android finds this static field by name to recreate Stats objects and arrays, as StatsParent
     * does for its list.
     */
    public static final Creator<Stats> CREATOR = new Creator<Stats>() {
        @Override
        public Stats createFromParcel(Parcel in) {
            return new Stats(in);
        }

        @Override
        public Stats[] newArray(int size) {
            return new Stats[size];
        }
    };

    @Bindable
    public float getDppg() {
        return dppg;
    }

    @Bindable
    public String getFactor() {
        return factor;
    }

    @Bindable
    public String getStatsName() {
        return statsName;
    }

    @Bindable
    public int getStatsValue() {
        return statsValue;
    }

    public void setDppg(float dppg) {
        this.dppg = dppg;
        notifyPropertyChanged(108);
    }

    public void setFactor(String factor) {
        this.factor = factor;
        notifyPropertyChanged(134);
    }

    public void setStatsName(String statsName) {
        this.statsName = statsName;
        notifyPropertyChanged(336);
    }

    public void setStatsValue(int statsValue) {
        this.statsValue = statsValue;
        notifyPropertyChanged(338);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(dppg);
        dest.writeString(factor);
        dest.writeString(statsName);
        dest.writeInt(statsValue);
    }
}
