/*
 * Wraps Firebase Realtime Database access to the signed-in user's image list. Each method first
 * resolves the per-user reference, then writes or reads under it and reports through the caller's
 * callback. Both Firebase instances are created lazily on first use. Without a signed-in user,
 * writes report false and the query reports an empty list, while a failed query reports null.
 */
package sync

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.welmero.newcolor.db.bean.ImgDetailEntity

/**
 * 简单的 Firebase Realtime Database 访问封装。
 * 数据路径：users/{uid}/images
 */
object ImageRepository {

    private val databaseLazy = lazy { FirebaseDatabase.getInstance() }

    private val authLazy = lazy { FirebaseAuth.getInstance() }

    fun currentUserImagesRef(): DatabaseReference? {
        // Returns null when no user is signed in, and every caller treats that as an early exit.
        val uid = authLazy.value.currentUser?.uid ?: return null
        return databaseLazy.value.getReference("users").child(uid).child("images")
    }

    fun upsertImage(
        imgDetail: ImgDetailEntity,
        onComplete: (Boolean) -> Unit
    ) {
        val ref = currentUserImagesRef() ?: run {
            onComplete(false)
            return
        }
        val imgRef = ref.child(imgDetail.id)
        // updateChildren writes only the keys in the entity's map, so other children of the node
        // are kept.
        imgRef.updateChildren(imgDetail.toMap())
            .addOnSuccessListener(UploadSuccessListener { onComplete(true) })
            .addOnFailureListener(UploadFailureListener { onComplete(false) })
    }

    fun upsertImages(
        imgDetails: List<ImgDetailEntity>,
        onComplete: (Boolean) -> Unit
    ) {
        val ref = currentUserImagesRef() ?: run {
            onComplete(false)
            return
        }
        val updates = HashMap<String, Any>()
        // When two entries share an id, the later one overwrites the earlier in the map.
        imgDetails.forEach { img ->
            updates[img.id] = img
        }
        ref.updateChildren(updates)
            .addOnSuccessListener(UpdateSuccessListener { onComplete(true) })
            .addOnFailureListener(UpdateFailureListener { onComplete(false) })
    }

    fun queryImages(onComplete: (List<ImgDetailEntity>?) -> Unit) {
        val ref = currentUserImagesRef() ?: run {
            onComplete(emptyList())
            return
        }
        ref.get()
            .addOnSuccessListener(QuerySuccessListener { snapshot ->
                val imgs = mutableListOf<ImgDetailEntity>()
                (snapshot as DataSnapshot).children.forEach { child ->
                    child.getValue(ImgDetailEntity::class.java)?.let { imgs.add(it) }
                }
                onComplete(imgs)
            })
            .addOnFailureListener(QueryFailureListener { onComplete(null) })
    }

}
