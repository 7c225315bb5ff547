package app.event

/**
 * Posted after the login entry is tapped and "is_login_clicked" is stored; the mine tab clears its
 * login dot.
 */
class LoginClickEvent
