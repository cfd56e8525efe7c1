/*
 * Sorts lineup positions by their player's position type: getPositionRank turns each of seven
 * BaseballPosType keys into a fixed rank from 1 to 7, and compare subtracts the two ranks. The raw
 * Comparator signature casts both arguments to LineupPosition.
 */
package com.drasavel.fantasy.util;

import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.myenum.BaseballPosType;

import java.util.Comparator;

public class LineupPositionComparator2 implements Comparator {
    // Higher rank sorts later; unknown position types rank 0.
    private int getPositionRank(LineupPosition o) {
        // The ranks do not follow the enum suffixes: _4 ranks 5 and _5 ranks 4, while _1 ranks 3,
        // _3 ranks 2 and _2 ranks 1. The player must be non-null.
        if (BaseballPosType._7.getKey().equals(o.getPlayer().getPositionType())) {
            return 7;
        } else if (BaseballPosType._6.getKey().equals(o.getPlayer().getPositionType())) {
            return 6;
        } else if (BaseballPosType._4.getKey().equals(o.getPlayer().getPositionType())) {
            return 5;
        } else if (BaseballPosType._5.getKey().equals(o.getPlayer().getPositionType())) {
            return 4;
        } else if (BaseballPosType._1.getKey().equals(o.getPlayer().getPositionType())) {
            return 3;
        } else if (BaseballPosType._3.getKey().equals(o.getPlayer().getPositionType())) {
            return 2;
        } else if (BaseballPosType._2.getKey().equals(o.getPlayer().getPositionType())) {
            return 1;
        } else {
            return 0;
        }
    }

    public int compareByPosition(LineupPosition o1, LineupPosition o2) {
        // Ranks lie in 0..7, so subtraction cannot overflow. For example, _7 against _2 gives 7 -
        // 1 = 6, so the _2 entry sorts first.
        return getPositionRank(o1) - getPositionRank(o2);
    }

    @Override
    public int compare(Object o1, Object o2) {
        // The casts are unchecked, so sort only LineupPosition elements with this comparator; any
        // other element throws ClassCastException.
        return compareByPosition((LineupPosition)o1, (LineupPosition) o2);
    }
}
