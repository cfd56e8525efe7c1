package com.drasavel.fantasy.model.entity;

/**
 * One account detail row, parsed from data.transactions. time is the raw server date string; the
 * row reformats it for display.
 */
public class Transaction {

    private int number;
    private String title;
    private String time;

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
