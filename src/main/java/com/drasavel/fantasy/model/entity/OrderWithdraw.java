/*
 * Records one withdrawal entry, with its id, amount, type, status code, cancel reason and creation
 * time, as bindable properties that can also be parceled. The fields are public, so code may read
 * or write them directly, but only the setters notify binding observers. A direct field write
 * leaves bound views stale until another notification arrives.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

public class OrderWithdraw extends BaseObservable implements Parcelable {

    public long id;
    public float amount;
    public String type;
    /**
     * status is a bare int code with no meaning assigned in this class.
     */
    public int status;
    public String cancelReason;
    public String createTime;

    public OrderWithdraw() {
    }

    /**
     * Reads long, float, string, int, string, string, matching writeToParcel exactly. The typed
     * reads must stay aligned with the writes, or later fields are read from the wrong bytes.
     */
    protected OrderWithdraw(Parcel in) {
        id = in.readLong();
        amount = in.readFloat();
        type = in.readString();
        status = in.readInt();
        cancelReason = in.readString();
        createTime = in.readString();
    }

    public static final Creator<OrderWithdraw> CREATOR = new Creator<OrderWithdraw>() {
        @Override
        public OrderWithdraw createFromParcel(Parcel in) {
            return new OrderWithdraw(in);
        }

        @Override
        public OrderWithdraw[] newArray(int size) {
            return new OrderWithdraw[size];
        }
    };

    @Bindable
    public long getId() {
        return id;
    }

    /**
     * Uses the same notification id, 183, as setId in LineupModuleType, and setType shares 363
     * with that class too.
     */
    public void setId(long id) {
        this.id = id;
        notifyPropertyChanged(183);
    }

    @Bindable
    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
        notifyPropertyChanged(7);
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(363);
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(335);
    }

    @Bindable
    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
        notifyPropertyChanged(59);
    }

    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
        notifyPropertyChanged(95);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeFloat(amount);
        dest.writeString(type);
        dest.writeInt(status);
        dest.writeString(cancelReason);
        dest.writeString(createTime);
    }
}
