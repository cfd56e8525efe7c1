/*
 * Models a team for data binding and for transfer between Android components. Setters store a
 * value and then call notifyPropertyChanged so bound views refresh, and the getters marked
 * @Bindable expose the same fields. The Parcel constructor and writeToParcel must read and write
 * fields in the same order, with the member list carried inside a nested Bundle. Two id fields
 * coexist, and the easyGet helpers choose between them. An instance also serves as a Comparator
 * that orders teams by totalScore, highest first.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

public class Army<T extends Parcelable> extends BaseObservable implements Parcelable, Serializable,
        Comparator<Army> {

    /**
     * Key under which the member list is stored in the nested Bundle; reading and writing both use
     * it, so changing it on one side only would make members read back as null.
     */
    private static final String BUNDLE_KEY_MEMBERS = "BUNDLE_KEY_MEMBERS";
    private long id;
    /**
     * 队的名字
     */
    private String armyName;
    private String armyLogo;
    private int membersLimit;
    private int membersCount;
    private boolean isFull;
    private String description;
    private int captain;
    private int viceCaptain;
    /**
     * 是否已经申请
     */
    private boolean hasAlreadyApplied;
    private ArrayList<T> members;
    private int armyId;
    private boolean isCaptain;
    /**
     * 队的创建时间
     */
    private String createdTime;
    /**
     * 用于排序
     */
    private float totalScore;

    public Army() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any reordering, addition or
     * removal must be mirrored there, or every later value is read from the wrong bytes.
     */
    Army(Parcel in) {
        id = in.readLong();
        armyName = in.readString();
        armyLogo = in.readString();
        membersLimit = in.readInt();
        membersCount = in.readInt();
        isFull = in.readByte() != 0;
        description = in.readString();
        captain = in.readInt();
        viceCaptain = in.readInt();
        hasAlreadyApplied = in.readByte() != 0;
        // The member list arrives wrapped in a Bundle, and the class loader passed in is what the
        // Bundle uses to resolve the Parcelable classes inside it.
        Bundle bundle = in.readBundle(Army.class.getClassLoader());
        members = bundle.getParcelableArrayList(BUNDLE_KEY_MEMBERS);
        armyId = in.readInt();
        isCaptain = in.readByte() != 0;
        createdTime = in.readString();
        totalScore = in.readFloat();
    }

    public static final Creator<Army> CREATOR = new Creator<Army>() {
        @Override
        public Army createFromParcel(Parcel in) {
            return new Army(in);
        }

        @Override
        public Army[] newArray(int size) {
            return new Army[size];
        }
    };

    /**
     * Ignores this instance and sorts by descending totalScore. With o1 at 10.5 and o2 at 12.25,
     * (12.25 − 10.5) × 100 rounds to 175, a positive result, so o1 is placed after o2. Differences
     * smaller than about 0.005 round to 0 and count as equal.
     */
    @Override
    public int compare(Army o1, Army o2) {
        return Math.round((o2.getTotalScore() - o1.getTotalScore()) * 100);
    }

    /**
     * Prefers id and falls back to armyId only when id is 0, returning the chosen value as text;
     * with id 0 and armyId 7 the result is "7", and with id 42 it is "42".
     */
    public String easyGetArmyId() {
        return id == 0 ? String.valueOf(armyId) : String.valueOf(id);
    }

    /**
     * Makes the same choice as easyGetArmyId but returns an int; a nonzero long id is narrowed by
     * the cast, so only its low 32 bits survive when it exceeds the int range.
     */
    public int easyGetIntArmyId() {
        return id == 0 ? armyId : (int) id;
    }

    @Bindable
    public int getArmyId() {
        return armyId;
    }

    @Bindable
    public String getArmyLogo() {
        return armyLogo;
    }

    @Bindable
    public String getArmyName() {
        return armyName;
    }

    @Bindable
    public int getCaptain() {
        return captain;
    }

    @Bindable
    public String getCreatedTime() {
        return createdTime;
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    @Bindable
    public long getId() {
        return id;
    }

    public ArrayList<T> getMembers() {
        return members;
    }

    @Bindable
    public int getMembersCount() {
        return membersCount;
    }

    @Bindable
    public int getMembersLimit() {
        return membersLimit;
    }

    @Bindable
    public float getTotalScore() {
        return totalScore;
    }

    @Bindable
    public int getViceCaptain() {
        return viceCaptain;
    }

    @Bindable
    public boolean isCaptain() {
        return isCaptain;
    }

    @Bindable
    public boolean isFull() {
        return isFull;
    }

    @Bindable
    public boolean isHasAlreadyApplied() {
        return hasAlreadyApplied;
    }

    /**
     * Every setter except setMembers follows this pattern: assign, then notifyPropertyChanged with
     * a fixed integer id so observers of that property re-read it.
     */
    public void setArmyId(int armyId) {
        this.armyId = armyId;
        notifyPropertyChanged(16);
    }

    public void setArmyLogo(String armyLogo) {
        this.armyLogo = armyLogo;
        notifyPropertyChanged(18);
    }

    public void setArmyName(String armyName) {
        this.armyName = armyName;
        notifyPropertyChanged(21);
    }

    public void setCaptain(int captain) {
        this.captain = captain;
        notifyPropertyChanged(60);
    }

    /**
     * Overload for the boolean flag: it writes isCaptain, not the captain id, so setCaptain(1) and
     * setCaptain(true) update different fields.
     */
    public void setCaptain(boolean captain) {
        this.isCaptain = captain;
        notifyPropertyChanged(60);
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
        notifyPropertyChanged(96);
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(106);
    }

    public void setFull(boolean full) {
        isFull = full;
        notifyPropertyChanged(157);
    }

    public void setHasAlreadyApplied(boolean hasAlreadyApplied) {
        this.hasAlreadyApplied = hasAlreadyApplied;
        notifyPropertyChanged(169);
    }

    public void setId(long id) {
        this.id = id;
        notifyPropertyChanged(183);
    }

    public void setMembers(ArrayList<T> members) {
        this.members = members;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
        notifyPropertyChanged(246);
    }

    public void setMembersLimit(int membersLimit) {
        this.membersLimit = membersLimit;
        notifyPropertyChanged(247);
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
        notifyPropertyChanged(357);
    }

    public void setViceCaptain(int viceCaptain) {
        this.viceCaptain = viceCaptain;
        notifyPropertyChanged(375);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as single bytes (1 or 0), and members are wrapped in a fresh Bundle; this
     * write order is the contract the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(armyName);
        dest.writeString(armyLogo);
        dest.writeInt(membersLimit);
        dest.writeInt(membersCount);
        dest.writeByte((byte) (isFull ? 1 : 0));
        dest.writeString(description);
        dest.writeInt(captain);
        dest.writeInt(viceCaptain);
        dest.writeByte((byte) (hasAlreadyApplied ? 1 : 0));
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BUNDLE_KEY_MEMBERS, members);
        dest.writeBundle(bundle);
        dest.writeInt(armyId);
        dest.writeByte((byte) (isCaptain ? 1 : 0));
        dest.writeString(createdTime);
        dest.writeFloat(totalScore);
    }
}
