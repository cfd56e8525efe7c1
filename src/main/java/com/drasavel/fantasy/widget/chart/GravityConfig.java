/*
 * Holds one immutable gravity value that RoomNumber passes to Window.setGravity when its dialog
 * starts.
 */
package com.drasavel.fantasy.widget.chart;

public class GravityConfig {
    private final int gravity;

    public GravityConfig(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }
}
