package app.db

import androidx.room.Dao
import com.welmero.newcolor.db.bean.SignEntity

/** The days of the sign-in calendar (db_sign_in). Written by hand in SignInDaoImpl. */
@Dao
interface SignInDao {
    fun insertAll(vararg listOfAll: SignEntity)

    fun resetAll()

    /**
     * dayString is the key shared by markSigned, findByDay and countByDay.
     */
    fun markSigned(dayString: String)

    fun loadAllSignIns(): ArrayList<SignEntity>

    fun findByDay(dayString: String): SignEntity?

    fun countByDay(dayString: String): Int
}
