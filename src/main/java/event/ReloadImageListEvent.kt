package event

/** Received by ImageListFragment, which loads its list again from the first page. */
class ReloadImageListEvent
