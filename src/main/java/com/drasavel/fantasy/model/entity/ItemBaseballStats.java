/*
 * Holds one baseball stat line: a name, an integer value, and two string fields named dppg and
 * factor, as an observable, parcelable element of ItemBaseballData.stats. Getters are @Bindable
 * and each setter notifies its own binding id. setDppg reuses the id that the float dppg setters
 * in ItemBaseballData and LOLLineupFragmentStats notify, even though the value here is a String.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

public class ItemBaseballStats extends BaseObservable implements Parcelable {

    private String dppg;
    private String factor;
    private String statsName;
    private int statsValue;

    public ItemBaseballStats() {
    }

    @Bindable
    public String getDppg() {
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

    public void setDppg(String dppg) {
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

    /**
     * statsValue is a primitive int, so an unset value reads as 0 and cannot be told apart from a
     * real zero.
     */
    public void setStatsValue(int statsValue) {
        this.statsValue = statsValue;
        notifyPropertyChanged(338);
    }

    /**
     * Reads the three strings and then the int, in writeToParcel order; null strings survive the
     * round trip as null.
     */
    protected ItemBaseballStats(Parcel in) {
        dppg = in.readString();
        factor = in.readString();
        statsName = in.readString();
        statsValue = in.readInt();
    }

    public static final Creator<ItemBaseballStats> CREATOR = new Creator<ItemBaseballStats>() {
        @Override
        public ItemBaseballStats createFromParcel(Parcel in) {
            return new ItemBaseballStats(in);
        }

        @Override
        public ItemBaseballStats[] newArray(int size) {
            return new ItemBaseballStats[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(dppg);
        dest.writeString(factor);
        dest.writeString(statsName);
        dest.writeInt(statsValue);
    }
}
