package validation

import belvera.BelveRa
import model.TextEngine

object TextValidator {

    @JvmField
    var enabled = false
    @JvmField
    var ready = false

    /**
     * A text counts as valid unless the model classifies it as "none".
     * If the classification itself fails, no type is known and the text is treated as valid.
     */
    fun isValid(text: String): Boolean {
        // A guard flag set for this object rejects the text outright, before any prediction runs.
        if (BelveRa.isCrashing(this)) return false
        return try {
            val type = if (!BelveRa.isCrashing(this)) {
                try {
                    val count = 30
                    // One row of 30 zeros, matching the single text passed to predict; only the
                    // text carries input.
                    val matrix = Array(1) { FloatArray(count) { 0f } }
                    val classes = TextEngine.predict(1, matrix, arrayOf(text))
                    // A null result from predict is read as "none", so the text is invalid.
                    classes?.get(0) ?: "none"
                } catch (t: Throwable) {
                    BelveRa.reportCrash(this, t)
                    // A null type never equals "none", so a failed prediction leaves the text
                    // valid.
                    null
                }
            } else {
                null
            }
            "none" != type
        } catch (t: Throwable) {
            BelveRa.reportCrash(this, t)
            // Any failure outside the inner prediction block makes the text invalid.
            false
        }
    }
}
