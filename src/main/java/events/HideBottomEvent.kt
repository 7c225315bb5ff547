package events

/** Received by HomeFragment, which hides its bottom layout. */
class HideBottomEvent
