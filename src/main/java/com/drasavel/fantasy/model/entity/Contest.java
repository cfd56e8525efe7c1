/*
 * Holds one contest's data for an Android app: Gson fills it from JSON by field name, an Android
 * Parcel carries it between components, and data binding reads it through @Bindable getters. The
 * private Parcel constructor and writeToParcel walk the same fields in the same order with
 * matching types, and CREATOR routes every Parcel read, including the nested subContest list,
 * through that constructor. Every setter except setPrivate stores its value and then calls
 * notifyPropertyChanged with that field's binding id, so bound views refresh. Two values are
 * derived on demand rather than stored: easyGetId picks which id addresses the contest, and
 * getMatchIds joins the ids of the matches list.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.drasavel.fantasy.model.myenum.ContestType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * BaseObservable supplies notifyPropertyChanged for the setters; it is not Serializable itself, so
 * Java serialization writes only this class's fields and rebuilds the superclass through its
 * no-arg constructor, leaving no change listeners attached afterwards.
 */
public class Contest extends BaseObservable implements Parcelable, Serializable {
    /**
     * Android finds this static field by name when unparceling a Contest, and createFromParcel and
     * newArray must stay in step with the private Parcel constructor; the constructor also uses it
     * for the recursive subContest list.
     */
    public static final Creator<Contest> CREATOR = new Creator<Contest>() {
        @Override
        public Contest createFromParcel(Parcel in) {
            // Every field is filled by the private constructor below, in the exact order
            // writeToParcel wrote them.
            return new Contest(in);
        }

        @Override
        public Contest[] newArray(int size) {
            // Returns an array of nulls of the requested size; Parcel fills in the elements
            // itself.
            return new Contest[size];
        }
    };

    /**
     * Reads must mirror writeToParcel one for one: same order, same type per field (int, long,
     * float, String, byte, typed list, array or Parcelable). Adding, removing or reordering a
     * field on only one side shifts every later read onto the wrong bytes, so both methods have to
     * be changed together.
     */
    private Contest(Parcel in) {
        // Strings are read back as null when they were written as null, so an unset text field
        // survives the round trip as null rather than as an empty string.
        betEndTime = in.readString();
        bonus = in.readString();
        bonusPool = in.readInt();
        bonusType = in.readInt();
        canJoinNextRound = in.readInt();
        competitionId = in.readString();
        completedTime = in.readString();
        contestType = in.readString();
        dppgSum = in.readFloat();
        entriesCount = in.readInt();
        entriesLimit = in.readInt();
        // entryId, id and masterContestId are the long fields here and must be read with readLong
        // to match writeLong; reading them as int would misalign everything after them.
        entryId = in.readLong();
        entryIdForFirstTime = in.readString();
        entryPrice = in.readInt();
        entryPriceType = in.readInt();
        id = in.readLong();
        categoryId = in.readInt();
        bonusDistribution = in.readString();
        isLineupCompleted = in.readInt();
        lobbyCategoryId = in.readString();
        masterBonusDistribution = in.readString();
        masterBonusType = in.readInt();
        masterContestId = in.readLong();
        masterContestStatus = in.readInt();
        masterTitle = in.readString();
        matchDate = in.readString();
        // Match.CREATOR rebuilds each element; a list written as null by writeTypedList comes back
        // as null here, not as an empty list.
        matches = in.createTypedArrayList(Match.CREATOR);
        name = in.readString();
        priority = in.readString();
        roundNo = in.readInt();
        showInLobby = in.readString();
        sportId = in.readString();
        status = in.readInt();
        type = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        blind = in.readByte() != 0;
        imgUrl = in.readString();
        isPrivate = in.readByte() != 0;
        needPutLineup = in.readByte() != 0;
        rank = in.readInt();
        masterContestBonus = in.readInt();
        creatorId = in.readInt();
        ruleId = in.readInt();
        createdTime = in.readString();
        armyEntriesCount = in.readInt();
        hasEntryCode = in.readInt();
        salaryCap = in.readInt();
        officialBonusPool = in.readInt();
        matchesCount = in.readInt();
        mostPopularLineupType = in.readString();
        mostPopularPlayerId = in.readString();
        highestCostPerformancePlayerId = in.readString();
        mvp = in.readString();
        isPartnerContest = in.readByte() != 0;
        commissionFactor = in.readFloat();
        badgeUrl = in.readString();
        isVisible = in.readInt();
        visibleTime = in.readString();
        extraInfo = in.readString();
        maxBonus = in.readInt();
        updatedTime = in.readString();
        armiesCountLimit = in.readInt();
        armyMemberCountLimit = in.readInt();
        armyCreatePrice = in.readInt();
        armyRewardTimes = in.readInt();
        armyLeaderRewardTimes = in.readInt();
        armyTopUsersCount = in.readInt();
        contestConfig = in.readString();
        canJoinNextRoundRate = in.readString();
        canJoinNextRoundCount = in.readString();
        armyEntriesLimit = in.readInt();
        armyMinMembersCount = in.readInt();
        extraDppgOfEachCaddy = in.readInt();
        randomBonusNum = in.readInt();
        randomBonusContestId = in.readInt();
        isBonusContest = in.readInt();
        // Uses this class's own CREATOR, so every sub-contest passes through this same
        // constructor, with its own nested sub-contests if it has any.
        subContest = in.createTypedArrayList(CREATOR);
        competitionLogo = in.readString();
        competitionName = in.readString();
        // The Rule class loader is passed so Parcel can find Rule's CREATOR; the value may come
        // back as null if null was written.
        ruleName = in.readParcelable(Rule.class.getClassLoader());
        entries = in.createTypedArrayList(Entry.CREATOR);
        // createIntArray returns a new int array whose length was stored ahead of the values, or
        // null when writeIntArray was given null.
        predictBonus = in.createIntArray();
        armies = in.createTypedArrayList(Army.CREATOR);
        question = in.readString();
        scheduleCompletedTime = in.readString();
        entryIds = in.createTypedArrayList(EntryId.CREATOR);
        userEntriesLimit = in.readInt();
        isMulti = in.readInt();
        isSure = in.readInt();
        isConfirm = in.readInt();
        pwd = in.readString();
        creatorNickName = in.readString();
        // Read with the Winner class loader, in the same position as writeParcelable(winner) near
        // the end of writeToParcel.
        winner = in.readParcelable(Winner.class.getClassLoader());
        index = in.readInt();
        canJoin = in.readByte() != 0;
        // masterContestRank is the last value written, so a new parceled field belongs after it on
        // both sides. The public selected field is never read or written here and comes back false
        // after a Parcel round trip.
        masterContestRank = in.readInt();
    }

    /**
     * Leaves every field at its Java default (0, false or null), so the list getters and
     * getMatchIds see null until a setter or Gson fills them.
     */
    public Contest() {

    }

    // Knockout and challenger master contests are addressed by their master contest id when one is set.
    public long easyGetId() {
        // The playerPk check runs first, so a playerPk contest always uses its own id, even if its
        // type would also match one of the master types below. A null contestType does not match
        // this check and falls through to the type checks.
        if ("playerPk".equals(this.contestType)) {
            // For example, with id 42 and masterContestId 500, a playerPk contest yields 42, a
            // knockout or challenger master contest yields 500, and the same master contest with
            // masterContestId 0 yields 42. Any other type also yields 42.
            return this.id;
        } else if (this.type != null && (this.type.equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString())
                || this.type.equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString()))
                && this.getMasterContestId() != 0)
            return this.getMasterContestId();
        else
            return this.id;
    }

    /**
     * Ratio of filled entries to the entry limit, computed on each call and not stored.
     */
    public float getAdmissionRate() {
        // The cast makes this float division: 30 entries with a limit of 120 give 0.25. A limit of
        // 0 does not throw; it gives Infinity, or NaN when entriesCount is also 0. This getter is
        // not @Bindable, and no setter notifies an id for it.
        return (float) entriesCount / entriesLimit;
    }

    /**
     * Joins each match's id with commas and no spaces, in list order: ids 11, 12 and 13 give
     * "11,12,13", a single match gives "11", and an empty list gives "". The matches list has to
     * be non-null before this is called.
     */
    public String getMatchIds() {
        String matchIds = "";
        List<Match> matchs = getMatches();
        for (int i = 0; i < matchs.size(); i++) {
            Match matchVo = matchs.get(i);
            // Only the last element is appended without a comma, so the result never ends with a
            // trailing separator.
            if (i == matchs.size() - 1) {
                matchIds += matchVo.getMatchId();
            } else {
                matchIds += matchVo.getMatchId() + ",";
            }
        }
        return matchIds;
    }

    @Bindable
    public List<Army> getArmies() {
        return this.armies;
    }

    @Bindable
    public int getArmiesCountLimit() {
        return this.armiesCountLimit;
    }

    @Bindable
    public int getArmyCreatePrice() {
        return this.armyCreatePrice;
    }

    @Bindable
    public int getArmyEntriesCount() {
        return this.armyEntriesCount;
    }

    @Bindable
    public int getArmyEntriesLimit() {
        return this.armyEntriesLimit;
    }

    @Bindable
    public int getArmyLeaderRewardTimes() {
        return this.armyLeaderRewardTimes;
    }

    @Bindable
    public int getArmyMemberCountLimit() {
        return this.armyMemberCountLimit;
    }

    @Bindable
    public int getArmyMinMembersCount() {
        return this.armyMinMembersCount;
    }

    @Bindable
    public int getArmyRewardTimes() {
        return this.armyRewardTimes;
    }

    @Bindable
    public int getArmyTopUsersCount() {
        return this.armyTopUsersCount;
    }

    @Bindable
    public String getBadgeUrl() {
        return this.badgeUrl;
    }

    @Bindable
    public String getBetEndTime() {
        return this.betEndTime;
    }

    @Bindable
    public String getBonus() {
        return this.bonus;
    }

    @Bindable
    public String getBonusDistribution() {
        return this.bonusDistribution;
    }

    @Bindable
    public int getBonusPool() {
        return this.bonusPool;
    }

    @Bindable
    public int getBonusType() {
        return this.bonusType;
    }

    @Bindable
    public int getCanJoinNextRound() {
        return this.canJoinNextRound;
    }

    @Bindable
    public String getCanJoinNextRoundCount() {
        return this.canJoinNextRoundCount;
    }

    @Bindable
    public String getCanJoinNextRoundRate() {
        return this.canJoinNextRoundRate;
    }

    @Bindable
    public int getCategoryId() {
        return this.categoryId;
    }

    @Bindable
    public float getCommissionFactor() {
        return this.commissionFactor;
    }

    @Bindable
    public String getCompetitionId() {
        return this.competitionId;
    }

    @Bindable
    public String getCompetitionLogo() {
        return this.competitionLogo;
    }

    @Bindable
    public String getCompetitionName() {
        return this.competitionName;
    }

    @Bindable
    public String getCompletedTime() {
        return this.completedTime;
    }

    @Bindable
    public String getContestConfig() {
        return this.contestConfig;
    }

    @Bindable
    public String getContestType() {
        return this.contestType;
    }

    @Bindable
    public String getCreatedTime() {
        return this.createdTime;
    }

    @Bindable
    public int getCreatorId() {
        return this.creatorId;
    }

    @Bindable
    public String getCreatorNickName() {
        return this.creatorNickName;
    }

    @Bindable
    public float getDppgSum() {
        return this.dppgSum;
    }

    @Bindable
    public List<Entry> getEntries() {
        return this.entries;
    }

    @Bindable
    public int getEntriesCount() {
        return this.entriesCount;
    }

    @Bindable
    public int getEntriesLimit() {
        return this.entriesLimit;
    }

    /**
     * entryId is a separate long from the list returned by getEntryIds and from
     * entryIdForFirstTime, which is a String; setting one does not update the others.
     */
    @Bindable
    public long getEntryId() {
        return this.entryId;
    }

    @Bindable
    public String getEntryIdForFirstTime() {
        return this.entryIdForFirstTime;
    }

    @Bindable
    public List<EntryId> getEntryIds() {
        return this.entryIds;
    }

    @Bindable
    public int getEntryPrice() {
        return this.entryPrice;
    }

    @Bindable
    public int getEntryPriceType() {
        return this.entryPriceType;
    }

    @Bindable
    public int getExtraDppgOfEachCaddy() {
        return this.extraDppgOfEachCaddy;
    }

    @Bindable
    public String getExtraInfo() {
        return this.extraInfo;
    }

    @Bindable
    public int getHasEntryCode() {
        return this.hasEntryCode;
    }

    @Bindable
    public String getHighestCostPerformancePlayerId() {
        return this.highestCostPerformancePlayerId;
    }

    /**
     * Returns the raw id; easyGetId may return masterContestId instead for knockout and challenger
     * master contests.
     */
    @Bindable
    public long getId() {
        return this.id;
    }

    @Bindable
    public String getImgUrl() {
        return this.imgUrl;
    }

    @Bindable
    public int getIndex() {
        return this.index;
    }

    @Bindable
    public int getIsBonusContest() {
        return this.isBonusContest;
    }

    @Bindable
    public int getIsConfirm() {
        return this.isConfirm;
    }

    @Bindable
    public int getIsLineupCompleted() {
        return this.isLineupCompleted;
    }

    @Bindable
    public int getIsMulti() {
        return this.isMulti;
    }

    @Bindable
    public int getIsSure() {
        return this.isSure;
    }

    @Bindable
    public int getIsVisible() {
        return this.isVisible;
    }

    @Bindable
    public String getLobbyCategoryId() {
        return this.lobbyCategoryId;
    }

    @Bindable
    public String getMasterBonusDistribution() {
        return this.masterBonusDistribution;
    }

    @Bindable
    public int getMasterBonusType() {
        return this.masterBonusType;
    }

    @Bindable
    public int getMasterContestBonus() {
        return this.masterContestBonus;
    }

    /**
     * Private, so only code inside this class, such as easyGetId, can read masterContestId through
     * it, although setMasterContestId is public.
     */
    @Bindable
    private long getMasterContestId() {
        return this.masterContestId;
    }

    @Bindable
    public int getMasterContestRank() {
        return this.masterContestRank;
    }

    @Bindable
    public int getMasterContestStatus() {
        return this.masterContestStatus;
    }

    @Bindable
    public String getMasterTitle() {
        return this.masterTitle;
    }

    @Bindable
    public String getMatchDate() {
        return this.matchDate;
    }

    /**
     * Declared as ArrayList rather than List, so setMatches accepts only an ArrayList.
     */
    @Bindable
    public ArrayList<Match> getMatches() {
        return this.matches;
    }

    @Bindable
    public int getMatchesCount() {
        return this.matchesCount;
    }

    @Bindable
    public int getMaxBonus() {
        return this.maxBonus;
    }

    @Bindable
    public String getMostPopularLineupType() {
        return this.mostPopularLineupType;
    }

    @Bindable
    public String getMostPopularPlayerId() {
        return this.mostPopularPlayerId;
    }

    @Bindable
    public String getMvp() {
        return this.mvp;
    }

    @Bindable
    public String getName() {
        return this.name;
    }

    @Bindable
    public int getOfficialBonusPool() {
        return this.officialBonusPool;
    }

    /**
     * Returns the stored array reference, not a copy, so changing its elements changes this
     * contest's values.
     */
    @Bindable
    public int[] getPredictBonus() {
        return this.predictBonus;
    }

    @Bindable
    public String getPriority() {
        return this.priority;
    }

    @Bindable
    public String getPwd() {
        return this.pwd;
    }

    @Bindable
    public String getQuestion() {
        return this.question;
    }

    @Bindable
    public int getRandomBonusContestId() {
        return this.randomBonusContestId;
    }

    @Bindable
    public int getRandomBonusNum() {
        return this.randomBonusNum;
    }

    @Bindable
    public int getRank() {
        return this.rank;
    }

    @Bindable
    public int getRoundNo() {
        return this.roundNo;
    }

    @Bindable
    public int getRuleId() {
        return this.ruleId;
    }

    @Bindable
    public Rule getRuleName() {
        return this.ruleName;
    }

    @Bindable
    public int getSalaryCap() {
        return this.salaryCap;
    }

    @Bindable
    public String getScheduleCompletedTime() {
        return this.scheduleCompletedTime;
    }

    @Bindable
    public String getShowInLobby() {
        return this.showInLobby;
    }

    @Bindable
    public String getSportId() {
        return this.sportId;
    }

    @Bindable
    public int getStatus() {
        return this.status;
    }

    /**
     * Each element is itself a Contest with its own fields and its own easyGetId.
     */
    @Bindable
    public List<Contest> getSubContest() {
        return this.subContest;
    }

    @Bindable
    public String getType() {
        return this.type;
    }

    @Bindable
    public String getUpdatedTime() {
        return this.updatedTime;
    }

    @Bindable
    public int getUserEntriesLimit() {
        return this.userEntriesLimit;
    }

    @Bindable
    public String getVisibleTime() {
        return this.visibleTime;
    }

    @Bindable
    public Winner getWinner() {
        return this.winner;
    }

    /**
     * Backed by the field that Gson fills from the JSON key "isBlind".
     */
    @Bindable
    public boolean isBlind() {
        return this.blind;
    }

    @Bindable
    public boolean isCanJoin() {
        return this.canJoin;
    }

    @Bindable
    public boolean isNeedPutLineup() {
        return this.needPutLineup;
    }

    @Bindable
    public boolean isPartnerContest() {
        return this.isPartnerContest;
    }

    public boolean isPrivate() {
        return this.isPrivate;
    }

    // The numbers passed to notifyPropertyChanged are data-binding property ids.
    public void setArmies(List<Army> armies) {
        // Each setter assigns first and notifies second, so listeners that read the getter inside
        // their callback see the new value.
        this.armies = armies;
        notifyPropertyChanged(10);
    }

    public void setArmiesCountLimit(int armiesCountLimit) {
        this.armiesCountLimit = armiesCountLimit;
        notifyPropertyChanged(11);
    }

    public void setArmyCreatePrice(int armyCreatePrice) {
        this.armyCreatePrice = armyCreatePrice;
        notifyPropertyChanged(13);
    }

    public void setArmyEntriesCount(int armyEntriesCount) {
        this.armyEntriesCount = armyEntriesCount;
        notifyPropertyChanged(14);
    }

    public void setArmyEntriesLimit(int armyEntriesLimit) {
        this.armyEntriesLimit = armyEntriesLimit;
        notifyPropertyChanged(15);
    }

    public void setArmyLeaderRewardTimes(int armyLeaderRewardTimes) {
        this.armyLeaderRewardTimes = armyLeaderRewardTimes;
        notifyPropertyChanged(17);
    }

    public void setArmyMemberCountLimit(int armyMemberCountLimit) {
        this.armyMemberCountLimit = armyMemberCountLimit;
        notifyPropertyChanged(19);
    }

    public void setArmyMinMembersCount(int armyMinMembersCount) {
        this.armyMinMembersCount = armyMinMembersCount;
        notifyPropertyChanged(20);
    }

    public void setArmyRewardTimes(int armyRewardTimes) {
        this.armyRewardTimes = armyRewardTimes;
        notifyPropertyChanged(23);
    }

    public void setArmyTopUsersCount(int armyTopUsersCount) {
        this.armyTopUsersCount = armyTopUsersCount;
        notifyPropertyChanged(24);
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
        notifyPropertyChanged(38);
    }

    public void setBetEndTime(String betEndTime) {
        this.betEndTime = betEndTime;
        notifyPropertyChanged(43);
    }

    public void setBlind(boolean blind) {
        this.blind = blind;
        notifyPropertyChanged(45);
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
        notifyPropertyChanged(47);
    }

    public void setBonusDistribution(String bonusDistribution) {
        this.bonusDistribution = bonusDistribution;
        notifyPropertyChanged(48);
    }

    public void setBonusPool(int bonusPool) {
        this.bonusPool = bonusPool;
        notifyPropertyChanged(49);
    }

    public void setBonusType(int bonusType) {
        this.bonusType = bonusType;
        notifyPropertyChanged(50);
    }

    public void setCanJoin(boolean canJoin) {
        this.canJoin = canJoin;
        notifyPropertyChanged(55);
    }

    public void setCanJoinNextRound(int canJoinNextRound) {
        this.canJoinNextRound = canJoinNextRound;
        notifyPropertyChanged(56);
    }

    public void setCanJoinNextRoundCount(String canJoinNextRoundCount) {
        this.canJoinNextRoundCount = canJoinNextRoundCount;
        notifyPropertyChanged(57);
    }

    public void setCanJoinNextRoundRate(String canJoinNextRoundRate) {
        this.canJoinNextRoundRate = canJoinNextRoundRate;
        notifyPropertyChanged(58);
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        notifyPropertyChanged(63);
    }

    public void setCommissionFactor(float commissionFactor) {
        this.commissionFactor = commissionFactor;
        notifyPropertyChanged(73);
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
        notifyPropertyChanged(76);
    }

    public void setCompetitionLogo(String competitionLogo) {
        this.competitionLogo = competitionLogo;
        notifyPropertyChanged(77);
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
        notifyPropertyChanged(78);
    }

    public void setCompletedTime(String completedTime) {
        this.completedTime = completedTime;
        notifyPropertyChanged(81);
    }

    public void setContestConfig(String contestConfig) {
        this.contestConfig = contestConfig;
        notifyPropertyChanged(86);
    }

    /**
     * Changing contestType to or from "playerPk" changes what easyGetId returns.
     */
    public void setContestType(String contestType) {
        this.contestType = contestType;
        notifyPropertyChanged(90);
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
        notifyPropertyChanged(96);
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
        notifyPropertyChanged(97);
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
        notifyPropertyChanged(98);
    }

    public void setDppgSum(float dppgSum) {
        this.dppgSum = dppgSum;
        notifyPropertyChanged(109);
    }

    public void setEntries(List<Entry> entries) {
        this.entries = entries;
        notifyPropertyChanged(116);
    }

    /**
     * Notifies only id 117. Views bound to getAdmissionRate, which also depends on this count, are
     * not signalled by this call.
     */
    public void setEntriesCount(int entriesCount) {
        this.entriesCount = entriesCount;
        notifyPropertyChanged(117);
    }

    /**
     * Also changes getAdmissionRate's result, but notifies only this field's own id.
     */
    public void setEntriesLimit(int entriesLimit) {
        this.entriesLimit = entriesLimit;
        notifyPropertyChanged(118);
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
        notifyPropertyChanged(121);
    }

    public void setEntryIdForFirstTime(String entryIdForFirstTime) {
        this.entryIdForFirstTime = entryIdForFirstTime;
        notifyPropertyChanged(122);
    }

    public void setEntryIds(List<EntryId> entryIds) {
        this.entryIds = entryIds;
        notifyPropertyChanged(123);
    }

    public void setEntryPrice(int entryPrice) {
        this.entryPrice = entryPrice;
        notifyPropertyChanged(124);
    }

    public void setEntryPriceType(int entryPriceType) {
        this.entryPriceType = entryPriceType;
        notifyPropertyChanged(125);
    }

    public void setExtraDppgOfEachCaddy(int extraDppgOfEachCaddy) {
        this.extraDppgOfEachCaddy = extraDppgOfEachCaddy;
        notifyPropertyChanged(130);
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        notifyPropertyChanged(131);
    }

    public void setHasEntryCode(int hasEntryCode) {
        this.hasEntryCode = hasEntryCode;
        notifyPropertyChanged(170);
    }

    public void setHighestCostPerformancePlayerId(String highestCostPerformancePlayerId) {
        this.highestCostPerformancePlayerId = highestCostPerformancePlayerId;
        notifyPropertyChanged(175);
    }

    /**
     * Changes easyGetId's result unless the contest is a knockout or challenger master with a
     * nonzero masterContestId.
     */
    public void setId(long id) {
        this.id = id;
        notifyPropertyChanged(183);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        notifyPropertyChanged(184);
    }

    public void setIndex(int index) {
        this.index = index;
        notifyPropertyChanged(193);
    }

    public void setIsBonusContest(int isBonusContest) {
        this.isBonusContest = isBonusContest;
        notifyPropertyChanged(196);
    }

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
        notifyPropertyChanged(197);
    }

    public void setIsLineupCompleted(int isLineupCompleted) {
        this.isLineupCompleted = isLineupCompleted;
        notifyPropertyChanged(201);
    }

    public void setIsMulti(int isMulti) {
        this.isMulti = isMulti;
        notifyPropertyChanged(203);
    }

    public void setIsSure(int isSure) {
        this.isSure = isSure;
        notifyPropertyChanged(205);
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
        notifyPropertyChanged(206);
    }

    public void setLobbyCategoryId(String lobbyCategoryId) {
        this.lobbyCategoryId = lobbyCategoryId;
        notifyPropertyChanged(221);
    }

    public void setMasterBonusDistribution(String masterBonusDistribution) {
        this.masterBonusDistribution = masterBonusDistribution;
        notifyPropertyChanged(224);
    }

    public void setMasterBonusType(int masterBonusType) {
        this.masterBonusType = masterBonusType;
        notifyPropertyChanged(225);
    }

    public void setMasterContestBonus(int masterContestBonus) {
        this.masterContestBonus = masterContestBonus;
        notifyPropertyChanged(226);
    }

    /**
     * A nonzero value makes easyGetId return it for knockout and challenger master types that are
     * not playerPk; 0 makes easyGetId fall back to id.
     */
    public void setMasterContestId(long masterContestId) {
        this.masterContestId = masterContestId;
        notifyPropertyChanged(228);
    }

    public void setMasterContestRank(int masterContestRank) {
        this.masterContestRank = masterContestRank;
        notifyPropertyChanged(229);
    }

    public void setMasterContestStatus(int masterContestStatus) {
        this.masterContestStatus = masterContestStatus;
        notifyPropertyChanged(230);
    }

    public void setMasterTitle(String masterTitle) {
        this.masterTitle = masterTitle;
        notifyPropertyChanged(231);
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
        notifyPropertyChanged(233);
    }

    /**
     * Replaces the list that getMatchIds joins; matchesCount is a separate field and is not
     * updated here.
     */
    public void setMatches(ArrayList<Match> matches) {
        this.matches = matches;
        notifyPropertyChanged(241);
    }

    /**
     * Stored independently of the matches list; nothing in this class keeps it equal to
     * matches.size().
     */
    public void setMatchesCount(int matchesCount) {
        this.matchesCount = matchesCount;
        notifyPropertyChanged(242);
    }

    public void setMaxBonus(int maxBonus) {
        this.maxBonus = maxBonus;
        notifyPropertyChanged(244);
    }

    public void setMostPopularLineupType(String mostPopularLineupType) {
        this.mostPopularLineupType = mostPopularLineupType;
        notifyPropertyChanged(251);
    }

    public void setMostPopularPlayerId(String mostPopularPlayerId) {
        this.mostPopularPlayerId = mostPopularPlayerId;
        notifyPropertyChanged(252);
    }

    public void setMvp(String mvp) {
        this.mvp = mvp;
        notifyPropertyChanged(253);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(254);
    }

    public void setNeedPutLineup(boolean needPutLineup) {
        this.needPutLineup = needPutLineup;
        notifyPropertyChanged(256);
    }

    public void setOfficialBonusPool(int officialBonusPool) {
        this.officialBonusPool = officialBonusPool;
        notifyPropertyChanged(263);
    }

    /**
     * The boolean field is named isPartnerContest, so the setter's name drops the "is" prefix.
     */
    public void setPartnerContest(boolean partnerContest) {
        isPartnerContest = partnerContest;
        notifyPropertyChanged(269);
    }

    public void setPredictBonus(int[] predictBonus) {
        this.predictBonus = predictBonus;
        notifyPropertyChanged(294);
    }

    public void setPriority(String priority) {
        this.priority = priority;
        notifyPropertyChanged(295);
    }

    /**
     * Stores the value only; no notifyPropertyChanged call follows, unlike the other setters.
     */
    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
        notifyPropertyChanged(298);
    }

    public void setQuestion(String question) {
        this.question = question;
        notifyPropertyChanged(302);
    }

    public void setRandomBonusContestId(int randomBonusContestId) {
        this.randomBonusContestId = randomBonusContestId;
        notifyPropertyChanged(304);
    }

    public void setRandomBonusNum(int randomBonusNum) {
        this.randomBonusNum = randomBonusNum;
        notifyPropertyChanged(305);
    }

    public void setRank(int rank) {
        this.rank = rank;
        notifyPropertyChanged(306);
    }

    public void setRoundNo(int roundNo) {
        this.roundNo = roundNo;
        notifyPropertyChanged(314);
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
        notifyPropertyChanged(316);
    }

    public void setRuleName(Rule ruleName) {
        this.ruleName = ruleName;
        notifyPropertyChanged(317);
    }

    public void setSalaryCap(int salaryCap) {
        this.salaryCap = salaryCap;
        notifyPropertyChanged(320);
    }

    public void setScheduleCompletedTime(String scheduleCompletedTime) {
        this.scheduleCompletedTime = scheduleCompletedTime;
        notifyPropertyChanged(321);
    }

    public void setShowInLobby(String showInLobby) {
        this.showInLobby = showInLobby;
        notifyPropertyChanged(330);
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
        notifyPropertyChanged(334);
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(339);
    }

    /**
     * Replaces the whole nested list reference and sends one notification for it; changes made
     * inside the list are not reported.
     */
    public void setSubContest(List<Contest> subContest) {
        this.subContest = subContest;
        notifyPropertyChanged(341);
    }

    /**
     * The new type feeds easyGetId's knockout-master and challenger-master checks, which compare
     * against ContestType type strings.
     */
    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(363);
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
        notifyPropertyChanged(364);
    }

    public void setUserEntriesLimit(int userEntriesLimit) {
        this.userEntriesLimit = userEntriesLimit;
        notifyPropertyChanged(367);
    }

    public void setVisibleTime(String visibleTime) {
        this.visibleTime = visibleTime;
        notifyPropertyChanged(377);
    }

    public void setWinner(Winner winner) {
        this.winner = winner;
        notifyPropertyChanged(379);
    }

    /**
     * 0 means the parceled content holds no file descriptors needing special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order and types here define the Parcel layout that the private constructor reads back;
     * the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written as is, including null, which readString returns as null.
        dest.writeString(betEndTime);
        dest.writeString(bonus);
        dest.writeInt(bonusPool);
        dest.writeInt(bonusType);
        dest.writeInt(canJoinNextRound);
        dest.writeString(competitionId);
        dest.writeString(completedTime);
        dest.writeString(contestType);
        dest.writeFloat(dppgSum);
        dest.writeInt(entriesCount);
        dest.writeInt(entriesLimit);
        // Written as a long and read with readLong; the same holds for id and masterContestId.
        dest.writeLong(entryId);
        dest.writeString(entryIdForFirstTime);
        dest.writeInt(entryPrice);
        dest.writeInt(entryPriceType);
        dest.writeLong(id);
        dest.writeInt(categoryId);
        dest.writeString(bonusDistribution);
        dest.writeInt(isLineupCompleted);
        dest.writeString(lobbyCategoryId);
        dest.writeString(masterBonusDistribution);
        dest.writeInt(masterBonusType);
        dest.writeLong(masterContestId);
        dest.writeInt(masterContestStatus);
        dest.writeString(masterTitle);
        dest.writeString(matchDate);
        // writeTypedList marks a null list so createTypedArrayList can return null on the other
        // side; the Match elements must themselves be Parcelable.
        dest.writeTypedList(matches);
        dest.writeString(name);
        dest.writeString(priority);
        dest.writeInt(roundNo);
        dest.writeString(showInLobby);
        dest.writeString(sportId);
        dest.writeInt(status);
        dest.writeString(type);
        // Each boolean becomes one byte, 1 or 0, matching the readByte() != 0 checks in the
        // constructor.
        dest.writeByte((byte) (blind ? 1 : 0));
        dest.writeString(imgUrl);
        dest.writeByte((byte) (isPrivate ? 1 : 0));
        dest.writeByte((byte) (needPutLineup ? 1 : 0));
        dest.writeInt(rank);
        dest.writeInt(masterContestBonus);
        dest.writeInt(creatorId);
        dest.writeInt(ruleId);
        dest.writeString(createdTime);
        dest.writeInt(armyEntriesCount);
        dest.writeInt(hasEntryCode);
        dest.writeInt(salaryCap);
        dest.writeInt(officialBonusPool);
        dest.writeInt(matchesCount);
        dest.writeString(mostPopularLineupType);
        dest.writeString(mostPopularPlayerId);
        dest.writeString(highestCostPerformancePlayerId);
        dest.writeString(mvp);
        dest.writeByte((byte) (isPartnerContest ? 1 : 0));
        dest.writeFloat(commissionFactor);
        dest.writeString(badgeUrl);
        dest.writeInt(isVisible);
        dest.writeString(visibleTime);
        dest.writeString(extraInfo);
        dest.writeInt(maxBonus);
        dest.writeString(updatedTime);
        dest.writeInt(armiesCountLimit);
        dest.writeInt(armyMemberCountLimit);
        dest.writeInt(armyCreatePrice);
        dest.writeInt(armyRewardTimes);
        dest.writeInt(armyLeaderRewardTimes);
        dest.writeInt(armyTopUsersCount);
        dest.writeString(contestConfig);
        dest.writeString(canJoinNextRoundRate);
        dest.writeString(canJoinNextRoundCount);
        dest.writeInt(armyEntriesLimit);
        dest.writeInt(armyMinMembersCount);
        dest.writeInt(extraDppgOfEachCaddy);
        dest.writeInt(randomBonusNum);
        dest.writeInt(randomBonusContestId);
        dest.writeInt(isBonusContest);
        // Each sub-contest writes itself through this same method, in the same layout as its
        // parent.
        dest.writeTypedList(subContest);
        dest.writeString(competitionLogo);
        dest.writeString(competitionName);
        // flags is passed on to the nested Parcelable so it writes itself under the same options
        // as this contest.
        dest.writeParcelable(ruleName, flags);
        dest.writeTypedList(entries);
        // Writes the array length before the values, or a null marker, so createIntArray can
        // rebuild it.
        dest.writeIntArray(predictBonus);
        dest.writeTypedList(armies);
        dest.writeString(question);
        dest.writeString(scheduleCompletedTime);
        dest.writeTypedList(entryIds);
        dest.writeInt(userEntriesLimit);
        dest.writeInt(isMulti);
        dest.writeInt(isSure);
        dest.writeInt(isConfirm);
        dest.writeString(pwd);
        dest.writeString(creatorNickName);
        // Must stay in this position, between creatorNickName and index, to match the
        // readParcelable call in the constructor.
        dest.writeParcelable(winner, flags);
        dest.writeInt(index);
        dest.writeByte((byte) (canJoin ? 1 : 0));
        // The public selected field is left out of the Parcel, so it resets to false on the
        // receiving side.
        dest.writeInt(masterContestRank);
    }

    private String betEndTime;
    private String bonus;
    private int bonusPool;
    private int bonusType;
    private int canJoinNextRound;
    private String competitionId;
    private String completedTime;
    /**
     * contestType is checked only for "playerPk" in easyGetId, while type is compared against
     * ContestType type strings; the two are separate fields.
     */
    private String contestType;
    private float dppgSum;
    private int entriesCount;
    private int entriesLimit;
    private long entryId;
    private String entryIdForFirstTime;
    private int entryPrice;
    private int entryPriceType;
    /**
     * Raw contest id; see easyGetId for the case where masterContestId replaces it.
     */
    private long id;
    private int categoryId;
    private String bonusDistribution;
    private int isLineupCompleted;
    private String lobbyCategoryId;
    private String masterBonusDistribution;
    private int masterBonusType;
    /**
     * 0 is the Java default here, which easyGetId treats as having no master contest id.
     */
    private long masterContestId;
    private int masterContestStatus;
    private String masterTitle;
    private String matchDate;
    /**
     * Holds an ArrayList so getMatches and setMatches can use that concrete type.
     */
    private ArrayList<Match> matches;
    private String name;
    private String priority;
    private int roundNo;
    private String showInLobby;
    private String sportId;
    private int status;
    private String type;
    /**
     * Gson reads and writes this field under the JSON key "isBlind" instead of "blind".
     */
    @SerializedName("isBlind")
    private boolean blind;
    private String imgUrl;
    /**
     * Gson maps this field to the JSON key "isPrivate" because the field name keeps the "is"
     * prefix; setPrivate writes it without notifying.
     */
    private boolean isPrivate;
    private boolean needPutLineup;
    private int rank;
    private int masterContestBonus;
    private int creatorId;
    private int ruleId;
    private String createdTime;
    private int armyEntriesCount;
    private int hasEntryCode;
    private int salaryCap;
    private int officialBonusPool;
    private int matchesCount;
    private String mostPopularLineupType;
    private String mostPopularPlayerId;
    private String highestCostPerformancePlayerId;
    private String mvp;
    private boolean isPartnerContest;
    private float commissionFactor;
    private String badgeUrl;
    private int isVisible;
    private String visibleTime;
    private String extraInfo;
    private int maxBonus;
    private String updatedTime;
    private int armiesCountLimit;
    private int armyMemberCountLimit;
    private int armyCreatePrice;
    private int armyRewardTimes;
    private int armyLeaderRewardTimes;
    private int armyTopUsersCount;
    private String contestConfig;
    private String canJoinNextRoundRate;
    private String canJoinNextRoundCount;
    private int armyEntriesLimit;
    private int armyMinMembersCount;
    private int extraDppgOfEachCaddy;
    private int randomBonusNum;
    private int randomBonusContestId;
    private int isBonusContest;
    /**
     * Each nested contest is parceled recursively through CREATOR and writeToParcel.
     */
    private List<Contest> subContest;
    private String competitionLogo;
    private String competitionName;
    private Rule ruleName;
    private List<Entry> entries;
    private int[] predictBonus;
    private List<Army> armies;
    private String question;
    private String scheduleCompletedTime;
    private List<EntryId> entryIds;
    private int userEntriesLimit;
    private int isMulti;
    private int isSure;
    private int isConfirm;
    private String pwd;
    private String creatorNickName;
    private Winner winner;
    private int index;
    private boolean canJoin;
    private int masterContestRank;
    /**
     * Public and mutable with no getter, setter or notification; it is saved by Java serialization
     * but dropped from the Parcel.
     */
    public boolean selected;
}
