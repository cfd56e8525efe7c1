/*
 * Holds one timed event line: a description, a player name, a type string, and a minute and
 * second. Each setter notifies bound views with a fixed id. The package-private Parcel
 * constructor, reached through CREATOR, reads the five fields in the order writeToParcel writes
 * them. Situation nests these objects as its top and bottom entries.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 *  实况空间子项
 */

public class SituationChild extends BaseObservable implements Parcelable{
    private String description;
    private String playerName;
    private String type;
    /**
     * minute and second are kept as separate ints with no range check or carry. A second of 75 is
     * stored and parcelled as 75.
     */
    private int minute;
    private int second;

    public SituationChild(){
    }

    /**
     * Package-private, so outside this package instances come from a Parcel only through CREATOR.
     * The read order is description, minute, playerName, second, type.
     */
    SituationChild(Parcel in) {
        description = in.readString();
        minute = in.readInt();
        playerName = in.readString();
        second = in.readInt();
        type = in.readString();
    }

    public static final Creator<SituationChild> CREATOR = new Creator<SituationChild>() {
        @Override
        public SituationChild createFromParcel(Parcel in) {
            return new SituationChild(in);
        }

        @Override
        public SituationChild[] newArray(int size) {
            return new SituationChild[size];
        }
    };

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(106);
    }

    @Bindable
    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
        notifyPropertyChanged(250);
    }

    @Bindable
    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
        // Uses the same notify id, 278, as Question's playerName setter.
        notifyPropertyChanged(278);
    }

    @Bindable
    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
        notifyPropertyChanged(324);
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(363);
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
        // Strings and ints alternate here, so a reordering on either side misreads types rather
        // than just swapping values.
        dest.writeString(description);
        dest.writeInt(minute);
        dest.writeString(playerName);
        dest.writeInt(second);
        dest.writeString(type);
    }
}
