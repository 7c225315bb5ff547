package app.event

/** Posted when the finish screen closes after a first completion. */
class ImageFinishedEvent
