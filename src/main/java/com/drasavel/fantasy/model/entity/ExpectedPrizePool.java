/*
 * Plain holder for a contest's projected payout: pool total, commission factor, number of paid
 * places, maximum prize, a list of prize amounts, and a distribution made of two integer lists. It
 * has no parcelling or binding logic; setters store values and getters return them unchanged, and
 * nothing here checks that bonusCount, bonus and the distribution lists agree with each other.
 */
package com.drasavel.fantasy.model.entity;

import java.util.List;

public class ExpectedPrizePool {

    private List<Integer> bonus;//     預期獎金
    private int bonusCount;//     獎金人數
    private BonusDistribution bonusDistribution;//     獎金分佈，對應combination
    private int bonusPool;//     總獎金
    private float commissionFactor;//     服務費利率
    private int maxBonus;//     最大獎金數

    public List<Integer> getBonus() {
        return bonus;
    }

    public int getBonusCount() {
        return bonusCount;
    }

    public BonusDistribution getBonusDistribution() {
        return bonusDistribution;
    }

    public int getBonusPool() {
        return bonusPool;
    }

    public float getCommissionFactor() {
        return commissionFactor;
    }

    public int getMaxBonus() {
        return maxBonus;
    }

    public void setBonus(List<Integer> bonus) {
        this.bonus = bonus;
    }

    public void setBonusCount(int bonusCount) {
        this.bonusCount = bonusCount;
    }

    public void setBonusDistribution(BonusDistribution bonusDistribution) {
        this.bonusDistribution = bonusDistribution;
    }

    public void setBonusPool(int bonusPool) {
        this.bonusPool = bonusPool;
    }

    public void setCommissionFactor(float commissionFactor) {
        this.commissionFactor = commissionFactor;
    }

    public void setMaxBonus(int maxBonus) {
        this.maxBonus = maxBonus;
    }

    /**
     * Declared as a non-static inner class, so each instance belongs to an enclosing
     * ExpectedPrizePool and cannot be created with a bare new BonusDistribution() from outside it.
     */
    public class BonusDistribution{

        List<Integer> bonus;
        List<Integer> count;

        public List<Integer> getBonus() {
            return bonus;
        }

        public List<Integer> getCount() {
            return count;
        }

        public void setBonus(List<Integer> bonus) {
            this.bonus = bonus;
        }

        public void setCount(List<Integer> count) {
            this.count = count;
        }
    }
}
