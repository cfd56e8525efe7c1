/*
 * Plain holder with two public fields: a title name and a color value.
 */
package com.drasavel.fantasy.model.entity;

public class Title {


    public String titleName;
    public int color;

}
