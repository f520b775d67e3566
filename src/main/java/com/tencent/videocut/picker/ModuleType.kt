/*
 * Home page module kinds, each with a fixed integer type code.
 */
package com.tencent.videocut.picker

enum class ModuleType(val type: Int) {
    HomePageHotIP(0),
    HomePageStar(1),
    HomePageTheme(2),
    HomePageAspect(3)
}
