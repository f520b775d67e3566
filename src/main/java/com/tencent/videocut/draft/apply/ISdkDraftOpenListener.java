/*
 * Callbacks for opening a draft: progress arrives as LiveData, then success, a warning code or a
 * failure code.
 */
package com.tencent.videocut.draft.apply;

import androidx.lifecycle.LiveData;

import com.tencent.videocut.data.DraftType;

public interface ISdkDraftOpenListener {

    void onShowProgress(LiveData<DraftOpenProgress> progress);

    void onSuccess(DraftType type);

    void onWarn(DraftType type, int code);

    void onFailed(DraftType type, int code);
}
