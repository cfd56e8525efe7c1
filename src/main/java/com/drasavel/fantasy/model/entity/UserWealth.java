/*
 * Holds a user's coin, diamond and medal balances as long values for data binding. Each setter
 * stores the new balance and then notifies observers with its own fixed id, so a view bound to one
 * getter refreshes only when that balance changes.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class UserWealth extends BaseObservable {
    private long fantasyCoins;
    private long fantasyDiamonds;
    private long fantasyMedals;

    @Bindable
    public long getFantasyCoins() {
        return fantasyCoins;
    }

    @Bindable
    public long getFantasyDiamonds() {
        return fantasyDiamonds;
    }

    @Bindable
    public long getFantasyMedals() {
        return fantasyMedals;
    }

    public void setFantasyCoins(long fantasyCoins) {
        this.fantasyCoins = fantasyCoins;
        notifyPropertyChanged(135);
    }

    public void setFantasyDiamonds(long fantasyDiamonds) {
        this.fantasyDiamonds = fantasyDiamonds;
        notifyPropertyChanged(136);
    }

    public void setFantasyMedals(long fantasyMedals) {
        this.fantasyMedals = fantasyMedals;
        notifyPropertyChanged(137);
    }
}
