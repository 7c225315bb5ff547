package events

/** Received by MainActivity. */
class DailyFeelingEvent
