/*
 * Holds one user's bank card details for data binding and Parcelable transfer. Each setter assigns
 * and then calls notifyPropertyChanged, each getter is @Bindable, and the Parcel constructor and
 * writeToParcel share a fixed field order. Nothing checks the card number, holder name or bank for
 * format or emptiness.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

public class BankAccount extends BaseObservable implements Parcelable {

    /**
     * 该用户id
     */
    private long userId;
    /**
     * 该银行账户的id
     */
    private long bankId;
    /**
     * 银行卡号
     */
    private String cardNumber;
    /**
     * 持卡人姓名
     */
    private String name;
    /**
     * 开户行
     */
    private String openingBank;

    public BankAccount() {
    }

    /**
     * Reads the two longs before the three strings, matching writeToParcel; swapping userId and
     * bankId on either side would exchange their values silently.
     */
    protected BankAccount(Parcel in) {
        userId = in.readLong();
        bankId = in.readLong();
        cardNumber = in.readString();
        name = in.readString();
        openingBank = in.readString();
    }

    /**
     * Lets the platform rebuild accounts from a Parcel through the protected constructor; newArray
     * leaves every slot null.
     */
    public static final Creator<BankAccount> CREATOR = new Creator<BankAccount>() {
        @Override
        public BankAccount createFromParcel(Parcel in) {
            return new BankAccount(in);
        }

        @Override
        public BankAccount[] newArray(int size) {
            return new BankAccount[size];
        }
    };

    @Bindable
    public long getBankId() {
        return bankId;
    }

    @Bindable
    public String getCardNumber() {
        return cardNumber;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getOpeningBank() {
        return openingBank;
    }

    @Bindable
    public long getUserId() {
        return userId;
    }

    /**
     * Ids are longs with no range check, and 0, the default before any set, is accepted like any
     * other value.
     */
    public void setBankId(long bankId) {
        this.bankId = bankId;
        notifyPropertyChanged(39);
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        notifyPropertyChanged(61);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(254);
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
        notifyPropertyChanged(265);
    }

    public void setUserId(long userId) {
        this.userId = userId;
        notifyPropertyChanged(368);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null string is written and read back as null by the Parcel string methods, so unset fields
     * survive transfer.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeLong(bankId);
        dest.writeString(cardNumber);
        dest.writeString(name);
        dest.writeString(openingBank);
    }
}
