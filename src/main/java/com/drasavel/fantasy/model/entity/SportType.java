package com.drasavel.fantasy.model.entity;

/**
 * An entry of Sport.sports. Nothing reads its values yet, so Gson maps no fields into it.
 */
public class SportType {
}
