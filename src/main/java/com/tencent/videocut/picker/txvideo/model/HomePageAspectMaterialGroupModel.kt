/*
 * Describes a home-page aspect group by its id and title. The source page is always
 * HomePageAspectRecommendItem and the subtitle is always empty.
 */
package com.tencent.videocut.picker.txvideo.model

import com.tencent.videocut.picker.interfaces.IMaterialGroupModel
import com.tencent.videocut.picker.interfaces.MaterialGroupPageFrom

class HomePageAspectMaterialGroupModel(
    val aspectId: String,
    val aspectTitle: String
) : IMaterialGroupModel {

    override val mainTitle: String
        get() = aspectTitle

    override val pageFrom: MaterialGroupPageFrom
        get() = MaterialGroupPageFrom.HomePageAspectRecommendItem
    override val subTitle: String
        get() = ""
}
