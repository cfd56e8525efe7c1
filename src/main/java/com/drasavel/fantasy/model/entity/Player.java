/*
 * Holds one player's record (identity, team, match, averages, salary, selection flags and nested
 * stats) as an observable bean for Android data binding. Getters are marked @Bindable, and each
 * setter stores its value and then calls notifyPropertyChanged with an integer property id so
 * bound views refresh. Instances are passed around as Parcelable, through CREATOR and a Parcel
 * constructor that reads fields in the same order writeToParcel writes them, or as Serializable.
 * clone gives the copy its own radar and history lists, and isRightPlayerForThisBox checks the
 * positionType string against a slot from the nested PositionBox enum.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Player extends BaseObservable implements Parcelable, Serializable, Cloneable {
    /**
     * Position codes compared with positionType in isRightPlayerForThisBox; the match uses
     * String.equals, so it is exact and case-sensitive.
     */
    private static final String POSITION_P1 = "P1";
    private static final String POSITION_P2 = "P2";
    private static final String POSITION_P3 = "P3";
    private static final String POSITION_P4 = "P4";
    private static final String POSITION_P5 = "P5";
    /**
     * Android looks up this static field by name to rebuild Players from a Parcel;
     * createFromParcel hands off to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };
    private String playerId;
    private String playerName;
    private String playerAvatarUrl;
    /**
     * Kept apart from chooseRate further down; both are parcelled and bound independently, and no
     * code here ties one to the other.
     */
    private float playerChooseRate;
    private String teamId;
    private String teamName;
    private String teamLogoUrl;
    private String competitionId;
    private float avgDppg;
    private float avgKill;
    private float avgDeath;
    private float avgAssist;
    private boolean alreadyTransfer;
    private int salary;
    private float dppg;
    private boolean isFTP;
    private boolean isSelecting;
    private boolean hasSelected;
    private boolean isFirst;
    private float chooseRate;
    private String positionType;
    /**
     * Box the player currently occupies, or null when it occupies none; it travels through a
     * Parcel as the enum ordinal, with -1 for null.
     */
    private PositionBox positionBoxIn;
    private String matchId;
    private int injure;
    private String avgMins;
    private String positionName;
    private Team team;
    private Match match;
    private String country;
    private String defaultPosition;
    private PlayerSummary summary;
    private int sportId;
    private String birthday;
    private String height;
    private String nationality;
    /**
     * Starts as an empty PlayerBarStat, so a Player built with the no-arg constructor has a
     * non-null barStat until a setter or Parcel read replaces it.
     */
    private PlayerBarStat barStat = new PlayerBarStat();
    private List<PlayerRadarStat> radarStat;
    private int jerseyNumber;
    private List<PlayerHistory> history;

    public Player() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so adding, removing or moving a field on only one side shifts every later read and
     * garbles the object.
     */
    protected Player(Parcel in) {
        playerId = in.readString();
        playerName = in.readString();
        playerAvatarUrl = in.readString();
        playerChooseRate = in.readFloat();
        teamId = in.readString();
        teamName = in.readString();
        teamLogoUrl = in.readString();
        competitionId = in.readString();
        avgDppg = in.readFloat();
        avgKill = in.readFloat();
        avgDeath = in.readFloat();
        avgAssist = in.readFloat();
        alreadyTransfer = in.readByte() != 0;
        salary = in.readInt();
        dppg = in.readFloat();
        isFTP = in.readByte() != 0;
        isSelecting = in.readByte() != 0;
        hasSelected = in.readByte() != 0;
        isFirst = in.readByte() != 0;
        chooseRate = in.readFloat();
        positionType = in.readString();
        // The stored int indexes PositionBox.values(), and -1 restores null. For example, _6 is
        // written as 5 and read back as values()[5]; reordering the enum constants would map
        // stored ordinals to different boxes.
        int tmpPositionBoxIn = in.readInt();
        positionBoxIn = tmpPositionBoxIn == -1 ? null : PositionBox.values()[tmpPositionBoxIn];
        matchId = in.readString();
        injure = in.readInt();
        avgMins = in.readString();
        positionName = in.readString();
        team = in.readParcelable(Team.class.getClassLoader());
        match = in.readParcelable(Match.class.getClassLoader());
        country = in.readString();
        defaultPosition = in.readString();
        summary = in.readParcelable(PlayerSummary.class.getClassLoader());
        sportId = in.readInt();
        birthday = in.readString();
        height = in.readString();
        nationality = in.readString();
        // Overwrites the default empty PlayerBarStat; if null was written, barStat ends up null
        // here.
        barStat = in.readParcelable(PlayerBarStat.class.getClassLoader());
        // createTypedArrayList gives null when writeTypedList was given null, so radarStat and
        // history can come back null.
        radarStat = in.createTypedArrayList(PlayerRadarStat.CREATOR);
        jerseyNumber = in.readInt();
        history = in.createTypedArrayList(PlayerHistory.CREATOR);
    }

    /**
     * Object.clone copies every field by reference, and then the copy gets new radarStat and
     * history lists filled with cloned entries, so edits to those lists or their items on the copy
     * leave the original alone. Other object fields such as team, match, summary and barStat stay
     * shared by both. A null list on the original becomes an empty list on the copy.
     */
    @Override
    public Object clone() {
        // This fresh Player is kept only if super.clone throws; otherwise it is replaced by the
        // field-for-field copy.
        Player o = new Player();
        try {
            o = (Player) super.clone();//Object 中的clone()识别出你要复制的是哪一个对象。
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        o.radarStat = new ArrayList<>();
        if (radarStat != null) {
            for (PlayerRadarStat radarStat : radarStat) {
                o.radarStat.add((PlayerRadarStat) radarStat.clone());
            }
        }

        o.history = new ArrayList<>();
        if (history != null) {
            for (PlayerHistory playerHistory : history) {
                o.history.add((PlayerHistory) playerHistory.clone());
            }
        }


        return o;
    }

    /**
     * Returns true when this player's positionType may fill the given box. Boxes _1 to _5 each
     * accept only their own code, _6 accepts P2 or P3, _7 accepts P4 or P5, _8 accepts anyone, and
     * _9 or null accept no one. For example, a P3 player fits _3, _6 and _8 but not _7.
     * positionType is dereferenced only for boxes _1 to _7 and must be non-null there.
     */
    public boolean isRightPlayerForThisBox(PositionBox positionBox) {
        boolean compatible = false;
        String playerType = getPositionType();
        //默认的位置，P1，P2，..,适用,这里加了工具位
        if (positionBox == PositionBox._1) {
            if (playerType.equals(POSITION_P1)) {
                compatible = true;
            }
        } else if (positionBox == PositionBox._2) {
            if (playerType.equals(POSITION_P2)) {
                compatible = true;
            }
        } else if (positionBox == PositionBox._3) {
            if (playerType.equals(POSITION_P3)) {
                compatible = true;
            }
        } else if (positionBox == PositionBox._4) {
            if (playerType.equals(POSITION_P4)) {
                compatible = true;
            }
        } else if (positionBox == PositionBox._5) {
            if (playerType.equals(POSITION_P5)) {
                compatible = true;
            }
        }else if(positionBox==PositionBox._6){
            if (playerType.equals(POSITION_P2)||playerType.equals(POSITION_P3)) {
                compatible = true;
            }
        }else if(positionBox==PositionBox._7){
            if (playerType.equals(POSITION_P4)||playerType.equals(POSITION_P5)) {
                compatible = true;
            }
        }else if(positionBox==PositionBox._8){
            compatible = true;
        }

        return compatible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the flat teamName field if it has text; if it is null or empty, returns the nested
     * team object's name instead, which then needs team to be set.
     */
    public String easyGetTeamName(){
        // players teamName 有可能是null,这个时候就用getTeam().teamName
        if (getTeamName() ==null||getTeamName().isEmpty()){
            return getTeam().getTeamName();
        }else {
            return getTeamName();
        }
    }

    @Bindable
    public float getAvgAssist() {
        return avgAssist;
    }

    @Bindable
    public float getAvgDeath() {
        return avgDeath;
    }

    @Bindable
    public float getAvgDppg() {
        return avgDppg;
    }

    @Bindable
    public float getAvgKill() {
        return avgKill;
    }

    @Bindable
    public String getAvgMins() {
        return avgMins;
    }

    @Bindable
    public PlayerBarStat getBarStat() {
        return barStat;
    }

    @Bindable
    public String getBirthday() {
        return birthday;
    }

    @Bindable
    public float getChooseRate() {
        return chooseRate;
    }

    @Bindable
    public String getCompetitionId() {
        return competitionId;
    }

    @Bindable
    public String getCountry() {
        return country;
    }

    @Bindable
    public String getDefaultPosition() {
        return defaultPosition;
    }

    @Bindable
    public float getDppg() {
        return dppg;
    }

    @Bindable
    public String getHeight() {
        return height;
    }

    @Bindable
    public List<PlayerHistory> getHistory() {
        return history;
    }

    @Bindable
    public int getInjure() {
        return injure;
    }

    @Bindable
    public int getJerseyNumber() {
        return jerseyNumber;
    }

    @Bindable
    public Match getMatch() {
        return match;
    }

    @Bindable
    public String getMatchId() {
        return matchId;
    }

    @Bindable
    public String getNationality() {
        return nationality;
    }

    @Bindable
    public String getPlayerAvatarUrl() {
        return playerAvatarUrl;
    }

    @Bindable
    public float getPlayerChooseRate() {
        return playerChooseRate;
    }

    @Bindable
    public String getPlayerId() {
        return playerId;
    }

    @Bindable
    public String getPlayerName() {
        return playerName;
    }

    @Bindable
    public PositionBox getPositionBoxIn() {
        return positionBoxIn;
    }

    @Bindable
    public String getPositionName() {
        return positionName;
    }

    @Bindable
    public String getPositionType() {
        return positionType;
    }

    @Bindable
    public List<PlayerRadarStat> getRadarStat() {
        return radarStat;
    }

    @Bindable
    public int getSalary() {
        return salary;
    }

    @Bindable
    public int getSportId() {
        return sportId;
    }

    @Bindable
    public PlayerSummary getSummary() {
        return summary;
    }

    @Bindable
    public Team getTeam() {
        return team;
    }

    @Bindable
    public String getTeamId() {
        return teamId;
    }

    @Bindable
    public String getTeamLogoUrl() {
        return teamLogoUrl;
    }

    @Bindable
    public String getTeamName() {
        return teamName;
    }

    @Bindable
    public boolean isAlreadyTransfer() {
        return alreadyTransfer;
    }

    @Bindable
    public boolean isFTP() {
        return isFTP;
    }

    @Bindable
    public boolean isFirst() {
        return isFirst;
    }

    @Bindable
    public boolean isHasSelected() {
        return hasSelected;
    }

    @Bindable
    public boolean isSelecting() {
        return isSelecting;
    }

    /**
     * Each setter assigns its field and then fires notifyPropertyChanged with that property's id;
     * without the call, bound views would keep showing the old value.
     */
    public void setAlreadyTransfer(boolean alreadyTransfer) {
        this.alreadyTransfer = alreadyTransfer;
        notifyPropertyChanged(6);
    }

    public void setAvgAssist(float avgAssist) {
        this.avgAssist = avgAssist;
        notifyPropertyChanged(31);
    }

    public void setAvgDeath(float avgDeath) {
        this.avgDeath = avgDeath;
        notifyPropertyChanged(32);
    }

    public void setAvgDppg(float avgDppg) {
        this.avgDppg = avgDppg;
        notifyPropertyChanged(33);
    }

    public void setAvgKill(float avgKill) {
        this.avgKill = avgKill;
        notifyPropertyChanged(34);
    }

    public void setAvgMins(String avgMins) {
        this.avgMins = avgMins;
        notifyPropertyChanged(35);
    }

    public void setBarStat(PlayerBarStat barStat) {
        this.barStat = barStat;
        notifyPropertyChanged(40);
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        notifyPropertyChanged(44);
    }

    public void setChooseRate(float chooseRate) {
        this.chooseRate = chooseRate;
        notifyPropertyChanged(69);
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
        notifyPropertyChanged(76);
    }

    public void setCountry(String country) {
        this.country = country;
        notifyPropertyChanged(94);
    }

    public void setDefaultPosition(String defaultPosition) {
        this.defaultPosition = defaultPosition;
        notifyPropertyChanged(105);
    }

    public void setDppg(float dppg) {
        this.dppg = dppg;
        notifyPropertyChanged(108);
    }

    public void setFTP(boolean FTP) {
        isFTP = FTP;
        notifyPropertyChanged(133);
    }

    public void setFirst(boolean first) {
        isFirst = first;
        notifyPropertyChanged(144);
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
        notifyPropertyChanged(171);
    }

    public void setHeight(String height) {
        this.height = height;
        notifyPropertyChanged(172);
    }

    public void setHistory(List<PlayerHistory> history) {
        this.history = history;
        notifyPropertyChanged(176);
    }

    public void setInjure(int injure) {
        this.injure = injure;
        notifyPropertyChanged(194);
    }

    public void setJerseyNumber(int jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
        notifyPropertyChanged(210);
    }

    public void setMatch(Match match) {
        this.match = match;
        notifyPropertyChanged(232);
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
        notifyPropertyChanged(235);
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
        notifyPropertyChanged(255);
    }

    public void setPlayerAvatarUrl(String playerAvatarUrl) {
        this.playerAvatarUrl = playerAvatarUrl;
        notifyPropertyChanged(273);
    }

    public void setPlayerChooseRate(float playerChooseRate) {
        this.playerChooseRate = playerChooseRate;
        notifyPropertyChanged(274);
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
        notifyPropertyChanged(277);
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
        notifyPropertyChanged(278);
    }

    /**
     * Setting null here means the player occupies no box, and writeToParcel then stores -1 for it.
     */
    public void setPositionBoxIn(PositionBox positionBoxIn) {
        this.positionBoxIn = positionBoxIn;
        notifyPropertyChanged(288);
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
        notifyPropertyChanged(290);
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
        notifyPropertyChanged(291);
    }

    public void setRadarStat(List<PlayerRadarStat> radarStat) {
        this.radarStat = radarStat;
        notifyPropertyChanged(303);
    }

    public void setSalary(int salary) {
        this.salary = salary;
        notifyPropertyChanged(319);
    }

    public void setSelecting(boolean selecting) {
        isSelecting = selecting;
        notifyPropertyChanged(326);
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
        notifyPropertyChanged(334);
    }

    public void setSummary(PlayerSummary summary) {
        this.summary = summary;
        notifyPropertyChanged(343);
    }

    public void setTeam(Team team) {
        this.team = team;
        notifyPropertyChanged(344);
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
        notifyPropertyChanged(345);
    }

    public void setTeamLogoUrl(String teamLogoUrl) {
        this.teamLogoUrl = teamLogoUrl;
        notifyPropertyChanged(347);
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
        notifyPropertyChanged(348);
    }

    /**
     * The write order here is the Parcel layout that the Parcel constructor reads back. Booleans
     * go out as one byte (1 for true, 0 for false), nested objects through their own
     * writeToParcel, and the two lists through writeTypedList, whose element types must match the
     * CREATORs the constructor reads with.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.playerId);
        dest.writeString(this.playerName);
        dest.writeString(this.playerAvatarUrl);
        dest.writeFloat(this.playerChooseRate);
        dest.writeString(this.teamId);
        dest.writeString(this.teamName);
        dest.writeString(this.teamLogoUrl);
        dest.writeString(this.competitionId);
        dest.writeFloat(this.avgDppg);
        dest.writeFloat(this.avgKill);
        dest.writeFloat(this.avgDeath);
        dest.writeFloat(this.avgAssist);
        dest.writeByte(this.alreadyTransfer ? (byte) 1 : (byte) 0);
        dest.writeInt(this.salary);
        dest.writeFloat(this.dppg);
        dest.writeByte(this.isFTP ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelecting ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.chooseRate);
        dest.writeString(this.positionType);
        // A null box is written as -1, a value no ordinal can take, so the reader can tell it
        // apart from _1 at 0.
        dest.writeInt(this.positionBoxIn == null ? -1 : this.positionBoxIn.ordinal());
        dest.writeString(this.matchId);
        dest.writeInt(this.injure);
        dest.writeString(this.avgMins);
        dest.writeString(this.positionName);
        dest.writeParcelable(this.team, flags);
        dest.writeParcelable(this.match, flags);
        dest.writeString(this.country);
        dest.writeString(this.defaultPosition);
        dest.writeParcelable(this.summary, flags);
        dest.writeInt(this.sportId);
        dest.writeString(this.birthday);
        dest.writeString(this.height);
        dest.writeString(this.nationality);
        dest.writeParcelable(this.barStat, flags);
        dest.writeTypedList(this.radarStat);
        dest.writeInt(this.jerseyNumber);
        dest.writeTypedList(this.history);
    }

    // ----------------------------------------- 内部类 -------------------------------------------
    /**
     * Box的位置(9个),用于判断球员是否适合该位置,还有用于读写到本地
     */
    public enum PositionBox {
        /**
         * Declaration order fixes each ordinal stored in a Parcel, from _1 at 0 up to _9 at 8, so
         * new constants belong at the end.
         */
        _1,//POSITION_P1
        _2,//POSITION_P2
        _3,//POSITION_P3
        _4,//POSITION_P4
        _5,//POSITION_P5
        _6,//工具位 POSITION_P2,P3
        _7,//工具位 POSITION_P4,P5
        _8,//任意位置
        /**
         * No branch in isRightPlayerForThisBox handles _9, so every player is reported
         * incompatible with it.
         */
        _9;
    }
}
