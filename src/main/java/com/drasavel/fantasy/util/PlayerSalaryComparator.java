/*
 * Orders players by salary from highest to lowest and puts null players after non-null ones;
 * compare casts both arguments to Player.
 */
package com.drasavel.fantasy.util;

import com.drasavel.fantasy.model.entity.Player;

import java.util.Comparator;

public class PlayerSalaryComparator implements Comparator {
    public int compareBySalary(Player player1, Player player2) {
        if(null != player1 && null != player2) {
            // Salaries 100 and 300 give 300 - 100 = 200, a positive result, so the higher-paid
            // player sorts first.
            return player2.getSalary() - player1.getSalary();
        }
        if(null != player1) {
            return -1;
        }
        if(null != player2) {
            return 1;
        }
        return 0;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareBySalary((Player)o1, (Player)o2);
    }
}
