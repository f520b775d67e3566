/*
 * Selects the template resource's media items; it is null when the template lacks a resource.
 */
package com.tencent.videocut.module.contribute.main

import template.contribute.state.ContributeState
import com.tencent.videocut.template.MediaItem

internal val BuildMaterialIdsMedias: (ContributeState) -> List<MediaItem>? = { state ->
    state.template.resource?.mediaItems
}
