/*
 * Opens the coloring page for a stored image, given its id. run() looks up the image record in the
 * database. On Main, it removes any open PaintFragment or ColorDetailFragment. It then builds the
 * thumbnail path from sourcePath. Back on Main, it calls ColorPageHelper.start with the record's
 * fields and "push" as the entry source.
 */
package glide

import ui.util.ScreenUtils
import android.os.Handler
import androidx.fragment.app.Fragment
import com.welmero.newcolor.MainActivity
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import com.welmero.newcolor.ui.paint.ColorPageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.finish.ColorDetailFragment
import app.coloring.PaintFragment
import app.json.removeFragment
import app.coloring2.ColorFlowFiles

class IntentParseJob(
    private val colorId: String,
    private val activity: MainActivity,
    private val sourcePath: String) {

    /**
     * Runs on the caller's dispatcher; fragment removal and the page start are moved to Main. With no stored record
     * for colorId, nothing is removed and no page opens.
     */
    suspend fun run() {
        // 查询ImgDetail数据
        val imgDetailData: ImgDetailEntity? = AppDatabase2.getInstance().getDatabase().imgDetailDao().getById(colorId)

        if (imgDetailData != null) {
            val handler: Handler = ScreenUtils.handler
            withContext(Dispatchers.Main) {
                // Clearing any open paint or detail screen first means the new page is not stacked
                // on top of an existing coloring screen.
                val fragments2: List<Fragment> = activity.supportFragmentManager.getFragments()
                for (fragment2 in fragments2) {
                    if (fragment2 is PaintFragment || fragment2 is ColorDetailFragment) {
                        fragment2.removeFragment()
                    }
                }
            }
            // 创建 File 对象然后获取绝对路径字符串
            val squareImgPath = ColorFlowFiles.thumbFile(sourcePath).absolutePath

            // 在主线程中进行跳转
            withContext(Dispatchers.Main) {
                // The arguments are positional: record fields, the literal "push" source, then
                // fixed false/null flags. The last argument is true only when newSkeleton equals
                // 1.
                ColorPageHelper.start(
                    activity,
                    imgDetailData.progress,
                    imgDetailData.id,
                    imgDetailData.zipUrl,
                    squareImgPath,
                    imgDetailData.compete_url,
                    imgDetailData.color_type.toInt(),
                    "push",
                    imgDetailData.c_time,
                    imgDetailData.categories,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    imgDetailData.newSkeleton == 1
                )
            }
        }
    }


}
