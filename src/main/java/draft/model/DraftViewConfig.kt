/*
 * Carries the draft scene and empty-state image id for a draft view and makes them Parcelable by
 * hand, writing the scene by enum name and the image id as an int.
 */
package draft.model

import android.os.Parcel
import android.os.Parcelable
import app.res2.DrawableResources
import com.tencent.videocut.base.draft.data.DraftScene

/**
 * @desc: 草稿View参数包装类
 *
 */
data class DraftViewConfig(val draftScene: DraftScene = DraftScene.TVC,
                           val emptyImgSrcId: Int = DrawableResources.img_creation_no_content): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(draftScene.name)
        parcel.writeInt(emptyImgSrcId)
    }

    companion object CREATOR : Parcelable.Creator<DraftViewConfig> {
        override fun createFromParcel(parcel: Parcel): DraftViewConfig {
            // Fields are read back in the order writeToParcel wrote them; a name unknown to
            // DraftScene makes valueOf throw.
            return DraftViewConfig(
                DraftScene.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DraftViewConfig?> {
            return arrayOfNulls(size)
        }
    }
}
