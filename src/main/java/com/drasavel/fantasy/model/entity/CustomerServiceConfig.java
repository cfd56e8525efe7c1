/*
 * Groups four nested configuration objects behind data-binding properties. Each setter stores the
 * new object and notifies observers of that one property, so bound views redraw when a whole
 * sub-config is replaced.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class CustomerServiceConfig extends BaseObservable {

    /**
     * Changes made inside a held sub-config object are not reported by these setters; only
     * replacing the reference sends a notification.
     */
    private CServiceAppConfig appConfig;
    private ConfMall mall;
    private CServiceContactUs contactUs;
    private UpdateConfig androidConfig;

    @Bindable
    public UpdateConfig getAndroidConfig() {
        return androidConfig;
    }

    @Bindable
    public CServiceAppConfig getAppConfig() {
        return appConfig;
    }

    @Bindable
    public CServiceContactUs getContactUs() {
        return contactUs;
    }

    @Bindable
    public ConfMall getMall() {
        return mall;
    }

    // the numbers are the generated data binding ids of the bindable properties
    public void setAndroidConfig(UpdateConfig androidConfig) {
        this.androidConfig = androidConfig;
        notifyPropertyChanged(8);
    }

    public void setAppConfig(CServiceAppConfig appConfig) {
        this.appConfig = appConfig;
        notifyPropertyChanged(9);
    }

    public void setContactUs(CServiceContactUs contactUs) {
        this.contactUs = contactUs;
        notifyPropertyChanged(83);
    }

    public void setMall(ConfMall mall) {
        this.mall = mall;
        notifyPropertyChanged(223);
    }
}
