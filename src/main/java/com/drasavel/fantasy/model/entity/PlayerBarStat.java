/*
 * Groups six stat items for one player (points, rebs, assists, steals, blocks, counted_match) into
 * an observable, parcelable bean that Player holds as barStat. Each item starts as an empty
 * BarStatItem. The Parcel constructor reads the six items back in the order writeToParcel writes
 * them, and each setter notifies bound views with that property's id.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PlayerBarStat extends BaseObservable implements Parcelable, Serializable, Cloneable {
    /**
     * Android finds this static field by name to rebuild instances from a Parcel; Player's Parcel
     * constructor reaches it through readParcelable.
     */
    public static final Creator<PlayerBarStat> CREATOR = new Creator<PlayerBarStat>() {
        @Override
        public PlayerBarStat createFromParcel(Parcel in) {
            return new PlayerBarStat(in);
        }

        @Override
        public PlayerBarStat[] newArray(int size) {
            return new PlayerBarStat[size];
        }
    };
    /**
     * Items start non-null, but a Parcel read replaces them and yields null for any item that was
     * written as null.
     */
    private BarStatItem points = new BarStatItem();
    private BarStatItem rebs = new BarStatItem();
    private BarStatItem assists = new BarStatItem();
    private BarStatItem steals = new BarStatItem();
    private BarStatItem blocks = new BarStatItem();
    private BarStatItem counted_match = new BarStatItem();

    public PlayerBarStat() {
    }

    /**
     * Must read the six items in the same order writeToParcel writes them; swapping two lines on
     * one side silently exchanges those categories.
     */
    PlayerBarStat(Parcel in) {
        points = in.readParcelable(BarStatItem.class.getClassLoader());
        rebs = in.readParcelable(BarStatItem.class.getClassLoader());
        assists = in.readParcelable(BarStatItem.class.getClassLoader());
        steals = in.readParcelable(BarStatItem.class.getClassLoader());
        blocks = in.readParcelable(BarStatItem.class.getClassLoader());
        counted_match = in.readParcelable(BarStatItem.class.getClassLoader());
    }

    /**
     * Makes a shallow copy, so the six BarStatItem references are shared with the original.
     * Changing an item's contents through the copy also changes it for the original; only
     * replacing a whole item with a setter affects the copy alone.
     */
    @Override
    protected Object clone() {
        PlayerBarStat o = new PlayerBarStat();
        try {
            o = (PlayerBarStat) super.clone();//Object 中的clone()识别出你要复制的是哪一个对象。
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Bindable
    public BarStatItem getAssists() {
        return assists;
    }

    @Bindable
    public BarStatItem getBlocks() {
        return blocks;
    }

    @Bindable
    public BarStatItem getCounted_match() {
        return counted_match;
    }

    @Bindable
    public BarStatItem getPoints() {
        return points;
    }

    @Bindable
    public BarStatItem getRebs() {
        return rebs;
    }

    @Bindable
    public BarStatItem getSteals() {
        return steals;
    }

    /**
     * Each setter swaps in a new item and fires notifyPropertyChanged so views bound to that
     * getter reload it.
     */
    public void setAssists(BarStatItem assists) {
        this.assists = assists;
        notifyPropertyChanged(26);
    }

    public void setBlocks(BarStatItem blocks) {
        this.blocks = blocks;
        notifyPropertyChanged(46);
    }

    public void setCounted_match(BarStatItem counted_match) {
        this.counted_match = counted_match;
        notifyPropertyChanged(93);
    }

    public void setPoints(BarStatItem points) {
        this.points = points;
        notifyPropertyChanged(285);
    }

    public void setRebs(BarStatItem rebs) {
        this.rebs = rebs;
        notifyPropertyChanged(312);
    }

    public void setSteals(BarStatItem steals) {
        this.steals = steals;
        notifyPropertyChanged(340);
    }

    /**
     * Writes each item through its own writeToParcel in points, rebs, assists, steals, blocks,
     * counted_match order, which the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.points, flags);
        dest.writeParcelable(this.rebs, flags);
        dest.writeParcelable(this.assists, flags);
        dest.writeParcelable(this.steals, flags);
        dest.writeParcelable(this.blocks, flags);
        dest.writeParcelable(this.counted_match, flags);
    }
}
