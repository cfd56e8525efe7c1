/*
 * Holds an average, a maximum and a minimum tagged with a season id, as an observable, parcelable
 * record. Each setter stores its field and notifies listeners under that field's property id;
 * nothing checks that min, avg and max are in order. clone and the parcel constructor both rebuild
 * a fresh instance field by field.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BarStatItemAssociation extends BaseObservable implements Parcelable, Serializable, Cloneable {

  private String season_id;

  private float avg;

  private float max;

  private float min;

  @Bindable
  public String getSeason_id() {
    return season_id;
  }

  @Bindable
  public float getAvg() {
    return avg;
  }

  @Bindable
  public float getMax() {
    return max;
  }

  @Bindable
  public float getMin() {
    return min;
  }

  public void setSeason_id(String season_id) {
    this.season_id = season_id;
    this.notifyPropertyChanged(323);
  }

  public void setAvg(float avg) {
    this.avg = avg;
    this.notifyPropertyChanged(30);
  }

  public void setMax(float max) {
    this.max = max;
    this.notifyPropertyChanged(243);
  }

  public void setMin(float min) {
    this.min = min;
    this.notifyPropertyChanged(248);
  }

  /**
   * Field values are copied into a fresh instance, so the copy has its own listener registry. All
   * fields are primitives or immutable Strings, so the copy shares no mutable field value.
   */
  protected Object clone() {
    BarStatItemAssociation association = new BarStatItemAssociation();
    association.season_id = this.season_id;
    association.avg = this.avg;
    association.max = this.max;
    association.min = this.min;
    return association;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Order is season_id, avg, max, min; the parcel constructor reads the same four values in this
    // order, so adding a field means changing both places together.
    dest.writeString(this.season_id);
    dest.writeFloat(this.avg);
    dest.writeFloat(this.max);
    dest.writeFloat(this.min);
  }

  public BarStatItemAssociation() {
  }

  /**
   * Package-private, so code outside the package gets parceled instances only through CREATOR.
   */
  BarStatItemAssociation(Parcel in) {
    this.season_id = in.readString();
    this.avg = in.readFloat();
    this.max = in.readFloat();
    this.min = in.readFloat();
  }

  /**
   * Used by Parcel to rebuild instances, including when a BarStatItem reads its association child.
   */
  public static final Parcelable.Creator<BarStatItemAssociation> CREATOR =
      new Parcelable.Creator<BarStatItemAssociation>() {
        @Override
        public BarStatItemAssociation createFromParcel(Parcel source) {
          return new BarStatItemAssociation(source);
        }

        @Override
        public BarStatItemAssociation[] newArray(int size) {
          return new BarStatItemAssociation[size];
        }
      };
}
