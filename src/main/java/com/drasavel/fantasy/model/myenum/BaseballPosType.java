/*
 * Maps baseball lineup slots to a short position code and a Chinese label, and builds a shuffled
 * candidate list for one slot from players grouped by position code. Slots _7, _8 and _9 share the
 * code "OF", so a lookup by code reaches the same group for all three.
 */
package com.drasavel.fantasy.model.myenum;

import com.drasavel.fantasy.model.entity.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public enum BaseballPosType {
    _1("P", "投手"),
    _2("C", "捕手"),
    _3("1B", "一垒"),
    _4("2B", "二垒"),
    _5("3B", "三垒"),
    _6("SS", "游击"),
    //底下三个是外野
    _7("OF", "外野"),
    _8("OF", "外野"),
    _9("OF", "外野");
    private String key;
    private String value;
    BaseballPosType(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns the label of the first constant whose code equals key, so "OF" yields the label of
     * _7; an unknown or null key yields an empty string.
     */
    public static String getValueByKey(String key) {
        for (BaseballPosType type :
                BaseballPosType.values()) {
            if (type.getKey().equals(key)) {
                return type.getValue();
            }
        }
        return "";
    }

    /**
     * Each slot reads the map list under its code, and a missing code becomes an empty list. Every
     * list is shuffled in place, so the caller's lists are reordered too, and the three "OF" slots
     * shuffle one list three times. The result is a new list copied from the slot at index posId,
     * e.g. posId 3 returns the "2B" players; a posId outside 0 to 8 throws
     * ArrayIndexOutOfBoundsException.
     */
    public List<Player> generateRandomPlayerList(Map<String, List<Player>> map, int posId) {
        List<Player>[] array = new List[BaseballPosType.values().length];
        for (int i = 0; i < BaseballPosType.values().length; i++) {
            array[i] = map.get(BaseballPosType.values()[i].getKey());
        }
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i] != null ? array[i] : new ArrayList<Player>();
            Collections.shuffle(array[i]);
        }
        List<Player> player = new ArrayList<>();
        player.addAll(array[posId]);
        return player;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
