package events

/**
 * Received by MainActivity, which shows the newly reached achievements and re-checks the unreceived
 * ones.
 */
class AchRefreshEvent
