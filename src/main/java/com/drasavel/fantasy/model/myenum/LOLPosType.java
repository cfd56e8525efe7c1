/*
 * Maps lineup slots to role codes and Chinese labels, and builds a shuffled candidate list for one
 * slot from players grouped by role code. Slots _1 to _5 each draw from one role, while _6 and _7
 * accept any role and draw from all five groups.
 */
package com.drasavel.fantasy.model.myenum;

import com.drasavel.fantasy.model.entity.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public enum LOLPosType {
  _1("TOP", "上单"),
  _2("JGL", "打野"),
  _3("MID", "中单"),
  _4("ADC", "ADC"),
  _5("SUP", "辅助"),
  _6("TOP,JGL,MID,ADC,SUP", "任意"),
  _7("TOP,JGL,MID,ADC,SUP", "任意"),;
  private final String key;
  private final String value;

  LOLPosType(String key, String value) {
    this.key = key;
    this.value = value;
  }

  /**
   * Only the five single-role keys are looked up, so the combined key strings of _6 and _7 are
   * never read from the map, and a missing role becomes an empty list. The lists taken from the
   * map are shuffled in place, which also reorders the caller's lists.
   */
  public List<Player> generateRandomPlayerList(Map<String, List<Player>> map, int posId) {
    List<Player> top = map.get(_1.getKey());
    List<Player> jungle = map.get(_2.getKey());
    List<Player> mid = map.get(_3.getKey());
    List<Player> adc = map.get(_4.getKey());
    List<Player> support = map.get(_5.getKey());

    top = top != null ? top : new ArrayList<Player>();
    jungle = jungle != null ? jungle : new ArrayList<Player>();
    mid = mid != null ? mid : new ArrayList<Player>();
    adc = adc != null ? adc : new ArrayList<Player>();
    support = support != null ? support : new ArrayList<Player>();

    Collections.shuffle(top);
    Collections.shuffle(jungle);
    Collections.shuffle(mid);
    Collections.shuffle(adc);
    Collections.shuffle(support);

    List<Player> player = new ArrayList<>();
    // posId is an ordinal: 0 to 4 copy one role, and 5 or 6 join all five roles in the order top,
    // jungle, mid, ADC, support. Players are therefore shuffled only within their role, e.g. three
    // tops and two mids put the tops first. A posId outside 0 to 6 throws
    // ArrayIndexOutOfBoundsException.
    switch (LOLPosType.values()[posId]) {
      case _1:
        player.clear();
        player.addAll(top);
        break;
      case _2:
        player.clear();
        player.addAll(jungle);
        break;
      case _3:
        player.clear();
        player.addAll(mid);
        break;
      case _4:
        player.clear();
        player.addAll(adc);
        break;
      case _5:
        player.clear();
        player.addAll(support);
        break;
      case _6:
        player.clear();
        player.addAll(top);
        player.addAll(jungle);
        player.addAll(mid);
        player.addAll(adc);
        player.addAll(support);
        break;
      case _7:
        player.clear();
        player.addAll(top);
        player.addAll(jungle);
        player.addAll(mid);
        player.addAll(adc);
        player.addAll(support);
        break;
      default:
        player.clear();
        break;
    }
    return player;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }

}
