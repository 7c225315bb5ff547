package app.db

import androidx.room.Dao
import com.welmero.newcolor.db.bean.ImgDetailEntity

/**
 * The pictures the user has opened, with their colouring progress (img_detail_list). Written by
 * hand in ImgDetailDaoImpl; there is no Room code generator in this build.
 */
@Dao
interface ImgDetailDao {
    fun insertAll(entities: List<ImgDetailEntity>)

    fun insert(entity: ImgDetailEntity)

    fun update(entity: ImgDetailEntity)

    /** Returns the number of rows changed: 0 when no row has this id yet. */
    fun updateProgress(id: String?, progress: Float, engagement: Int, coloredNumbers: ArrayList<Int>, uTime: Long): Int

    /**
     * Unlike the other methods, the feeling comes before the id.
     */
    fun updateStatusById(feeling: Int, id: String)

    /**
     * The id may be null, as in getById and updateProgress.
     */
    fun deleteById(id: String?)

    fun getDownloadingList(): ArrayList<ImgDetailEntity>

    /**
     * Null when no row has this id.
     */
    fun getById(id: String?): ImgDetailEntity?

    fun getCompletedList(): ArrayList<ImgDetailEntity>

    fun getStartedList(): ArrayList<ImgDetailEntity>

    fun getAll(): ArrayList<ImgDetailEntity>

    fun getCompletedIds(): ArrayList<String>

    fun countCompleted(): Int

    fun countDownloading(): Int
}
