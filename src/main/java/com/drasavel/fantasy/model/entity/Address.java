/*
 * Mutable holder for a delivery address: province and city, each as an id plus a name, the address
 * detail, the recipient and the phone, read and written through plain getters and setters.
 */
package com.drasavel.fantasy.model.entity;

import java.io.Serializable;

/**
 * Delivery address. Serializable so it can travel in a Bundle; every value stays null or 0 until
 * set.
 */
public class Address implements Serializable {

  /**
   * Each id and its name are separate fields, and setting one never updates the other, so callers
   * set both together.
   */
  private int provinceId;
  private String provinceName;
  private int cityId;
  private String cityName;
  private String addressDetail;
  private String recipient;
  /**
   * The phone is kept as text, so a leading zero or a plus sign survives.
   */
  private String phone;

  public int getProvinceId() {
    return provinceId;
  }

  public String getProvinceName() {
    return provinceName;
  }

  public int getCityId() {
    return cityId;
  }

  public String getCityName() {
    return cityName;
  }

  public String getAddressDetail() {
    return addressDetail;
  }

  public String getRecipient() {
    return recipient;
  }

  public String getPhone() {
    return phone;
  }

  public void setProvinceId(int provinceId) {
    this.provinceId = provinceId;
  }

  public void setProvinceName(String provinceName) {
    this.provinceName = provinceName;
  }

  public void setCityId(int cityId) {
    this.cityId = cityId;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public void setAddressDetail(String addressDetail) {
    this.addressDetail = addressDetail;
  }

  public void setRecipient(String recipient) {
    this.recipient = recipient;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }
}
