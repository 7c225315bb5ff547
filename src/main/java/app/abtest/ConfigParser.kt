/*
 * Turns the JSON text of the asset test config into a locally computed TestInfo. It keeps params
 * whose boundary version is at or below the padded app version and whose country list admits the
 * device country. For each key it picks the highest version, then the fewest countries. Each
 * chosen param's layer_id is hashed with salt into a bucket from 0 to 99, and the bucket's tag
 * selects a value. The result is written as both the latest and current JSON, and a key-to-tag map
 * is saved.
 */
package app.abtest

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import app.device.LocaleUtils
import app.json.LogUtil
import app.util.MD5Utils
import com.fenlazo.FenlaZoApp
import com.fenlazo.abtest.bean.TestConfigBean
import com.fenlazo.abtest.bean.TestInfo
import com.fenlazo.abtest.utils.TestSPUtil
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer
import java.math.BigInteger
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

/**
 * config/test.json 配置生成abTest解析json
 */
class ConfigParser<T>(@JvmField val context: Context, @JvmField val salt: String) : Consumer<String> {
    override fun accept(content: String) {
        (content as String).let { json ->
            if (json.isBlank()) {
                // Blank input only logs, so any previously stored results stay as they are.
                LogUtil.log(2, "abtest---", "config/test.json not found")
            } else {
                // test配置的layer和params数据
                (Gson().fromJson(json, TestConfigBean.TestConfig::class.java)).let { config ->
                    // 最终的测试tags的数据情况
                    val resTestInfo = TestInfo()
                    // A null parse or missing params returns without writing anything, and
                    // resTestInfo is discarded.
                    if (config == null || config.params == null) {
                        return@let
                    }
                    // 当前版本号
                    val localAppVersion = let {
                        // An empty string is returned when the package name is empty or the lookup
                        // fails. The next block turns that into null, so no param passes the
                        // version filter.
                        var versionName: String? = ""
                        if (TextUtils.isEmpty(context.packageName)) {
                            return@let versionName
                        }
                        try {
                            val packInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                            if (packInfo != null) {
                                versionName = packInfo.versionName
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                        versionName!!
                    }
                    var final_version: String? = localAppVersion
                    // 去掉版本数据中的"."，每段补足3位，如12.10 -> 012010
                    final_version = let {
                        if (TextUtils.isEmpty(final_version)) {
                            return@let null
                        }
                        var finalLen = ""
                        // Only segments matching the integer pattern are kept, so a segment with a
                        // leading zero such as "05" is skipped. Example: 1.2.3 becomes "001" +
                        // "002" + "003" = "001002003". A segment of 100 or more is appended
                        // unpadded.
                        val split = final_version!!.split(Pattern.compile("\\.").toRegex()).toTypedArray()
                        for (char in split) {
                            if (char.isNotEmpty() && Pattern.matches("^(-?[1-9]\\d*)|0$", char)) {
                                val charCurr = char.toInt()
                                if (charCurr < 10) { // 以一位来判断
                                    finalLen += "00"
                                } else if (charCurr < 100) { // 以2位来判断
                                    finalLen += "0"
                                }
                                finalLen += charCurr
                            }
                        }
                        finalLen
                    }
                    // 存储params中的有效配置params
                    val tempParams: MutableList<TestConfigBean.TestParam> = ArrayList()
                    // 先过滤出params中的有效配置
                    for (param in config.params!!) {
                        val boundary = param.boundary
                        // version_num is compared as a string, so it must use the same zero-padded
                        // width. For example, "012009" <= "012010" passes, but "12009" vs "012010"
                        // would compare by characters.
                        if (boundary != null && final_version != null && (boundary.version_num.compareTo(final_version!!) <= 0)) {
                            // 上面版本判断处理后，应用版本号比配置版本号高
                            val countryCode = LocaleUtils.getCountryCode(context)
                            // country为null时排除，为空列表时不限国家
                            val country = boundary.country
                            // The device code is uppercased, so the config's country lists must
                            // hold uppercase codes to match.
                            if (country != null && (country.isEmpty() || country.contains(
                                    countryCode.uppercase(Locale.getDefault())
                                ))
                            ) {
                                tempParams.add(param)
                            }
                        }
                    }
                    // 最后计算出的最终param项
                    val minCountryParams: MutableList<TestConfigBean.TestParam> = ArrayList()
                    // 取params中同Key的数据，比较version来决定最终项，如果版本一样，则选国家数量最少的
                    for (param in tempParams) {
                        val versionKeyParams: MutableList<TestConfigBean.TestParam> = ArrayList()
                        val k = param.key
                        // Starting from an empty string means any non-empty version_num counts as
                        // higher on the first comparison.
                        var highestVersion = ""
                        for (p in tempParams) {
                            // 计算出同key的最高版本
                            if (k == p.key && (p.boundary.version_num.compareTo(highestVersion) > 0)) {
                                highestVersion = p.boundary.version_num
                            }
                        }
                        for (p in tempParams) {
                            if (k == p.key && p.boundary.version_num == highestVersion) {
                                versionKeyParams.add(p)
                            }
                        }
                        // A single winner for the key is taken directly, and the country count
                        // only breaks version ties.
                        if (versionKeyParams.size <= 1) {
                            minCountryParams.addAll(versionKeyParams)
                            continue
                        }
                        // 存在多个相同version导致的，再次过滤
                        var minCountrySize = 100000
                        for (params1 in versionKeyParams) {
                            if (k == params1.key && params1.boundary.countrySize < minCountrySize) {
                                minCountrySize = params1.boundary.countrySize
                            }
                        }
                        // Every param tied at the minimum is kept. Several may remain for one key,
                        // and a later one overwrites an earlier one in data.
                        for (params1 in versionKeyParams) {
                            if (params1.boundary.countrySize == minCountrySize) {
                                minCountryParams.add(params1)
                            }
                        }
                    }
                    LogUtil.log(2, "abtest---", "目标param = $minCountryParams")
                    // 循环params，计算生成值
                    for (param in minCountryParams) {
                        // layer_id拼接salt后取十六进制串，截取第16位之后的部分对100取模，作为bucket下标
                        var tagIdSource = "${param.layer_id}$salt"
                        val md5 = MD5Utils.md5Hex(tagIdSource)
                        tagIdSource = md5.substring(16)
                        // substring(16) drops the first 16 hex characters, and the rest is read in
                        // base 16 and reduced mod 100. For example, a tail of "ff" gives 255 mod
                        // 100 = 55. The same layer_id and salt always give the same bucket index.
                        val bigInteger_mod_100 = BigInteger(tagIdSource, 16).mod(BigInteger("100"))
                        val layerBucketId_a = bigInteger_mod_100.toInt()
                        var testTagId = ""
                        // 非过期数据才走runtime计算
                        if (param.expired == null) {
                            // layers must be non-null, and a layer_id with no matching layer also
                            // leaves the tag empty.
                            val layerBucket = config.layers.firstOrNull {
                                it.id == param.layer_id
                            }
                            if (layerBucket != null) {
                                testTagId = when {
                                    // An index past the bucket list also yields an empty tag and
                                    // therefore the default value. For example, bucket 55 with
                                    // only 50 buckets.
                                    layerBucket.buckets!!.isEmpty() -> "" // 默认
                                    layerBucket.buckets!!.size > layerBucketId_a -> layerBucket.buckets!![layerBucketId_a]
                                    else -> ""
                                }
                            }
                        }
                        // 命中bucket时取对应tag的值
                        if (!TextUtils.isEmpty(testTagId)) {
                            val finalTestTagId = testTagId
                            // If no value carries the hit tag, the key gets no data entry. The key
                            // is still listed under that tag below.
                            val finalOne = param.value.firstOrNull {
                                it.tag == finalTestTagId
                            }
                            if (finalOne != null) {
                                resTestInfo.data!![param.key] = finalOne.value
                            }
                        } else {
                            // 没有bucket时默认取当前param所配置的第一个值
                            if (param.value != null && param.value.size > 0) {
                                resTestInfo.data!![param.key] = param.value[0].value
                            }
                        }
                        if (!TextUtils.isEmpty(testTagId)) {
                            // tags groups param keys by the bucket tag they hit, appending to the
                            // list when the tag was already seen.
                            var testTagsVal = resTestInfo.tags!![testTagId]
                            if (testTagsVal == null) {
                                testTagsVal = ArrayList()
                            }
                            testTagsVal.add(param.key)
                            resTestInfo.tags!![testTagId] = testTagsVal
                        }
                    }
                    val toJson = Gson().toJson(resTestInfo)
                    // Both latest and current are overwritten here, unlike AbTestSaver, so the
                    // locally computed result takes effect at once for getTestValue.
                    if (!TextUtils.isEmpty(toJson)) {
                        FenlaZoApp.instance.putString(
                            "sp_latest_ab_test_key", toJson
                        )
                        FenlaZoApp.instance.putString(
                            "sp_curr_ab_test_key", toJson
                        )
                        LogUtil.log(2, "abtest---", "本地计算数据为：$toJson")
                        // 当值不为空时，才存储
                        val oldTagsMap: HashMap<String, String> = HashMap()
                        // The tag-to-keys map is inverted to key-to-tag. When no tag was hit, the
                        // saved old-tags map is left unchanged.
                        if (resTestInfo.tags != null && resTestInfo.tags!!.size > 0) {
                            for ((key, value) in resTestInfo.tags!!.entries) {
                                for (tag in value) {
                                    oldTagsMap[tag] = key
                                }
                            }
                            // 保存历史tags
                            TestSPUtil.saveOldTagsMap(oldTagsMap)
                        }
                    }
                }
            }
        }
    }
}
