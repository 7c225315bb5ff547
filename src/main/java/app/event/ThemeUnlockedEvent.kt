package app.event

/** Posted when 5, 10 or 15 finished pictures unlock a theme. */
class ThemeUnlockedEvent
