/*
 * Describes one fixture between a host and a guest team, holding each side both as flat fields
 * (id, name, logo, logo URL) and as an optional nested Team object. Getters and setters form
 * bindable properties, and the easyGet methods resolve a side's id or name by preferring the flat
 * field and falling back to the nested Team. An instance can be copied three ways: a shallow
 * clone, a copy constructor that keeps only names and teams, and a Parcel round trip that keeps
 * every field.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Match extends BaseObservable implements Parcelable, Serializable, Cloneable {

    private String matchId;

    private String scheduleTime;

    private String matchDate;

    private String hostTeamId;

    private String hostTeamName;

    private Team hostTeam;

    private String hostTeamLogo;

    private String hostTeamLogoUrl;

    private String guestTeamId;

    private String guestTeamName;

    private Team guestTeam;

    private String guestTeamLogo;

    private String guestTeamLogoUrl;

    /**
     * UI selection flag; it is written to the Parcel as a single byte.
     */
    private boolean matchViewSelected;

    /**
     * Shallow copy via Object.clone, so the clone shares the same Team instances as the source. If
     * cloning throws, the stack trace is printed and the empty Match created first is returned
     * instead.
     */
    @Override
    public Object clone() {
        Match stu = new Match();
        try {
            stu = (Match) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu;
    }

    public Match() {

    }

    /**
     * A null argument leaves every field at its default. Otherwise each team name comes from the
     * flat name when non-empty, else from the nested Team, and ids, times, logos, matchDate and
     * the selection flag are not copied. Both nested Teams are rebuilt through the Team copy
     * constructor, so the copy does not share them with other.
     */
    public Match(Match other) {
        if (other != null) {
            if (other.getHostTeamName() != null && !other.getHostTeamName().isEmpty()) {
                this.hostTeamName = other.getHostTeamName();
            } else if (other.getHostTeam() != null) {
                this.hostTeamName = other.getHostTeam().getTeamName();
            }

            if (other.getGuestTeamName() != null && !other.getGuestTeamName().isEmpty()) {
                this.guestTeamName = other.getGuestTeamName();
            } else if (other.getGuestTeam() != null) {
                this.guestTeamName = other.getGuestTeam().getTeamName();
            }

            this.hostTeam = new Team(other.getHostTeam());
            this.guestTeam = new Team(other.getGuestTeam());
        }

    }

    /**
     * Reads in exactly the order writeToParcel writes, which differs from field declaration order:
     * ids and logo URLs come before matchDate and the names. The boolean is one byte, with nonzero
     * meaning true, and the two Teams are read last with Team's class loader.
     */
    Match(Parcel in) {
        this.matchId = in.readString();
        this.scheduleTime = in.readString();
        this.hostTeamId = in.readString();
        this.guestTeamId = in.readString();
        this.hostTeamLogoUrl = in.readString();
        this.guestTeamLogoUrl = in.readString();
        this.matchDate = in.readString();
        this.hostTeamName = in.readString();
        this.hostTeamLogo = in.readString();
        this.guestTeamName = in.readString();
        this.guestTeamLogo = in.readString();
        this.matchViewSelected = in.readByte() != 0;
        this.hostTeam = in.readParcelable(Team.class.getClassLoader());
        this.guestTeam = in.readParcelable(Team.class.getClassLoader());
    }

    public static final Creator<Match> CREATOR = new Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel in) {
            return new Match(in);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };

    @Bindable
    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
        notifyPropertyChanged(235);
    }

    @Bindable
    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
        notifyPropertyChanged(322);
    }

    @Bindable
    public String getHostTeamId() {
        return hostTeamId;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
        notifyPropertyChanged(178);
    }

    @Bindable
    public String getGuestTeamId() {
        return guestTeamId;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
        notifyPropertyChanged(164);
    }

    @Bindable
    public Team getHostTeam() {
        return hostTeam;
    }

    public void setHostTeam(Team hostTeam) {
        this.hostTeam = hostTeam;
        notifyPropertyChanged(177);
    }

    @Bindable
    public Team getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(Team guestTeam) {
        this.guestTeam = guestTeam;
        notifyPropertyChanged(163);
    }

    @Bindable
    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
        notifyPropertyChanged(181);
    }

    @Bindable
    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
        notifyPropertyChanged(179);
    }

    @Bindable
    public String getHostTeamLogoUrl() {
        return hostTeamLogoUrl;
    }

    public void setHostTeamLogoUrl(String hostTeamLogoUrl) {
        this.hostTeamLogoUrl = hostTeamLogoUrl;
        notifyPropertyChanged(180);
    }

    @Bindable
    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
        notifyPropertyChanged(167);
    }

    @Bindable
    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
        notifyPropertyChanged(165);
    }

    @Bindable
    public String getGuestTeamLogoUrl() {
        return guestTeamLogoUrl;
    }

    public void setGuestTeamLogoUrl(String guestTeamLogoUrl) {
        this.guestTeamLogoUrl = guestTeamLogoUrl;
        notifyPropertyChanged(166);
    }

    /**
     * Returns "" when neither source is set. Example: hostTeamId null with a hostTeam present
     * returns that team's id as given, which may itself be empty or null; hostTeamId "12" wins
     * even when a Team is present.
     */
    public String easyGetHostTeamId() {
        String teamId = "";

        if (this.getHostTeamId() != null && !this.getHostTeamId().isEmpty()) {
            teamId = this.getHostTeamId();
        } else if (this.getHostTeam() != null) {
            teamId = this.getHostTeam().getTeamId();
        }

        return teamId;
    }

    /**
     * Same fallback as easyGetHostTeamId, applied to the guest side's id field and Team.
     */
    public String easyGetGuestTeamId() {
        String guestTeamId = "";

        if (this.getGuestTeamId() != null && !this.getGuestTeamId().isEmpty()) {
            guestTeamId = this.getGuestTeamId();
        } else if (this.getGuestTeam() != null) {
            guestTeamId = this.getGuestTeam().getTeamId();
        }

        return guestTeamId;
    }

    /**
     * Prefers the flat hostTeamName when non-empty, else the host Team's name, else ""; the copy
     * constructor picks names by the same rule.
     */
    public String easyGetHostTeamName() {
        String hostTeamName = "";

        if (this.getHostTeamName() != null && !this.getHostTeamName().isEmpty()) {
            hostTeamName = this.getHostTeamName();
        } else if (this.getHostTeam() != null) {
            hostTeamName = this.getHostTeam().getTeamName();
        }

        return hostTeamName;
    }

    /**
     * Guest counterpart of easyGetHostTeamName, returning "" when neither source is set.
     */
    public String easyGetGuestTeamName() {

        String guestTeamName = "";

        if (this.getGuestTeamName() != null && !this.getGuestTeamName().isEmpty()) {
            guestTeamName = this.getGuestTeamName();
        } else if (this.getGuestTeam() != null) {
            guestTeamName = this.getGuestTeam().getTeamName();
        }

        return guestTeamName;
    }

    @Bindable
    public boolean isMatchViewSelected() {
        return matchViewSelected;
    }

    public void setMatchViewSelected(boolean matchViewSelected) {
        this.matchViewSelected = matchViewSelected;
        notifyPropertyChanged(240);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes defines the Parcel layout and must stay in step with the Parcel
     * constructor. A new field has to be inserted at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeString(this.scheduleTime);
        dest.writeString(this.hostTeamId);
        dest.writeString(this.guestTeamId);
        dest.writeString(this.hostTeamLogoUrl);
        dest.writeString(this.guestTeamLogoUrl);
        dest.writeString(this.matchDate);
        dest.writeString(this.hostTeamName);
        dest.writeString(this.hostTeamLogo);
        dest.writeString(this.guestTeamName);
        dest.writeString(this.guestTeamLogo);
        dest.writeByte(this.matchViewSelected ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.hostTeam, flags);
        dest.writeParcelable(this.guestTeam, flags);
    }

    /**
     * matchDate is kept apart from scheduleTime and is also carried through the Parcel, between
     * the logo URLs and the host name.
     */
    @Bindable
    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
        notifyPropertyChanged(233);
    }


}
