/*
 * Groups a player's Stats entries under a player id and a dppg value, with a data-binding
 * notification in each setter and Parcel support. The nested list is written with writeTypedList
 * and read back with createTypedArrayList through Stats.CREATOR, so each element goes through the
 * Stats writeToParcel and Parcel constructor.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StatsParent extends BaseObservable implements Parcelable{

    private float dppg;
    private String playerId;
    private List<Stats> stats;

    public StatsParent() {
    }

    /**
     * Package-private, so outside code builds instances through CREATOR; a null list written by
     * writeTypedList comes back as null rather than as an empty list.
     */
    StatsParent(Parcel in) {
        dppg = in.readFloat();
        playerId = in.readString();
        stats = in.createTypedArrayList(Stats.CREATOR);
    }

    public static final Creator<StatsParent> CREATOR = new Creator<StatsParent>() {
        @Override
        public StatsParent createFromParcel(Parcel in) {
            return new StatsParent(in);
        }

        @Override
        public StatsParent[] newArray(int size) {
            return new StatsParent[size];
        }
    };

    @Bindable
    public float getDppg() {
        return dppg;
    }

    @Bindable
    public String getPlayerId() {
        return playerId;
    }

    @Bindable
    public List<Stats> getStats() {
        return stats;
    }

    public void setDppg(float dppg) {
        this.dppg = dppg;
        notifyPropertyChanged(108);
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
        notifyPropertyChanged(277);
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show here without
     * any notification.
     */
    public void setStats(List<Stats> stats) {
        this.stats = stats;
        notifyPropertyChanged(335);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(dppg);
        dest.writeString(playerId);
        dest.writeTypedList(stats);
    }


}
