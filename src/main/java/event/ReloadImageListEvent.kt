package event

/** Posted by the settings' show-completed switch; ImageListFragment loads its list again from the first page. */
class ReloadImageListEvent
