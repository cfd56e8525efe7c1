/*
 * Describes a lineup layout: a LineupModuleType plus the ordered list of LineupModulePosition
 * slots, observable for binding, parcelable and Serializable. The Parcel form nests the type as a
 * self-describing Parcelable and the positions as a typed list. Java serialization of an instance
 * also requires the nested objects to be Serializable, which LineupModulePosition is.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class LineupModule extends BaseObservable implements Parcelable, Serializable {

    private LineupModuleType lineupType;
    private List<LineupModulePosition> positions;

    public LineupModule() {
    }

    @Bindable
    public LineupModuleType getLineupType() {
        return lineupType;
    }

    @Bindable
    public List<LineupModulePosition> getPositions() {
        return positions;
    }

    public void setLineupType(LineupModuleType lineupType) {
        this.lineupType = lineupType;
        notifyPropertyChanged(217);
    }

    public void setPositions(List<LineupModulePosition> positions) {
        this.positions = positions;
        notifyPropertyChanged(292);
    }

    protected LineupModule(Parcel in) {
        // readParcelable uses a class loader to resolve the class name that writeParcelable
        // stored; LineupModuleType's loader lets it find that class, and a null type that was
        // written reads back as null.
        lineupType = in.readParcelable(LineupModuleType.class.getClassLoader());
        positions = in.createTypedArrayList(LineupModulePosition.CREATOR);
    }

    public static final Creator<LineupModule> CREATOR = new Creator<LineupModule>() {
        @Override
        public LineupModule createFromParcel(Parcel in) {
            return new LineupModule(in);
        }

        @Override
        public LineupModule[] newArray(int size) {
            return new LineupModule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeParcelable(lineupType, flags);
        // Positions are written after the type, matching the read order in the Parcel constructor.
        dest.writeTypedList(positions);
    }
}
