/*
 * Holds an avatar resource id, a name and a content text for display through data binding.
 * Instances come from the empty or three-argument constructor, or from a Parcel through CREATOR.
 * Parcelling writes and reads avatarRes, name, content in that order.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 第三方社交 - 专家分析
 */

public class Special extends BaseObservable implements Parcelable{
    /**
     * An int value that is stored and parcelled as given. This class never checks or resolves it.
     */
    private int avatarRes;
    private String name, content;

    public Special(){
    }

    /**
     * Assigns fields directly, so no change notifications fire. This is harmless while nothing
     * observes a new instance yet.
     */
    public Special(int avatarRes, String name, String content) {
        this.avatarRes = avatarRes;
        this.name = name;
        this.content = content;
    }

    /**
     * Must read the same types in the same order that writeToParcel writes them.
     */
    protected Special(Parcel in) {
        avatarRes = in.readInt();
        name = in.readString();
        content = in.readString();
    }

    public static final Creator<Special> CREATOR = new Creator<Special>() {
        @Override
        public Special createFromParcel(Parcel in) {
            return new Special(in);
        }

        @Override
        public Special[] newArray(int size) {
            return new Special[size];
        }
    };

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(84);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(254);
    }

    @Bindable
    public int getAvatarRes() {
        return avatarRes;
    }

    public void setAvatarRes(int avatarRes) {
        this.avatarRes = avatarRes;
        notifyPropertyChanged(28);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(avatarRes);
        dest.writeString(name);
        dest.writeString(content);
    }
}
