/*
 * Static helpers for the fantasy lineup screens; they hold no state of their own. They map a
 * contest's type string to localized titles, descriptions, display names and ranks. They build
 * random lineups that fit a salary cap and serialize lineups into the JSON body sent for an entry.
 * They also match a lineup against saved collections by player set, and filter contests.
 * Generation works in two layers: each public generateLineup* method decodes the formation digits
 * and checks salary totals, while a private create* method per sport shuffles player pools and
 * fills slots. buildLineupJsonForType needs the entry's position map, so it calls setPlayerPosMap
 * before reading getPosMap.
 */
package com.drasavel.fantasy.util;

import android.content.Context;
import android.util.Log;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Collection;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.LineupModule;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.myenum.BaseballPosType;
import com.drasavel.fantasy.model.myenum.BasketballPosType;
import com.drasavel.fantasy.model.myenum.ContestStatusRearEnd;
import com.drasavel.fantasy.model.myenum.ContestType;
import com.drasavel.fantasy.model.myenum.FootballPosType;
import com.drasavel.fantasy.model.myenum.KOGPosType;
import com.drasavel.fantasy.model.myenum.LOLPosType;
import com.drasavel.fantasy.model.myenum.PosTypeBasket;
import com.drasavel.fantasy.model.myenum.SportId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so callers use the class without creating an instance.
 */
public class LineupUtils {

    /**
     * Knockout master and plain knockout share the same title string. A null contest, a "playerPk"
     * contest, a null type or any other type yields an empty string.
     */
    public static String getContestTitle(Context context, Contest contest) {
        if (contest == null) return "";

        // The contest-type check runs before the null check on getType, so getContestType must
        // return a non-null value here.
        if(contest.getContestType().equals("playerPk") || contest.getType() == null) {
            return "";
        } else if(contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString())) {
            return context.getString(R.string.zd_title);
        }else if(contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString())) {
            return context.getString(R.string.lz_title);
        }else if(contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString())) {
            return context.getString(R.string.tt_title);
        }else if(contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString())) {
            return context.getString(R.string.tt_title);
        }else {
            return "";
        }
    }

    /**
     * Mirrors getContestTitle case for case, but returns the content strings. The null-type test
     * comes first here, so a null type returns "" before getContestType is read.
     */
    public static String getContestDescription(Context context, Contest contest) {
        if (contest == null) return "";

        if(contest.getType() == null || contest.getContestType().equals("playerPk")) {
            return "";
        } else if(contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString())) {
            return context.getString(R.string.zd_content);
        }else if(contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString())) {
            return context.getString(R.string.lz_content);
        }else if(contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString())) {
            return context.getString(R.string.tt_content);
        }else if(contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString())) {
            return context.getString(R.string.tt_content);
        }else {
            return "";
        }
    }

    /**
     * Unlike its neighbours, this method has no null guard, so contest must be non-null. Plain
     * knockout contests fall through to getName, just like unlisted types.
     */
    public static String getContestDisplayName(Context context, Contest contest) {
        if(contest.getType() == null || contest.getContestType().equals("playerPk")) {
            return contest.getName();
        } else if(contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString()) ||
                contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString()) ||
                contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString())) {
            // Only the three master-style types reach this point. A non-empty server-supplied
            // master title wins over the built-in fallback strings.
            String masterTitle = contest.getMasterTitle();
            if(masterTitle != null && !masterTitle.isEmpty()) {
                return masterTitle;
            }else {
                if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString())) {
                    return context.getString(R.string.rule_special_title_1);
                } else if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString())) {
                    return context.getString(R.string.rule_special_title_3);
                } else if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString())) {
                    return context.getString(R.string.rule_special_title_2);
                } else {
                    return masterTitle;
                }
            }
        }else {
            return contest.getName();
        }

    }

    /**
     * Concatenating with "" turns the numeric pool into its decimal text; for example, a pool of
     * 5000 gives "5000".
     */
    public static String getBonusPoolText(Context context, Contest contest) {
        if (contest == null) return "";

        return "" + contest.getBonusPool();
    }

    /**
     * Subtracts the summed salary of filled slots from the entry's cap. Null positions and
     * positions without a player add 0. The result goes negative when the lineup is over the cap;
     * for example, cap 50000 with salaries 30000 and 25000 gives -5000.
     */
    public static int getRemainingSalary(EntryDetail entry) {
        int remaining = 0;

        for(LineupPosition lineupPosition : entry.getLineups()) {
            if(lineupPosition != null) {
                Player player = lineupPosition.getPlayer();
                remaining += player != null ? player.getSalary() : 0;
            }
        }

        remaining = entry.getSalaryCap() - remaining;
        return remaining;
    }

    /**
     * Returns the id of the first lineup module whose type string equals type. When no module
     * matches, it returns Integer.MIN_VALUE as a not-found marker, so callers must compare against
     * that value rather than against 0 or -1.
     */
    public static int getLineupTypeIdByType(EntryDetail entries, String type) {
        for(LineupModule lineup : entries.getLineupTypes()) {
            if(lineup.getLineupType().getType().equals(type)) {
                return lineup.getLineupType().getId();
            }
        }

        return Integer.MIN_VALUE;
    }

    /**
     * Finds the module whose lineup-type id equals the entry's current lineupTypeId. It returns
     * null for a null entry, a null module list or no match.
     */
    public static LineupModule getCurrentLineupModule(EntryDetail entry) {
        if (entry != null) {
            List<LineupModule> lineupTypes = entry.getLineupTypes();
            if (lineupTypes != null) {
                for (LineupModule lineupModule : lineupTypes) {
                    if (lineupModule.getLineupType().getId() == entry.getLineupTypeId()) {
                        return lineupModule;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The basketball variant of the shared search loop. Only the number of formation characters
     * matters here, because createBasketballLineupPositions fills one slot per character. Returns
     * the same entry with its lineups replaced, or null when no attempt fits under the cap.
     */
    public static EntryDetail generateLineupBasketball(EntryDetail entry, String formation, int cap, Map<String, List<Player>> playerMap) {
         char[] fmStr = formation.toCharArray();
        int[] fmInt = new int[fmStr.length];
        for(int i = 0; i < fmStr.length; ++i) {
            // Subtracting 0x30 turns an ASCII digit into its value, so "23" becomes {2, 3}.
            // Non-digit characters produce meaningless counts.
            fmInt[i] = fmStr[i]-0x30;
        }

        final int SALARY_UPPER = cap;
        // Rounding x - 0.5 floors cap/10 for positive caps. For example, cap 100 gives round(9.5)
        // = 10, and cap 109 gives round(10.4) = 10.
        final int SALARY_BOUNDARY = Math.round((float) SALARY_UPPER / 10 - 0.5f);    // 대략 10%
        int RETRY_MAX = 20;

        List<LineupPosition> lineups = null;
        boolean conditionMet = false;
        // With cap 100 and boundary 10, the lower bound steps through 90, 80, 70, 60 and 50. Each
        // bound gets up to 20 fresh random lineups, so the search prefers lineups that spend close
        // to the full cap.
        for(int loop = 1; loop <= 5; ++loop) {    // 끝내 적절한 배분을 찾지 못하면 다음 루프에서 전체 범위를 대상으로 해 본다.
            for (int retry = 0; retry < RETRY_MAX; ++retry) {
                lineups = createBasketballLineupPositions(playerMap, fmInt);

                // A new shuffled lineup is drawn on every retry. A retry never reuses or adjusts
                // the previous lineup.
                conditionMet = isSalaryInRange(lineups, SALARY_UPPER - SALARY_BOUNDARY * loop, SALARY_UPPER);
                if (conditionMet) break;
            }
            if(conditionMet) break;
        }

        // The last resort accepts any total from 0 to the cap, for up to 20 more draws. At most
        // 120 lineups are tried in all before giving up.
        if(!conditionMet) {
            for (int retry = 0; retry < RETRY_MAX; ++retry) {
                lineups = createBasketballLineupPositions(playerMap, fmInt);

                conditionMet = isSalaryInRange(lineups, 0, SALARY_UPPER);
                if(conditionMet) break;
            }
        }
        // The entry is changed only on success. On failure the caller receives null and the entry
        // keeps its old lineups.
        if(conditionMet) {
            entry.setLineups(lineups);
            return entry;
        } else {
            return null;
        }
    }

    /**
     * Same search as the basketball variant, but candidates come from createRandomLineupBySport
     * using the entry's sport id. Sports other than LOL and baseball produce empty lineups, whose
     * salary total of 0 passes only the final 0-to-cap fallback.
     */
    public static EntryDetail generateLineupBySport(EntryDetail entry, String formation, int cap, Map<String, List<Player>> playerMap) {
        char[] fmStr = formation.toCharArray();
        int[] fmInt = new int[fmStr.length];
        for(int i = 0; i < fmStr.length; ++i) {
            fmInt[i] = fmStr[i]-0x30;
        }

        final int SALARY_UPPER = cap;
        final int SALARY_BOUNDARY = Math.round((float) SALARY_UPPER / 10 - 0.5f);    // 대략 10%
        int RETRY_MAX = 20;

        List<LineupPosition> lineups = null;
        boolean conditionMet = false;
        for(int loop = 1; loop <= 5; ++loop) {    // 끝내 적절한 배분을 찾지 못하면 다음 루프에서 전체 범위를 대상으로 해 본다.
            for (int retry = 0; retry < RETRY_MAX; ++retry) {
                lineups = createRandomLineupBySport(playerMap, fmInt, entry.getSportId());

                conditionMet = isSalaryInRange(lineups, SALARY_UPPER - SALARY_BOUNDARY * loop, SALARY_UPPER);
                if (conditionMet) break;
            }
            if(conditionMet) break;
        }

        if(!conditionMet) {
            for (int retry = 0; retry < RETRY_MAX; ++retry) {
                lineups = createRandomLineupBySport(playerMap, fmInt, entry.getSportId());

                conditionMet = isSalaryInRange(lineups, 0, SALARY_UPPER);
                if(conditionMet) break;
            }
        }
        if(conditionMet) {
            entry.setLineups(lineups);
            return entry;
        } else {
            return null;
        }
    }

    /**
     * Same search using a single "AR" player pool. The formation's character count sets how many
     * distinct players are chosen, and the digit values themselves are not used.
     */
    public static EntryDetail generateLineupArena(EntryDetail entry, String formation, int cap, Map<String, List<Player>> playerMap) {
        char[] fmStr = formation.toCharArray();
        int[] fmInt = new int[fmStr.length];
        for(int i = 0; i < fmStr.length; ++i) {
            fmInt[i] = fmStr[i]-0x30;
        }

        final int SALARY_UPPER = cap;
        final int SALARY_BOUNDARY = Math.round((float) SALARY_UPPER / 10 - 0.5f);    // 대략 10%
        int RETRY_MAX = 20;

        List<LineupPosition> lineups = null;
        boolean conditionMet = false;
        for(int loop = 1; loop <= 5; ++loop) {    // 끝내 적절한 배분을 찾지 못하면 다음 루프에서 전체 범위를 대상으로 해 본다.
            for (int retry = 0; retry < RETRY_MAX; ++retry) {
                lineups = createArenaLineupPositions(playerMap, fmInt);

                conditionMet = isSalaryInRange(lineups, SALARY_UPPER - SALARY_BOUNDARY * loop, SALARY_UPPER);
                if (conditionMet) break;
            }
            if(conditionMet) break;
        }

        if(!conditionMet) {
            for (int retry = 0; retry < RETRY_MAX; ++retry) {
                lineups = createArenaLineupPositions(playerMap, fmInt);

                conditionMet = isSalaryInRange(lineups, 0, SALARY_UPPER);
                if(conditionMet) break;
            }
        }
        if(conditionMet) {
            entry.setLineups(lineups);
            return entry;
        } else {
            return null;
        }
    }

    /**
     * The soccer-style variant. A null entry is replaced by a fresh EntryDetail, so the success
     * result is never null because of a null input.
     */
    public static EntryDetail generateLineupByFormation(EntryDetail entry, String formation, int cap, Map<String, List<Player>> playerMap) {
        if(entry == null) {
            entry = new EntryDetail();
        }
        char[] fmStr = formation.toCharArray();
        StringBuilder rfmStr = new StringBuilder();
        int[] fmInt = new int[fmStr.length];
        for(int i = 0; i < fmStr.length; ++i) {
            // Reads the formation from its last character backwards, so "442" becomes {2, 4, 4}.
            // The first value then counts forwards, the second midfielders and the third
            // defenders, which means the formation string lists defenders first.
            char c = fmStr[fmStr.length-1-i];
            rfmStr.append(c);
            fmInt[i] = c-0x30;
        }
        formation = rfmStr.toString();

        final int SALARY_GRID = 10; // 배분 그리드 Default 10 (1/10 단위)
        final int SALARY_UPPER = cap;
        // Same floor-of-one-tenth bound as the other generators, expressed through SALARY_GRID.
        final int SALARY_BOUNDARY = Math.round((float) SALARY_UPPER / SALARY_GRID - 0.5f);    // 대략 10%
        int RETRY_MAX = 20;

        List<LineupPosition> lineups = null;
        boolean conditionMet = false;
        for(int loop = 1; loop <= 5; ++loop) {    // 끝내 적절한 배분을 찾지 못하면 다음 루프에서 전체 범위를 대상으로 해 본다.
            for (int retry = 0; retry < RETRY_MAX; ++retry) {
                // Returns null for formations longer than three characters. isSalaryInRange
                // rejects a null list, so such formations always end with a null result.
                lineups = createRandomLineupPositions(playerMap, fmInt);

                conditionMet = isSalaryInRange(lineups, SALARY_UPPER - SALARY_BOUNDARY * loop, SALARY_UPPER);
                if (conditionMet) break;
            }
            if(conditionMet) break;
        }

        if(!conditionMet) {
            for (int retry = 0; retry < RETRY_MAX; ++retry) {
                lineups = createRandomLineupPositions(playerMap, fmInt);

                conditionMet = isSalaryInRange(lineups, 0, SALARY_UPPER);
                if(conditionMet) break;
            }
        }
        if(conditionMet) {
            entry.setLineups(lineups);
            return entry;
        } else {
            return null;
        }
    }

    /**
     * Maps sport ids 1 to 4 to the key of the pos-th constant of that sport's position enum. Any
     * other sport id returns null. pos must be below that enum's constant count, otherwise the
     * array index throws.
     */
    private static String getPositionKey(int sportId, int pos) {
        switch (sportId) {
            case 1:
                return FootballPosType.values()[pos].getKey();
            case 2:
                return BasketballPosType.values()[pos].getKey();
            case 3:
                return KOGPosType.values()[pos].getKey();
            case 4:
                return LOLPosType.values()[pos].getKey();
        }
        return null;
    }

    /**
     * Builds the submission JSON by walking the formation's position groups in order and numbering
     * slots consecutively from 1. It returns null if no module has this lineupTypeId or the sport
     * has no position enum.
     */
    public static String buildLineupJsonForType(EntryDetail entry, int lineupTypeId) {
        // Must run before getPosMap below, which reads the grouping this call builds.
        entry.setPlayerPosMap();
        String formationStr = "";
        for(LineupModule lineupModule : entry.getLineupTypes()){
            if(lineupModule.getLineupType().getId() == lineupTypeId) {
                formationStr = lineupModule.getLineupType().getType();
                break;
            }
        }

        // formationStr starts as "", so a missing module and a null or empty type string all end
        // here with null.
        if (formationStr == null || formationStr.isEmpty()) {
            return null;
        }

        int[] formation = new int[formationStr.length()];
        String revFormationStr = "";

        // Reverses the formation the same way generateLineupByFormation does, so "433" becomes {3,
        // 3, 4}, with the first group taken from the last character.
        for (int i = formationStr.length()-1; i >= 0; i--) {//거꾸로 만들어야한다... 포메이션이...
            formation[formationStr.length()-1-i] = formationStr.charAt(i) - 0x30;
            revFormationStr += formationStr.charAt(i);
        }

        Map<String, List<LineupPosition>> posMap = entry.getPosMap();

        //create json
        JSONObject json = null;
        JSONArray jsonLineups = null;
        List<Integer> positionIds = new ArrayList<>();
        List<String> players = new ArrayList<>();
        List<String> playerNames = new ArrayList<>();

        for (int i = 0; i < revFormationStr.length(); i++) {
            int startPos = 1;

            // startPos is 1 plus the slot counts of all earlier groups. For {3, 3, 4}, group 0
            // starts at 1, group 1 at 4 and group 2 at 7, so ids run 1–3, 4–6 and 7–10.
            for (int j = 0; j < i; j++) {
                startPos += formation[j];
            }
            String key = getPositionKey(entry.getSportId(), i);

            if (key == null) {
                return null;
            }

            // Each group's players come from the entry's position map under the sport-specific
            // key. Each group must have a list here, or size() below throws.
            List<LineupPosition> positionLineups = posMap.get(key);


            // Ids advance once per player actually in the group's list, not per formation digit.
            // Every position must also hold a Player, because its name is read for logging.
            for (int j = 0; j < positionLineups.size(); j++) {
                positionIds.add(startPos++);
                players.add(positionLineups.get(j).easyGetPlayerId());
                playerNames.add(positionLineups.get(j).getPlayer().getPlayerName());
            }
        }

        for (int i = 0; i < positionIds.size(); i++) {
            // Logs each assigned slot id with its player's name at verbose level, tagged with a
            // caller frame from the current stack.
            ToastUtil.logVerbose(Thread.currentThread().getStackTrace()[2], positionIds.get(i) + " " + playerNames.get(i));
        }

        try {
            jsonLineups = new JSONArray();
            for (int i = 0; i < positionIds.size(); i++) {
                JSONObject lineupObject = new JSONObject();
                int positionId  = positionIds.get(i);
                String player = players.get(i);

                lineupObject.put("positionId", positionId);
                lineupObject.put("playerId", player);
                jsonLineups.put(lineupObject);
            }
            json = new JSONObject();
            // The entry id is sent as a string, while lineupTypeId and each positionId are sent as
            // numbers.
            json.put("entryId", String.valueOf(entry.getId()));
            json.put("lineupTypeId", lineupTypeId);
            json.put("lineups", jsonLineups);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    /**
     * Compares the entry's player set with each saved collection of the same lineup type. It
     * returns the first matching collection id as a string, or null when none match. Because
     * buildLineupKey sorts by player id, slot order does not affect the match.
     */
    public static String findMatchingCollectionId(EntryDetail entry, int lineupTypeId, List<Collection> collections) {

        // The key is built once from the entry and then compared against each candidate
        // collection's key.
        String key = buildLineupKey(entry.getLineups());
        logLineupPlayerNames(entry.getLineups());

        // Null collections and collections for other lineup types are skipped without building
        // their keys.
        for (Collection collection : collections) {
            if (collection == null) {
                continue;
            }
            if (collection.getLineupTypeId() != lineupTypeId) {
                continue;
            }

            String keyTemp = buildLineupKey(collection.getPositions());
            logLineupPlayerNames(collection.getPositions());
            if(keyTemp.equals(key)) {
                return String.valueOf(collection.getCollectionId());
            }
        }

        return null;
    }

    /**
     * Serializes the entry's lineups with their stored position ids, in list order. Slots with a
     * null or empty player id are left out, so a partly filled lineup yields fewer array elements
     * than slots.
     */
    public static String buildLineupJson(EntryDetail entry, int lineupTypeId) {
        JSONObject json = null;
        JSONArray jsonLineups = null;
        List<LineupPosition> lineups = entry.getLineups();

        try {
            jsonLineups = new JSONArray();
            for (int i = 0; i < lineups.size(); i++) {
                JSONObject lineupObject = new JSONObject();
                int positionId  = lineups.get(i).getPositionId();
                String player = lineups.get(i).easyGetPlayerId();
                // Empty slots are skipped rather than sent with a blank playerId.
                if (player == null || player.isEmpty()){
                    continue;
                }

                lineupObject.put("positionId", positionId);
                lineupObject.put("playerId", player);
                jsonLineups.put(lineupObject);
            }
            json = new JSONObject();
            json.put("entryId", String.valueOf(entry.getId()));
            json.put("lineupTypeId", lineupTypeId);
            json.put("lineups", jsonLineups);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();

    }

    /**
     * Same output as buildLineupJson, except that the positions are first sorted with
     * LineupPositionComparator.
     */
    public static String buildSortedLineupJson(EntryDetail entry, int lineupTypeId) {
        JSONObject json = null;
        JSONArray jsonLineups = null;
        List<LineupPosition> lineups = entry.getLineups();

        // Collections.sort reorders the list returned by entry.getLineups() in place, so the
        // caller's lineup order changes as a side effect.
        Collections.sort(lineups, new LineupPositionComparator());

        try {
            jsonLineups = new JSONArray();
            for (int i = 0; i < lineups.size(); i++) {
                JSONObject lineupObject = new JSONObject();
                int positionId  = lineups.get(i).getPositionId();
                String player = lineups.get(i).easyGetPlayerId();
                if (player == null || player.isEmpty()){
                    continue;
                }

                lineupObject.put("positionId", positionId);
                lineupObject.put("playerId", player);
                jsonLineups.put(lineupObject);
            }
            json = new JSONObject();
            json.put("entryId", String.valueOf(entry.getId()));
            json.put("lineupTypeId", lineupTypeId);
            json.put("lineups", jsonLineups);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Fills slots from the "F", "M" and "D" pools in that order, taking the first fmInt[i] players
     * of each shuffled pool. Each pool must hold at least its count of players, or get throws.
     * Slot ids run from 1 across all groups; for example, {2, 4, 4} gives forwards 1–2,
     * midfielders 3–6 and defenders 7–10.
     */
    private static List<LineupPosition> createRandomLineupPositions(Map<String, List<Player>> playerMap, int[] fmInt) {
        // 포지션별 그룹핑
        List<Player> listForward = playerMap.get("F");
        List<Player> listMidfielder = playerMap.get("M");
        List<Player> listDefender = playerMap.get("D");

        if (listForward == null) listForward = new ArrayList<>();
        if (listMidfielder == null) listMidfielder = new ArrayList<>();
        if (listDefender == null) listDefender = new ArrayList<>();

        // Collections.shuffle reorders the lists obtained from playerMap in place, so the
        // randomness comes from these calls, and each retry sees a new order.
        Collections.shuffle(listForward);
        Collections.shuffle(listMidfielder);
        Collections.shuffle(listDefender);

        List<LineupPosition> lineups = new ArrayList<>();
        List<Player> targetList = new ArrayList<>();
        // A fourth formation group has no pool and makes the method return null.
        for(int i = 0, lineupPos = 0; i < fmInt.length; ++i) {
            switch(i) {
                case 0:
                    targetList.clear();
                    targetList.addAll(listForward);
                    break;
                case 1:
                    targetList.clear();
                    targetList.addAll(listMidfielder);
                    break;
                case 2:
                    targetList.clear();
                    targetList.addAll(listDefender);
                    break;
                default:
                    return null;
            }

            for (int j = 0; j < fmInt[i]; ++j) {
                LineupPosition lineupPosition = new LineupPosition();
                lineupPosition.setPlayer(targetList.get(j));
                lineupPosition.setPositionId(lineupPos + 1);
                lineups.add(lineupPosition);
                ++lineupPos;
            }
        }
        return lineups;
    }

    /**
     * Formation index i picks a pool: 0 to 4 are the five single positions, 5 is SF plus PF, 6 is
     * SG plus PG, and 7 combines all five. From that pool it takes the first player not already
     * used, giving one slot per formation character. A pool with no unused player leaves that slot
     * out, so the list can be shorter than the formation.
     */
    private static List<LineupPosition> createBasketballLineupPositions(Map<String, List<Player>> playerMap, int[] fmInt) {
        // 포지션별 그룹핑
        List<Player> listCenter = playerMap.get(PosTypeBasket._1.getTypeName());
        List<Player> listSF = playerMap.get(PosTypeBasket._2.getTypeName());
        List<Player> listPF = playerMap.get(PosTypeBasket._3.getTypeName());
        List<Player> listSG = playerMap.get(PosTypeBasket._4.getTypeName());
        List<Player> listPG = playerMap.get(PosTypeBasket._5.getTypeName());

        if (listCenter == null) listCenter = new ArrayList<>();
        if (listSF == null) listSF = new ArrayList<>();
        if (listPF == null) listPF = new ArrayList<>();
        if (listSG == null) listSG = new ArrayList<>();
        if (listPG == null) listPG = new ArrayList<>();

        Collections.shuffle(listCenter);
        Collections.shuffle(listSF);
        Collections.shuffle(listPF);
        Collections.shuffle(listSG);
        Collections.shuffle(listPG);

        List<LineupPosition> lineups = new ArrayList<>();
        List<Player> targetList = new ArrayList<>();
        // Tracks chosen players so that the combined pools at indexes 5 to 7 cannot pick someone
        // already placed in an earlier slot.
        Set<Player> uniqueSet = new HashSet<>();
        for(int i = 0, lineupPos = 0; i < fmInt.length; ++i) {
            switch(i) {
                case 0:
                    targetList.clear();
                    targetList.addAll(listCenter);
                    break;
                case 1:
                    targetList.clear();
                    targetList.addAll(listSF);
                    break;
                case 2:
                    targetList.clear();
                    targetList.addAll(listPF);
                    break;
                case 3:
                    targetList.clear();
                    targetList.addAll(listSG);
                    break;
                case 4:
                    targetList.clear();
                    targetList.addAll(listPG);
                    break;
                case 5: // SF, PF
                    targetList.clear();
                    targetList.addAll(listSF);
                    targetList.addAll(listPF);
                    break;
                case 6: //SG, PG
                    targetList.clear();
                    targetList.addAll(listSG);
                    targetList.addAll(listPG);
                    break;
                case 7: // UTIL -> G, F, C
                    targetList.clear();
                    targetList.addAll(listCenter);
                    targetList.addAll(listSF);
                    targetList.addAll(listPF);
                    targetList.addAll(listSG);
                    targetList.addAll(listPG);
                    break;
                default:
                    return null;
            }

            // The loop stops at the first unused player; the break below ends it after one
            // placement.
            for (int j = 0; j < targetList.size(); ++j) {
                Player p = targetList.get(j);
                // Every player examined, including skipped duplicates, gets the PositionBox
                // constant at its index in the combined pool. Pools longer than that enum's
                // constant count would overflow the index.
                p.setPositionBoxIn(Player.PositionBox.values()[j]);
                if (uniqueSet.contains(p)) {
                    continue;
                }
                LineupPosition lineupPosition = new LineupPosition();
                lineupPosition.setPlayer(p);
                lineupPosition.setPositionId(lineupPos + 1);
                lineups.add(lineupPosition);
                uniqueSet.add(p);
                ++lineupPos;
                break;
            }
        }
        return lineups;
    }

    /**
     * Draws one distinct player per formation character from the single shuffled "AR" pool.
     * Because the pool is the same each time, this amounts to taking the first fmInt.length
     * players, or fewer if the pool runs out.
     */
    private static List<LineupPosition> createArenaLineupPositions(Map<String, List<Player>> playerMap, int[] fmInt) {
        // 포지션별 그룹핑
        List<Player> listArena = playerMap.get("AR");
        if (listArena == null) listArena = new ArrayList<>();
        Collections.shuffle(listArena);

        List<LineupPosition> lineups = new ArrayList<>();
        List<Player> targetList = new ArrayList<>();
        Set<Player> uniqueSet = new HashSet<>();
        // The pool is recopied for every slot. The set below, not removal from the pool, is what
        // prevents reuse.
        for(int i = 0, lineupPos = 0; i < fmInt.length; ++i) {
            targetList.clear();
            targetList.addAll(listArena);

            for (int j = 0; j < targetList.size(); ++j) {
                Player p = targetList.get(j);
                if (uniqueSet.contains(p)) {
                    continue;
                }
                LineupPosition lineupPosition = new LineupPosition();
                lineupPosition.setPlayer(p);
                lineupPosition.setPositionId(lineupPos + 1);
                lineups.add(lineupPosition);
                uniqueSet.add(p);
                ++lineupPos;
                break;
            }
        }
        return lineups;
    }

    /**
     * For each formation index, asks the sport's position enum for a random candidate list and
     * takes its first player not yet used. Only LOL and baseball supply candidates; every other
     * sport gets an empty list, so its slots are left empty.
     */
    private static List<LineupPosition> createRandomLineupBySport(Map<String, List<Player>> playerMap, int[] fmInt, int sportId) {
        List<LineupPosition> lineups = new ArrayList<>();
        List<Player> targetList;
        Set<Player> uniqueSet = new HashSet<>();
        for(int i = 0, lineupPos = 0; i < fmInt.length; ++i) {
            targetList = new ArrayList<>();

            // Treats sportId as an ordinal of SportId, so the id must fall within that enum's
            // constant range.
            switch (SportId.values()[sportId]) {
                case LOL:
                    targetList = LOLPosType.values()[0].generateRandomPlayerList(playerMap, i);
                    break;
                case BASEBALL:
                    targetList = BaseballPosType.values()[0].generateRandomPlayerList(playerMap, i);
                    break;
                // Unlisted sports keep the empty list created above, and the inner loop adds
                // nothing.
                default:
                    break;
            }

            for (int j = 0; j < targetList.size(); ++j) {
                Player p = targetList.get(j);
                if (uniqueSet.contains(p)) {
                    continue;
                }
                LineupPosition lineupPosition = new LineupPosition();
                lineupPosition.setPlayer(p);
                lineupPosition.setPositionId(lineupPos + 1);
                lineups.add(lineupPosition);
                uniqueSet.add(p);
                ++lineupPos;
                break;
            }
        }
        return lineups;
    }

    /**
     * Sums player salaries and tests the inclusive range lower to upper. For example, salaries
     * 30000, 20000 and 45000 total 95000, which passes [90000, 100000]. Every position must hold a
     * Player. A null list always fails.
     */
    private static boolean isSalaryInRange(List<LineupPosition> lineups, int lower, int upper) {
        if(lineups != null) {
            int salaryCheck = 0;
            for (int i = 0; i < lineups.size(); ++i) {
                salaryCheck += lineups.get(i).getPlayer().getSalary();
            }

            if (salaryCheck >= lower && salaryCheck <= upper) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds an order-independent key for a lineup by sorting a copy by player id and
     * concatenating the ids. The input list is left in its original order.
     */
    private static String buildLineupKey(List<LineupPosition> lineups) {
        String key = "";
        List<LineupPosition> copyList = new ArrayList<>();
        copyList.addAll(lineups);
        // Sort order: null positions first, then positions without a Player (ordered by their own
        // playerId, with nulls first), then positions with a Player (ordered by that player's id).
        Collections.sort(copyList, new Comparator<LineupPosition>() {
            @Override
            public int compare(LineupPosition or1, LineupPosition or2) {
                // one object is null (nulls first)
                if (or1 == null) {
                    return or2 == null ? 0 : -1;
                }
                if (or2 == null) {
                    return 1;
                }
                // one object has null data (nulls first)
                if (or1.getPlayer() == null) {
                    if (or2.getPlayer() != null) {
                        return -1;
                    }
                } else if (or2.getPlayer() == null) {
                    return 1;
                }
                // Positions without a Player fall back to the bare playerId stored on the position
                // itself.
                if(or1.getPlayer() == null && or2.getPlayer() == null) {
                    if(or1.getPlayerId() == null) {
                        return or2.getPlayerId() == null ? 0 : -1;
                    }else if(or2.getPlayerId() == null) {
                        return 1;
                    }else {
                        return or1.getPlayerId().compareTo(or2.getPlayerId());
                    }

                }else if(or1.getPlayer() != null && or2.getPlayer() != null) {
                    // compare them
                    return or1.getPlayer().getPlayerId().compareTo(or2.getPlayer().getPlayerId());
                }else {
                    return 0;
                }
            }
        });

        // A position contributes only when it is non-null and has an id either on its Player or on
        // itself.
        for(LineupPosition lineupPosition : copyList) {
            if(lineupPosition != null && ((lineupPosition.getPlayer() != null && lineupPosition.getPlayer().getPlayerId() != null) || (lineupPosition.getPlayerId() != null))) {
                // A blank id on the Player gives way to the position's own playerId.
                if (lineupPosition.getPlayer() != null && !lineupPosition.getPlayer().getPlayerId().trim().isEmpty()) {
                    key += lineupPosition.getPlayer().getPlayerId();
                } else {
                    key += lineupPosition.getPlayerId();
                }
            }
        }
        return key;
    }

    /**
     * Sorts a copy by player name, with the same null-first rules as buildLineupKey, joins the
     * names and logs them at verbose level. The tag is a method name taken from a frame of the
     * current stack.
     */
    public static void logLineupPlayerNames(List<LineupPosition> lineupPositions) {
        String log = "";
        List<LineupPosition> copyList = new ArrayList<>();
        copyList.addAll(lineupPositions);
        Collections.sort(copyList, new Comparator<LineupPosition>() {
            @Override
            public int compare(LineupPosition or1, LineupPosition or2) {
                // one object is null (nulls first)
                if (or1 == null) {
                    return or2 == null ? 0 : -1;
                }
                if (or2 == null) {
                    return 1;
                }
                // one object has null data (nulls first)
                if (or1.getPlayer() == null) {
                    if (or2.getPlayer() != null) {
                        return -1;
                    }
                } else if (or2.getPlayer() == null) {
                    return 1;
                }
                if(or1.getPlayer() == null && or2.getPlayer() == null) {
                    if(or1.getPlayerName() == null) {
                        return or2.getPlayerName() == null ? 0 : -1;
                    }else if(or2.getPlayerName() == null) {
                        return 1;
                    }else {
                        return or1.getPlayerName().compareTo(or2.getPlayerName());
                    }

                }else if(or1.getPlayer() != null && or2.getPlayer() != null) {
                    // compare them
                    return or1.getPlayer().getPlayerName().compareTo(or2.getPlayer().getPlayerName());
                }else {
                    return 0;
                }
            }
        });

        for(LineupPosition lineupPosition : copyList) {
            if(lineupPosition != null && ((lineupPosition.getPlayer() != null && lineupPosition.getPlayer().getPlayerName() != null) || (lineupPosition.getPlayerName() != null))) {
                if (lineupPosition.getPlayer() != null && !lineupPosition.getPlayer().getPlayerName().trim().isEmpty()) {
                    log += lineupPosition.getPlayer().getPlayerName();
                } else {
                    log += lineupPosition.getPlayerName();
                }
            }
        }
        // Only the concatenated names reach the log, with nothing between them.
        Log.v(Thread.currentThread().getStackTrace()[2].getMethodName(), log);
    }

    /**
     * Returns false only for knockout or knockout-master contests whose status ordinal is
     * PROCESSING or ACCOUNTING. A null contest or null type counts as true.
     */
    public static boolean isActiveNonKnockout(boolean active, Contest contest) {
        if (contest == null) return true;
        if (contest.getType() == null) return true;

        if((contest.getStatus() == ContestStatusRearEnd.PROCESSING.ordinal() || contest.getStatus() == ContestStatusRearEnd.ACCOUNTING.ordinal()) &&
                (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString()) ||
                        contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString()))) {
            return false;
        }else {
            return true;
        }

    }

    /**
     * Returns false only for knockout or knockout-master contests whose status equals the
     * COMPLETED ordinal. Everything else, including a null contest or null type, returns true.
     */
    public static boolean isCompletedNonKnockout(boolean completed, Contest contest) {
        if (contest == null) return true;
        if (contest.getType() == null) return true;

        if(contest.getStatus() == ContestStatusRearEnd.COMPLETED.ordinal() && (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString()) || contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString()))) {
            return false;
        }else {
            return true;
        }

    }

    /**
     * Removes full contests from the given list in place and returns that same list; a null list
     * is returned unchanged. A contest counts as full only when its entry count equals its limit
     * exactly.
     */
    public static List<Contest> removeFullContests(List<Contest> contestList) {
        if(contestList != null) {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing from the list inside a for-each loop would throw.
            Iterator<Contest> it = contestList.iterator();
            while(it.hasNext()) {
                Contest c = (Contest) it.next();
                if(c.getEntriesCount() == c.getEntriesLimit()) {
                    it.remove();
                }
            }
        }
        return contestList;
    }

    /**
     * Knockout-master and challenger-master contests report their master-contest rank. All other
     * types, and a null type, use the plain rank. contest must be non-null.
     */
    public static int getContestRank(Contest contest) {
        if(contest.getType() == null) {
            return contest.getRank();
        }else if(contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString()) ||
                contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString())){
            return contest.getMasterContestRank();
        }else {
            return contest.getRank();
        }
    }

}
