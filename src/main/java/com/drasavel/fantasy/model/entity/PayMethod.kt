/*
 * Carries a payment method's name, numeric id and image URL across an Android Parcel, with the
 * constructor reading fields in exactly the order writeToParcel writes them.
 */
package com.drasavel.fantasy.model.entity

import android.os.Parcel
import android.os.Parcelable

class PayMethod(p: Parcel?) : Parcelable {
    /**
     * With a null parcel both strings stay null and methodId falls back to 0.
     */
    var methodName = p?.readString()
    var methodId: Int = p?.readInt() ?: 0
    var imgUrl: String? = p?.readString()
    override fun describeContents(): Int = 0
    override fun writeToParcel(p: Parcel?, flags: Int) {
        p?.writeString(methodName)
        p?.writeInt(methodId)
        p?.writeString(imgUrl)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayMethod> {
            override fun createFromParcel(p: Parcel?): PayMethod {
                return PayMethod(p)
            }

            override fun newArray(p: Int): Array<PayMethod?> {
                return arrayOfNulls(p)
            }
        }
    }
}
