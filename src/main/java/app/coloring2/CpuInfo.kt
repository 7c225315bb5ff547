/*
 * Reads CPU counts from Linux-style sources, with no shared state between members. CPU_DIR_FILTER
 * picks directory entries named "cpu" plus digits. parseNumber pulls the first integer from one
 * line of a byte buffer. readCpuCountFile reads the first line of a file and hands it to
 * parseCpuRangeCount, which turns "0-N" into N+1. The three functions signal "no result" with -1.
 */
package app.coloring2

import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Pattern

object CpuInfo {
    /**
     * Accepts names made of "cpu" followed only by digits.
     */
    @JvmField
    val CPU_DIR_FILTER = object : FileFilter {
        override fun accept(pathname: File): Boolean {
            val name = pathname.name
            // Plain "cpu" with no digits also passes, since the loop below then runs zero times.
            if (name.startsWith("cpu")) {
                var c: Char
                val length = name.length
                // Starting at index 3 skips the "cpu" prefix, so "cpu12" passes and "cpufreq"
                // fails at 'f'.
                for (index in 3 until length) {
                    c = name[index]
                    if (!Character.isDigit(c)) {
                        return false
                    }
                }
                return true
            }
            return false
        }
    }

    /**
     * Returns the first number on the current line from [start] on, or -1 if there is none.
     */
    @JvmStatic
    fun parseNumber(start: Int, bytes: ByteArray): Int {
        var index = start
        while (index < bytes.size) {
            val b = bytes[index]
            // The search stops at the end of the current line, so a number on a later line is
            // never returned.
            if (b.toInt().toChar() == '\n') {
                break
            }
            // The byte is treated as a code point, so negative bytes never count as digits.
            if (Character.isDigit(b.toInt())) {
                var end = index + 1
                while (end < bytes.size && Character.isDigit(bytes[end].toInt())) {
                    end++
                }
                // The whole run of digits is taken; for example, "ab 42x" scanned from 0 gives 42.
                return String(bytes, index, end - index).toInt()
            }
            index++
        }
        return -1
    }

    @JvmStatic
    fun readCpuCountFile(cpuCountFile: String): Int {
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(cpuCountFile)
            val reader = BufferedReader(InputStreamReader(inputStream))
            // Only the first line is used; for example, "0-3" yields 4.
            val line = reader.readLine()
            reader.close()
            return parseCpuRangeCount(line)
        } catch (ignored: IOException) {
            return -1
        } finally {
            // The finally block also closes the stream when opening or reading failed part way,
            // and errors from close are ignored.
            try {
                inputStream?.close()
            } catch (ignored: IOException) {
            }

        }
    }

    /**
     * Turns a range such as "0-7" into a count; -1 if the line is no such range.
     */
    @JvmStatic
    fun parseCpuRangeCount(line: String): Int {
        // Only a single range starting at 0 matches, so "0-3,5" and "1-3" both give -1.
        val pattern = Pattern.compile("0-[\\d]+$")
        if (!pattern.matcher(line).matches()) return -1
        val cpuRange = line.substring(2)
        // substring(2) drops "0-", so "0-7" gives 7 + 1 = 8.
        return Integer.parseInt(cpuRange) + 1
    }
}
