package events

/** Posted by HomeFragment once its views are set up. */
class PageReadyEvent
