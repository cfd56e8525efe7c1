/*
 * Match events, each pairing a Chinese label with a mipmap icon resource id. They cover goals,
 * penalties, own goals, assists, shots hitting the frame or on target, cards, substitutions,
 * passes and full time. getName and getRes return the label and the icon for one event.
 */
package com.drasavel.fantasy.model.myenum;

import com.drasavel.fantasy.R;

public enum SituationEnum {
    _1("进球", R.mipmap.scoring),//进球
    _2("点球", R.mipmap.penalty),
    _3("乌龙球", R.mipmap.own_goals),
    _4("助攻", R.mipmap.assists),
    _5("射中门框", R.mipmap.shot_in_the_door_frame),
    _6("射正", R.mipmap.shot_positive),
    _7("黄牌", R.mipmap.yellow_card),
    _8("红牌", R.mipmap.red_card),
    _9("换上", R.mipmap.put_on),
    _10("换下", R.mipmap.replaced),
    _11("传球", R.mipmap.pass),
    _12("终场", R.mipmap.the_end),
    ;

    private final String name;
    private final int res;

    SituationEnum(String name, int res) {
        this.name = name;
        this.res = res;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }
}
