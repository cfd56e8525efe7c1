/*
 * Observable app-update configuration: a version, a changelog, a link to the new version, a begin
 * and end time, and two int flags. Each setter stores its field, then notifies listeners for that
 * field's property id so bound views can refresh.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class CServiceAppConfig extends BaseObservable {

  /**
   * Both times stay plain strings; nothing here parses them or checks that begin precedes end.
   */
  private String beginTime;
  private String changelog;
  private String endTime;
  /**
   * Kept as ints, not booleans; no value range is enforced here.
   */
  private int forceUpdate;
  private int isForProduction;
  private String newVersionUrl;
  private String version;

  @Bindable
  public String getBeginTime() {
    return beginTime;
  }

  @Bindable
  public String getChangelog() {
    return changelog;
  }

  @Bindable
  public String getEndTime() {
    return endTime;
  }

  @Bindable
  public int getForceUpdate() {
    return forceUpdate;
  }

  @Bindable
  public int getIsForProduction() {
    return isForProduction;
  }

  @Bindable
  public String getNewVersionUrl() {
    return newVersionUrl;
  }

  @Bindable
  public String getVersion() {
    return version;
  }

  public void setBeginTime(String beginTime) {
    this.beginTime = beginTime;
    this.notifyPropertyChanged(42);
  }

  public void setChangelog(String changelog) {
    this.changelog = changelog;
    this.notifyPropertyChanged(68);
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
    this.notifyPropertyChanged(114);
  }

  public void setForceUpdate(int forceUpdate) {
    this.forceUpdate = forceUpdate;
    this.notifyPropertyChanged(146);
  }

  public void setIsForProduction(int isForProduction) {
    this.isForProduction = isForProduction;
    this.notifyPropertyChanged(200);
  }

  /**
   * The link is stored as given, with no format check.
   */
  public void setNewVersionUrl(String newVersionUrl) {
    this.newVersionUrl = newVersionUrl;
    this.notifyPropertyChanged(258);
  }

  public void setVersion(String version) {
    this.version = version;
    this.notifyPropertyChanged(373);
  }
}
