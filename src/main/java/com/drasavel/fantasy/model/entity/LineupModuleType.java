/*
 * Holds an integer id and a type string for a lineup module, and exposes both as observable
 * data-binding properties. Instances can also be carried across Android Parcels or Java
 * serialization. Each setter stores the value and then notifies binding observers, so bound views
 * refresh.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LineupModuleType extends BaseObservable implements Parcelable, Serializable {

    private int id;

    private String type;

    public LineupModuleType() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them, id then type; changing one side
     * alone would shift the values.
     */
    protected LineupModuleType(Parcel in) {
        this.id = in.readInt();
        this.type = in.readString();
    }

    public static final Creator<LineupModuleType> CREATOR = new Creator<LineupModuleType>() {
        @Override
        public LineupModuleType createFromParcel(Parcel in) {
            return new LineupModuleType(in);
        }

        @Override
        public LineupModuleType[] newArray(int size) {
            return new LineupModuleType[size];
        }
    };

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(183);
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(363);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.type);
    }
}
