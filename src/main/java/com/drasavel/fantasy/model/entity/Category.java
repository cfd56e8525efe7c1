/*
 * Plain data record for a contest category: identifiers, sport, name, image link, priority, entry
 * price, bonus settings and a contest count. Unlike the observable entities around it, it has no
 * binding support, parceling or validation; setters only assign.
 */
package com.drasavel.fantasy.model.entity;

public class Category {

  /**
   * Plain int code, kept as given; no value set is defined or checked here.
   */
  private int bonusType;
  private int contestsCount;
  private String extra;
  private boolean hasMedalBonus;
  /**
   * id and mainId are separate ints; nothing here links one to the other.
   */
  private int id;
  private String imgUrl;
  private int mainId;
  private int maxBonus;
  private int minEntryPrice;
  private String name;
  private int priority;
  private int sportId;

  public int getBonusType() {
    return bonusType;
  }

  public int getContestsCount() {
    return contestsCount;
  }

  public String getExtra() {
    return extra;
  }

  /**
   * Boolean getter named by prefixing is to the field name, giving isHasMedalBonus.
   */
  public boolean isHasMedalBonus() {
    return hasMedalBonus;
  }

  public int getId() {
    return id;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public int getMainId() {
    return mainId;
  }

  public int getMaxBonus() {
    return maxBonus;
  }

  public int getMinEntryPrice() {
    return minEntryPrice;
  }

  public String getName() {
    return name;
  }

  public int getPriority() {
    return priority;
  }

  public int getSportId() {
    return sportId;
  }

  public void setBonusType(int bonusType) {
    this.bonusType = bonusType;
  }

  public void setContestsCount(int contestsCount) {
    this.contestsCount = contestsCount;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  public void setHasMedalBonus(boolean hasMedalBonus) {
    this.hasMedalBonus = hasMedalBonus;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public void setMainId(int mainId) {
    this.mainId = mainId;
  }

  public void setMaxBonus(int maxBonus) {
    this.maxBonus = maxBonus;
  }

  /**
   * Any int is accepted, including zero or negative prices.
   */
  public void setMinEntryPrice(int minEntryPrice) {
    this.minEntryPrice = minEntryPrice;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setSportId(int sportId) {
    this.sportId = sportId;
  }
}
