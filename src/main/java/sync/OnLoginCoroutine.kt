/*
 * Runs the post-login sync by querying the remote image list. Non-empty remote images are inserted
 * into the local database. Otherwise local images are uploaded, if there are any. Each branch ends
 * on the main dispatcher by notifying the syncer and then calling onDone.
 */
package sync

import androidx.lifecycle.viewModelScope
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import syncer.Syncer

/**
 * 登录后同步：优先远端数据，远端为空时上传本地数据。
 */
fun onLogin(
    syncer: Syncer,
    onDone: () -> Unit
) {
    ImageRepository.run {
        val onComplete: (List<ImgDetailEntity>?) -> Unit = { remoteImgs ->
            if (remoteImgs.isNullOrEmpty()) {
                SyncDateModel.viewModelScope.launch(Dispatchers.IO) {
                    val dbImgs = AppDatabase2.getInstance().getDatabase().imgDetailDao().getAll()
                    if (dbImgs.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            syncer.onDataChanged()
                            onDone()
                        }
                    } else {
                        // The upload result is ignored, so both success and failure finish the
                        // sync.
                        ImageRepository.upsertImages(dbImgs) {
                            SyncDateModel.viewModelScope.launch(Dispatchers.Main) {
                                syncer.onDataChanged()
                                onDone()
                            }
                        }
                    }
                }
            } else {
                // Database work runs on IO before switching to Main.
                SyncDateModel.viewModelScope.launch(Dispatchers.IO) {
                    remoteImgs.let {
                        AppDatabase2.getInstance().getDatabase().imgDetailDao().insertAll(it)
                    }
                    withContext(Dispatchers.Main) {
                        syncer.onDataChanged()
                        onDone()
                    }
                }
            }
        }

        queryImages(onComplete)
    }
}
