/*
 * Holds one contest entry's standing (prize amount, rank, score and lineup flags) as a
 * data-binding observable that can also be passed between Android components as a Parcel. Getters
 * are marked @Bindable, and each setter stores its value and then calls notifyPropertyChanged with
 * a fixed binding id, so bound views refresh only that property. The private Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, and CREATOR routes all unparcelling
 * through that constructor.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

public class EntryId extends BaseObservable implements Parcelable {

    private String bonus;//": "3",//獎金數
    private String canJoinNextRound;//": "1 ",// 1-晉級成功,0-晉級失敗
    private float dppgSum;//": 99.2,/ 戰績
    private long entryId;
    private int isLineupCompleted;//": "1 ",// 1-完成,0-未完成
    private int masterContestRank;//": "1",// 大師賽排名
    private boolean needPutLineup;//": "1 ",// 1-需跳轉至registergame頁面,0- 不需要
    private int rank;//": "1",// 排名

    /**
     * Only entryId is set here; the other fields keep Java defaults (null strings, zero numbers,
     * false) until a setter or the Parcel constructor fills them.
     */
    public EntryId(long entryId) {
        this.entryId = entryId;
    }

    private EntryId(Parcel in) {
        bonus = in.readString();
        canJoinNextRound = in.readString();
        dppgSum = in.readFloat();
        entryId = in.readLong();
        isLineupCompleted = in.readInt();
        masterContestRank = in.readInt();
        // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        needPutLineup = in.readByte() != 0;
        rank = in.readInt();
    }

    public static final Creator<EntryId> CREATOR = new Creator<EntryId>() {
        @Override
        public EntryId createFromParcel(Parcel in) {
            return new EntryId(in);
        }

        @Override
        public EntryId[] newArray(int size) {
            return new EntryId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Bindable
    public String getBonus() {
        return bonus;
    }

    @Bindable
    public String getCanJoinNextRound() {
        return canJoinNextRound;
    }

    @Bindable
    public float getDppgSum() {
        return dppgSum;
    }

    @Bindable
    public long getEntryId() {
        return entryId;
    }

    @Bindable
    public int getIsLineupCompleted() {
        return isLineupCompleted;
    }

    @Bindable
    public int getMasterContestRank() {
        return masterContestRank;
    }

    @Bindable
    public boolean isNeedPutLineup() {
        return needPutLineup;
    }

    @Bindable
    public int getRank() {
        return rank;
    }

    /**
     * Each setter's literal must stay the id the binding layer uses for that property; a different
     * number would refresh some other bound expression and leave this one stale.
     */
    public void setBonus(String bonus) {
        this.bonus = bonus;
        notifyPropertyChanged(47);
    }

    public void setCanJoinNextRound(String canJoinNextRound) {
        this.canJoinNextRound = canJoinNextRound;
        notifyPropertyChanged(56);
    }

    public void setDppgSum(float dppgSum) {
        this.dppgSum = dppgSum;
        notifyPropertyChanged(109);
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
        notifyPropertyChanged(121);
    }

    public void setIsLineupCompleted(int isLineupCompleted) {
        this.isLineupCompleted = isLineupCompleted;
        notifyPropertyChanged(201);
    }

    public void setMasterContestRank(int masterContestRank) {
        this.masterContestRank = masterContestRank;
        notifyPropertyChanged(229);
    }

    public void setNeedPutLineup(boolean needPutLineup) {
        this.needPutLineup = needPutLineup;
        notifyPropertyChanged(256);
    }

    public void setRank(int rank) {
        this.rank = rank;
        notifyPropertyChanged(306);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bonus);
        dest.writeString(canJoinNextRound);
        dest.writeFloat(dppgSum);
        dest.writeLong(entryId);
        dest.writeInt(isLineupCompleted);
        dest.writeInt(masterContestRank);
        dest.writeByte((byte) (needPutLineup ? 1 : 0));
        dest.writeInt(rank);
    }
}
