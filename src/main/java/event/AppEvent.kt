package event

/** The event every fragment of the app listens to, so each one can register with the bus. */
class AppEvent
