package app.event

/** Posted on the seventh sign-in day; the collection list unlocks its check-in collections. */
class SignRewardEvent
