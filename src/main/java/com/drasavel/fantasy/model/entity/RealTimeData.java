/*
 * Holds the live standing for a contest: rank, score sum, bonus type and amount, the
 * master-contest rank, bonus and score, and a contest status code. It is observable for data
 * binding but not Parcelable. Each setter notifies with the same id that Ranking uses for the
 * same-named property, for example 306 for rank and 109 for dppgSum.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class RealTimeData extends BaseObservable{
    private int  rank;//排名
    private float  dppgSum;
    private int  bonusType;
    private int  bonus;
    private int masterContestRank;
    private int masterContestBonus;
    private float masterContestDppgSum;
    /**
     * A status code stored as a plain int. This class defines no meaning for its values.
     */
    private int contestStatus;

    public RealTimeData() {
    }

    @Bindable
    public int getContestStatus() {
        return contestStatus;
    }

    /**
     * The contest status is the one property here with no same-named setter in Ranking. Its notify
     * id, 89, is used only in this class.
     */
    public void setContestStatus(int contestStatus) {
        this.contestStatus = contestStatus;
        notifyPropertyChanged(89);
    }

    @Bindable
    public int getMasterContestBonus() {
        return masterContestBonus;
    }

    public void setMasterContestBonus(int masterContestBonus) {
        this.masterContestBonus = masterContestBonus;
        notifyPropertyChanged(226);
    }

    @Bindable
    public float getMasterContestDppgSum() {
        return masterContestDppgSum;
    }

    public void setMasterContestDppgSum(float masterContestDppgSum) {
        this.masterContestDppgSum = masterContestDppgSum;
        notifyPropertyChanged(227);
    }

    @Bindable
    public int getMasterContestRank() {
        return masterContestRank;
    }

    public void setMasterContestRank(int masterContestRank) {
        this.masterContestRank = masterContestRank;
        notifyPropertyChanged(229);
    }

    @Bindable
    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
        notifyPropertyChanged(306);
    }

    @Bindable
    public float getDppgSum() {
        return dppgSum;
    }

    public void setDppgSum(float dppgSum) {
        this.dppgSum = dppgSum;
        notifyPropertyChanged(109);
    }


    @Bindable
    public int getBonusType() {
        return bonusType;
    }

    public void setBonusType(int bonusType) {
        this.bonusType = bonusType;
        notifyPropertyChanged(50);
    }

    @Bindable
    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
        notifyPropertyChanged(47);
    }
}
