package app.event

/** Posted after a reward picture is added to the bonus list. */
class AchievementUnlocked
