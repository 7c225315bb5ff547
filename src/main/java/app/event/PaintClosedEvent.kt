package app.event

/** Posted when the paint screen is closed (its close or back button); HomeFragment then previews the last unfinished picture. */
class PaintClosedEvent
