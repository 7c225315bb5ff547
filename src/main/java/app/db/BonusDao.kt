package app.db

import androidx.room.Dao
import com.welmero.newcolor.db.bean.BonusEntity

/** The bonus pictures earned by signing in or by achievements (bonus_list). Written by hand in BonusDaoImpl. */
@Dao
interface BonusDao {
    /**
     * No Room annotations; the SQL lives in BonusDaoImpl.
     */
    fun insert(entity: BonusEntity)

    fun getAll(): ArrayList<BonusEntity>
}
