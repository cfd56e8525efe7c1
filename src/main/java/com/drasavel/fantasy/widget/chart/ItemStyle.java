/*
 * Groups a label with its text drawing settings: size, line spacing, left and top padding, and an
 * int color. Everything is set once in the constructor and only read back afterward, since the
 * class has no setters.
 */
package com.drasavel.fantasy.widget.chart;

public class ItemStyle {
    private String label;
    private float textSize;
    private float lineSpacing;
    private float paddingLeft;
    private float paddingTop;
    private int color;

    /**
     * Values are stored unchecked, so a null label or a negative size passes straight through.
     */
    public ItemStyle(String label, float textSize, float lineSpacing, float paddingLeft, float paddingTop, int color) {
        this.label = label;
        this.textSize = textSize;
        this.lineSpacing = lineSpacing;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.color = color;
    }

    public String getLabel() {
        return label;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public float getPaddingTop() {
        return paddingTop;
    }

    public int getColor() {
        return color;
    }
}
