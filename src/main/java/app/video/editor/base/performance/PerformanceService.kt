package app.video.editor.base.performance

import com.tencent.tav.router.core.IService

/**
 * The performance service; the router registers it and no caller asks more of it than its creation.
 */
interface PerformanceService : IService
