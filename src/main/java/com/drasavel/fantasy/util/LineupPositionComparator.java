package com.drasavel.fantasy.util;

import com.drasavel.fantasy.model.entity.LineupPosition;

import java.util.Comparator;

public class LineupPositionComparator implements Comparator<LineupPosition> {

    @Override
    public int compare(LineupPosition o1, LineupPosition o2) {

        // Orders by the position enum's ordinal. Entries lacking a player or position sort after all
        // others and compare equal to each other, keeping their relative order under a stable sort.
        if (o1.getPlayer() != null && o1.getPlayer().getPositionBoxIn() != null && o2.getPlayer() != null && o2.getPlayer().getPositionBoxIn() != null)
            return o1.getPlayer().getPositionBoxIn().ordinal() - o2.getPlayer().getPositionBoxIn().ordinal();
        else
            return Boolean.compare(o1.getPlayer() == null || o1.getPlayer().getPositionBoxIn() == null,
                    o2.getPlayer() == null || o2.getPlayer().getPositionBoxIn() == null);
    }
}
