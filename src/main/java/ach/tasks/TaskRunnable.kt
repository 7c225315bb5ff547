/*
 * Runs one of three deferred jobs chosen by kind, casting target and payload to the types each job
 * expects, so wrong types throw. Kind 0 reloads an HLS media playlist. Kind 1 hands both values to
 * FirebaseMessaging.e. Every other kind adds to an achievement behavior count kept in
 * AchManager.AchBehaviorStore's cache, saves it and then notifies the manager.
 */
package ach.tasks

import android.net.Uri
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.welmero.newcolor.db.bean.UserAchBehaviorEntity
import com.welmero.newcolor.ui.ach.AchManager

class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Deferred reload of a media playlist
                val bundle = target as DefaultHlsPlaylistTracker.MediaPlaylistBundle
                val uri = payload as Uri
                // Clearing loadPending first marks this deferred load as taken before the
                // immediate reload begins.
                bundle.loadPending = false
                bundle.loadPlaylistImmediately(uri)
            }
            1 -> {
                FirebaseMessaging.e(target as FirebaseMessaging, payload as TaskCompletionSource<String>)
            }
            else -> {
                // Adds to the stored count of an achievement behavior, then lets the manager react
                val behaviorKey = target as String
                val explicitCount = payload as Int?

                val cache = AchManager.AchBehaviorStore.cache
                if (cache.containsKey(behaviorKey)) {
                    val existing = cache[behaviorKey]
                    // A key that maps to null saves nothing, yet the manager is still notified
                    // below.
                    if (existing != null) {
                        // A null payload counts as one: a count of 3 becomes 4, or becomes 8 with
                        // payload 5.
                        existing.count = existing.count + (explicitCount ?: 1)
                        AchManager.AchBehaviorStore.saveBehavior(existing)
                        val cacheEntry = cache[behaviorKey]
                        if (cacheEntry != null) {
                            cacheEntry.count = existing.count
                        }
                    }
                } else {
                    // A first occurrence starts at the payload, or at 1, and goes into both
                    // storage and the cache.
                    val newEntity = UserAchBehaviorEntity(
                        behaviorKey,
                        explicitCount ?: 1,
                        null,
                        0,
                        null,
                        null,
                    )
                    AchManager.AchBehaviorStore.saveBehavior(newEntity)
                    cache[behaviorKey] = newEntity
                }

                AchManager.getInstance().onBehaviorUpdated(behaviorKey)
            }
        }
    }
}
