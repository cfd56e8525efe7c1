/*
 * Carries one team notice, with the poster's id, display name and avatar, the text and the
 * creation time, between Android components through Parcelable. The protected Parcel constructor
 * and writeToParcel share a fixed field order, and CREATOR is the entry point the platform uses to
 * rebuild instances.
 */
package com.drasavel.fantasy.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArmyNotice implements Parcelable {

    /**
     * 该notice的id
     */
    private long id;
    /**
     * 该notice发布者的id
     */
    private int publisher;
    /**
     * 该notice发布者的姓名
     */
    private String nickName;
    /**
     * 该notice发布者的头像
     */
    private String avatarUrl;
    /**
     * 该notice的内容
     */
    private String content;
    /**
     * 该notice被创建的时间
     */
    private String createdTime;

    public ArmyNotice() {

    }

    /**
     * Reads the long id first, then the int publisher, then four strings; this order must match
     * writeToParcel exactly, since a Parcel carries no field names.
     */
    protected ArmyNotice(Parcel in) {
        id = in.readLong();
        publisher = in.readInt();
        nickName = in.readString();
        avatarUrl = in.readString();
        content = in.readString();
        createdTime = in.readString();
    }

    /**
     * Rebuilds notices through the protected constructor; newArray only allocates, leaving every
     * slot null.
     */
    public static final Creator<ArmyNotice> CREATOR = new Creator<ArmyNotice>() {
        @Override
        public ArmyNotice createFromParcel(Parcel in) {
            return new ArmyNotice(in);
        }

        @Override
        public ArmyNotice[] newArray(int size) {
            return new ArmyNotice[size];
        }
    };

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPublisher() {
        return publisher;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPublisher(int publisher) {
        this.publisher = publisher;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * String fields may be null, because Parcel.writeString records a null and readString returns
     * it, so absent text survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(publisher);
        dest.writeString(nickName);
        dest.writeString(avatarUrl);
        dest.writeString(content);
        dest.writeString(createdTime);
    }
}
