/*
 * Stores an x,y float pair set at construction; only y is readable.
 */
package com.drasavel.fantasy.widget.chart;

public class Offset {
    private float x;
    private float y;

    public Offset(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
