/*
 * Describes one entry of a main list (name, image, priority, display-type strings and a contest
 * count), together with its competitions and a single expanded contest, as a data-binding
 * observable. It has no Parcel or serialization support. Each setter stores its value and notifies
 * one fixed binding id, so views bound to other properties are not refreshed.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

public class ItemMain extends BaseObservable {

    private List<Competition> competitions;//一個game可能有多個competitions
    private ContestExpanded expandedContest;//同一game的同時只能有一個expanded.
    private String imgUrl;
    private String extra;
    private int contestsCount;//list中有的contest數量
    private int id;//版本訂製ID
    private String name;
    private int priority;
    private String showType;
    private String subShowType;

    @Bindable
    public List<Competition> getCompetitions() {
        return competitions;
    }

    @Bindable
    public int getContestsCount() {
        return contestsCount;
    }

    @Bindable
    public ContestExpanded getExpandedContest() {
        return expandedContest;
    }

    @Bindable
    public String getExtra() {
        return extra;
    }

    @Bindable
    public int getId() {
        return id;
    }

    @Bindable
    public String getImgUrl() {
        return imgUrl;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public int getPriority() {
        return priority;
    }

    @Bindable
    public String getShowType() {
        return showType;
    }

    @Bindable
    public String getSubShowType() {
        return subShowType;
    }

    /**
     * Swapping the list notifies bindings, but adding to or removing from the list already held
     * does not, since a plain List is stored.
     */
    public void setCompetitions(List<Competition> competitions) {
        this.competitions = competitions;
        notifyPropertyChanged(80);
    }

    /**
     * contestsCount is stored on its own and never recomputed from competitions here, so whoever
     * updates one has to keep the other in step.
     */
    public void setContestsCount(int contestsCount) {
        this.contestsCount = contestsCount;
        notifyPropertyChanged(91);
    }

    /**
     * Only one ContestExpanded is held, so setting a new one replaces the previous one, and
     * passing null clears it.
     */
    public void setExpandedContest(ContestExpanded expandedContest) {
        this.expandedContest = expandedContest;
        notifyPropertyChanged(127);
    }

    public void setExtra(String extra) {
        this.extra = extra;
        notifyPropertyChanged(129);
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(183);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        notifyPropertyChanged(184);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(254);
    }

    public void setPriority(int priority) {
        this.priority = priority;
        notifyPropertyChanged(295);
    }

    public void setShowType(String showType) {
        this.showType = showType;
        notifyPropertyChanged(331);
    }

    public void setSubShowType(String subShowType) {
        this.subShowType = subShowType;
        notifyPropertyChanged(342);
    }
}
