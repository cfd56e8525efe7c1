package com.drasavel.fantasy.util;

import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.Ranking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArmyRankingUtil {
    /**
     * Sums dppg of the first getArmyTopUsersCount users in list order, or of all if fewer; a null
     * list gives 0. With count 3 and sums 50, 40, 30, 20 the score is 120.
     */
    private static float calculateArmyScore(Contest contest, List<Ranking> higherRankingUsers) {
        float totalScore = 0;
        if(null != higherRankingUsers) {
            int topUserCount2Calculate = contest.getArmyTopUsersCount();

            //If the army has fewer users than topUserCount2Calculate, sum all of them;
            //otherwise sum only the first topUserCount2Calculate users.
            if(topUserCount2Calculate > higherRankingUsers.size()) {
                for (Ranking ranking: higherRankingUsers) {
                    totalScore += ranking.getDppgSum();
                }
            } else {
                for(int i = 0; i < topUserCount2Calculate; i++) {
                    totalScore += higherRankingUsers.get(i).getDppgSum();
                }
            }
        }
        return totalScore;
    }

    /**
     * Keeps the input order of the rankings that belong to army.
     */
    public static ArrayList<Ranking> filterRankingsByArmy(List<Ranking> allRankings, Army army) {
        ArrayList<Ranking> filteredRankings = new ArrayList<>();
        for (Ranking ranking : allRankings){
            if(ranking.getArmyId() == army.easyGetIntArmyId()){
                filteredRankings.add(ranking);
            }
        }
        return filteredRankings;
    }

    //Assign score to each army and then sort them.
    public static List<Army> assignArmyScores(Contest contest, List<Ranking> rankings, List<Army> armies) {
        // Null armies returns null; rankings must not be null.
        if(null == armies) {
            return null;
        }

        //Group ranking for each army using HashMap.
        Map<Integer, List<Ranking>> armyId2RankingMap = new HashMap<>();
        for(Ranking each: rankings) {
            int armyId = each.getArmyId();
            if(armyId2RankingMap.containsKey(armyId)){
                armyId2RankingMap.get(armyId).add(each);
            }else{
                List<Ranking> newList = new ArrayList<>();
                newList.add(each);
                armyId2RankingMap.put(armyId, newList);
            }
        }

        //Calculate the total score and sort to get the ranking of each army.
        for(Army army : armies) {
            army.setTotalScore(ArmyRankingUtil.calculateArmyScore(contest,
                    armyId2RankingMap.get(army.easyGetIntArmyId())));
        }
        Collections.sort(armies, new Army());
        return armies;
    }
}
