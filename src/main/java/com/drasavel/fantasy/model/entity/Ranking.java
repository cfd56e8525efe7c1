/*
 * Holds one leaderboard entry for a user in a contest: avatar, names, ids, rank, coins, score sum,
 * bonus data, and master-contest rank, bonus and score. Each setter stores its value and notifies
 * bound views through notifyPropertyChanged with a fixed id. The Parcel constructor mirrors
 * writeToParcel field by field. Two static helpers support display: getRankIndex chooses which
 * rank number to show for a list position, and prettyCoin formats the coin count as text. The
 * class is also Serializable alongside Parcelable.
 */
package com.drasavel.fantasy.model.entity;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.util.NumberUtil;

import java.io.Serializable;

/**
 * Ranking
 */
public class Ranking extends BaseObservable implements Parcelable ,Serializable{
    private String avatarUrl;
    private String nickName;//昵称
    private long userId;
    private int  rank;
    private int  coins;
    private long entryId;
    private long contestId;
    /**
     * The summed score is a float, while dppg below is an int.
     */
    private float  dppgSum;
    /**
     * index is neither written to nor read from the Parcel, so a copy rebuilt from a Parcel always
     * has index 0.
     */
    private int  index;
    private int  bonusType;
    private int  bonus;
    private String userName;
    private String userAvatarUrl;
    private int armyId;//军团id
    private int dppg;//军团 球员的dppg
    private int playerId;
    private int masterContestRank;
    private int masterContestBonus;
    private float masterContestDppgSum;


    public Ranking() {
    }

    /**
     * Same order as writeToParcel: avatarUrl, nickName, userId, coins, rank, entryId, dppgSum,
     * contestId, masterContestRank, bonus, bonusType, armyId, dppg, playerId, userAvatarUrl,
     * userName, masterContestBonus, masterContestDppgSum. Changing one side without the other
     * corrupts every field after the change.
     */
    protected Ranking(Parcel in) {
        avatarUrl = in.readString();
        nickName = in.readString();
        userId = in.readLong();
        coins = in.readInt();
        rank = in.readInt();
        entryId = in.readLong();
        dppgSum = in.readFloat();
        contestId = in.readLong();
        masterContestRank = in.readInt();
        bonus = in.readInt();
        bonusType = in.readInt();
        armyId = in.readInt();
        dppg = in.readInt();
        playerId = in.readInt();
        userAvatarUrl = in.readString();
        userName = in.readString();
        masterContestBonus = in.readInt();
        masterContestDppgSum = in.readFloat();
    }

    public static final Creator<Ranking> CREATOR = new Creator<Ranking>() {
        @Override
        public Ranking createFromParcel(Parcel in) {
            return new Ranking(in);
        }

        @Override
        public Ranking[] newArray(int size) {
            return new Ranking[size];
        }
    };

    @Bindable
    public long getContestId() {
        return contestId;
    }

    public void setContestId(long contestId) {
        this.contestId = contestId;
        notifyPropertyChanged(87);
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

    /**
     * Chooses the rank to display. Position 3 numbers rows from the list index (index 0 shows 1).
     * Position 4 starts after 15 rows (index 2 shows 18). Any other position uses the stored rank.
     * ranking is only dereferenced in that last case, so a null ranking throws only there.
     */
    public static int getRankIndex(Ranking ranking,int position,int index){
        if(position==3){
            return index+1;
        }else if (position==4){
            return index+1+15;
        }
        return ranking.getRank();
    }
    @Bindable
    public long getEntryId() {
        return entryId;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
        notifyPropertyChanged(121);
    }

    @Bindable
    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
        notifyPropertyChanged(277);
    }

    @Bindable
    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
        notifyPropertyChanged(366);
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(369);
    }

    @Bindable
    private int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
        notifyPropertyChanged(71);

    }

    /**
     * A null ranking yields the placeholder "- -". Otherwise the coins are divided by 10000. Above
     * 1, the quotient and precision 1 go to NumberUtil.formatFloat, and the unit_million string
     * resource is appended. For example, 25000 coins gives 2.5 plus the unit text.
     */
    public static String prettyCoin(Context context,Ranking ranking){
        if(ranking==null) return "- -";
        final float unit=10000f;
        float coinsF = ranking.getCoins()/unit;
        String coinStr ;
        // The comparison is strict. Exactly 10000 coins gives 1.0, which takes the else branch and
        // prints "10000". Zero and negative counts also print raw.
        if(coinsF>1f){
            String unitStr = context.getString(R.string.unit_million);
            coinStr = NumberUtil.formatFloat(coinsF,1)+unitStr;
        }else{
            coinStr = String.valueOf(ranking.getCoins());
        }
        return coinStr;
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
    public int getDppg() {
        return dppg;
    }

    public void setDppg(int dppg) {
        this.dppg = dppg;
        notifyPropertyChanged(108);
    }

    @Bindable
    public int getArmyId() {
        return armyId;
    }

    public void setArmyId(int armyId) {
        this.armyId = armyId;
        notifyPropertyChanged(16);
    }

    @Bindable
    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
        notifyPropertyChanged(47);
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
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(29);
    }


    @Bindable
    public String getNickName() {
        return nickName;
    }


    public void setNickName(String nickName) {
        this.nickName = nickName;
        notifyPropertyChanged(260);
    }

    @Bindable
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
        notifyPropertyChanged(368);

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
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyPropertyChanged(193);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is what the Parcel constructor reads back. The index field is left out.
        dest.writeString(avatarUrl);
        dest.writeString(nickName);
        dest.writeLong(userId);
        dest.writeInt(coins);
        dest.writeInt(rank);
        dest.writeLong(entryId);
        dest.writeFloat(dppgSum);
        dest.writeLong(contestId);
        dest.writeInt(masterContestRank);
        dest.writeInt(bonus);
        dest.writeInt(bonusType);
        dest.writeInt(armyId);
        dest.writeInt(dppg);
        dest.writeInt(playerId);
        dest.writeString(userAvatarUrl);
        dest.writeString(userName);
        dest.writeInt(masterContestBonus);
        dest.writeFloat(masterContestDppgSum);
    }
}
