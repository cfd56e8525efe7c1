package com.drasavel.fantasy.model.entity;

/**
 * One scoring rule row: the item's name and the points it scores (negative for deductions).
 */
public class ItemLayoutEntity {

    private String name;
    private float score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
