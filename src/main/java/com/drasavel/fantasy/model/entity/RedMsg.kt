/*
 * Carries notice state, two counts and six flags, between Android components either as a Parcel or
 * through Java serialization. The secondary constructor reads values by position in exactly the
 * order writeToParcel writes them, so adding or reordering a field means changing both in step.
 */
package com.drasavel.fantasy.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class RedMsg(var livingContestCount: Int,
             var contestCompletedNoticeCount: Int,
             var hasFantasyCoinsNotice: Boolean,
             var hasFantasyDiamondsNotice: Boolean,
             var hasFantasyMedalsNotice: Boolean,
             var hasSysTextNotice: Boolean,
             var hasArmyNotice: Boolean,
             var hasArmyTransaction:Boolean) : Parcelable, Serializable {
    /**
     * Booleans travel as bytes: any nonzero byte reads back as true, which matches the 1 or 0
     * written below.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()) {
    }

    /**
     * A null parcel writes nothing, and the order of these calls is the layout the Parcel
     * constructor expects.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeInt(livingContestCount)
        parcel?.writeInt(contestCompletedNoticeCount)
        parcel?.writeByte(if (hasFantasyCoinsNotice) 1 else 0)
        parcel?.writeByte(if (hasFantasyDiamondsNotice) 1 else 0)
        parcel?.writeByte(if (hasFantasyMedalsNotice) 1 else 0)
        parcel?.writeByte(if (hasSysTextNotice) 1 else 0)
        parcel?.writeByte(if (hasArmyNotice) 1 else 0)
        parcel?.writeByte(if (hasArmyTransaction) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RedMsg> {
            override fun createFromParcel(parcel: Parcel): RedMsg {
                return RedMsg(parcel)
            }

            override fun newArray(size: Int): Array<RedMsg?> {
                return arrayOfNulls(size)
            }
        }
    }
}
