package events

/** Asks MainActivity to switch tabs: 1 daily, 2 mine, null or any other value the library. */
class TabSwitchEvent(val tab: Int? = null)
