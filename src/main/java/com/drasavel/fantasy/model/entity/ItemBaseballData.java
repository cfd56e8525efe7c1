/*
 * Carries one baseball player's overall dppg, player id and a list of per-category
 * ItemBaseballStats, observable for data binding and parcelable as one nested whole. It shares the
 * BaseStats type with LOLLineupFragmentStats, and its dppg and playerId setters notify the same
 * binding ids as the like-named setters there.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ItemBaseballData extends BaseObservable implements Parcelable, BaseStats {

    private float dppg;
    private String playerId;
    private List<ItemBaseballStats> stats;

    public ItemBaseballData() {
    }

    @Bindable
    public float getDppg() {
        return dppg;
    }

    @Bindable
    public String getPlayerId() {
        return playerId;
    }

    @Bindable
    public List<ItemBaseballStats> getStats() {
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
     * Only replacing the list notifies bindings; adding to or removing from the list already held
     * triggers no notification.
     */
    public void setStats(List<ItemBaseballStats> stats) {
        this.stats = stats;
        notifyPropertyChanged(335);
    }

    protected ItemBaseballData(Parcel in) {
        dppg = in.readFloat();
        playerId = in.readString();
        // Each element is rebuilt through ItemBaseballStats.CREATOR and so through that class's
        // Parcel constructor; a null list written by writeTypedList comes back as null rather than
        // as an empty list.
        stats = in.createTypedArrayList(ItemBaseballStats.CREATOR);
    }

    public static final Creator<ItemBaseballData> CREATOR = new Creator<ItemBaseballData>() {
        @Override
        public ItemBaseballData createFromParcel(Parcel in) {
            return new ItemBaseballData(in);
        }

        @Override
        public ItemBaseballData[] newArray(int size) {
            return new ItemBaseballData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeFloat(dppg);
        dest.writeString(playerId);
        dest.writeTypedList(stats);
    }
}
