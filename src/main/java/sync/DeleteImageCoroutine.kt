/*
 * Deletes one image entry under the signed-in user's images reference in the Realtime Database and
 * reports the outcome to a callback that discards it; with no signed-in user, nothing is removed.
 */
package sync

object DeleteImageCoroutine {
    // The result of the removal is not used.
    object IgnoreResultCallback : (Boolean) -> Unit {

        override fun invoke(p1: Boolean) {
        }
    }

    fun run(
        imageId: String
    ) {
        ImageRepository.run {
            val onComplete = IgnoreResultCallback
            // A null reference means no user is signed in.
            val ref = currentUserImagesRef() ?: run {
                onComplete(false)
                return
            }
            ref
                .child(imageId)
                .removeValue()
                .addOnSuccessListener(RemoveSuccessListener {
                    onComplete(true)
                })
                .addOnFailureListener(RemoveFailureListener {
                    onComplete(false)
                })
        }
    }
}
