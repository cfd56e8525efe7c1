/*
 * Pairs one player stat record with one association stat record as a single observable, parcelable
 * entry. A default instance starts with two empty children, clone copies each child through that
 * child's own clone, and the parcel constructor restores both children in the order writeToParcel
 * wrote them. Setters replace a whole child and notify listeners for its property id; edits made
 * inside a child notify only that child's listeners.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BarStatItem extends BaseObservable implements Parcelable, Serializable, Cloneable {

  private BarStatItemPlayer player;
  private BarStatItemAssociation association;

  public BarStatItem() {
    player = new BarStatItemPlayer();
    association = new BarStatItemAssociation();
  }

  protected Object clone() {
    // Starting from new BarStatItem() means a null child on this object becomes an empty child on
    // the copy, not null.
    BarStatItem barStatItem = new BarStatItem();
    if (player != null) {
      barStatItem.player = (BarStatItemPlayer) this.player.clone();
    }
    if (association != null) {
      barStatItem.association = (BarStatItemAssociation) this.association.clone();
    }
    return barStatItem;
  }

  @Bindable
  public BarStatItemPlayer getPlayer() {
    return player;
  }

  @Bindable
  public BarStatItemAssociation getAssociation() {
    return association;
  }

  public void setPlayer(BarStatItemPlayer player) {
    this.player = player;
    this.notifyPropertyChanged(272);
  }

  public void setAssociation(BarStatItemAssociation association) {
    this.association = association;
    this.notifyPropertyChanged(27);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Player is written before association; the parcel constructor must read them in this same
    // order.
    dest.writeParcelable(this.player, flags);
    dest.writeParcelable(this.association, flags);
  }

  BarStatItem(Parcel in) {
    this.player = in.readParcelable(BarStatItemPlayer.class.getClassLoader());
    this.association = in.readParcelable(BarStatItemAssociation.class.getClassLoader());
  }

  public static final Parcelable.Creator<BarStatItem> CREATOR =
      new Parcelable.Creator<BarStatItem>() {
        @Override
        public BarStatItem createFromParcel(Parcel source) {
          return new BarStatItem(source);
        }

        @Override
        public BarStatItem[] newArray(int size) {
          return new BarStatItem[size];
        }
      };
}
