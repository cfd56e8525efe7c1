/*
 * Stores a user's profile, rewards, title progress, rankings and army membership, and passes them
 * between Android components through a Parcel or Java serialization. It uses no data-binding
 * notifications, so each setter only stores its value. writeToParcel and the Parcel constructor
 * both walk all 45 fields in one fixed order, with booleans as single bytes and army as a nested
 * Parcelable. The two identifiers, id and userId, are merged into one value by easyGetUserId and
 * easyGetUserIdLong.
 */
package com.drasavel.fantasy.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class User implements Parcelable,Serializable {

    /**
     * Int identifier; when it is 0 the easyGet methods fall back to userId instead.
     */
    private int id;
    /**
     * Long identifier, used by the easyGet methods only when id is 0.
     */
    private long userId;
    private String userNo;
    private String mobile;
    private String email;
    private String nickName;
    private String avatarUrl;
    private int hasTrained;
    private String country;
    private String province;
    private String city;
    private int sex;
    /**
     * Read by isSubscribe; like the other booleans it travels in a Parcel as one byte.
     */
    private boolean subscribe;
    private int livingContestCount;
    private int asReferenceCount;
    private int referenceGiftDeerCoins;
    private int joinGiftDeerCoins;
    private int joinDaysCount;
    private int dayLoginGiftDeerCoins;
    private int dayLoginGiftForEach;
    /**
     * Title progress: titleId and title name the current title, nextTitleId and nextTitle the
     * following one, with currentTitleMinExp and nextTitleMinExp held beside exp; nothing here
     * computes them or checks them against exp.
     */
    private int titleId;
    private String title;
    private int exp;
    private int expIncrementInWeek;
    private int nextTitleId;
    private String nextTitle;
    private int currentTitleMinExp;
    private int nextTitleMinExp;
    private int userOverallExpRank;
    private int userSoccerScoreRank;
    private int userBasketballScoreRank;
    private int userWeekExpIncrementRank;
    /**
     * Nested Army object; armyId and armyName below are separate fields set on their own, so
     * nothing keeps them in step with army.
     */
    private Army army;
    /**
     * These boolean fields are named isX, while their setters are setNewUser, setCaptain and
     * setViceCaptain.
     */
    private boolean isNewUser;
    private boolean isCaptain;
    private boolean isViceCaptain;
    private String trueName;
    private String qq;
    private String exNumber;
    private String createdTime;
    private String updatedTime;
    private int participatedContestsCount;
    private long entryId;
    private int armyId;
    private String armyName;

    /**
     * Leaves every field at its Java default: 0, false or null.
     */
    public User() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field on one side only
     * shifts every later read, so for example an extra int before userId would make userId read
     * the wrong bytes.
     */
    protected User(Parcel in) {
        id = in.readInt();
        userId = in.readLong();
        userNo = in.readString();
        mobile = in.readString();
        email = in.readString();
        nickName = in.readString();
        avatarUrl = in.readString();
        hasTrained = in.readInt();
        country = in.readString();
        province = in.readString();
        city = in.readString();
        sex = in.readInt();
        // A nonzero byte means true, matching the 1 or 0 written for subscribe.
        subscribe = in.readByte() != 0;
        livingContestCount = in.readInt();
        asReferenceCount = in.readInt();
        referenceGiftDeerCoins = in.readInt();
        joinGiftDeerCoins = in.readInt();
        joinDaysCount = in.readInt();
        dayLoginGiftDeerCoins = in.readInt();
        dayLoginGiftForEach = in.readInt();
        titleId = in.readInt();
        title = in.readString();
        exp = in.readInt();
        expIncrementInWeek = in.readInt();
        nextTitleId = in.readInt();
        nextTitle = in.readString();
        currentTitleMinExp = in.readInt();
        nextTitleMinExp = in.readInt();
        userOverallExpRank = in.readInt();
        userSoccerScoreRank = in.readInt();
        userBasketballScoreRank = in.readInt();
        userWeekExpIncrementRank = in.readInt();
        // Uses the Army class loader so the nested Parcelable class can be found; a null army
        // written by writeParcelable reads back as null.
        army = in.readParcelable(Army.class.getClassLoader());
        isNewUser = in.readByte() != 0;
        isCaptain = in.readByte() != 0;
        isViceCaptain = in.readByte() != 0;
        trueName = in.readString();
        qq = in.readString();
        exNumber = in.readString();
        createdTime = in.readString();
        updatedTime = in.readString();
        participatedContestsCount = in.readInt();
        // entryId is a long, so it has to be read with readLong to match writeLong.
        entryId = in.readLong();
        armyId = in.readInt();
        armyName = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild User objects and arrays from a
     * Parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Private, so outside code reads the identifier through easyGetUserId or easyGetUserIdLong.
     */
    private int getId() {
        return id;
    }

    /**
     * Picks id unless it is 0, then falls back to userId: id 7 with userId 12345 gives "7", while
     * id 0 with userId 12345 gives "12345"; if both are 0 the result is "0".
     */
    public String easyGetUserId() {
        return id == 0 ? String.valueOf(userId) : String.valueOf(id);
    }
    /**
     * Same choice as easyGetUserId but as a long; the int id is widened, so id 7 returns 7L and id
     * 0 with userId 12345 returns 12345L.
     */
    public long easyGetUserIdLong() {
        return id == 0 ? userId : id;
    }
    /**
     * Returns the stored reference, so changes made through it affect this user.
     */
    public Army getArmy() {
        return army;
    }

    /**
     * Stored apart from army and never derived from it.
     */
    public int getArmyId() {
        return armyId;
    }

    public String getArmyName() {
        return armyName;
    }

    public int getAsReferenceCount() {
        return asReferenceCount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getCurrentTitleMinExp() {
        return currentTitleMinExp;
    }

    public int getDayLoginGiftDeerCoins() {
        return dayLoginGiftDeerCoins;
    }

    public int getDayLoginGiftForEach() {
        return dayLoginGiftForEach;
    }

    public String getEmail() {
        return email;
    }

    public long getEntryId() {
        return entryId;
    }

    public String getExNumber() {
        return exNumber;
    }

    public int getExp() {
        return exp;
    }

    public int getExpIncrementInWeek() {
        return expIncrementInWeek;
    }

    public int getHasTrained() {
        return hasTrained;
    }

    public int getJoinDaysCount() {
        return joinDaysCount;
    }

    public int getJoinGiftDeerCoins() {
        return joinGiftDeerCoins;
    }

    public int getLivingContestCount() {
        return livingContestCount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNextTitle() {
        return nextTitle;
    }

    public int getNextTitleId() {
        return nextTitleId;
    }

    public int getNextTitleMinExp() {
        return nextTitleMinExp;
    }

    public String getNickName() {
        return nickName;
    }

    public int getParticipatedContestsCount() {
        return participatedContestsCount;
    }

    public String getProvince() {
        return province;
    }

    public String getQq() {
        return qq;
    }

    public int getReferenceGiftDeerCoins() {
        return referenceGiftDeerCoins;
    }

    public int getSex() {
        return sex;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleId() {
        return titleId;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public int getUserBasketballScoreRank() {
        return userBasketballScoreRank;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserNo() {
        return userNo;
    }

    public int getUserOverallExpRank() {
        return userOverallExpRank;
    }

    public int getUserSoccerScoreRank() {
        return userSoccerScoreRank;
    }

    public int getUserWeekExpIncrementRank() {
        return userWeekExpIncrementRank;
    }

    public boolean isCaptain() {
        return isCaptain;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public boolean isViceCaptain() {
        return isViceCaptain;
    }

    public void setArmy(Army army) {
        this.army = army;
    }

    public void setArmyId(int armyId) {
        this.armyId = armyId;
    }

    public void setArmyName(String armyName) {
        this.armyName = armyName;
    }

    public void setAsReferenceCount(int asReferenceCount) {
        this.asReferenceCount = asReferenceCount;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Writes the field read by isCaptain(), with no validation or notification.
     */
    public void setCaptain(boolean captain) {
        isCaptain = captain;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setCurrentTitleMinExp(int currentTitleMinExp) {
        this.currentTitleMinExp = currentTitleMinExp;
    }

    public void setDayLoginGiftDeerCoins(int dayLoginGiftDeerCoins) {
        this.dayLoginGiftDeerCoins = dayLoginGiftDeerCoins;
    }

    public void setDayLoginGiftForEach(int dayLoginGiftForEach) {
        this.dayLoginGiftForEach = dayLoginGiftForEach;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public void setExNumber(String exNumber) {
        this.exNumber = exNumber;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setExpIncrementInWeek(int expIncrementInWeek) {
        this.expIncrementInWeek = expIncrementInWeek;
    }

    public void setHasTrained(int hasTrained) {
        this.hasTrained = hasTrained;
    }

    /**
     * The only way to change id from outside, since getId is private; setting it to 0 makes the
     * easyGet methods return userId again.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setJoinDaysCount(int joinDaysCount) {
        this.joinDaysCount = joinDaysCount;
    }

    public void setJoinGiftDeerCoins(int joinGiftDeerCoins) {
        this.joinGiftDeerCoins = joinGiftDeerCoins;
    }

    public void setLivingContestCount(int livingContestCount) {
        this.livingContestCount = livingContestCount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public void setNextTitle(String nextTitle) {
        this.nextTitle = nextTitle;
    }

    public void setNextTitleId(int nextTitleId) {
        this.nextTitleId = nextTitleId;
    }

    public void setNextTitleMinExp(int nextTitleMinExp) {
        this.nextTitleMinExp = nextTitleMinExp;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setParticipatedContestsCount(int participatedContestsCount) {
        this.participatedContestsCount = participatedContestsCount;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setReferenceGiftDeerCoins(int referenceGiftDeerCoins) {
        this.referenceGiftDeerCoins = referenceGiftDeerCoins;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserBasketballScoreRank(int userBasketballScoreRank) {
        this.userBasketballScoreRank = userBasketballScoreRank;
    }

    /**
     * Changes what easyGetUserId returns only while id is 0.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUserOverallExpRank(int userOverallExpRank) {
        this.userOverallExpRank = userOverallExpRank;
    }

    public void setUserSoccerScoreRank(int userSoccerScoreRank) {
        this.userSoccerScoreRank = userSoccerScoreRank;
    }

    public void setUserWeekExpIncrementRank(int userWeekExpIncrementRank) {
        this.userWeekExpIncrementRank = userWeekExpIncrementRank;
    }

    public void setViceCaptain(boolean viceCaptain) {
        isViceCaptain = viceCaptain;
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(userId);
        dest.writeString(userNo);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(nickName);
        dest.writeString(avatarUrl);
        dest.writeInt(hasTrained);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeInt(sex);
        // Booleans go out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (subscribe ? 1 : 0));
        dest.writeInt(livingContestCount);
        dest.writeInt(asReferenceCount);
        dest.writeInt(referenceGiftDeerCoins);
        dest.writeInt(joinGiftDeerCoins);
        dest.writeInt(joinDaysCount);
        dest.writeInt(dayLoginGiftDeerCoins);
        dest.writeInt(dayLoginGiftForEach);
        dest.writeInt(titleId);
        dest.writeString(title);
        dest.writeInt(exp);
        dest.writeInt(expIncrementInWeek);
        dest.writeInt(nextTitleId);
        dest.writeString(nextTitle);
        dest.writeInt(currentTitleMinExp);
        dest.writeInt(nextTitleMinExp);
        dest.writeInt(userOverallExpRank);
        dest.writeInt(userSoccerScoreRank);
        dest.writeInt(userBasketballScoreRank);
        dest.writeInt(userWeekExpIncrementRank);
        // Passes the caller's flags on to the nested army when it is written.
        dest.writeParcelable(army, flags);
        dest.writeByte((byte) (isNewUser ? 1 : 0));
        dest.writeByte((byte) (isCaptain ? 1 : 0));
        dest.writeByte((byte) (isViceCaptain ? 1 : 0));
        dest.writeString(trueName);
        dest.writeString(qq);
        dest.writeString(exNumber);
        dest.writeString(createdTime);
        dest.writeString(updatedTime);
        dest.writeInt(participatedContestsCount);
        // The last three writes, entryId as a long and then armyId and armyName, must stay in step
        // with the final three reads in the constructor.
        dest.writeLong(entryId);
        dest.writeInt(armyId);
        dest.writeString(armyName);
    }
}
