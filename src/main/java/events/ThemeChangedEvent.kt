package events

/** Posted after a skin is applied; the home and mine tabs redraw their theme images. */
class ThemeChangedEvent
