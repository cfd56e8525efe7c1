/*
 * Holds the ids and display strings of one entry and flattens them into a Parcel so it can be
 * passed between Android components. The private Parcel constructor reads the fields back in
 * exactly the order writeToParcel writes them.
 */
package com.drasavel.fantasy.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Entry implements Parcelable {
    private long userId;
    private long entryId;
    private long armyId;
    private String armyName;
    private String createdTime;
    private String nickName;
    private String avatarUrl;

    /**
     * Leaves ids at 0 and strings null until the setters fill them.
     */
    public Entry() {
    }

    /**
     * Reads the three longs and then the four strings in the same order writeToParcel writes them.
     * A field added to one method must be added at the same place in the other, or every later
     * value is read from the wrong slot.
     */
    private Entry(Parcel in) {
        userId = in.readLong();
        entryId = in.readLong();
        armyId = in.readLong();
        armyName = in.readString();
        createdTime = in.readString();
        nickName = in.readString();
        avatarUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeLong(entryId);
        dest.writeLong(armyId);
        dest.writeString(armyName);
        dest.writeString(createdTime);
        dest.writeString(nickName);
        dest.writeString(avatarUrl);
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * empty typed array for the platform to fill.
     */
    public static final Creator<Entry> CREATOR = new Creator<Entry>() {
        @Override
        public Entry createFromParcel(Parcel in) {
            return new Entry(in);
        }

        @Override
        public Entry[] newArray(int size) {
            return new Entry[size];
        }
    };

    public long getArmyId() {
        return armyId;
    }

    public String getArmyName() {
        return armyName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public long getEntryId() {
        return entryId;
    }

    public String getNickName() {
        return nickName;
    }

    public long getUserId() {
        return userId;
    }

    public void setArmyId(long armyId) {
        this.armyId = armyId;
    }

    public void setArmyName(String armyName) {
        this.armyName = armyName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
