package app.video.editor

import app.config.RedBadgeService

/**
 * The red dots of material categories: the router's name for the red badge service.
 */
interface MaterialCategoryService : RedBadgeService
