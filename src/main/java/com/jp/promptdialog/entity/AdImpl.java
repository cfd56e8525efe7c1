package com.jp.promptdialog.entity;

import java.io.Serializable;

/**
 * Base of the banner items: the image shown on each page.
 */
public class AdImpl implements Serializable {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
