package events

/**
 * Posted by MainActivity after the achievement check; [visible] is whether an unreceived
 * achievement waits (the mine tab's dot).
 */
class LoginVisibilityEvent(val visible: Boolean)
