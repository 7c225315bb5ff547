package events

/**
 * Posted after a reward picture is added to the bonus list; HomeFragment adds the bonus tab if it is
 * missing and selects the last tab.
 */
class LastDrawEvent
