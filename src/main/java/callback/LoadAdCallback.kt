package callback

/** Told whether ads may now be requested (the consent flow's answer). */
typealias LoadAdCallback = (Boolean) -> Unit
