package events

/**
 * Received by MainActivity, which re-checks the unreceived achievements; posted when a reward is
 * received (AchItemBinder).
 */
class AchPopupEvent
