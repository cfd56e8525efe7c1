/*
 * Observable, parcelable lineup record: a collection id, the lineup type as both an id and a name,
 * a competition id, a salary, a float dppgSum, a string of match ids and an ordered list of
 * LineupPosition entries. An extra index, set through a constructor or setter, is parceled with
 * the rest. getAllPlayer turns the positions into one display string, and each setter stores its
 * field and notifies listeners for its property id.
 */
package com.drasavel.fantasy.model.entity;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.drasavel.fantasy.R;

import java.io.Serializable;
import java.util.List;

public class Collection extends BaseObservable implements Parcelable, Serializable {
  private long collectionId;
  private int lineupTypeId;
  private String lineupType;
  private String competitionId;
  private float dppgSum;
  /**
   * Held as one string, not a list; nothing here splits or checks it.
   */
  private String matchIds;
  private int salary;
  private List<LineupPosition> positions;

  private int index;

  public Collection() {
  }

  public Collection(int index) {
    this.index = index;
  }

  @Bindable
  public long getCollectionId() {
    return collectionId;
  }

  @Bindable
  public int getLineupTypeId() {
    return lineupTypeId;
  }

  @Bindable
  public String getLineupType() {
    return lineupType;
  }

  @Bindable
  public String getCompetitionId() {
    return competitionId;
  }

  @Bindable
  public float getDppgSum() {
    return dppgSum;
  }

  @Bindable
  public String getMatchIds() {
    return matchIds;
  }

  @Bindable
  public int getSalary() {
    return salary;
  }

  @Bindable
  public List<LineupPosition> getPositions() {
    return positions;
  }

  @Bindable
  public int getIndex() {
    return index;
  }

  public void setCollectionId(long id) {
    collectionId = id;
    notifyPropertyChanged(72);
  }

  public void setLineupTypeId(int id) {
    lineupTypeId = id;
    notifyPropertyChanged(218);
  }

  public void setLineupType(String type) {
    lineupType = type;
    notifyPropertyChanged(217);
  }

  public void setCompetitionId(String id) {
    competitionId = id;
    notifyPropertyChanged(76);
  }

  public void setDppgSum(float sum) {
    dppgSum = sum;
    notifyPropertyChanged(109);
  }

  public void setMatchIds(String ids) {
    matchIds = ids;
    notifyPropertyChanged(236);
  }

  public void setSalary(int salary) {
    this.salary = salary;
    notifyPropertyChanged(319);
  }

  public void setPositions(List<LineupPosition> positions) {
    this.positions = positions;
    notifyPropertyChanged(292);
  }

  public void setIndex(int index) {
    this.index = index;
    notifyPropertyChanged(193);
  }

  /**
   * Joins each position's player name in list order, placing the R.string.dayton text between
   * names but not after the last; for names A, B and C the result is A, separator, B, separator, C
   * with nothing else added. An empty list returns the empty string, and a null positions list
   * throws NullPointerException because size() is called on it.
   */
  public static String getAllPlayer(Context context, Collection collection) {
    String players = "";
    for (int i = 0; i < collection.getPositions().size(); i++) {
      LineupPosition lineupPosition = collection.getPositions().get(i);
      if (i == collection.getPositions().size() - 1) {
        players = players + lineupPosition.getPlayerName();
      } else {
        players = players + lineupPosition.getPlayerName() + context.getString(R.string.dayton);
      }
    }
    return players;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field order here must match the private constructor exactly: long, int, string, string,
    // float, string, typed list, int.
    dest.writeLong(this.collectionId);
    dest.writeInt(this.lineupTypeId);
    dest.writeString(this.lineupType);
    dest.writeString(this.competitionId);
    dest.writeFloat(this.dppgSum);
    dest.writeString(this.matchIds);
    dest.writeInt(this.salary);
    // writeTypedList records the list size first, so a null list comes back as null and an empty
    // list as empty.
    dest.writeTypedList(this.positions);
    dest.writeInt(this.index);
  }

  /**
   * Private, so parceled instances are rebuilt only through CREATOR.
   */
  private Collection(Parcel in) {
    this.collectionId = in.readLong();
    this.lineupTypeId = in.readInt();
    this.lineupType = in.readString();
    this.competitionId = in.readString();
    this.dppgSum = in.readFloat();
    this.matchIds = in.readString();
    this.salary = in.readInt();
    this.positions = in.createTypedArrayList(LineupPosition.CREATOR);
    this.index = in.readInt();
  }

  public static final Parcelable.Creator<Collection> CREATOR = new Parcelable.Creator<Collection>() {
    @Override
    public Collection createFromParcel(Parcel source) {
      return new Collection(source);
    }

    @Override
    public Collection[] newArray(int size) {
      return new Collection[size];
    }
  };
}
