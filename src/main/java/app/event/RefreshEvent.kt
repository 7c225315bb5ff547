package app.event

/** Posted after a picture's progress is saved. */
class RefreshEvent
