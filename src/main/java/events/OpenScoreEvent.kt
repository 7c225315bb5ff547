package events

/** Posted by the finish screen when the rate prompt is due; MainActivity opens the score dialog. */
class OpenScoreEvent
