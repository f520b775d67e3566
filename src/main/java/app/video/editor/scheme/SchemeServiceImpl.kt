package app.video.editor.scheme

import app.config.RedBadgeService
import app.video.editor.MaterialCategoryService
import com.tencent.tav.router.annotation.Service
import com.tencent.videocut.badge.RedBadgeManager

/**
 * Answers for material category red dots through the red badge service.
 */
@Service(mode = Service.Mode.LAZY_SINGLETON)
class SchemeServiceImpl : MaterialCategoryService, RedBadgeService by RedBadgeManager
