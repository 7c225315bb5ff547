package app.fill

import android.animation.Animator

/** The canvas gesture's animation while one runs; the idle hint waits for it. */
class GestureState {
    /**
     * Null while no gesture animation runs.
     */
    var animation: GestureAnimation? = null

    /**
     * The animator may be null.
     */
    class GestureAnimation(val animator: Animator?)
}
