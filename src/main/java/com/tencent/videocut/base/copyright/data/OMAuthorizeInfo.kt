/*
 * Holds one OM account's authorization snapshot and maps its raw integer status codes onto boolean
 * checks and a single AccountState. The class is Parcelable and writes and reads its nine fields
 * in one fixed order.
 */
package com.tencent.videocut.base.copyright.data

import android.os.Parcel
import android.os.Parcelable

data class OMAuthorizeInfo(
    val omId: Long,
    val omStatus: Int,
    val hasFaceAuthorized: Boolean,
    val faceAuthorizeScheme: String,
    val flowerStatus: Int,
    val flowersExpire: String,
    val isBind: Boolean,
    val omAvatar: String,
    val omName: String
) : Parcelable {

    enum class AccountState {
        ABNORMAL,
        AUDITING,
        AUDIT_FAILED,
        UNREGISTER,
        UNBIND,
        BIND
    }

    /**
     * Checks run top to bottom and the first match wins: omStatus 1 with isBind false gives
     * UNBIND, omStatus 1 with isBind true gives BIND, and a code that no check covers, such as 9,
     * falls to ABNORMAL.
     */
    val accountState: AccountState
        get() = when {
            isAbnormal() -> AccountState.ABNORMAL
            isAuditing() -> AccountState.AUDITING
            isAuditFailed() -> AccountState.AUDIT_FAILED
            isUnregistered() -> AccountState.UNREGISTER
            !isBind && isBound() -> AccountState.UNBIND
            isBound() -> AccountState.BIND
            else -> AccountState.ABNORMAL
        }

    /**
     * True only when flowerStatus is 1, omStatus is 1 and isBind is set.
     */
    fun isFullyBound(): Boolean {
        return isFlowerActive() && isBound() && isBind
    }

    fun isFlowerExpired(): Boolean {
        return flowerStatus == 2
    }

    fun isFlowerActive(): Boolean {
        return flowerStatus == 1
    }

    fun isFlowerInactive(): Boolean {
        return flowerStatus == 0
    }

    fun isAbnormal(): Boolean {
        return omStatus == 0 || omStatus == 5 || omStatus == 6
    }

    fun isAuditFailed(): Boolean {
        return omStatus == 8
    }

    fun isAuditing(): Boolean {
        return omStatus == 7
    }

    fun isBound(): Boolean {
        return omStatus == 1
    }

    fun isUnregistered(): Boolean {
        return omStatus == 2 || omStatus == 3 || omStatus == 4
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; booleans travel as 0 or 1
     * ints, and a null string throws through the non-null assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(omId)
        parcel.writeInt(omStatus)
        parcel.writeInt(if (hasFaceAuthorized) 1 else 0)
        parcel.writeString(faceAuthorizeScheme)
        parcel.writeInt(flowerStatus)
        parcel.writeString(flowersExpire)
        parcel.writeInt(if (isBind) 1 else 0)
        parcel.writeString(omAvatar)
        parcel.writeString(omName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcelable mechanism can find it and rebuild instances from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<OMAuthorizeInfo> {
        override fun createFromParcel(parcel: Parcel): OMAuthorizeInfo {
            return OMAuthorizeInfo(parcel)
        }

        override fun newArray(size: Int): Array<OMAuthorizeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
