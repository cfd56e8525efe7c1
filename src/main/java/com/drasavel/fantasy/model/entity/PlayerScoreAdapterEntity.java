/*
 * Pairs a LineupPosition with a StatsParent in one observable, parcelable object, so both can be
 * bound and passed together. Each setter refreshes its own bound property. Parcelling nests the
 * two objects in a fixed order.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

public class PlayerScoreAdapterEntity extends BaseObservable implements Parcelable{


    private LineupPosition lineupPosition;
    private StatsParent statsParent;



    public PlayerScoreAdapterEntity() {
    }

    /**
     * Assigns both fields directly, so no change notifications fire during construction.
     */
    public PlayerScoreAdapterEntity(LineupPosition lineupPosition, StatsParent statsParent) {
        this.lineupPosition = lineupPosition;
        this.statsParent = statsParent;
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
    public StatsParent getStatsParent() {
        return statsParent;
    }

    public void setStatsParent(StatsParent statsParent) {
        this.statsParent = statsParent;
        notifyPropertyChanged(337);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each nested object's class, which readParcelable below uses to
        // find its CREATOR. The read order must stay lineupPosition, then statsParent.
        dest.writeParcelable(this.lineupPosition, flags);
        dest.writeParcelable(this.statsParent, flags);
    }

    private PlayerScoreAdapterEntity(Parcel in) {
        // Each nested value is read with its own type's class loader so its class can be resolved.
        this.lineupPosition = in.readParcelable(LineupPosition.class.getClassLoader());
        this.statsParent = in.readParcelable(StatsParent.class.getClassLoader());
    }

    public static final Parcelable.Creator<PlayerScoreAdapterEntity> CREATOR = new Parcelable.Creator<PlayerScoreAdapterEntity>() {
        @Override
        public PlayerScoreAdapterEntity createFromParcel(Parcel source) {
            return new PlayerScoreAdapterEntity(source);
        }

        @Override
        public PlayerScoreAdapterEntity[] newArray(int size) {
            return new PlayerScoreAdapterEntity[size];
        }
    };
}
