/*
 * Observable set of support contact strings (email, phone, qq, wechat); each setter stores its
 * value and notifies listeners for its property id. No value is validated, and null is accepted.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class CServiceContact extends BaseObservable {

  /**
   * All four stay null until set; there are no defaults.
   */
  private String email;
  private String phone;
  private String qq;
  private String wechat;

  @Bindable
  public String getEmail() {
    return email;
  }

  @Bindable
  public String getPhone() {
    return phone;
  }

  @Bindable
  public String getQq() {
    return qq;
  }

  @Bindable
  public String getWechat() {
    return wechat;
  }

  public void setEmail(String email) {
    this.email = email;
    this.notifyPropertyChanged(113);
  }

  public void setPhone(String phone) {
    this.phone = phone;
    this.notifyPropertyChanged(271);
  }

  public void setQq(String qq) {
    this.qq = qq;
    this.notifyPropertyChanged(300);
  }

  public void setWechat(String wechat) {
    this.wechat = wechat;
    this.notifyPropertyChanged(378);
  }
}
