/*
 * Names the draft edit in progress; DraftViewModel stores it in editState and confirmDelete reads
 * it.
 */
package com.tencent.videocut.base.draft.data

enum class EditDraftAction {
    DRAFT_COPY,
    SINGLE_DRAFT_DELETE,
    MULTIPLE_DRAFT_DELETE,
    DRAFT_RENAME,
    DRAFT_TO_EDIT,
    DEFAULT,
}
