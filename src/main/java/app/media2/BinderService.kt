/*
 * Marker service interface adding no members beyond IService.
 */
package app.media2

import com.tencent.tav.router.core.IService

interface BinderService : IService
