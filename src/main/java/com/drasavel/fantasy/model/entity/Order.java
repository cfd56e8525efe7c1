/*
 * Describes one purchase order together with the goods it covers, as plain fields with getters and
 * setters and no data-binding notifications. Its only behaviour is Parcelable support, so an order
 * can be passed between Android components. It does not implement Serializable.
 */
package com.drasavel.fantasy.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Order implements Parcelable{
    private int orderId;
    private int userId;
    private String orderAddress;
    private String orderTime;
    private int orderStatus;
    /**
     * price is an int, and the shown code applies no unit or scale to it.
     */
    private int price;
    /**
     * orderExtraInfo and goodsExtraInfo are free-form strings that nothing in this class
     * interprets.
     */
    private String orderExtraInfo;
    private int goodsType;
    private String goodsName;
    private String goodsImageUrl;
    private String goodsDescription;
    private String goodsExtraInfo;
    /**
     * Stored in the Parcel as one byte, 1 for true and 0 for false.
     */
    private boolean goodsNeedPost;

    public Order() {
    }

    /**
     * Reads back in exactly the write order of writeToParcel, which is not declaration order:
     * goodsNeedPost comes before goodsExtraInfo, and price and goodsType are read last. Swapping
     * two reads of the same type would not fail; it would silently put values in the wrong fields.
     */
    protected Order(Parcel in) {
        orderId = in.readInt();
        userId = in.readInt();
        orderAddress = in.readString();
        orderTime = in.readString();
        orderStatus = in.readInt();
        orderExtraInfo = in.readString();
        goodsName = in.readString();
        goodsImageUrl = in.readString();
        goodsDescription = in.readString();
        // Any nonzero byte reads as true.
        goodsNeedPost = in.readByte() != 0;
        goodsExtraInfo = in.readString();
        price = in.readInt();
        goodsType = in.readInt();
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderExtraInfo() {
        return orderExtraInfo;
    }

    public void setOrderExtraInfo(String orderExtraInfo) {
        this.orderExtraInfo = orderExtraInfo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public String getGoodsExtraInfo() {
        return goodsExtraInfo;
    }

    public void setGoodsExtraInfo(String goodsExtraInfo) {
        this.goodsExtraInfo = goodsExtraInfo;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public boolean isGoodsNeedPost() {
        return goodsNeedPost;
    }

    public void setGoodsNeedPost(boolean goodsNeedPost) {
        this.goodsNeedPost = goodsNeedPost;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the Parcel layout, so a new field must be written and read at
     * the same position in both methods. flags is not used, since every field is a primitive or a
     * String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderId);
        dest.writeInt(userId);
        dest.writeString(orderAddress);
        dest.writeString(orderTime);
        dest.writeInt(orderStatus);
        dest.writeString(orderExtraInfo);
        dest.writeString(goodsName);
        dest.writeString(goodsImageUrl);
        dest.writeString(goodsDescription);
        dest.writeByte((byte) (goodsNeedPost ? 1 : 0));
        dest.writeString(goodsExtraInfo);
        dest.writeInt(price);
        dest.writeInt(goodsType);
    }
}
