/*
 * Describes one store item (name, image, price, quantity, priority, type codes and a UrlType view
 * mode) that can travel both as an Android Parcel and through Java serialization. Fields are
 * filled through setters or the Parcel constructor, which reads them in the same order
 * writeToParcel writes them, starting with goodsId and strategyId. The enum field is flattened to
 * its ordinal, with -1 standing for null, so the Parcel path needs no enum support, while the
 * Serializable path relies on the enum's own serialization.
 */
package com.drasavel.fantasy.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.drasavel.fantasy.fragment.CommodityFragmentChild.UrlType;

import java.io.Serializable;

public class Good implements Parcelable,Serializable {

    private int gift;//     刀片
    private String description;//     商品描述
    private String goodsName;//     商品名称
    private String goodsImageUrl;//     商品图片链接地址
    private int number;//     数量
    private float price;
    private int goodsId;//     商品公式id
    private int strategyId;//     策略id
    private int priority;//     优先级；优先级越高，排序越靠前
    private int goodsType;//     商品类型 0-需要联网确认的商品 1-本地内购商品 2-刀片自己校验 3-刀片 -2 外链商城
    private String subDescription;//     描述副标题
    private UrlType viewType;//     查看类型 0-ui界面都放在本地的商品 1-联网查询ui的商品

    /**
     * Leaves every field at its default, so a Good built this way has null strings, zero numbers
     * and a null viewType until setters run.
     */
    public Good() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public int getGift() {
        return gift;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getNumber() {
        return number;
    }

    public float getPrice() {
        return price;
    }

    public int getPriority() {
        return priority;
    }

    public int getStrategyId() {
        return strategyId;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public UrlType getViewType() {
        return viewType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStrategyId(int strategyId) {
        this.strategyId = strategyId;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }

    public void setViewType(UrlType viewType) {
        this.viewType = viewType;
    }

    /**
     * Reads fields in writeToParcel order; the two methods must change together, since a mismatch
     * silently assigns bytes to the wrong field.
     */
    protected Good(Parcel in) {
        goodsId = in.readInt();
        strategyId = in.readInt();
        goodsName = in.readString();
        number = in.readInt();
        goodsImageUrl = in.readString();
        description = in.readString();
        price = in.readFloat();
        gift = in.readInt();
        priority = in.readInt();
        goodsType = in.readInt();
        subDescription = in.readString();
        int tmpViewType = in.readInt();
        // Maps -1 back to null and any other value to the UrlType constant at that ordinal; for
        // example, a written 1 yields UrlType.values()[1]. Reordering UrlType constants changes
        // which constant an ordinal means, and a value past the end throws
        // ArrayIndexOutOfBoundsException.
        this.viewType = tmpViewType == -1 ? null : UrlType.values()[tmpViewType];
    }

    public static final Creator<Good> CREATOR = new Creator<Good>() {
        @Override
        public Good createFromParcel(Parcel in) {
            return new Good(in);
        }

        @Override
        public Good[] newArray(int size) {
            return new Good[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(goodsId);
        dest.writeInt(strategyId);
        dest.writeString(goodsName);
        dest.writeInt(number);
        dest.writeString(goodsImageUrl);
        dest.writeString(description);
        dest.writeFloat(price);
        dest.writeInt(gift);
        dest.writeInt(priority);
        dest.writeInt(goodsType);
        dest.writeString(subDescription);
        // Writes -1 for a missing viewType so the reader can tell null apart from ordinal 0.
        dest.writeInt(viewType == null ? -1 : viewType.ordinal());
    }
}
