/*
 * Holds one player's averaged match statistics for data binding and Parcelable transfer. Every
 * field name matches a key in the sample at the top of the class. Each setter assigns and then
 * calls notifyPropertyChanged with its own fixed id, and every getter is @Bindable so bound
 * layouts can observe it. Nothing is computed here: counts, totals, averages and percentages are
 * stored exactly as set, with no range or consistency checks. The Parcel constructor and
 * writeToParcel must handle all 31 fields in the same order.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

public class AvgStatValues extends BaseObservable implements Parcelable {

    /**
     * kill_num : 0.0
     * death_num : 0.0
     * assist_num : 0.0
     * player_id : 30879
     * avg_type : centers
     * be_counted_match : 4
     * first_rate : 0.75
     * ppg : 16.4
     * points : 65.6
     * rebs : 23.75
     * assists : 5.5
     * steals : 2.75
     * blocks : 3.25
     * turnovers : 3.0
     * fouls : 3.0
     * off_rebs : 7.5
     * def_rebs : 16.25
     * fga : 23.75
     * fgm : 7.5
     * fgpct : 0.32
     * fta : 6.75
     * ftm : 5.0
     * ftpct : 0.72
     * mins : 143.5
     * secs : 40.75
     * tpa : 6.0
     * tpm : 1.5
     * tppct : 0.24
     * on_court_rate : 0.47
     * plus_minus : 11.0
     * playing_time : 0.0
     */

    private float kill_num;
    private float death_num;
    private float assist_num;
    /**
     * Kept as a String even though the sample value is numeric, so comparisons and lookups treat
     * it as text.
     */
    private String player_id;
    /**
     * Free-form text with no fixed set of values here; the sample uses "centers".
     */
    private String avg_type;
    /**
     * The only int statistic. In the sample, points 65.6 divided by this 4 gives the ppg of 16.4,
     * but the class never performs or checks that division.
     */
    private int be_counted_match;
    private float first_rate;
    private float ppg;
    private float points;
    /**
     * Stored apart from off_rebs and def_rebs; the sample's 7.5 + 16.25 equals its 23.75, but
     * setting one never updates the others.
     */
    private float rebs;
    private float assists;
    private float steals;
    private float blocks;
    private float turnovers;
    private float fouls;
    private float off_rebs;
    private float def_rebs;
    private float fga;
    private float fgm;
    /**
     * Not derived from fgm and fga; the three are independent fields and may disagree.
     */
    private float fgpct;
    private float fta;
    private float ftm;
    private float ftpct;
    /**
     * mins and secs are separate floats with no carrying between them, so the sample's 143.5 and
     * 40.75 are kept side by side rather than combined.
     */
    private float mins;
    private float secs;
    private float tpa;
    private float tpm;
    private float tppct;
    private float on_court_rate;
    private float plus_minus;
    private float playing_time;

    public AvgStatValues() {

    }

    /**
     * Reads three floats, two strings, one int and then twenty-five floats, mirroring
     * writeToParcel; a field added to the class must go into both at the same position, or later
     * values shift.
     */
    AvgStatValues(Parcel in) {
        kill_num = in.readFloat();
        death_num = in.readFloat();
        assist_num = in.readFloat();
        player_id = in.readString();
        avg_type = in.readString();
        be_counted_match = in.readInt();
        first_rate = in.readFloat();
        ppg = in.readFloat();
        points = in.readFloat();
        rebs = in.readFloat();
        assists = in.readFloat();
        steals = in.readFloat();
        blocks = in.readFloat();
        turnovers = in.readFloat();
        fouls = in.readFloat();
        off_rebs = in.readFloat();
        def_rebs = in.readFloat();
        fga = in.readFloat();
        fgm = in.readFloat();
        fgpct = in.readFloat();
        fta = in.readFloat();
        ftm = in.readFloat();
        ftpct = in.readFloat();
        mins = in.readFloat();
        secs = in.readFloat();
        tpa = in.readFloat();
        tpm = in.readFloat();
        tppct = in.readFloat();
        on_court_rate = in.readFloat();
        plus_minus = in.readFloat();
        playing_time = in.readFloat();
    }

    /**
     * Lets the platform rebuild instances from a Parcel; newArray returns an array with every slot
     * null.
     */
    public static final Creator<AvgStatValues> CREATOR = new Creator<AvgStatValues>() {
        @Override
        public AvgStatValues createFromParcel(Parcel in) {
            return new AvgStatValues(in);
        }

        @Override
        public AvgStatValues[] newArray(int size) {
            return new AvgStatValues[size];
        }
    };

    @Bindable
    public float getAssist_num() {
        return assist_num;
    }

    @Bindable
    public float getAssists() {
        return assists;
    }

    @Bindable
    public String getAvg_type() {
        return avg_type;
    }

    @Bindable
    public int getBe_counted_match() {
        return be_counted_match;
    }

    @Bindable
    public float getBlocks() {
        return blocks;
    }

    @Bindable
    public float getDeath_num() {
        return death_num;
    }

    @Bindable
    public float getDef_rebs() {
        return def_rebs;
    }

    @Bindable
    public float getFga() {
        return fga;
    }

    @Bindable
    public float getFgm() {
        return fgm;
    }

    @Bindable
    public float getFgpct() {
        return fgpct;
    }

    @Bindable
    public float getFirst_rate() {
        return first_rate;
    }

    @Bindable
    public float getFouls() {
        return fouls;
    }

    @Bindable
    public float getFta() {
        return fta;
    }

    @Bindable
    public float getFtm() {
        return ftm;
    }

    @Bindable
    public float getFtpct() {
        return ftpct;
    }

    @Bindable
    public float getKill_num() {
        return kill_num;
    }

    @Bindable
    public float getMins() {
        return mins;
    }

    @Bindable
    public float getOff_rebs() {
        return off_rebs;
    }

    @Bindable
    public float getOn_court_rate() {
        return on_court_rate;
    }

    @Bindable
    public String getPlayer_id() {
        return player_id;
    }

    @Bindable
    public float getPlaying_time() {
        return playing_time;
    }

    @Bindable
    public float getPlus_minus() {
        return plus_minus;
    }

    @Bindable
    public float getPoints() {
        return points;
    }

    @Bindable
    public float getPpg() {
        return ppg;
    }

    @Bindable
    public float getRebs() {
        return rebs;
    }

    @Bindable
    public float getSecs() {
        return secs;
    }

    @Bindable
    public float getSteals() {
        return steals;
    }

    @Bindable
    public float getTpa() {
        return tpa;
    }

    @Bindable
    public float getTpm() {
        return tpm;
    }

    @Bindable
    public float getTppct() {
        return tppct;
    }

    @Bindable
    public float getTurnovers() {
        return turnovers;
    }

    /**
     * Assigns and then notifies with a fixed integer id; the notification must come after the
     * assignment so observers that re-read the getter see the new value.
     */
    public void setAssist_num(float assist_num) {
        this.assist_num = assist_num;
        notifyPropertyChanged(25);
    }

    public void setAssists(float assists) {
        this.assists = assists;
        notifyPropertyChanged(26);
    }

    /**
     * Accepts null, which the parcel methods write and restore unchanged.
     */
    public void setAvg_type(String avg_type) {
        this.avg_type = avg_type;
        notifyPropertyChanged(37);
    }

    /**
     * Zero or negative counts are accepted as is; nothing here divides by this value, so zero
     * causes no error.
     */
    public void setBe_counted_match(int be_counted_match) {
        this.be_counted_match = be_counted_match;
        notifyPropertyChanged(41);
    }

    public void setBlocks(float blocks) {
        this.blocks = blocks;
        notifyPropertyChanged(46);
    }

    public void setDeath_num(float death_num) {
        this.death_num = death_num;
        notifyPropertyChanged(103);
    }

    public void setDef_rebs(float def_rebs) {
        this.def_rebs = def_rebs;
        notifyPropertyChanged(104);
    }

    public void setFga(float fga) {
        this.fga = fga;
        notifyPropertyChanged(138);
    }

    public void setFgm(float fgm) {
        this.fgm = fgm;
        notifyPropertyChanged(139);
    }

    public void setFgpct(float fgpct) {
        this.fgpct = fgpct;
        notifyPropertyChanged(140);
    }

    public void setFirst_rate(float first_rate) {
        this.first_rate = first_rate;
        notifyPropertyChanged(145);
    }

    public void setFouls(float fouls) {
        this.fouls = fouls;
        notifyPropertyChanged(147);
    }

    public void setFta(float fta) {
        this.fta = fta;
        notifyPropertyChanged(153);
    }

    public void setFtm(float ftm) {
        this.ftm = ftm;
        notifyPropertyChanged(154);
    }

    public void setFtpct(float ftpct) {
        this.ftpct = ftpct;
        notifyPropertyChanged(156);
    }

    public void setKill_num(float kill_num) {
        this.kill_num = kill_num;
        notifyPropertyChanged(212);
    }

    public void setMins(float mins) {
        this.mins = mins;
        notifyPropertyChanged(249);
    }

    public void setOff_rebs(float off_rebs) {
        this.off_rebs = off_rebs;
        notifyPropertyChanged(262);
    }

    public void setOn_court_rate(float on_court_rate) {
        this.on_court_rate = on_court_rate;
        notifyPropertyChanged(264);
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
        notifyPropertyChanged(281);
    }

    public void setPlaying_time(float playing_time) {
        this.playing_time = playing_time;
        notifyPropertyChanged(283);
    }

    public void setPlus_minus(float plus_minus) {
        this.plus_minus = plus_minus;
        notifyPropertyChanged(284);
    }

    public void setPoints(float points) {
        this.points = points;
        notifyPropertyChanged(285);
    }

    public void setPpg(float ppg) {
        this.ppg = ppg;
        notifyPropertyChanged(293);
    }

    public void setRebs(float rebs) {
        this.rebs = rebs;
        notifyPropertyChanged(312);
    }

    public void setSecs(float secs) {
        this.secs = secs;
        notifyPropertyChanged(325);
    }

    public void setSteals(float steals) {
        this.steals = steals;
        notifyPropertyChanged(340);
    }

    public void setTpa(float tpa) {
        this.tpa = tpa;
        notifyPropertyChanged(358);
    }

    public void setTpm(float tpm) {
        this.tpm = tpm;
        notifyPropertyChanged(359);
    }

    public void setTppct(float tppct) {
        this.tppct = tppct;
        notifyPropertyChanged(360);
    }

    public void setTurnovers(float turnovers) {
        this.turnovers = turnovers;
        notifyPropertyChanged(362);
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order mirrors the Parcel constructor: three floats, player_id and avg_type as
     * strings, be_counted_match as an int, then the remaining floats from first_rate to
     * playing_time.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(kill_num);
        dest.writeFloat(death_num);
        dest.writeFloat(assist_num);
        // Null strings are allowed here, because Parcel.writeString records the null and
        // readString gives it back.
        dest.writeString(player_id);
        dest.writeString(avg_type);
        dest.writeInt(be_counted_match);
        dest.writeFloat(first_rate);
        dest.writeFloat(ppg);
        dest.writeFloat(points);
        dest.writeFloat(rebs);
        dest.writeFloat(assists);
        dest.writeFloat(steals);
        dest.writeFloat(blocks);
        dest.writeFloat(turnovers);
        dest.writeFloat(fouls);
        dest.writeFloat(off_rebs);
        dest.writeFloat(def_rebs);
        dest.writeFloat(fga);
        dest.writeFloat(fgm);
        dest.writeFloat(fgpct);
        dest.writeFloat(fta);
        dest.writeFloat(ftm);
        dest.writeFloat(ftpct);
        dest.writeFloat(mins);
        dest.writeFloat(secs);
        dest.writeFloat(tpa);
        dest.writeFloat(tpm);
        dest.writeFloat(tppct);
        dest.writeFloat(on_court_rate);
        dest.writeFloat(plus_minus);
        // playing_time is written last, so it is also the last value the constructor reads; new
        // fields appended after it must be read after it too.
        dest.writeFloat(playing_time);
    }
}
