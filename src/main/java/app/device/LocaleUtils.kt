/*
 * Works out a two-letter country code and a language tag from device settings. getCountryCode
 * normally returns the configuration locale's country. Only if that read throws does it try
 * telephony sources in turn: the SIM, then the CDMA home operator through SystemProperties, then
 * the network. After that it tries the locale again and finally returns "US". getLanguageTag uses
 * the system locale and adds a script suffix for Chinese.
 */
package app.device

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.lang.reflect.InvocationTargetException
import java.util.Locale

object LocaleUtils {
    /**
     * Returns the country of the configuration locale; if that fails, falls back to the SIM,
     * CDMA operator or network country, then the locale again, and finally "US".
     */
    fun getCountryCode(context: Context): String {
        try {
            return context.resources.configuration.locale.country
        } catch (e: Exception) {
            // Fallback path, reached only when reading the configuration locale throws.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var countryCode = telephonyManager.simCountryIso
            // A SIM country is accepted only when it has exactly two characters.
            if (countryCode != null && countryCode.length == 2) {
                countryCode = countryCode.toUpperCase(Locale.ROOT)
            } else if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                // Reads the CDMA home operator through reflection; any reflection failure listed
                // below gives null.
                val cmdaCountryIso: String? = try {
                    val systemProperties = Class.forName("android.os.SystemProperties")
                    val getMethod = systemProperties.getMethod("get", *arrayOf<Class<*>>(String::class.java))
                    val homeOperator = getMethod.invoke(systemProperties, *arrayOf<Any>("ro.cdma.home.operator.numeric")) as String
                    if (!TextUtils.isEmpty(homeOperator)) {
                        // Only the first three digits pick the country: "310260" gives mcc 310 and
                        // maps to "US" by the table below.
                        var mcc = Integer.parseInt(homeOperator)
                        if (homeOperator.length > 3)
                            mcc = Integer.parseInt(homeOperator.substring(0, 3))
                        when (mcc) {
                            310, 311, 312, 316 -> "US"
                            330 -> "PR"
                            414 -> "MM"
                            619 -> "SL"
                            450 -> "KR"
                            204 -> "NL"
                            255 -> "UA"
                            262 -> "DE"
                            247 -> "LV"
                            434 -> "UZ"
                            232 -> "AT"
                            283 -> "AM"
                            634 -> "SD"
                            455 -> "MO"
                            460 -> "CN"
                            else -> null
                        }
                    } else null
                } catch (e1: ClassNotFoundException) {
                    null
                } catch (e1: NoSuchMethodException) {
                    null
                } catch (e1: IllegalAccessException) {
                    null
                } catch (e1: InvocationTargetException) {
                    null
                } catch (e1: NullPointerException) {
                    null
                }

                // A null or empty CDMA result leaves countryCode as the SIM value.
                if (!TextUtils.isEmpty(cmdaCountryIso))
                    countryCode = cmdaCountryIso?.toLowerCase()
            } else {
                val networkCountryIso = telephonyManager.networkCountryIso
                if (!TextUtils.isEmpty(networkCountryIso))
                    countryCode = networkCountryIso.toLowerCase()
            }
            // Lowercased values from the CDMA or network path are uppercased here, so callers
            // always get uppercase from this return.
            if (countryCode != null && countryCode.length == 2)
                return countryCode.toUpperCase(Locale.ROOT)
                // API 24 and later use the first entry of the locale list.
                val locale: Locale = if (Build.VERSION.SDK_INT >= 24)
                    context.resources.configuration.locales[0]
                else
                    context.resources.configuration.locale
            countryCode = locale.country
            // A country that is missing or not two letters falls back to "US".
            return if (countryCode != null && countryCode.length == 2) countryCode.toUpperCase(Locale.ROOT) else "US"
        }
    }

    /**
     * Returns the uppercased language, for example "EN", or "ZH_HANS" for China and "ZH_HANT" for
     * any other Chinese region.
     */
    fun getLanguageTag(): String {
        val locale: Locale = if (Build.VERSION.SDK_INT >= 24)
            Resources.getSystem().configuration.locales[0]
        else
            Resources.getSystem().configuration.locale
        val language = locale.language.toUpperCase(Locale.ROOT)
        val builder = StringBuilder(language)
        if (language.toUpperCase(Locale.ROOT) == "ZH")
            builder.append("_" + if (locale.country.toUpperCase(Locale.ROOT) == "CN") "HANS" else "HANT")
        return builder.toString()
    }
}
