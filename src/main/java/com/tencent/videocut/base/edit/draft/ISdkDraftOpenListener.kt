/*
 * Declares the callbacks for opening a draft: failure, warning, success by draft type, and a
 * LiveData stream of progress readings.
 */
package com.tencent.videocut.base.edit.draft

import androidx.lifecycle.LiveData
import com.tencent.videocut.data.DraftType

interface ISdkDraftOpenListener {
    // 启动过程中出现错误
    fun onFailed(type: DraftType, status: Int)

    fun onWarn(type: DraftType, status: Int)

    // 启动成功
    fun onSuccess(type: DraftType)

    // 返回一个可以展示进度的数据结构
    fun onShowProgress(progressLiveData: LiveData<DraftOpenProgress>)
}
