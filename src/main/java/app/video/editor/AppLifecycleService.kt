package app.video.editor

import com.tencent.tav.router.core.IService

/**
 * The app's lifecycle service, registered by the router; no caller asks more of it than its creation.
 */
interface AppLifecycleService : IService
