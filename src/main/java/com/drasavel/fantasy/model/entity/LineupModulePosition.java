/*
 * Represents one slot of a lineup layout, identified by an integer id and a position-type string,
 * and offers a static lookup of a slot by id. Instances are observable, parcelable and
 * Serializable, so they can travel inside LineupModule on either path.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class LineupModulePosition extends BaseObservable implements  Parcelable, Serializable {

    private int positionId;
    private String positionType;

    public LineupModulePosition() {
    }

    @Bindable
    public int getPositionId() {
        return positionId;
    }

    @Bindable
    public String getPositionType() {
        return positionType;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
        notifyPropertyChanged(289);
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
        notifyPropertyChanged(291);
    }

    /**
     * Reads the id before the type, the order writeToParcel uses.
     */
    protected LineupModulePosition(Parcel in) {
        positionId = in.readInt();
        positionType = in.readString();
    }

    public static final Creator<LineupModulePosition> CREATOR = new Creator<LineupModulePosition>() {
        @Override
        public LineupModulePosition createFromParcel(Parcel in) {
            return new LineupModulePosition(in);
        }

        @Override
        public LineupModulePosition[] newArray(int size) {
            return new LineupModulePosition[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(positionId);
        dest.writeString(positionType);
    }

    /**
     * Scans the list in order and returns the first element whose positionId equals the argument,
     * or null if none does; for example, ids [3, 5, 5] with positionId 5 return the element at
     * index 1. Later duplicates are never reached, an empty list gives null, and a null list
     * throws NullPointerException from the for-each loop.
     */
    public static LineupModulePosition getLineupModulePosition(List<LineupModulePosition> positions, int positionId) {
        for (LineupModulePosition lineupModulePosition : positions) {
            if (lineupModulePosition.getPositionId() == positionId) {
                return lineupModulePosition;
            }
        }
        return null;
    }
}
