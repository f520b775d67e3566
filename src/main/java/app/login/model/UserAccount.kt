/*
 * Parcelable user profile. writeToParcel flattens every field, including the nested UserTitle map,
 * and CREATOR rebuilds the object by reading the same values back in the same order. Both methods
 * must therefore change together.
 */
package app.login.model

import android.os.Parcel
import android.os.Parcelable

class UserAccount(val id: String, private val type: Int, val cutID: String, val nickName: String, val avatar: String, private val titles: Map<String, UserTitle>, private val desc: String, private val acl: Int, val createTime: Long):
    Parcelable {

    /**
     * Tests the lowest bit of acl: an acl of 5 gives true and an acl of 4 gives false.
     */
    fun hasAclFlag(): Boolean {
        return acl and 1 != 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAccount) return false

        return id == other.id && type == other.type && cutID == other.cutID && nickName == other.nickName && avatar == other.avatar && titles == other.titles && desc == other.desc && acl == other.acl && createTime == other.createTime
    }

    override fun hashCode(): Int =
        31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * id.hashCode() + type) + cutID.hashCode()) + nickName.hashCode()) + avatar.hashCode()) + titles.hashCode()) + desc.hashCode()) + acl) + createTime.hashCode()

    override fun toString(): String =
        "UserAccount(id=$id, type=$type, cutID=$cutID, nickName=$nickName, avatar=$avatar, titles=$titles, desc=$desc, acl=$acl, createTime=$createTime)"

    companion object CREATOR: Parcelable.Creator<UserAccount> {

        override fun createFromParcel(source: Parcel): UserAccount {
            // Arguments are evaluated left to right, which matches the write order. The titles map
            // reads a count and then, for each entry, a key string followed by a UserTitle. Any
            // null string read here throws through !!.
            return UserAccount(source.readString()!!, source.readInt(), source.readString()!!, source.readString()!!, source.readString()!!, (0 until source.readInt()).associateBy({ source.readString()!! }, { UserTitle.CREATOR.createFromParcel(source) }), source.readString()!!, source.readInt(), source.readLong())
        }

        override fun newArray(size: Int): Array<UserAccount?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(type)
        dest.writeString(cutID)
        dest.writeString(nickName)
        dest.writeString(avatar)
        // The entry count is written first so the reader knows how many key and title pairs
        // follow.
        dest.writeInt(titles.size)
        titles.entries.forEach {
            dest.writeString(it.key)
            it.value.writeToParcel(dest, 0)
        }
        dest.writeString(desc)
        dest.writeInt(acl)
        dest.writeLong(createTime)
    }
}
