package app.video.editor.module.contribute

import com.tencent.tav.router.core.IService

/**
 * The template contribution service; the router registers it and no caller asks more of it than its creation.
 */
interface ContributeService : IService
