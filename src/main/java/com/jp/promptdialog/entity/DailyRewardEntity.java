/*
 * Holds one daily-reward record as a serializable bean: id, title, description, cycle, times
 * limit, begin and end times, a participated image URL and a priority. It extends AdImpl, so it
 * can be passed wherever AdImpl values are taken, such as the generic item list of the Banner
 * dialog. Every member is a plain getter or setter with no checking or conversion.
 */
package com.jp.promptdialog.entity;

import java.io.Serializable;

public class DailyRewardEntity extends AdImpl implements Serializable{
    private int id;
    private String title;
    private String description;
    /**
     * cycle, beginTime and endTime are kept as raw strings that nothing here parses. timesLimit
     * and priority accept any int, including zero and negatives.
     */
    private String cycle;
    private int timesLimit;
    private String beginTime;
    private String endTime;
    private String participatedImageUrl;
    private int priority;

    public String getBeginTime() {
        return beginTime;
    }

    public String getCycle() {
        return cycle;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getParticipatedImageUrl() {
        return participatedImageUrl;
    }

    public int getPriority() {
        return priority;
    }

    public int getTimesLimit() {
        return timesLimit;
    }

    public String getTitle() {
        return title;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParticipatedImageUrl(String participatedImageUrl) {
        this.participatedImageUrl = participatedImageUrl;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTimesLimit(int timesLimit) {
        this.timesLimit = timesLimit;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
