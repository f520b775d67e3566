/*
 * Builds an ApplyUploadMeta in one expression by running the caller's block on a fresh builder.
 */
package com.tencent.videocut.upload

import com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars.ApplyUploadMeta

internal object ApplyUploadMetaBuilder {
    inline operator fun invoke(
        input: ApplyUploadMeta.Builder.() -> Unit
    ) = ApplyUploadMeta.newBuilder().apply(input).build()
}
