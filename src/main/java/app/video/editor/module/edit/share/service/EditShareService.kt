package app.video.editor.module.edit.share.service

import com.tencent.tav.router.core.IService

/**
 * The editor's share service; the router registers it and no caller asks more of it than its creation.
 */
interface EditShareService : IService
