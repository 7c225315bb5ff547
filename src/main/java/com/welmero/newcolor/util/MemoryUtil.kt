/*
 * Rates the device into a tier from its Android version, total RAM and highest CPU clock, and
 * caches a low-end flag derived from that tier. The tier is computed once through a lazy delegate
 * whose initializer is DeviceTierComputer. isLowEndDevice reads the tier only while lowEndDevice
 * is still null and then stores the answer there. The first tier read needs App.instance to be
 * set, since the computer dereferences it with !!.
 */
package com.welmero.newcolor.util

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import app.coloring2.CpuInfo
import com.welmero.newcolor.App
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object MemoryUtil {
    @JvmField
    var lowEndDevice : Boolean?=null

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still run
     * DeviceTierComputer only once.
     */
    private val deviceTier = lazy(DeviceTierComputer)

    /** The device's tier (0 low-end, 2 high-end), computed once. */
    fun getDeviceTier(): Int = deviceTier.value

    fun isLowEndDevice(): Boolean {
        val cached = lowEndDevice
        return cached ?: run {
            val isLowEnd = deviceTier.value == 0
            lowEndDevice = isLowEnd
            isLowEnd
        }
    }

    /**
     * Rates the device from its total memory and highest CPU clock; 0 marks a low-end device.
     */
    private object DeviceTierComputer : Function0<Int> {
        override fun invoke(): Int {
            val context = App.instance!!
            // Below API 26 the device is tier 0, with no further probing.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) 0
            else {
                val cpuPathPrefix = "/sys/devices/system/cpu/cpu"
                val memoryInfo = ActivityManager.MemoryInfo()
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.getMemoryInfo(memoryInfo)
                // Shifting by 20 turns bytes into MiB; 3 GiB gives 3072, which lands in memory
                // level 2.
                val totalMemMb = memoryInfo.totalMem shr 20
                val memoryLevel = when {
                    totalMemMb <= 2000 -> 0
                    totalMemMb <= 3000 -> 1
                    totalMemMb <= 4000 -> 2
                    totalMemMb <= 6000 -> 3
                    else -> 4
                }
                // Tries the possible list, then the present list, treating -1 as unreadable, then
                // counts cpu directories; an exception yields -1, which leaves the frequency loop
                // empty.
                val cpuNum = try {
                    var count = CpuInfo.readCpuCountFile("/sys/devices/system/cpu/possible")
                    if (count == -1) {
                        count = CpuInfo.readCpuCountFile("/sys/devices/system/cpu/present")
                    }
                    if (count == -1) {
                        count = File("/sys/devices/system/cpu/").listFiles(CpuInfo.CPU_DIR_FILTER).size
                    }
                    count
                } catch (e: Exception) {
                    -1
                }
                // Holds kHz, the unit of cpuinfo_max_freq, and keeps the largest value across
                // cores.
                var mhz = -1
                try {
                    for (cpuIndex in 0 until cpuNum) {
                        val s = "$cpuPathPrefix$cpuIndex/cpufreq/cpuinfo_max_freq"
                        val file = File(s)
                        if (file.exists() && file.canRead()) {
                            val bytes = ByteArray(128)
                            val inputStream = FileInputStream(file)
                            try {
                                inputStream.read(bytes)
                                var length = 0
                                // Takes only the leading digits, so the trailing newline is
                                // dropped; a file without leading digits parses an empty string,
                                // and its NumberFormatException skips that core.
                                while (Character.isDigit(bytes[length].toInt()) && length < 128) {
                                    length++
                                }
                                val parseInt = String(bytes, 0, length).toInt()
                                if (parseInt > mhz) {
                                    mhz = parseInt
                                }
                            } catch (e: NumberFormatException) {
                            } finally {
                                inputStream.close()
                            }
                        }
                    }
                    // Only when no core reported a frequency are the first 1024 bytes of
                    // /proc/cpuinfo scanned for a line starting with cpu MHz.
                    if (mhz == -1) {
                        var parseInt: Int
                        FileInputStream("/proc/cpuinfo").use { fileInputStream ->
                            parseInt = try {
                                val buffer = ByteArray(1024)
                                val read = fileInputStream.read(buffer)
                                var value = -1
                                var lineStart = 0
                                search@ while (lineStart < read) {
                                    val c = buffer[lineStart].toInt().toChar()
                                    // A line start is position 0 or the byte after a newline;
                                    // characters from there are matched against cpu MHz, and on
                                    // the last matching character parseNumber reads from that
                                    // position.
                                    if (c == '\n' || lineStart == 0) {
                                        if (c == '\n') {
                                            lineStart++
                                        }
                                        for (pos in lineStart until read) {
                                            val textIndex = pos - lineStart
                                            if (buffer[pos].toInt().toChar() != "cpu MHz"[textIndex]) {
                                                break
                                            }
                                            if (textIndex == "cpu MHz".length - 1) {
                                                value = CpuInfo.parseNumber(pos, buffer)
                                                break@search
                                            }
                                        }
                                    }
                                    lineStart++
                                }
                                value
                            } catch (e: IOException) {
                                -1
                            } catch (e: NumberFormatException) {
                                -1
                            }
                        }
                        // Converts MHz to kHz to match sysfs; if the scan failed, -1 becomes -1000
                        // and mhz stays -1.
                        val freqFromMhz = parseInt * 1000
                        if (freqFromMhz > mhz) {
                            mhz = freqFromMhz
                        }
                    }
                } catch (e: IOException) {
                    mhz = -1
                }
                // -1 divides to 0, so an unknown clock rates as cpuLevel 0 and the tier as 0.
                val maxFreqMhz = mhz / 1000
                val cpuLevel = if (maxFreqMhz <= 1600) {
                    0
                } else if (maxFreqMhz <= 2000) {
                    1
                } else if (maxFreqMhz <= 2500) {
                    2
                } else {
                    3
                }
                // Memory level 0 or 1, or cpu level 0, gives tier 0; memory level 2 gives 1;
                // higher memory gives 2 when cpuLevel exceeds 1 and 1 otherwise. Example: 8192 MiB
                // is level 4 and 2400000 kHz is 2400 MHz, level 2, so the tier is 2.
                if (!(memoryLevel == 0 || memoryLevel == 1 || cpuLevel == 0)) {
                    if (memoryLevel == 2 && cpuLevel >= 0) {
                        return 1
                    }
                    if (memoryLevel <= 2) {
                        return -1
                    }
                    return if (cpuLevel > 1) 2 else 1
                }
                return 0
            }
        }

    }

    class JvmMemoryAllocException : Exception()
}
