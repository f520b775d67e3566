/*
 * Carries a route's action, transition animations, extras, options bundle, interception settings
 * and URI as a Parcelable, so the route can be placed in a Bundle and rebuilt later. The secondary
 * constructor and writeToParcel must read and write the same fields in the same order.
 */
package com.tencent.tav.router.core

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class RouteMetaData(
    val action: String? = null,
    val enterAnim: Int? = null,
    val exitAnim: Int? = null,
    val extras: Bundle? = null,
    val optionsCompat: Bundle? = null,
    val notIntercepted: Boolean = false,
    val interceptionTimeout: Long = 0,
    val uriString: String?,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, because a mismatch would shift
     * every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readBundle(Bundle::class.java.classLoader),
        parcel.readBundle(Bundle::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        // writeValue is used for the nullable animation ids so that a null survives the round
        // trip, which writeInt could not express.
        parcel.writeValue(enterAnim)
        parcel.writeValue(exitAnim)
        parcel.writeBundle(extras)
        parcel.writeBundle(optionsCompat)
        parcel.writeByte(if (notIntercepted) 1 else 0)
        parcel.writeLong(interceptionTimeout)
        parcel.writeString(uriString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RouteMetaData> {
        override fun createFromParcel(parcel: Parcel): RouteMetaData {
            return RouteMetaData(parcel)
        }

        override fun newArray(size: Int): Array<RouteMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
