/*
 * Orders contests by a single numeric field chosen by the SelectorBar condition: admission rate,
 * entry price or bonus pool, each ascending or descending. A null contest, or a null value from
 * its getter, counts as zero. Each branch reduces the difference to -1, 0 or 1 and flips the sign
 * for the descending variant. Any other condition makes all contests compare equal.
 */
package com.drasavel.fantasy.util

import com.drasavel.fantasy.model.entity.Contest
import com.drasavel.fantasy.widget.SelectorBar
import java.util.Comparator

class ContestComparator(//筛选条件
        private val sortType: SelectorBar.Condition) : Comparator<Contest> {

    override fun compare(contest: Contest?, contest1: Contest?): Int {
        when (sortType) {
            SelectorBar.Condition.inRateAsc//比较进场率
                , SelectorBar.Condition.inRateDesc -> {
                // For example, rates 0.8 and 0.5 give a positive difference, so inRateAsc returns
                // 1 (the first contest sorts after) and inRateDesc returns -1.
                val difInRate = (contest?.getAdmissionRate() ?: 0.0f) - (contest1?.getAdmissionRate() ?: 0.0f)
                return if (difInRate > 0)
                    if (sortType == SelectorBar.Condition.inRateAsc) 1 else -1
                else
                    if (difInRate == 0.0f)
                        0
                    else
                        if (sortType == SelectorBar.Condition.inRateAsc) -1 else 1
            }
            SelectorBar.Condition.payAsc//比较报名费
                , SelectorBar.Condition.payDesc -> {
                // Integer difference; for example, prices 20 and 50 give -30, so payAsc returns -1
                // and payDesc returns 1.
                val difPay = (contest?.getEntryPrice() ?: 0) - (contest1?.getEntryPrice() ?: 0)
                return if (difPay > 0)
                    if (sortType == SelectorBar.Condition.payAsc) 1 else -1
                else
                    if (difPay == 0)
                        0
                    else
                        if (sortType == SelectorBar.Condition.payAsc) -1 else 1
            }
            SelectorBar.Condition.winAsc//比较总金额
                , SelectorBar.Condition.winDesc -> {
                val difWinAmount = (contest?.getBonusPool() ?: 0) - (contest1?.getBonusPool() ?: 0)
                return if (difWinAmount > 0)
                    if (sortType == SelectorBar.Condition.winAsc) 1 else -1
                else
                    if (difWinAmount == 0)
                        0
                    else
                        if (sortType == SelectorBar.Condition.winAsc) -1 else 1
            }
            else -> {
            }
        }
        // Reached for any condition not handled above, so those conditions leave all contests
        // tied.
        return 0
    }
}
