package events

/** Posted by the theme preview when a theme is picked; the theme list redraws. */
class ThemeEvent
