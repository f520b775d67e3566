/*
 * Describes a home-page theme group by id and title. Unlike the aspect model, the caller chooses
 * the source page, and the subtitle is always empty.
 */
package com.tencent.videocut.picker.txvideo.model

import com.tencent.videocut.picker.interfaces.IMaterialGroupModel
import com.tencent.videocut.picker.interfaces.MaterialGroupPageFrom

class HomePageThemeMaterialGroupModel(
    val themeId: String,
    val themeTitle: String,
    val materialGroupPageFrom: MaterialGroupPageFrom
) : IMaterialGroupModel {

    override val mainTitle: String
        get() = themeTitle

    override val pageFrom: MaterialGroupPageFrom
        get() = materialGroupPageFrom

    override val subTitle: String
        get() = ""
}
