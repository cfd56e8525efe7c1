/*
 * Records one player's stat value and rank, keyed by player id, as an observable, parcelable
 * record. Setters store a field and notify listeners for its property id; clone copies the three
 * fields into a fresh instance that shares no listeners with the original.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BarStatItemPlayer extends BaseObservable implements Parcelable, Serializable, Cloneable  {

  private float value;

  private int rank;

  private String player_id;

  public BarStatItemPlayer() {
  }

  protected Object clone() {
    BarStatItemPlayer player = new BarStatItemPlayer();
    player.value = this.value;
    player.rank = this.rank;
    player.player_id = this.player_id;
    return player;
  }

  @Bindable
  public float getValue() {
    return value;
  }

  @Bindable
  public int getRank() {
    return rank;
  }

  @Bindable
  public String getPlayer_id() {
    return player_id;
  }

  public void setValue(float value) {
    this.value = value;
    this.notifyPropertyChanged(372);
  }

  public void setRank(int rank) {
    this.rank = rank;
    this.notifyPropertyChanged(306);
  }

  public void setPlayer_id(String player_id) {
    this.player_id = player_id;
    this.notifyPropertyChanged(281);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parcel layout is float value, int rank, String player_id; the constructor below reads
    // them in that order, and any mismatch would misread every later field.
    dest.writeFloat(this.value);
    dest.writeInt(this.rank);
    dest.writeString(this.player_id);
  }

  BarStatItemPlayer(Parcel in) {
    this.value = in.readFloat();
    this.rank = in.readInt();
    this.player_id = in.readString();
  }

  public static final Parcelable.Creator<BarStatItemPlayer> CREATOR =
      new Parcelable.Creator<BarStatItemPlayer>() {
        @Override
        public BarStatItemPlayer createFromParcel(Parcel source) {
          // BarStatItem's parcel constructor reaches here through readParcelable with this class's
          // loader.
          return new BarStatItemPlayer(source);
        }

        @Override
        public BarStatItemPlayer[] newArray(int size) {
          return new BarStatItemPlayer[size];
        }
      };
}
