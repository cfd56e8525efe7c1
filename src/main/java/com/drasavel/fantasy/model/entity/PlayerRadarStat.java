/*
 * Carries one player's stat line, a String id plus nineteen float values, as an observable object
 * for data-binding layouts. It can also be passed as a Parcelable. Every value is stored exactly
 * as set; nothing is derived from other fields. Each setter refreshes only its own bound property.
 * writeToParcel and the private Parcel constructor share one fixed field order, and clone returns
 * a field-for-field copy.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PlayerRadarStat extends BaseObservable implements Parcelable, Serializable, Cloneable {

    /**
     * The only non-float field, and the first value in the parcel layout.
     */
    private String player_id;
    private float field_goal;
    private float field_goal_attempt;
    /**
     * Set on its own: changing field_goal or field_goal_attempt leaves this unchanged. With 5 made
     * of 10 attempted, it reads 0.5 only if setField_goal_rate(0.5f) was also called. The same
     * holds for the free-throw and three-point rates.
     */
    private float field_goal_rate;
    private float free_throw;
    private float free_throw_attempt;
    private float free_throw_rate;
    private float three_point;
    private float three_point_attempt;
    private float three_point_rate;
    private float points;
    private float assists;
    private float rebs;
    /**
     * The rebs total is likewise independent of off_rebs and def_rebs. Setting the two parts does
     * not update it.
     */
    private float blocks;
    private float turnovers;
    private float steals;
    private float off_rebs;
    private float def_rebs;
    /**
     * Playing time is kept in two fields, mins and secs, each parcelled, bound and notified
     * separately.
     */
    private float mins;
    private float secs;

    @Override
    protected Object clone() {
        PlayerRadarStat obj = new PlayerRadarStat();
        try {
            obj = (PlayerRadarStat) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.player_id);
        dest.writeFloat(this.field_goal);
        dest.writeFloat(this.field_goal_attempt);
        dest.writeFloat(this.field_goal_rate);
        dest.writeFloat(this.free_throw);
        dest.writeFloat(this.free_throw_attempt);
        dest.writeFloat(this.free_throw_rate);
        dest.writeFloat(this.three_point);
        dest.writeFloat(this.three_point_attempt);
        dest.writeFloat(this.three_point_rate);
        dest.writeFloat(this.points);
        dest.writeFloat(this.assists);
        dest.writeFloat(this.rebs);
        dest.writeFloat(this.blocks);
        dest.writeFloat(this.turnovers);
        dest.writeFloat(this.steals);
        dest.writeFloat(this.off_rebs);
        dest.writeFloat(this.def_rebs);
        dest.writeFloat(this.mins);
        dest.writeFloat(this.secs);
    }

    public PlayerRadarStat() {
    }

    /**
     * Private, so a Parcel can be turned into an instance only through CREATOR. It mirrors
     * writeToParcel step for step.
     */
    private PlayerRadarStat(Parcel in) {
        this.player_id = in.readString();
        this.field_goal = in.readFloat();
        this.field_goal_attempt = in.readFloat();
        this.field_goal_rate = in.readFloat();
        this.free_throw = in.readFloat();
        this.free_throw_attempt = in.readFloat();
        this.free_throw_rate = in.readFloat();
        this.three_point = in.readFloat();
        this.three_point_attempt = in.readFloat();
        this.three_point_rate = in.readFloat();
        this.points = in.readFloat();
        this.assists = in.readFloat();
        this.rebs = in.readFloat();
        this.blocks = in.readFloat();
        this.turnovers = in.readFloat();
        this.steals = in.readFloat();
        this.off_rebs = in.readFloat();
        this.def_rebs = in.readFloat();
        this.mins = in.readFloat();
        this.secs = in.readFloat();
    }

    /**
     * Android looks up this static field by name to unparcel PlayerRadarStat, including arrays
     * through newArray.
     */
    public static final Parcelable.Creator<PlayerRadarStat> CREATOR = new Parcelable.Creator<PlayerRadarStat>() {
        @Override
        public PlayerRadarStat createFromParcel(Parcel source) {
            return new PlayerRadarStat(source);
        }

        @Override
        public PlayerRadarStat[] newArray(int size) {
            return new PlayerRadarStat[size];
        }
    };

    @Bindable
    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
        // Assigns first and notifies second, so a bound view that re-reads getPlayer_id in
        // response sees the new value. Every setter below follows the same order.
        notifyPropertyChanged(281);
    }

    @Bindable
    public float getField_goal() {
        return field_goal;
    }

    public void setField_goal(float field_goal) {
        this.field_goal = field_goal;
        notifyPropertyChanged(141);
    }

    @Bindable
    public float getField_goal_attempt() {
        return field_goal_attempt;
    }

    public void setField_goal_attempt(float field_goal_attempt) {
        this.field_goal_attempt = field_goal_attempt;
        notifyPropertyChanged(142);
    }

    @Bindable
    public float getField_goal_rate() {
        return field_goal_rate;
    }

    public void setField_goal_rate(float field_goal_rate) {
        this.field_goal_rate = field_goal_rate;
        notifyPropertyChanged(143);
    }

    @Bindable
    public float getFree_throw() {
        return free_throw;
    }

    public void setFree_throw(float free_throw) {
        this.free_throw = free_throw;
        notifyPropertyChanged(150);
    }

    @Bindable
    public float getFree_throw_attempt() {
        return free_throw_attempt;
    }

    public void setFree_throw_attempt(float free_throw_attempt) {
        this.free_throw_attempt = free_throw_attempt;
        notifyPropertyChanged(151);
    }

    @Bindable
    public float getFree_throw_rate() {
        return free_throw_rate;
    }

    public void setFree_throw_rate(float free_throw_rate) {
        this.free_throw_rate = free_throw_rate;
        notifyPropertyChanged(152);
    }

    @Bindable
    public float getThree_point() {
        return three_point;
    }

    public void setThree_point(float three_point) {
        this.three_point = three_point;
        notifyPropertyChanged(350);
    }

    @Bindable
    public float getThree_point_attempt() {
        return three_point_attempt;
    }

    public void setThree_point_attempt(float three_point_attempt) {
        this.three_point_attempt = three_point_attempt;
        notifyPropertyChanged(351);
    }

    @Bindable
    public float getThree_point_rate() {
        return three_point_rate;
    }

    public void setThree_point_rate(float three_point_rate) {
        this.three_point_rate = three_point_rate;
        notifyPropertyChanged(352);
    }

    @Bindable
    public float getPoints() {
        return points;
    }

    public void setPoints(float points) {
        this.points = points;
        notifyPropertyChanged(285);
    }

    @Bindable
    public float getAssists() {
        return assists;
    }

    public void setAssists(float assists) {
        this.assists = assists;
        notifyPropertyChanged(26);
    }

    @Bindable
    public float getRebs() {
        return rebs;
    }

    public void setRebs(float rebs) {
        this.rebs = rebs;
        // Only this property's view is refreshed. Views built from off_rebs or def_rebs are not
        // touched.
        notifyPropertyChanged(312);
    }

    @Bindable
    public float getBlocks() {
        return blocks;
    }

    public void setBlocks(float blocks) {
        this.blocks = blocks;
        notifyPropertyChanged(46);
    }

    @Bindable
    public float getTurnovers() {
        return turnovers;
    }

    public void setTurnovers(float turnovers) {
        this.turnovers = turnovers;
        notifyPropertyChanged(362);
    }

    @Bindable
    public float getSteals() {
        return steals;
    }

    public void setSteals(float steals) {
        this.steals = steals;
        notifyPropertyChanged(340);
    }

    @Bindable
    public float getOff_rebs() {
        return off_rebs;
    }

    public void setOff_rebs(float off_rebs) {
        this.off_rebs = off_rebs;
        notifyPropertyChanged(262);
    }

    @Bindable
    public float getDef_rebs() {
        return def_rebs;
    }

    public void setDef_rebs(float def_rebs) {
        this.def_rebs = def_rebs;
        notifyPropertyChanged(104);
    }

    @Bindable
    public float getMins() {
        return mins;
    }

    public void setMins(float mins) {
        this.mins = mins;
        notifyPropertyChanged(249);
    }

    @Bindable
    public float getSecs() {
        return secs;
    }

    public void setSecs(float secs) {
        this.secs = secs;
        // The binding ids passed here must stay in step with the generated ids of their getters,
        // or another bound property is refreshed instead.
        notifyPropertyChanged(325);
    }
}
