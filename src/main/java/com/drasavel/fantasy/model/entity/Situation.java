/*
 * Holds a team's id and name and two nested SituationChild entries, top and bottom. Setters notify
 * bound views with fixed ids. Parcelling writes the children as nested Parcelables around the two
 * strings, and the constructor reads them back in that same order: bottom, teamId, teamName, top.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 国家队实况空间
 */

public class Situation extends BaseObservable implements Parcelable{
    private String teamName;
    private String teamId;
    private SituationChild top;
    private SituationChild bottom;

    public Situation(){
    }

    /**
     * The nested children are read with SituationChild's class loader so readParcelable can find
     * its CREATOR. Reading bottom first is required because writeToParcel writes it first.
     */
    protected Situation(Parcel in) {
        bottom = (SituationChild) in.readParcelable(SituationChild.class.getClassLoader());
        teamId = in.readString();
        teamName = in.readString();
        top = (SituationChild) in.readParcelable(SituationChild.class.getClassLoader());
    }

    public static final Creator<Situation> CREATOR = new Creator<Situation>() {
        @Override
        public Situation createFromParcel(Parcel in) {
            return new Situation(in);
        }

        @Override
        public Situation[] newArray(int size) {
            return new Situation[size];
        }
    };

    @Bindable
    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
        notifyPropertyChanged(345);
    }

    @Bindable
    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
        notifyPropertyChanged(348);
    }

    @Bindable
    public SituationChild getTop() {
        return top;
    }

    public void setTop(SituationChild top) {
        this.top = top;
        notifyPropertyChanged(355);
    }

    @Bindable
    public SituationChild getBottom() {
        return bottom;
    }

    public void setBottom(SituationChild bottom) {
        this.bottom = bottom;
        notifyPropertyChanged(51);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on to the nested child writes. A null child is written as a null
        // marker, and the constructor reads it back as null.
        dest.writeParcelable(bottom, flags);
        dest.writeString(teamId);
        dest.writeString(teamName);
        dest.writeParcelable(top,flags);
    }
}
