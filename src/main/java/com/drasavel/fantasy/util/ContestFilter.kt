/*
 * Static helpers that each build a new ArrayList of the contests passing one test, keeping their
 * original order. The input list is only read and never changed, and an empty input gives an empty
 * result.
 */
package com.drasavel.fantasy.util

import com.drasavel.fantasy.model.entity.Contest
import com.drasavel.fantasy.model.myenum.Rule

class ContestFilter {
    companion object {
        fun filterNotEntered(list: List<Contest>): ArrayList<Contest> {
            val targetList = ArrayList<Contest>()
            for (contest in list) {

                if (contest.getEntryId() == 0L) {//说明没报名
                    targetList.add(contest)
                }
            }
            return targetList
        }

        /**
         * filterByRule3 and filterByRule5 differ only in which Rule constant's id a contest's rule
         * id must equal.
         */
        fun filterByRule3(list: List<Contest>): ArrayList<Contest> {
            val targetList = ArrayList<Contest>()
            for (contest in list) {
                if (contest.getRuleId() == Rule._3.getId()) {
                    targetList.add(contest)
                }
            }
            return targetList
        }

        fun filterByRule5(list: List<Contest>): ArrayList<Contest> {
            val targetList = ArrayList<Contest>()
            for (contest in list) {
                if (contest.getRuleId() == Rule._5.getId()) {
                    targetList.add(contest)
                }
            }
            return targetList
        }

        fun filterSure(list: List<Contest>): ArrayList<Contest> {
            val targetList = ArrayList<Contest>()
            for (contest in list) {
                // Only a value of exactly 1 passes; any other value is left out.
                if (contest.getIsSure() == 1) {
                    targetList.add(contest)
                }
            }
            return targetList
        }
    }


}
