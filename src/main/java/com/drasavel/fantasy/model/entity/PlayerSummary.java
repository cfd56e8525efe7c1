/*
 * Wraps a single AvgStatValues as an observable, parcelable object. It is parcelled as one nested
 * parcelable, and its setter refreshes the bound view.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

public class PlayerSummary extends BaseObservable implements Parcelable {


    private AvgStatValues avgStatValues;

    public PlayerSummary() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.avgStatValues, flags);
    }

    /**
     * Package-private, so code outside this package can build an instance from a Parcel only
     * through CREATOR.
     */
    PlayerSummary(Parcel in) {
        this.avgStatValues = in.readParcelable(AvgStatValues.class.getClassLoader());
    }

    public static final Parcelable.Creator<PlayerSummary> CREATOR = new Parcelable.Creator<PlayerSummary>() {
        @Override
        public PlayerSummary createFromParcel(Parcel source) {
            return new PlayerSummary(source);
        }

        @Override
        public PlayerSummary[] newArray(int size) {
            return new PlayerSummary[size];
        }
    };

    @Bindable
    public AvgStatValues getAvgStatValues() {
        return avgStatValues;
    }

    /**
     * Notifies after assignment, so bound views re-read the new AvgStatValues.
     */
    public void setAvgStatValues(AvgStatValues avgStatValues) {
        this.avgStatValues = avgStatValues;
        notifyPropertyChanged(36);
    }
}
