/*
 * Shows a winner's avatar URL and nickname through data binding and carries them across components
 * in a Parcel. Both strings are written and read in the same order, avatarUrl first; swapping the
 * order on one side would put the nickname into the avatar field. Each setter notifies observers
 * with its own fixed id after storing the value.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

public class Winner extends BaseObservable implements Parcelable{

    private String avatarUrl;
    private String nickName;

    public Winner() {
    }

    /**
     * Package-private, so code outside this package recreates instances through CREATOR.
     */
    Winner(Parcel in) {
        avatarUrl = in.readString();
        nickName = in.readString();
    }

    public static final Creator<Winner> CREATOR = new Creator<Winner>() {
        @Override
        public Winner createFromParcel(Parcel in) {
            return new Winner(in);
        }

        @Override
        public Winner[] newArray(int size) {
            return new Winner[size];
        }
    };

    @Bindable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(29);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        notifyPropertyChanged(260);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatarUrl);
        dest.writeString(nickName);
    }
}
