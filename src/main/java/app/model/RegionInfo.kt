package app.model

/** An entry of a picture's region list, which the paint and replay screens only pass around. */
class RegionInfo(val id: Int)
