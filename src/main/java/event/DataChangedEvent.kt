package event

/** Received by ImageListFragment, which redraws its list. */
class DataChangedEvent
