/*
 * Observable contact-us block: a version, a begin and end time, and a nested CServiceContact
 * holding the contact details. Each setter notifies listeners for its property id.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class CServiceContactUs extends BaseObservable {

  private String beginTime;
  private CServiceContact contact;
  private String endTime;
  private String version;

  @Bindable
  public String getBeginTime() {
    return beginTime;
  }

  @Bindable
  public CServiceContact getContact() {
    return contact;
  }

  @Bindable
  public String getEndTime() {
    return endTime;
  }

  @Bindable
  public String getVersion() {
    return version;
  }

  public void setBeginTime(String beginTime) {
    this.beginTime = beginTime;
    this.notifyPropertyChanged(42);
  }

  /**
   * Only replacing the whole contact notifies here; edits made through the nested object's own
   * setters notify that object's listeners instead.
   */
  public void setContact(CServiceContact contact) {
    this.contact = contact;
    this.notifyPropertyChanged(82);
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
    this.notifyPropertyChanged(114);
  }

  public void setVersion(String version) {
    this.version = version;
    this.notifyPropertyChanged(373);
  }
}
