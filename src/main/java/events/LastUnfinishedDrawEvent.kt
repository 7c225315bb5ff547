package events

/** Received by HomeFragment, which previews the picture stored under "last_unfinished_draw". */
class LastUnfinishedDrawEvent
