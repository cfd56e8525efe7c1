/*
 * Holds one user's entry together with its lineup and adds lineup helpers on top of the raw
 * fields. The lineup-type id selects one module from lineupTypes. setPosType copies that module's
 * position types onto the lineup's players, and setPlayerPosMap groups the lineup positions by
 * their players' position types into posMap, so running setPosType first makes the grouping follow
 * the module. Static helpers total salary and score over the lineup, and other methods derive
 * counts from the digit string in lineupType. Setters notify data binding observers, and the
 * object crosses components through a Parcel whose read order mirrors its write order.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.drasavel.fantasy.util.NumberUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements both Parcelable and Serializable; the Parcel format is defined only by writeToParcel
 * and the Parcel constructor below.
 */
public class EntryDetail extends BaseObservable implements Parcelable, Serializable {

    private long id;
    private int rank;
    private String masterContestRank;
    private int bonus;
    private long userId;
    private float dppgSum;
    private float masterContestDppgSum;
    /**
     * Selects the module in lineupTypes whose lineup type id matches; see getLineupModule.
     */
    private int lineupTypeId;
    private int isLineupCompleted;
    private int isVisible;
    private int expIncrement;
    private int needPutLineup;
    private String avatarUrl;
    private String nickName;
    private int titleId;
    private String title;
    private String betEndTime;
    private String matchDate;
    private int entryPrice;
    private int entriesLimit;
    private String competitionId;
    private long contestId;
    private int matchesCount;
    private int contestStatus;
    private int isPartnerContest;
    private int sportId;
    private int salaryCap;
    private String contestType;
    private String competitionName;
    private String competitionLogo;
    private String updatedTime;
    private long duration;
    private long matchDateDuration;
    private String matchIds;
    private List<LineupPosition> lineups;
    private int ftpCount;
    private List<LineupModule> lineupTypes;
    /**
     * Each character is read as one digit by getLineupRealSize and getColCountArray, e.g. "442".
     */
    private String lineupType;
    private long playerId;
    private int investment;
    /**
     * Derived from lineups and the selected module by setPlayerPosMap; stays null until that runs,
     * setPosMap is called, or a Parcel restores it.
     */
    private Map<String, List<LineupPosition>> posMap;


    /**
     * Returns the first module in lineupTypes whose lineup type id equals lineupTypeId, or null
     * when the list is null or nothing matches; setPlayerPosMap and setPosType treat null as a
     * reason to do nothing.
     */
    private LineupModule getLineupModule() {
        LineupModule lineupModule = null;
        if (getLineupTypes() != null) for (LineupModule module : getLineupTypes()) {
            if (module.getLineupType().getId() == getLineupTypeId()) {
                lineupModule = module;
                break;
            }
        }
        return lineupModule;
    }

    /**
     * Rebuilds posMap with one key per distinct position type of the selected module, each mapped
     * to the lineup positions whose player carries that type. Keys come from the module, not from
     * the players, so a type with no matching player maps to an empty list, and positions with a
     * null player or null type land in no list. The field is set directly rather than through
     * setPosMap, so no binding notification is sent. The lineup list must be non-null once a
     * module is found.
     */
    public void setPlayerPosMap() {
        LineupModule module = getLineupModule();

        if (module == null) {
            return;
        }

        // A set, so a type used by several module positions yields one key; module types F, F, D
        // give the keys F and D.
        Set<String> posTypeSet = new HashSet<>();
        for (LineupModulePosition lineupModulePosition : module.getPositions()) {
            posTypeSet.add(lineupModulePosition.getPositionType());
        }

        List<LineupPosition> lineupPositions = getLineups();
        // Reuses the existing map when there is one, so anyone holding the old reference sees it
        // emptied and refilled.
        if (posMap == null)
            posMap = new HashMap<>();
        else
            posMap.clear();
        for (String posType : posTypeSet) {
            List<LineupPosition> listPos = new ArrayList<>();
            for (LineupPosition lineupPosition : lineupPositions) {
                if (lineupPosition.getPlayer() != null && lineupPosition.getPlayer().getPositionType() != null && lineupPosition
                        .getPlayer()
                        .getPositionType().equals(posType)) {
                    listPos.add(lineupPosition);
                }
            }
            posMap.put(posType, listPos);
        }
    }

    /**
     * Returns the salary cap minus the summed salaries of all filled positions; null positions or
     * players add nothing. Example: cap 100 with players costing 30 and 25 gives 45, and the
     * result goes negative when the lineup costs more than the cap. A null entry or null lineup
     * list returns 0, not the cap.
     */
    public static int getRemainderSalary(EntryDetail entryDetail) {
        int count = 0;
        if (entryDetail == null) {
            return count;
        }
        List<LineupPosition> lineups = entryDetail.getLineups();
        if (lineups == null) {
            return count;
        }

        for (LineupPosition lineupPosition : lineups) {
            if (lineupPosition != null && lineupPosition.getPlayer() != null) {
                count += lineupPosition.getPlayer().getSalary();
            }
        }

        return entryDetail.getSalaryCap() - count;
    }

    /**
     * Sums the players' dppg values over the filled positions and formats the float through
     * NumberUtil.formatFloat with 2 as its second argument; players scoring 12.5 and 7.25 give
     * 19.75 before formatting. A null entry or lineup list returns the literal "0" without going
     * through the formatter.
     */
    public static String getTotalScore(EntryDetail entryDetail) {
        float count = 0;
        if (entryDetail == null) {
            return "0";
        }
        List<LineupPosition> lineups = entryDetail.getLineups();
        if (lineups == null) {
            return "0";
        }
        for (LineupPosition lineupPosition : lineups) {
            if (lineupPosition != null && lineupPosition.getPlayer() != null) {
                count += lineupPosition.getPlayer().getDppg();
            }
        }

        return NumberUtil.formatFloat(count, 2);
    }

    /**
     * Keeps at most maxColSize positions whose player has position type fwpType and removes later
     * ones from the lineup list in place; positions of other types are untouched. Example:
     * maxColSize 2 with three matching positions drops the third in list order. Every position
     * must have a player with a non-null type, since each one is dereferenced.
     */
    public void refreshLineups(String fwpType, int maxColSize) {
        List<LineupPosition> positionList = getLineups();
        int count = 0;
        for (int i = 0; i < positionList.size(); i++) {
            LineupPosition position = positionList.get(i);
            if (!position.getPlayer().getPositionType().equals(fwpType))
                continue;
            count++;
            if (count > maxColSize) {
                // Removing shifts the next element into slot i, so i is stepped back to examine
                // that element on the next pass instead of skipping it.
                positionList.remove(position);
                i--;
            }
        }
    }

    /**
     * Sums the digits of lineupType; subtracting 48, the char code of '0', turns each character
     * into its digit value, so "442" gives 4 + 4 + 2 = 10. lineupType must be non-null.
     */
    public int getLineupRealSize() {
        String type = getLineupType();
        int realSize = 0;
        for (int i = 0; i < type.length(); i++) {
            realSize += (type.charAt(i) - 48);
        }

        return realSize;
    }

    /**
     * Counts filled and empty slots over the inclusive range startIndex..endIndex. count[0] counts
     * slots whose position exists and has a player, and count[1] counts everything else, including
     * indexes where no position is found. Each index i is looked up as i + 1, so range 0..3 with
     * players at lookups 1, 2 and 4 returns {3, 1}.
     */
    public int[] getRowFullCount(int startIndex, int endIndex) {
        int[] count = new int[]{0, 0};
        for (int i = startIndex; i <= endIndex; i++) {
            if (LineupPosition.getLineupPosition(getLineups(), i + 1) != null
                    && LineupPosition.getLineupPosition(getLineups(), i + 1).getPlayer() != null)
                count[0]++;
            else
                count[1]++;
        }
        return count;
    }

    /**
     * Turns a digit string into an int array in reverse order, so "433" with a three-character
     * lineupType becomes {3, 3, 4}. The array length comes from this entry's lineupType while the
     * digits come from typeString, so typeString needs at least that many characters.
     */
    public int[] getColCountArray(String typeString) {
        int lineCount = getLineupType().length();
        int[] lineCountArray = new int[lineCount];
        for (int i = lineCount - 1; i >= 0; i--) {
            int count = typeString.charAt(i) - 48;
            lineCountArray[lineCount - 1 - i] = count;
        }
        return lineCountArray;
    }

    //player id string
    public String getPlayerIds() {
        // Joins the non-empty player ids of the lineup in list order with commas; ids "7", empty
        // and "12" give "7,12", and a lineup with no ids gives an empty result. The lineup list
        // must be non-null.
        String playerIdLineup = "";
        List<LineupPosition> lineupPositionList = getLineups();

        List<String> playerIds = new ArrayList<>();
        for (int i = 0; i < lineupPositionList.size(); i++) {
            LineupPosition lineupPosition = lineupPositionList.get(i);
            String playerId = lineupPosition.easyGetPlayerId();
            if (playerId == null || playerId.isEmpty()) {
                continue;
            }
            playerIds.add(playerId);
        }

        for (int i = 0; i < playerIds.size(); i++) {
            // The last id is appended without a separator, which keeps the comma off the end.
            if (i == playerIds.size() - 1) {
                playerIdLineup += playerIds.get(i);
            } else {
                playerIdLineup += playerIds.get(i) + ",";
            }
        }

        return playerIdLineup;
    }

    /**
     * Overwrites each lineup player's position type with that of the module position sharing its
     * position id, using the module selected by lineupTypeId; nothing happens when no module
     * matches. Positions that match a module position must have a non-null player.
     */
    public void setPosType() {
        List<LineupPosition> lineupPositionList = getLineups();

        LineupModule lineupModule = getLineupModule();
        if (lineupModule == null) {
            return;
        }

        for (LineupPosition lineupPosition : lineupPositionList) {
            for (LineupModulePosition lineupModulePosition : lineupModule.getPositions()) {
                // If several module positions share an id, the last one in the module's list wins.
                if (lineupPosition.getPositionId() == lineupModulePosition.getPositionId()) {
                    lineupPosition.getPlayer().setPositionType(lineupModulePosition.getPositionType());
                }
            }
        }
    }

    @Bindable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Bindable
    public String getBetEndTime() {
        return betEndTime;
    }

    @Bindable
    public int getBonus() {
        return bonus;
    }

    @Bindable
    public String getCompetitionId() {
        return competitionId;
    }

    @Bindable
    public String getCompetitionLogo() {
        return competitionLogo;
    }

    @Bindable
    public String getCompetitionName() {
        return competitionName;
    }

    @Bindable
    public long getContestId() {
        return contestId;
    }

    @Bindable
    public int getContestStatus() {
        return contestStatus;
    }

    @Bindable
    public String getContestType() {
        return contestType;
    }

    @Bindable
    public float getDppgSum() {
        return dppgSum;
    }

    @Bindable
    public long getDuration() {
        return duration;
    }

    @Bindable
    public int getEntriesLimit() {
        return entriesLimit;
    }

    @Bindable
    public int getEntryPrice() {
        return entryPrice;
    }

    @Bindable
    public int getExpIncrement() {
        return expIncrement;
    }

    @Bindable
    public int getFtpCount() {
        return ftpCount;
    }

    @Bindable
    public long getId() {
        return id;
    }

    @Bindable
    public int getInvestment() {
        return investment;
    }

    @Bindable
    public int getIsLineupCompleted() {
        return isLineupCompleted;
    }

    @Bindable
    public int getIsPartnerContest() {
        return isPartnerContest;
    }

    @Bindable
    public int getIsVisible() {
        return isVisible;
    }

    @Bindable
    public String getLineupType() {
        return lineupType;
    }

    @Bindable
    public int getLineupTypeId() {
        return lineupTypeId;
    }

    @Bindable
    public List<LineupModule> getLineupTypes() {
        return lineupTypes;
    }

    /**
     * Returns the live list, which refreshLineups and setPosType change in place through this
     * getter.
     */
    @Bindable
    public List<LineupPosition> getLineups() {
        return lineups;
    }

    @Bindable
    public float getMasterContestDppgSum() {
        return masterContestDppgSum;
    }

    @Bindable
    public String getMasterContestRank() {
        return masterContestRank;
    }

    @Bindable
    public String getMatchDate() {
        return matchDate;
    }

    @Bindable
    public long getMatchDateDuration() {
        return matchDateDuration;
    }

    @Bindable
    public String getMatchIds() {
        return matchIds;
    }

    @Bindable
    public int getMatchesCount() {
        return matchesCount;
    }

    @Bindable
    public int getNeedPutLineup() {
        return needPutLineup;
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    @Bindable
    public long getPlayerId() {
        return playerId;
    }

    /**
     * Returns the live map, which setPlayerPosMap clears and refills in place.
     */
    @Bindable
    public Map<String, List<LineupPosition>> getPosMap() {
        return posMap;
    }

    @Bindable
    public int getRank() {
        return rank;
    }

    @Bindable
    public int getSalaryCap() {
        return salaryCap;
    }

    @Bindable
    public int getSportId() {
        return sportId;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public int getTitleId() {
        return titleId;
    }

    @Bindable
    public String getUpdatedTime() {
        return updatedTime;
    }

    @Bindable
    public long getUserId() {
        return userId;
    }

    // the numbers are the generated data binding ids of the bindable properties
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(29);
    }

    public void setBetEndTime(String betEndTime) {
        this.betEndTime = betEndTime;
        notifyPropertyChanged(43);
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
        notifyPropertyChanged(47);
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

    public void setContestId(long contestId) {
        this.contestId = contestId;
        notifyPropertyChanged(87);
    }

    public void setContestStatus(int contestStatus) {
        this.contestStatus = contestStatus;
        notifyPropertyChanged(89);
    }

    public void setContestType(String contestType) {
        this.contestType = contestType;
        notifyPropertyChanged(90);
    }

    /**
     * Stored as given; it is not recomputed from the lineup the way getTotalScore computes its
     * string.
     */
    public void setDppgSum(float dppgSum) {
        this.dppgSum = dppgSum;
        notifyPropertyChanged(109);
    }

    public void setDuration(long duration) {
        this.duration = duration;
        notifyPropertyChanged(112);
    }

    public void setEntriesLimit(int entriesLimit) {
        this.entriesLimit = entriesLimit;
        notifyPropertyChanged(118);
    }

    public void setEntryPrice(int entryPrice) {
        this.entryPrice = entryPrice;
        notifyPropertyChanged(124);
    }

    public void setExpIncrement(int expIncrement) {
        this.expIncrement = expIncrement;
        notifyPropertyChanged(126);
    }

    public void setFtpCount(int ftpCount) {
        this.ftpCount = ftpCount;
        notifyPropertyChanged(155);
    }

    public void setId(long id) {
        this.id = id;
        notifyPropertyChanged(183);
    }

    public void setInvestment(int investment) {
        this.investment = investment;
        notifyPropertyChanged(195);
    }

    public void setIsLineupCompleted(int isLineupCompleted) {
        this.isLineupCompleted = isLineupCompleted;
        notifyPropertyChanged(201);
    }

    public void setIsPartnerContest(int isPartnerContest) {
        this.isPartnerContest = isPartnerContest;
        notifyPropertyChanged(204);
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
        notifyPropertyChanged(206);
    }

    /**
     * getLineupRealSize and getColCountArray read this value; nothing here checks it against the
     * module chosen by lineupTypeId.
     */
    public void setLineupType(String lineupType) {
        this.lineupType = lineupType;
        notifyPropertyChanged(217);
    }

    /**
     * Changing the id changes which module getLineupModule, setPosType and getCurLineupString
     * pick, but posMap keeps its old grouping until setPlayerPosMap runs again.
     */
    public void setLineupTypeId(int lineupTypeId) {
        this.lineupTypeId = lineupTypeId;
        notifyPropertyChanged(218);
    }

    public void setLineupTypes(List<LineupModule> lineupTypes) {
        this.lineupTypes = lineupTypes;
        notifyPropertyChanged(219);
    }

    /**
     * Replacing the list does not rebuild posMap; call setPlayerPosMap again to regroup the new
     * positions.
     */
    public void setLineups(List<LineupPosition> lineups) {
        this.lineups = lineups;
        notifyPropertyChanged(220);
    }

    public void setMasterContestDppgSum(float masterContestDppgSum) {
        this.masterContestDppgSum = masterContestDppgSum;
        notifyPropertyChanged(227);
    }

    public void setMasterContestRank(String masterContestRank) {
        this.masterContestRank = masterContestRank;
        notifyPropertyChanged(229);
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
        notifyPropertyChanged(233);
    }

    public void setMatchDateDuration(long matchDateDuration) {
        this.matchDateDuration = matchDateDuration;
        notifyPropertyChanged(234);
    }

    public void setMatchIds(String matchIds) {
        this.matchIds = matchIds;
        notifyPropertyChanged(236);
    }

    public void setMatchesCount(int matchesCount) {
        this.matchesCount = matchesCount;
        notifyPropertyChanged(242);
    }

    public void setNeedPutLineup(int needPutLineup) {
        this.needPutLineup = needPutLineup;
        notifyPropertyChanged(256);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        notifyPropertyChanged(260);
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
        notifyPropertyChanged(277);
    }

    public void setPosMap(Map<String, List<LineupPosition>> posMap) {
        this.posMap = posMap;
        notifyPropertyChanged(286);
    }

    public void setRank(int rank) {
        this.rank = rank;
        notifyPropertyChanged(306);
    }

    /**
     * getRemainderSalary subtracts the lineup's total salary from this cap.
     */
    public void setSalaryCap(int salaryCap) {
        this.salaryCap = salaryCap;
        notifyPropertyChanged(320);
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
        notifyPropertyChanged(334);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(353);
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
        notifyPropertyChanged(354);
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
        notifyPropertyChanged(364);
    }

    public void setUserId(long userId) {
        this.userId = userId;
        notifyPropertyChanged(368);
    }

    /**
     * Finds the same module as getLineupModule and returns its lineup type's getType value, or
     * null when lineupTypes is null, empty or has no match.
     */
    public String getCurLineupString() {
        String lineupTypeString = null;
        if (lineupTypes != null && lineupTypes.size() > 0) {
            for (LineupModule lineupModule : lineupTypes) {
                if (lineupModule.getLineupType().getId() == lineupTypeId) {
                    lineupTypeString = lineupModule.getLineupType().getType();
                    break;
                }
            }
        }
        return lineupTypeString;
    }

    public EntryDetail() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which differs from declaration
     * order (lineupType follows needPutLineup, for instance). Any field added or moved must change
     * both methods at the same position, or every later read takes the wrong value.
     */
    protected EntryDetail(Parcel in) {
        id = in.readLong();
        rank = in.readInt();
        masterContestRank = in.readString();
        bonus = in.readInt();
        userId = in.readLong();
        dppgSum = in.readFloat();
        masterContestDppgSum = in.readFloat();
        lineupTypeId = in.readInt();
        isLineupCompleted = in.readInt();
        isVisible = in.readInt();
        expIncrement = in.readInt();
        needPutLineup = in.readInt();
        lineupType = in.readString();
        avatarUrl = in.readString();
        nickName = in.readString();
        titleId = in.readInt();
        title = in.readString();
        betEndTime = in.readString();
        matchDate = in.readString();
        entryPrice = in.readInt();
        entriesLimit = in.readInt();
        competitionId = in.readString();
        contestId = in.readLong();
        matchesCount = in.readInt();
        contestStatus = in.readInt();
        isPartnerContest = in.readInt();
        sportId = in.readInt();
        salaryCap = in.readInt();
        contestType = in.readString();
        competitionName = in.readString();
        competitionLogo = in.readString();
        updatedTime = in.readString();
        duration = in.readLong();
        matchDateDuration = in.readLong();
        matchIds = in.readString();
        // writeTypedList records a null list as length -1, and createTypedArrayList turns that
        // back into null, so a missing lineup stays null instead of becoming empty.
        lineups = in.createTypedArrayList(LineupPosition.CREATOR);
        ftpCount = in.readInt();
        lineupTypes = in.createTypedArrayList(LineupModule.CREATOR);
        // posMap is framed by a presence flag, then its size, then key and list pairs; a map
        // written as absent leaves posMap null here.
        boolean hasPosMap = in.readInt() == 1;
        if (hasPosMap) {
            int size = in.readInt();
            posMap = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                String posType = in.readString();
                List<LineupPosition> list = in.createTypedArrayList(LineupPosition.CREATOR);
                posMap.put(posType, list);
            }
        }
        // These two come after posMap in the stream even though they are plain fields, matching
        // the tail of writeToParcel.
        investment = in.readInt();
        playerId = in.readLong();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(rank);
        dest.writeString(masterContestRank);
        dest.writeInt(bonus);
        dest.writeLong(userId);
        dest.writeFloat(dppgSum);
        dest.writeFloat(masterContestDppgSum);
        dest.writeInt(lineupTypeId);
        dest.writeInt(isLineupCompleted);
        dest.writeInt(isVisible);
        dest.writeInt(expIncrement);
        dest.writeInt(needPutLineup);
        dest.writeString(lineupType);
        dest.writeString(avatarUrl);
        dest.writeString(nickName);
        dest.writeInt(titleId);
        dest.writeString(title);
        dest.writeString(betEndTime);
        dest.writeString(matchDate);
        dest.writeInt(entryPrice);
        dest.writeInt(entriesLimit);
        dest.writeString(competitionId);
        dest.writeLong(contestId);
        dest.writeInt(matchesCount);
        dest.writeInt(contestStatus);
        dest.writeInt(isPartnerContest);
        dest.writeInt(sportId);
        dest.writeInt(salaryCap);
        dest.writeString(contestType);
        dest.writeString(competitionName);
        dest.writeString(competitionLogo);
        dest.writeString(updatedTime);
        dest.writeLong(duration);
        dest.writeLong(matchDateDuration);
        dest.writeString(matchIds);
        dest.writeTypedList(lineups);
        dest.writeInt(ftpCount);
        dest.writeTypedList(lineupTypes);
        // The 1 or 0 flag tells the reader whether map data follows, so a null map stays distinct
        // from an empty one, which is written as flag 1 and size 0.
        dest.writeInt(posMap == null ? 0 : 1);
        if (posMap != null) {
            int size = posMap.size();
            dest.writeInt(size);
            // Map iteration order does not matter, since the reader puts each key back into a
            // fresh HashMap.
            for (Map.Entry<String, List<LineupPosition>> posEntry : posMap.entrySet()) {
                dest.writeString(posEntry.getKey());
                dest.writeTypedList(posEntry.getValue());
            }
        }
        dest.writeInt(investment);
        dest.writeLong(playerId);
    }

    /**
     * The platform uses this static CREATOR to rebuild an EntryDetail from a Parcel; it delegates
     * to the protected constructor above.
     */
    public static final Creator<EntryDetail> CREATOR = new Creator<EntryDetail>() {
        @Override
        public EntryDetail createFromParcel(Parcel in) {
            return new EntryDetail(in);
        }

        @Override
        public EntryDetail[] newArray(int size) {
            return new EntryDetail[size];
        }
    };
}
