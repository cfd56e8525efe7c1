/*
 * Bundles a LineupPosition, a LOLLineupFragmentStats and an ItemBaseballData in one observable,
 * parcelable holder so they can be passed together. Only the first two take part in data binding.
 * Parcelling writes all three as nested parcelables in a fixed order that the protected Parcel
 * constructor reads back.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

public class PlayerScoreLOLAdapterEntity extends BaseObservable implements Parcelable{


    private LineupPosition lineupPosition;
    private LOLLineupFragmentStats lolLineupFragmentStats;
    private ItemBaseballData baseballData;


    public PlayerScoreLOLAdapterEntity() {
    }

    public ItemBaseballData getBaseballData() {
        return baseballData;
    }

    public void setBaseballData(ItemBaseballData baseballData) {
        this.baseballData = baseballData;
    }

    /**
     * Positional constructor; it assigns fields directly, so no change notifications fire.
     */
    public PlayerScoreLOLAdapterEntity(LineupPosition lineupPosition, LOLLineupFragmentStats lolLineupFragmentStats, ItemBaseballData baseballData) {
        this.lineupPosition = lineupPosition;
        this.lolLineupFragmentStats = lolLineupFragmentStats;
        this.baseballData = baseballData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Bindable
    public LineupPosition getLineupPosition() {
        return lineupPosition;
    }

    public void setLineupPosition(LineupPosition lineupPosition) {
        this.lineupPosition = lineupPosition;
        notifyPropertyChanged(216);
    }
    @Bindable
    public LOLLineupFragmentStats getLolLineupFragmentStats() {
        return lolLineupFragmentStats;
    }

    public void setLolLineupFragmentStats(LOLLineupFragmentStats lolLineupFragmentStats) {
        this.lolLineupFragmentStats = lolLineupFragmentStats;
        notifyPropertyChanged(222);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order lineupPosition, lolLineupFragmentStats, baseballData. The
        // constructor below must read them back in this same order, each with its own class
        // loader.
        dest.writeParcelable(this.lineupPosition, flags);
        dest.writeParcelable(this.lolLineupFragmentStats, flags);
        dest.writeParcelable(this.baseballData, flags);
    }

    protected PlayerScoreLOLAdapterEntity(Parcel in) {
        this.lineupPosition = in.readParcelable(LineupPosition.class.getClassLoader());
        this.lolLineupFragmentStats = in.readParcelable(LOLLineupFragmentStats.class.getClassLoader());
        this.baseballData = in.readParcelable(ItemBaseballData.class.getClassLoader());
    }

    public static final Parcelable.Creator<PlayerScoreLOLAdapterEntity> CREATOR = new Parcelable.Creator<PlayerScoreLOLAdapterEntity>() {
        @Override
        public PlayerScoreLOLAdapterEntity createFromParcel(Parcel source) {
            return new PlayerScoreLOLAdapterEntity(source);
        }

        @Override
        public PlayerScoreLOLAdapterEntity[] newArray(int size) {
            return new PlayerScoreLOLAdapterEntity[size];
        }
    };
}
