/*
 * Holds one selectable answer option about a player: avatar, id, team, name, nationality, a
 * numeric score with its unit and image link, a gratitude count, a choose-rate percentage text,
 * and two selection flags. Every setter stores its value and then calls notifyPropertyChanged with
 * a fixed id so data-bound views refresh. The Parcel constructor and writeToParcel must handle the
 * same twelve fields in the same order. The static chooseRate2Float turns the stored percentage
 * text into a fraction.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 问答 - 问题对象
 */

public class Question extends BaseObservable implements Parcelable {
    private String playerAvatarUrl;
    private long playerId;
    private String playerTeamName;
    private String playerName;
    private String playerNationality;
    private String dppgUnit;
    private int gratitude;// 感恩值
    private String chooseRate;

    private String playerDppgUrl;

    private float playerDppg;

    private boolean seleted;// 查看是否被选中

    private boolean seleting;// 选中状态：选中 - true, 取消 false

    public Question(){
    }

    /**
     * Reads fields in exactly the order and types that writeToParcel writes them. Swapping two
     * lines on either side shifts values into the wrong fields, or misreads types, without any
     * error.
     */
    protected Question(Parcel in) {
        chooseRate = in.readString();
        dppgUnit = in.readString();
        playerAvatarUrl = in.readString();;
        playerDppg = in.readFloat();
        playerDppgUrl = in.readString();;
        playerId = in.readLong();;
        playerName = in.readString();;
        playerNationality = in.readString();;
        playerTeamName = in.readString();;
        gratitude = in.readInt();
        // Each boolean travels as one byte; any nonzero byte reads as true, which matches the 1/0
        // written below.
        seleted = in.readByte() != 0;
        seleting = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    @Bindable
    public String getChooseRate() {
        return chooseRate;
    }

    public void setChooseRate(String chooseRate) {
        this.chooseRate = chooseRate;
        // The ids passed to notifyPropertyChanged are fixed integers shared across these classes
        // for same-named properties. For example, 277 is also used for playerId in Ranking and 278
        // for playerName in SituationChild.
        notifyPropertyChanged(69);
    }

    @Bindable
    public String getDppgUnit() {
        return dppgUnit;
    }

    public void setDppgUnit(String dppgUnit) {
        this.dppgUnit = dppgUnit;
        notifyPropertyChanged(110);
    }

    @Bindable
    public float getPlayerDppg() {
        return playerDppg;
    }

    public void setPlayerDppg(float playerDppg) {
        this.playerDppg = playerDppg;
        notifyPropertyChanged(275);
    }

    // Parses a percentage string such as "35%" into a fraction
    public static float chooseRate2Float(Question question){
        String dppgStr = question.getChooseRate();
        // Worked example: "12.5%" gives index 4, substring "12.5", and returns 0.125. A null rate
        // throws NullPointerException. Text without '%' gives index -1, and substring then throws
        // StringIndexOutOfBoundsException. Non-numeric text before '%' throws
        // NumberFormatException.
        int rateLeftIndex = dppgStr.indexOf('%');
        String volumStr = dppgStr.substring(0,rateLeftIndex);
        return Float.valueOf(volumStr)/100;
    }

    @Bindable
    public String getPlayerDppgUrl() {
        return playerDppgUrl;
    }

    public void setPlayerDppgUrl(String playerDppgUrl) {
        this.playerDppgUrl = playerDppgUrl;
        notifyPropertyChanged(276);
    }

    @Bindable
    public int getGratitude() {
        return gratitude;
    }

    public void setGratitude(int gratitude) {
        this.gratitude = gratitude;
        notifyPropertyChanged(162);
    }

    @Bindable
    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
        notifyPropertyChanged(327);
    }

    @Bindable
    public boolean isSeleting() {
        return seleting;
    }

    public void setSeleting(boolean seleting) {
        this.seleting = seleting;
        notifyPropertyChanged(328);
    }

    @Bindable
    public String getPlayerAvatarUrl() {
        return playerAvatarUrl;
    }

    public void setPlayerAvatarUrl(String playerAvatarUrl) {
        this.playerAvatarUrl = playerAvatarUrl;
        notifyPropertyChanged(273);
    }

    @Bindable
    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
        notifyPropertyChanged(277);
    }

    @Bindable
    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
        notifyPropertyChanged(278);
    }

    @Bindable
    public String getPlayerNationality() {
        return playerNationality;
    }

    public void setPlayerNationality(String playerNationality) {
        this.playerNationality = playerNationality;
        notifyPropertyChanged(279);
    }

    @Bindable
    public String getPlayerTeamName() {
        return playerTeamName;
    }

    public void setPlayerTeamName(String playerTeamName) {
        this.playerTeamName = playerTeamName;
        notifyPropertyChanged(280);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads back. The two flags
        // are written last, as single bytes.
        dest.writeString(chooseRate);
        dest.writeString(dppgUnit);
        dest.writeString(playerAvatarUrl);
        dest.writeFloat(playerDppg);
        dest.writeString(playerDppgUrl);
        dest.writeLong(playerId);
        dest.writeString(playerName);
        dest.writeString(playerNationality);
        dest.writeString(playerTeamName);
        dest.writeInt(gratitude);
        dest.writeByte((byte) (seleted ? 1 : 0));
        dest.writeByte((byte) (seleting ? 1 : 0));
    }
}
