package com.tencent.player.core.tp

import media.player.api.factory.PreloadPlayer

/** The ThumbPlayer preloader: its download proxy caches what it plays, so nothing more is kept here. */
class WsTpPreloadProxy : PreloadPlayer
