/*
 * A plain holder for one sport entry: id, name, an int main marker, an icon URL and a list of
 * SportType items. It has no data binding and no Parcelable support, so setters only assign.
 */
package com.drasavel.fantasy.model.entity;

import java.util.List;

/**
 * Sport
 */
public class Sport {
    private int id;
    private String name;
    /**
     * An int rather than a boolean. This class gives no meaning to particular values.
     */
    private int isMain;//主要的
    private String imgUrl;//图标
    private List<SportType> sports;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsMain() {
        return isMain;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<SportType> getSports() {
        return sports;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getSports.
     */
    public void setSports(List<SportType> sports) {
        this.sports = sports;
    }
}
