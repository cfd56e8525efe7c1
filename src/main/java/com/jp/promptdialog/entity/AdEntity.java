/*
 * Holds one advertisement record (id, image URL, visibility window, target link and priority) as a
 * serializable bean that can be used wherever an AdImpl is expected. The image URL has two
 * accessor pairs: the AdImpl overrides getImageUrl/setImageUrl and a separate getImgUrl/setImgUrl.
 * All four read or write the same field.
 */
package com.jp.promptdialog.entity;

import java.io.Serializable;

public class AdEntity extends AdImpl implements Serializable{
    private int id;
    /**
     * Backing field for both accessor pairs, so a value written through one pair is read back
     * through the other.
     */
    private String imgUrl;
    /**
     * Begin and end times are stored as plain strings; nothing here parses them or checks that the
     * begin comes first.
     */
    private String visibleBeginTime;
    private String visibleEndTime;
    private String goUrl;
    private int priority;

    public String getGoUrl() {
        return goUrl;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getImageUrl() {
        return imgUrl;
    }

    public int getPriority() {
        return priority;
    }

    public String getVisibleBeginTime() {
        return visibleBeginTime;
    }

    public String getVisibleEndTime() {
        return visibleEndTime;
    }

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setImageUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setVisibleBeginTime(String visibleBeginTime) {
        this.visibleBeginTime = visibleBeginTime;
    }

    public void setVisibleEndTime(String visibleEndTime) {
        this.visibleEndTime = visibleEndTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
