package event

/** Posted when the paint screen starts loading a picture. */
class EnterPaintEvent
