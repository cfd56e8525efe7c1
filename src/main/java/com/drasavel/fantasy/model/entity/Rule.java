/*
 * Holds one selectable rule: id, full and short names, a description, and two flags for whether it
 * is selected and whether it may be selected. The four text and id setters notify bound views
 * through notifyPropertyChanged. The two boolean accessors carry no @Bindable and their setters
 * notify nothing. All six fields cross process boundaries through the Parcel constructor and
 * writeToParcel in one shared order.
 */
package com.drasavel.fantasy.model.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 联赛规则 - 1.参与球员
 */

public class Rule extends BaseObservable implements Parcelable {
    private int id;
    private String name, shortName;// 简写
    private boolean ruleViewSelected;// 规则选中
    private String remark;// 规则描述
    private boolean canBeSelected;// 球员选中 - true,不能选中 - false

    public Rule(){
    }

    /**
     * The read order is id, name, remark, shortName, then the two flag bytes. It must match
     * writeToParcel exactly.
     */
    protected Rule(Parcel in) {
        id = in.readInt();
        name = in.readString();
        remark = in.readString();
        shortName = in.readString();
        ruleViewSelected = in.readByte() != 0;
        canBeSelected = in.readByte() != 0;
    }

    public static final Creator<Rule> CREATOR = new Creator<Rule>() {
        @Override
        public Rule createFromParcel(Parcel in) {
            return new Rule(in);
        }

        @Override
        public Rule[] newArray(int size) {
            return new Rule[size];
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
    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
        notifyPropertyChanged(329);
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(313);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(254);
    }

    public boolean isRuleViewSelected() {
        return ruleViewSelected;
    }

    public void setRuleViewSelected(boolean ruleViewSelected) {
        this.ruleViewSelected = ruleViewSelected;
    }

    public boolean isCanBeSelected() {
        return canBeSelected;
    }

    public void setCanBeSelected(boolean canBeSelected) {
        this.canBeSelected = canBeSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two booleans are written as 1/0 bytes after the three strings, in the order the
        // Parcel constructor reads them.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(remark);
        dest.writeString(shortName);
        dest.writeByte((byte) (ruleViewSelected ? 1 : 0));
        dest.writeByte((byte) (canBeSelected ? 1 : 0));
    }
}
