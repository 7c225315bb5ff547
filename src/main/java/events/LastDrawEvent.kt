package events

/** Received by HomeFragment, which adds the bonus tab if it is missing and selects the last tab. */
class LastDrawEvent
