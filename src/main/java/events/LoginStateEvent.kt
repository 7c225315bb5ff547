package events

/**
 * Posted after a sign-in result or a list setting change; [isLogin] true makes the mine tab reload
 * its list.
 */
class LoginStateEvent(val isLogin: Boolean)
