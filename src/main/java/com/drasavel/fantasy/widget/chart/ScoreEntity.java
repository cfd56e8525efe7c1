package com.drasavel.fantasy.widget.chart;

/**
 * Holds a score ring's title, subtitle and fill fraction; all are fixed after construction.
 */
public class ScoreEntity {
    private String title;
    private String subtitle;
    private float percent;

    public ScoreEntity(String title, String subtitle, float percent) {
        this.title = title;
        this.subtitle = subtitle;
        this.percent = percent;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public float getPercent() {
        return percent;
    }
}
