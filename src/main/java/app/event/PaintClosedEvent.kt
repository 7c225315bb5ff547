package app.event

/** Posted when the paint screen is closed by its close button. */
class PaintClosedEvent
