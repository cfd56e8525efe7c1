/*
 * Records one game's statistics for one player: four integer counters named A, CS, D and K, two
 * float scores, and the game and player ids, as an observable element of
 * LOLLineupFragmentStats.games. The private Parcel constructor and writeToParcel move the eight
 * fields in one fixed order, so CREATOR is the only way other classes can rebuild an instance from
 * a Parcel.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

public class LOLStatsGame extends BaseObservable implements Parcelable {

    private int A;//    助攻数
    private int CS;//    补兵数
    private int D;//    死亡数
    private int K;//    击杀数
    private float fppg;
    private String game_id;
    private String player_id;
    private float ppg;

    public LOLStatsGame() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Bindable
    public int getA() {
        return A;
    }

    @Bindable
    public int getCS() {
        return CS;
    }

    @Bindable
    public int getD() {
        return D;
    }

    /**
     * fppg and ppg are independent floats; nothing here derives one from the other or from the
     * counters.
     */
    @Bindable
    public float getFppg() {
        return fppg;
    }

    @Bindable
    public String getGame_id() {
        return game_id;
    }

    @Bindable
    public int getK() {
        return K;
    }

    @Bindable
    public String getPlayer_id() {
        return player_id;
    }

    @Bindable
    public float getPpg() {
        return ppg;
    }

    /**
     * The single-letter setters assign the field directly, because the parameter differs from the
     * field only in case; each still notifies its own binding id.
     */
    public void setA(int a) {
        A = a;
        notifyPropertyChanged(1);
    }

    public void setCS(int CS) {
        this.CS = CS;
        notifyPropertyChanged(53);
    }

    public void setD(int d) {
        D = d;
        notifyPropertyChanged(102);
    }

    public void setFppg(float fppg) {
        this.fppg = fppg;
        notifyPropertyChanged(148);
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
        notifyPropertyChanged(159);
    }

    public void setK(int k) {
        K = k;
        notifyPropertyChanged(211);
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
        notifyPropertyChanged(281);
    }

    public void setPpg(float ppg) {
        this.ppg = ppg;
        notifyPropertyChanged(293);
    }

    /**
     * Reads A, CS, D and K, then fppg, the two ids and ppg; this must match writeToParcel exactly,
     * because Parcel values are read by position.
     */
    private LOLStatsGame(Parcel in) {
        A = in.readInt();
        CS = in.readInt();
        D = in.readInt();
        K = in.readInt();
        fppg = in.readFloat();
        game_id = in.readString();
        player_id = in.readString();
        ppg = in.readFloat();
    }

    public static final Creator<LOLStatsGame> CREATOR = new Creator<LOLStatsGame>() {
        @Override
        public LOLStatsGame createFromParcel(Parcel in) {
            return new LOLStatsGame(in);
        }

        @Override
        public LOLStatsGame[] newArray(int size) {
            return new LOLStatsGame[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(A);
        dest.writeInt(CS);
        dest.writeInt(D);
        dest.writeInt(K);
        dest.writeFloat(fppg);
        dest.writeString(game_id);
        dest.writeString(player_id);
        dest.writeFloat(ppg);
    }
}
