/*
 * Pairs a string with a float size; both are fixed by the constructor and only read through
 * getters.
 */
package com.drasavel.fantasy.widget.chart;

public class LabelText {
    private String text;
    private float size;

    public LabelText(String text, float size) {
        this.text = text;
        this.size = size;
    }

    public String getText() {
        return text;
    }

    public float getSize() {
        return size;
    }
}
