/*
 * Describes one member-exchange proposal within a team. It pairs the outgoing member's id, name
 * and avatar with the incoming member's id and role flags, plus an int result code. It is a plain
 * Parcelable with no data binding, so the setters only assign. The protected Parcel constructor
 * and writeToParcel must keep one shared field order.
 */
package com.drasavel.fantasy.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArmyTransaction implements Parcelable {

    /**
     * 该交易方案的id
     */
    private int transactionId;
    /**
     * 该交易方案被创建的时间
     */
    private String createdTime;
    /**
     * 如果该队员被申请了调入，那么该值为调出的队员的id
     */
    private long userId;
    /**
     * userId对应的nickName
     */
    private String nickName;
    /**
     * userId对应的avatarUrl
     */
    private String avatarUrl;
    /**
     * 调入的队员的id
     */
    private long titleId;
    /**
     * titleId对应的队员是否是队长
     */
    private boolean isCaptain;
    /**
     * titleId对应的队员是否是队副
     */
    private boolean isViceCaptain;
    /**
     * 如果自己被申请调出了，该字段是交易的结果
     */
    private int hasIn;

    public ArmyTransaction() {

    }

    /**
     * The order is int, string, long, two strings, long, two flag bytes, int. A mismatch with
     * writeToParcel shifts every later read, so fields silently receive each other's bytes.
     */
    protected ArmyTransaction(Parcel in) {
        transactionId = in.readInt();
        createdTime = in.readString();
        userId = in.readLong();
        nickName = in.readString();
        avatarUrl = in.readString();
        titleId = in.readLong();
        isCaptain = in.readByte() != 0;
        isViceCaptain = in.readByte() != 0;
        hasIn = in.readInt();
    }

    /**
     * Lets the platform rebuild transactions from a Parcel; newArray returns an array whose slots
     * are all null.
     */
    public static final Creator<ArmyTransaction> CREATOR = new Creator<ArmyTransaction>() {
        @Override
        public ArmyTransaction createFromParcel(Parcel in) {
            return new ArmyTransaction(in);
        }

        @Override
        public ArmyTransaction[] newArray(int size) {
            return new ArmyTransaction[size];
        }
    };

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    /**
     * hasIn is an int rather than a boolean, so it can carry more than two outcomes; the class
     * puts no limit on its values.
     */
    public int getHasIn() {
        return hasIn;
    }

    public String getNickName() {
        return nickName;
    }

    public long getTitleId() {
        return titleId;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isCaptain() {
        return isCaptain;
    }

    public boolean isViceCaptain() {
        return isViceCaptain;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * The setter names drop the "is" prefix, but they write isCaptain and isViceCaptain directly.
     */
    public void setCaptain(boolean captain) {
        isCaptain = captain;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setHasIn(int hasIn) {
        this.hasIn = hasIn;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTitleId(long titleId) {
        this.titleId = titleId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setViceCaptain(boolean viceCaptain) {
        isViceCaptain = viceCaptain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(transactionId);
        dest.writeString(createdTime);
        dest.writeLong(userId);
        dest.writeString(nickName);
        dest.writeString(avatarUrl);
        dest.writeLong(titleId);
        // Each boolean is written as a single byte, 1 for true and 0 for false; the constructor
        // treats any nonzero byte as true.
        dest.writeByte((byte) (isCaptain ? 1 : 0));
        dest.writeByte((byte) (isViceCaptain ? 1 : 0));
        dest.writeInt(hasIn);
    }
}
