package events

/**
 * Received by HomeFragment, which shows the tool dot and opens the sign-in picker on its next
 * resume.
 */
class ShowDotEvent
