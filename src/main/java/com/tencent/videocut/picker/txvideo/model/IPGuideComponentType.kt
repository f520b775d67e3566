/*
 * Pairs each guide component kind with an Int code, 0 to 4, in declaration order.
 */
package com.tencent.videocut.picker.txvideo.model

enum class IPGuideComponentType(val value: Int) {
    EPISODE_X_ASPECT(0),
    HOT_WORDS_RECOMMEND(1),
    ACTOR_RECOMMENDATION(2),
    WONDERFUL_MOMENT(3),
    ASPECT_RECOMMEND(4);

    companion object
}
