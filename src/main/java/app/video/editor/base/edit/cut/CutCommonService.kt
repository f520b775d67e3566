package app.video.editor.base.edit.cut

import com.tencent.tav.router.core.IService

/**
 * The cut page's common service; the router registers it and no caller asks more of it than its creation.
 */
interface CutCommonService : IService
