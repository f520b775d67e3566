package media.player.api.factory

/** A player that only fetches the head of videos ahead of playing them. */
interface PreloadPlayer
