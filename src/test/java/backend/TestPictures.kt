package backend

import java.util.Base64

/** A 1x1 PNG: the picture that editor tests hand on as local media. */
val ONE_PIXEL_PNG: ByteArray = Base64.getDecoder().decode(
    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="
)
