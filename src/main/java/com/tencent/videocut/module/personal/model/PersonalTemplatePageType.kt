/*
 * Names the two kinds of personal template page.
 */
package com.tencent.videocut.module.personal.model

enum class PersonalTemplatePageType {
    COLLECTION,
    CONTRIBUTION
}
