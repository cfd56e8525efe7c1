/*
 * Carries update information as bindable properties: changelog text, a version code, an update URL
 * and two int values, forceUpdate and isForAudit. Every field except newVersionUrl has a @Bindable
 * getter and a setter that notifies observers with a fixed id. Unlike most sibling entities it is
 * neither Parcelable nor Serializable.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class UpdateConfig extends BaseObservable{

    private String changelog;
    private int forceUpdate;
    private String newVersionUrl;
    private int versionCode;
    private int isForAudit;

    @Bindable
    public String getChangelog() {
        return changelog;
    }

    @Bindable
    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    @Bindable
    public int getVersionCode() {
        return versionCode;
    }

    @Bindable
    public int getIsForAudit() {
        return isForAudit;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
        notifyPropertyChanged(68);
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
        notifyPropertyChanged(146);
    }

    public void setNewVersionUrl(String newVersionUrl) {
        this.newVersionUrl = newVersionUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        notifyPropertyChanged(374);
    }

    public void setIsForAudit(int isForAudit) {
        this.isForAudit = isForAudit;
        notifyPropertyChanged(199);
    }
}
