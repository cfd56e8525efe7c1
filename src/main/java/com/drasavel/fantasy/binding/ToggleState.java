/*
 * Holds two observable booleans, enabled and selected, which layouts read through the bindable
 * getters.
 */
package com.drasavel.fantasy.binding;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class ToggleState extends BaseObservable {
    private boolean enabled;
    private boolean selected;

    @Bindable
    public boolean getSelected() {
        return this.selected;
    }

    @Bindable
    public boolean getEnabled() {
        return this.enabled;
    }

}
