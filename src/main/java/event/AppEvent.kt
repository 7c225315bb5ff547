package event

/**
 * Subscribed by every BaseBindingFragment, so registering a fragment without handlers of its own
 * does not fail.
 */
class AppEvent
