package app.db

import androidx.room.Dao
import com.welmero.newcolor.db.bean.UserAchBehaviorEntity

/** The achievement counters by key (user_ach_behavior). Written by hand in UserAchBehaviorDaoImpl. */
@Dao
interface UserAchBehaviorDao {
    /**
     * No Room annotations; UserAchBehaviorDaoImpl supplies the SQL.
     */
    fun insert(entity: UserAchBehaviorEntity)

    fun getAll(): ArrayList<UserAchBehaviorEntity>
}
