/*
 * Holds a player's aggregated dppg and the per-game LOLStatsGame records behind it, observable for
 * data binding and parcelable with the game list nested inside. It shares the BaseStats type with
 * ItemBaseballData and notifies the same binding ids for dppg and playerId.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LOLLineupFragmentStats extends BaseObservable implements Parcelable, BaseStats {

    private float dppg;//    战绩
    private List<LOLStatsGame> games;//    相關的game數據
    private String playerId;

    public LOLLineupFragmentStats() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Bindable
    public float getDppg() {
        return dppg;
    }

    @Bindable
    public List<LOLStatsGame> getGames() {
        return games;
    }

    @Bindable
    public String getPlayerId() {
        return playerId;
    }

    public void setDppg(float dppg) {
        this.dppg = dppg;
        notifyPropertyChanged(108);
    }

    /**
     * Replacing the list notifies bindings; changes made inside the list afterwards do not.
     */
    public void setGames(List<LOLStatsGame> games) {
        this.games = games;
        notifyPropertyChanged(160);
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
        notifyPropertyChanged(277);
    }

    /**
     * Package-private, and reached from other packages only through CREATOR; reads dppg, then the
     * game list via LOLStatsGame.CREATOR, then playerId, which is the order writeToParcel uses.
     */
    LOLLineupFragmentStats(Parcel in) {
        dppg = in.readFloat();
        games = in.createTypedArrayList(LOLStatsGame.CREATOR);
        playerId = in.readString();
    }

    public static final Creator<LOLLineupFragmentStats> CREATOR = new Creator<LOLLineupFragmentStats>() {
        @Override
        public LOLLineupFragmentStats createFromParcel(Parcel in) {
            return new LOLLineupFragmentStats(in);
        }

        @Override
        public LOLLineupFragmentStats[] newArray(int size) {
            return new LOLLineupFragmentStats[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(dppg);
        dest.writeTypedList(games);
        dest.writeString(playerId);
    }
}
