/*
 * Classifies a SmartRefreshLayout's current state by testing it against fixed RefreshState sets.
 * The refresh-loading check covers the two pull states of isRefreshOperation plus Refreshing and
 * RefreshReleased, and the load check mirrors it for pulling up.
 */
package app.share.switchmap

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

internal fun SmartRefreshLayout.isRefreshOperation(): Boolean = state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh

internal fun SmartRefreshLayout.isShowingRefreshLoading(): Boolean = state == RefreshState.Refreshing ||
        state == RefreshState.RefreshReleased ||
        state == RefreshState.PullDownToRefresh ||
        state == RefreshState.ReleaseToRefresh

internal fun SmartRefreshLayout.isShowingLoadLoading(): Boolean = state == RefreshState.Loading ||
        state == RefreshState.LoadReleased ||
        state == RefreshState.PullUpToLoad ||
        state == RefreshState.ReleaseToLoad
