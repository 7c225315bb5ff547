package events

/**
 * Posted when 5, 10 or 15 finished pictures unlock a theme. Received by HomeFragment, which shows
 * the dot on the theme icon and opens the sign-in picker on its next resume.
 */
class ShowDotEvent
