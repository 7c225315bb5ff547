package app.event

/**
 * A picture's progress on SharedEventSource: [type] is "color_complete", "default",
 * "gallery_restart" or "gallery_delete".
 */
class GalleryEvent(val id: String, val progress: Float, val type: String)
