/*
 * Pairs a lineup position number with the player placed there, either as a full Player object or
 * as a bare player id and name, and exposes each as a bindable property. A static lookup finds an
 * entry in a list by position, and easyGetPlayerId resolves whichever id source is filled.
 * Instances travel by Parcel, with the nested Player written through its own Parcelable code.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class LineupPosition extends BaseObservable implements Parcelable, Serializable {
    private int positionId;

    private String playerId;

    private Player player;

    private String playerName;

    public LineupPosition() {

    }

    public LineupPosition(int positionId, Player player) {
        this.positionId = positionId;
        this.player = player;
    }

    /**
     * Order must mirror writeToParcel: position, id, name, then Player. The Player's class loader
     * is passed so the nested parcelable can be rebuilt.
     */
    LineupPosition(Parcel in) {
        this.positionId = in.readInt();
        this.playerId = in.readString();
        this.playerName = in.readString();
        this.player = in.readParcelable(Player.class.getClassLoader());
    }

    /**
     * Copies only the position and the other entry's Player id into playerId, so the new entry
     * holds no Player object or name. other must have a non-null Player.
     */
    public LineupPosition(LineupPosition other) {
        this.positionId = other.getPositionId();
        this.playerId = other.getPlayer().getPlayerId();
    }

    /**
     * Linear scan that returns the first entry whose position matches, so later duplicates are
     * never reached; a null list or no match gives null.
     */
    public static LineupPosition getLineupPosition(List<LineupPosition> lineupPositions, int positionId) {
        if (lineupPositions != null) {
            for (LineupPosition lineupPosition : lineupPositions) {
                if (lineupPosition.getPositionId() == positionId) {
                    return lineupPosition;
                }
            }
        }

        return null;
    }

    public static final Creator<LineupPosition> CREATOR = new Creator<LineupPosition>() {
        @Override
        public LineupPosition createFromParcel(Parcel in) {
            return new LineupPosition(in);
        }

        @Override
        public LineupPosition[] newArray(int size) {
            return new LineupPosition[size];
        }
    };
    
    @Bindable
    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
        notifyPropertyChanged(289);
    }

    @Bindable
    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
        notifyPropertyChanged(277);
    }

    /**
     * Prefers a non-empty playerId field, otherwise falls back to the Player's id only when that
     * id is non-empty. Example: playerId "" with a Player whose id is "" gives null, while
     * playerId null with a Player id of "p7" gives "p7".
     */
    public String easyGetPlayerId() {
        String playerId = null;
        if (this.getPlayerId() != null && !this.getPlayerId().isEmpty()) {
            playerId = this.getPlayerId();
        } else if (this.getPlayer() != null && (this.getPlayer().getPlayerId() == null || this.getPlayer().getPlayerId().isEmpty())) {

        } else if (this.getPlayer() != null) {
            playerId = this.getPlayer().getPlayerId();
        }

        return playerId;
    }

    @Bindable
    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
        notifyPropertyChanged(272);
    }

    @Bindable
    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
        notifyPropertyChanged(278);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.positionId);
        dest.writeString(this.playerId);
        dest.writeString(this.playerName);
        dest.writeParcelable(this.player, flags);
    }
}
