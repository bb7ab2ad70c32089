/*
 * Formats and parses dates with a new SimpleDateFormat per call in the default locale, and derives
 * day and month boundaries from Calendar. Parsing tries the full date-time pattern first and then
 * the date-only one. On failure each caller picks its own fallback: the current time, 0, an empty
 * string or the text itself. Day comparisons work on the first ten characters of the text, the
 * "yyyy-MM-dd" part.
 */
package com.talvilia.cashpos.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates as the server and the local database write them: "yyyy-MM-dd HH:mm:ss" text, unless a
 * format is given.
 */
object DateUtil {

    const val FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_DATE = "yyyy-MM-dd"

    /**
     * A fresh formatter on each call, since a SimpleDateFormat instance keeps parse state and must
     * not be shared across threads.
     */
    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault())

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    @JvmStatic
    fun getStringDate(): String = toString(Date(), FORMAT_DATE_TIME)

    @JvmStatic
    fun getNowDate(): Date = Date()

    /**
     * 当前日期 yyyy-MM-dd
     */
    @JvmStatic
    fun getNowDateStr(): String = toString(Date(), FORMAT_DATE)

    @JvmStatic
    fun toString(date: Date?, pattern: String): String {
        if (date == null) return ""
        return format(pattern).format(date)
    }

    /**
     * 日期 yyyy-MM-dd
     */
    @JvmStatic
    fun dateToStr(date: Date?): String = toString(date, FORMAT_DATE)

    /**
     * 时间 yyyy-MM-dd HH:mm:ss
     */
    @JvmStatic
    fun date2yMdHmss(date: Date?): String = toString(date, FORMAT_DATE_TIME)

    /**
     * The date in [pattern], or null when the text does not match it.
     */
    @JvmStatic
    fun parseDate(text: String?, pattern: String): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            // SimpleDateFormat.parse needs only the start of the text to match, so the date-only
            // pattern also accepts full date-time text.
            format(pattern).parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" text as a Date; text holding only the date part counts from its
     * midnight, and text that is no date gives the current time.
     */
    @JvmStatic
    fun strToDateTime(text: String?): Date {
        return parseDate(text, FORMAT_DATE_TIME) ?: parseDate(text, FORMAT_DATE) ?: Date()
    }

    @JvmStatic
    fun strToDate(text: String?): Date = strToDateTime(text)

    /**
     * "yyyy-MM-dd HH:mm:ss" text in milliseconds since 1970; 0 when it is no date.
     */
    @JvmStatic
    fun strToTime(text: String?): Long {
        return (parseDate(text, FORMAT_DATE_TIME) ?: parseDate(text, FORMAT_DATE))?.time ?: 0L
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" text rewritten in [pattern] (e.g. "MM-dd HH:mm"); "" when it is no date.
     */
    @JvmStatic
    fun strToStr(text: String?, pattern: String): String {
        val date = parseDate(text, FORMAT_DATE_TIME) ?: parseDate(text, FORMAT_DATE) ?: return ""
        return toString(date, pattern)
    }

    /**
     * Text in [fromPattern] rewritten in [toPattern]; the text itself when it does not match.
     */
    @JvmStatic
    fun convertOtherFormat(text: String?, fromPattern: String, toPattern: String): String {
        // Null text that matches nothing gives "".
        val date = parseDate(text, fromPattern) ?: return text ?: ""
        return toString(date, toPattern)
    }

    /**
     * A time in milliseconds (or in seconds, as some platforms send it) written in [pattern].
     */
    @JvmStatic
    fun longToStr(time: Long?, pattern: String): String {
        // Null, zero and negative times give "".
        if (time == null || time <= 0) return ""
        // Values below 100,000,000,000 are taken as seconds: a 10-digit time is multiplied by
        // 1000, a 13-digit one is used as is.
        val millis = if (time < 100_000_000_000L) time * 1000 else time
        return toString(Date(millis), pattern)
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" text as "MM-dd HH:mm"; "" when it is no date.
     */
    @JvmStatic
    fun dateToStrMonthDay(text: String?): String = strToStr(text, "MM-dd HH:mm")

    @JvmStatic
    fun str2LocalDate(text: String?, pattern: String): LocalDate? {
        if (text.isNullOrEmpty()) return null
        return try {
            // Any parse or pattern error gives null.
            LocalDate.parse(text, DateTimeFormatter.ofPattern(pattern))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Compares the days (the "yyyy-MM-dd" part) of two texts: -1 when the first is earlier, 0 on
     * the same day, 1 when it is later.
     */
    @JvmStatic
    fun compareDay(first: String?, second: String?): Int {
        val day1 = (first ?: "").take(10)
        val day2 = (second ?: "").take(10)
        // The fixed-width, zero-padded day text sorts like the dates it holds. String.compareTo
        // may return any size, hence the clamp. A null side counts as "" and sorts first.
        return day1.compareTo(day2).coerceIn(-1, 1)
    }

    /**
     * Two dates match when their "yyyy-MM-dd" text in the default locale and time zone is equal.
     */
    @JvmStatic
    fun isSameDay(date1: Date, date2: Date): Boolean = dateToStr(date1) == dateToStr(date2)

    /**
     * 星期几: 1 Monday … 7 Sunday
     */
    @JvmStatic
    fun getDayOfWeek(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar counts Sunday as 1 to Saturday as 7; minus one makes Monday 1 and Sunday 0,
        // which is moved to 7.
        val day = calendar.get(Calendar.DAY_OF_WEEK) - 1
        return if (day == 0) 7 else day
    }

    /**
     * Seconds from [start] to [end]; each is "yyyy-MM-dd HH:mm:ss" text or a time in milliseconds
     * (seconds when it has 10 digits or fewer).
     */
    @JvmStatic
    fun getTwoDateDiffSeconds(start: String?, end: String?): Long {
        // Integer division drops the remainder: 1500 ms apart gives 1, and the result is negative
        // when end is earlier.
        return (toMillis(end) - toMillis(start)) / 1000
    }

    private fun toMillis(text: String?): Long {
        val value = text?.trim() ?: return 0L
        val number = value.toLongOrNull()
        // A digits-only value of up to 10 characters is seconds, and a longer one is milliseconds.
        // Other text is parsed as a date; null text or text that is no date counts as 0.
        if (number != null) return if (value.length <= 10) number * 1000 else number
        return strToTime(value)
    }

    private fun dayStart(daysAgo: Int): Calendar {
        val calendar = Calendar.getInstance()
        // Days are subtracted before the time is cleared, so the result is that earlier day's
        // midnight in the default time zone.
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    private fun dayEnd(daysAgo: Int): Calendar {
        val calendar = dayStart(daysAgo)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return calendar
    }

    /**
     * 今天开始 yyyy-MM-dd 00:00:00
     */
    @JvmStatic
    fun getTodayStartTime(): String = toString(dayStart(0).time, FORMAT_DATE_TIME)

    /**
     * 今天结束 yyyy-MM-dd 23:59:59
     */
    @JvmStatic
    fun getTodayEndTime(): String = toString(dayEnd(0).time, FORMAT_DATE_TIME)

    @JvmStatic
    fun getPastDayStartTime(days: Int): String = toString(dayStart(days).time, FORMAT_DATE_TIME)

    @JvmStatic
    fun getPastDayEndTime(days: Int): String = toString(dayEnd(days).time, FORMAT_DATE_TIME)

    /**
     * The start of the day [months] months back from today.
     */
    @JvmStatic
    fun getPastMonthStartTime(months: Int): String {
        val calendar = dayStart(0)
        // Calendar keeps the day within the target month: a 31st moved back into a 30-day month
        // lands on the 30th.
        calendar.add(Calendar.MONTH, -months)
        return toString(calendar.time, FORMAT_DATE_TIME)
    }

    /**
     * The start (00:00:00) of the day of a "yyyy-MM-dd HH:mm:ss" text.
     */
    @JvmStatic
    fun getDailyStartTime(text: String?): String = (text ?: getNowDateStr()).take(10) + " 00:00:00"

    /**
     * The end (23:59:59) of the day of a "yyyy-MM-dd HH:mm:ss" text.
     */
    @JvmStatic
    fun getDailyEndTime(text: String?): String = (text ?: getNowDateStr()).take(10) + " 23:59:59"
}
