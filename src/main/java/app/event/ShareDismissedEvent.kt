package app.event

/** Posted when the share dialog is dismissed. */
class ShareDismissedEvent
