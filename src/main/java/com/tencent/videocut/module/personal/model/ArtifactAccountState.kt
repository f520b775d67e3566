/*
 * States an artifact account can be in, from unbound through review.
 */
package com.tencent.videocut.module.personal.model

enum class ArtifactAccountState {
    TO_BIND,
    UNDER_REVIEW,
    REVIEW_FAIL,
    ACCOUNT_ABNORMAL,
    NORMAL
}
