/*
 * Represents a team with its players and a selection flag for the view, and works with data
 * binding, Parcel and Java serialization. There are two copy paths: the copy constructor takes
 * only id, logo and name, while clone() copies every field and then rebuilds the player list from
 * each player's own clone(). The Parcel constructor reads in the write order of writeToParcel,
 * with viewSelected stored as one byte.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class Team extends BaseObservable implements Parcelable, Serializable, Cloneable {

    private String teamId;
    private String teamLogo;
    private String teamName;
    private ArrayList<Player> players; //队员
    private boolean viewSelected;

    public Team() {

    }

    /**
     * A null argument leaves every field unset; players and viewSelected are never copied here, so
     * the new team has a null player list and is not selected.
     */
    public Team(Team clonedTeam) {
        if (clonedTeam == null) return;
        this.teamId = clonedTeam.getTeamId();
        this.teamLogo = clonedTeam.getTeamLogo();
        this.teamName = clonedTeam.getTeamName();
    }

    Team(Parcel in) {
        teamId = in.readString();
        teamLogo = in.readString();
        teamName = in.readString();
        players = in.createTypedArrayList(Player.CREATOR);
        // Any nonzero byte reads as true, matching the 1 or 0 written in writeToParcel.
        viewSelected = in.readByte() != 0;
    }

    /**
     * super.clone() gives a shallow field copy, so players is then replaced with a new list; a
     * null source list yields an empty list and null entries are dropped, so a list of 3 with one
     * null clones to 2 players.
     */
    @Override
    protected Object clone() {
        Team team = new Team();
        try {
            team = (Team) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        team.players = new ArrayList<>();
        if (players != null) {
            for (Player player : players) {
                if (player == null) continue;
                team.players.add((Player) player.clone());
            }
        }

        return team;
    }

    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    @Bindable
    public ArrayList<Player> getPlayers() {
        return players;
    }

    @Bindable
    public String getTeamId() {
        return teamId;
    }

    @Bindable
    private String getTeamLogo() {
        return teamLogo;
    }

    @Bindable
    public String getTeamName() {
        return teamName;
    }

    @Bindable
    public boolean isViewSelected() {
        return viewSelected;
    }

    /**
     * Keeps the passed list itself rather than a copy.
     */
    public void setPlayers(ArrayList<Player> players) {
        this.players = players;
        notifyPropertyChanged(282);
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
        notifyPropertyChanged(345);
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
        notifyPropertyChanged(346);
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
        notifyPropertyChanged(348);
    }

    public void setViewSelected(boolean viewSelected) {
        this.viewSelected = viewSelected;
        notifyPropertyChanged(376);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teamId);
        dest.writeString(teamLogo);
        dest.writeString(teamName);
        dest.writeTypedList(players);
        dest.writeByte((byte) (viewSelected ? 1 : 0));
    }
}
