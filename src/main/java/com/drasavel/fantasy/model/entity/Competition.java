/*
 * Observable, parcelable competition record with logo, name, code, sport id, priority, match date
 * and a list of Match entries, plus a boolean competitionViewSelected flag and a customized logo
 * URL. Each setter assigns its field and notifies listeners for its property id. writeToParcel and
 * the protected constructor form a matched pair that must list fields in the same order and with
 * the same types.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Competition extends BaseObservable implements Parcelable {

  private String competitionId;
  private String competitionLogo;
  private String competitionName;
  /**
   * Parceled as a typed list through Match.CREATOR, so Match must stay Parcelable.
   */
  private List<Match> matches;
  private int sportId;
  private String customizedLogoUrl;
  /**
   * The only boolean here; it travels through the parcel as a single byte.
   */
  private boolean competitionViewSelected;
  private String matchDate;
  private String competitionCode;
  private int priority;

  @Bindable
  public String getCompetitionId() {
    return competitionId;
  }

  @Bindable
  public String getCompetitionLogo() {
    return competitionLogo;
  }

  @Bindable
  public String getCompetitionName() {
    return competitionName;
  }

  @Bindable
  public List<Match> getMatches() {
    return matches;
  }

  @Bindable
  public int getSportId() {
    return sportId;
  }

  @Bindable
  public boolean isCompetitionViewSelected() {
    return competitionViewSelected;
  }

  @Bindable
  public String getCustomizedLogoUrl() {
    return customizedLogoUrl;
  }

  @Bindable
  public String getMatchDate() {
    return matchDate;
  }

  @Bindable
  public String getCompetitionCode() {
    return competitionCode;
  }

  @Bindable
  public int getPriority() {
    return priority;
  }

  public void setCompetitionId(String competitionId) {
    this.competitionId = competitionId;
    notifyPropertyChanged(76);
  }

  public void setCompetitionLogo(String competitionLogo) {
    this.competitionLogo = competitionLogo;
    notifyPropertyChanged(77);
  }

  public void setCompetitionName(String competitionName) {
    this.competitionName = competitionName;
    notifyPropertyChanged(78);
  }

  public void setMatches(List<Match> matches) {
    this.matches = matches;
    notifyPropertyChanged(241);
  }

  public void setSportId(int sportId) {
    this.sportId = sportId;
    notifyPropertyChanged(334);
  }

  /**
   * Notifies like the data setters, so listeners bound to this flag are told of each toggle.
   */
  public void setCompetitionViewSelected(boolean competitionViewSelected) {
    this.competitionViewSelected = competitionViewSelected;
    notifyPropertyChanged(79);
  }

  public void setCustomizedLogoUrl(String customizedLogoUrl) {
    this.customizedLogoUrl = customizedLogoUrl;
    notifyPropertyChanged(101);
  }

  public void setMatchDate(String matchDate) {
    this.matchDate = matchDate;
    notifyPropertyChanged(233);
  }

  public void setCompetitionCode(String competitionCode) {
    this.competitionCode = competitionCode;
    notifyPropertyChanged(75);
  }

  public void setPriority(int priority) {
    this.priority = priority;
    notifyPropertyChanged(295);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Layout: three strings, typed match list, int, string, flag byte, two strings, int; any new
    // field must be added at the same spot in the constructor below.
    dest.writeString(this.competitionId);
    dest.writeString(this.competitionLogo);
    dest.writeString(this.competitionName);
    dest.writeTypedList(this.matches);
    dest.writeInt(this.sportId);
    dest.writeString(this.customizedLogoUrl);
    // Encoded as 1 for true and 0 for false; the constructor treats any nonzero byte as true.
    dest.writeByte(this.competitionViewSelected ? (byte) 1 : (byte) 0);
    dest.writeString(this.matchDate);
    dest.writeString(this.competitionCode);
    dest.writeInt(this.priority);
  }

  public Competition() {
  }

  /**
   * Protected rather than private, so subclasses can call it to read these fields first.
   */
  protected Competition(Parcel in) {
    this.competitionId = in.readString();
    this.competitionLogo = in.readString();
    this.competitionName = in.readString();
    // A null list written by writeTypedList comes back null here, and an empty one comes back
    // empty.
    this.matches = in.createTypedArrayList(Match.CREATOR);
    this.sportId = in.readInt();
    this.customizedLogoUrl = in.readString();
    this.competitionViewSelected = in.readByte() != 0;
    this.matchDate = in.readString();
    this.competitionCode = in.readString();
    this.priority = in.readInt();
  }

  /**
   * Required by Parcelable; used to recreate single instances and arrays of them.
   */
  public static final Parcelable.Creator<Competition> CREATOR = new Parcelable.Creator<Competition>() {
    @Override
    public Competition createFromParcel(Parcel source) {
      return new Competition(source);
    }

    @Override
    public Competition[] newArray(int size) {
      return new Competition[size];
    }
  };

}
