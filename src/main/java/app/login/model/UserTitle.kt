/*
 * Parcelable wrapper around one description string, compared, hashed and parceled by that string
 * alone; UserAccount embeds it in its parceled title map.
 */
package app.login.model

import android.os.Parcel
import android.os.Parcelable

class UserTitle(val desc: String):
    Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserTitle) return false

        return desc == other.desc
    }

    override fun hashCode(): Int = desc.hashCode()

    override fun toString(): String = "UserTitle(desc=$desc)"

    companion object CREATOR: Parcelable.Creator<UserTitle> {

        override fun createFromParcel(source: Parcel): UserTitle {
            // Throws through !! if the parcel holds a null string at this position.
            return UserTitle(source.readString()!!)
        }

        override fun newArray(size: Int): Array<UserTitle?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
    }
}
