package events

/** The name HomeFragment first subscribed under; it now receives the paint screen's PaintClosedEvent and previews "last_unfinished_draw". Nothing posts this. */
class LastUnfinishedDrawEvent
