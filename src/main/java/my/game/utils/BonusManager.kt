/*
 * Works out a daily return bonus from the last visit time kept in private shared preferences.
 * Reading the bonus updates the stored time only on the very first call. Callers must call
 * saveCurrentTime to record a visit; otherwise every read on a later day returns a bonus again.
 * Days are compared by calendar day and year in the device's default time zone.
 */
package my.game.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.Calendar

class BonusManager(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("BonusPrefs", Context.MODE_PRIVATE)

    fun getBonusOrZeroIfVisitedToday(): Int {
        val currentDate = System.currentTimeMillis()

        var lastVisitDate: Long = sharedPreferences.getLong(LAST_VISIT_DATE_KEY, 0)

        // No stored time means a first launch: saving now makes the same-day check below return 0.
        if (lastVisitDate == 0L) {
            saveLastVisitTime(currentDate)
            lastVisitDate = currentDate
        }

        return if (isToday(lastVisitDate, currentDate)) {
            0
        } else {
            calculateBonus(lastVisitDate, currentDate)
        }
    }

    /**
     * One day away gives 50, and each extra day adds 10, capped at 100 from six days on.
     */
    private fun calculateBonus(lastVisitDate: Long, currentDate: Long): Int {
        val daysSinceLastVisit = calculateDaysBetweenVisits(lastVisitDate, currentDate)
        val coefficient = daysSinceLastVisit - 1
        val bonus = 50 + (coefficient * 10)
        return if (bonus > 100) 100 else bonus
    }

    private fun calculateDaysBetweenVisits(lastVisitDate: Long, currentDate: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(lastVisitDate)
        val lastDay = calendar.get(Calendar.DAY_OF_YEAR)
        val lastYear = calendar.get(Calendar.YEAR)

        calendar.setTimeInMillis(currentDate)
        var currentDay = calendar.get(Calendar.DAY_OF_YEAR)
        val currentYear = calendar.get(Calendar.YEAR)

        // Add the length of every year passed since the last visit
        for (year in lastYear until currentYear) {
            calendar.set(Calendar.YEAR, year)
            currentDay += calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
        }

        // Example: last visit on day 365 of a 365-day year and now day 2 of the next year gives
        // 367 - 365 = 2 days, so the bonus is 60.
        return currentDay - lastDay
    }

    private fun isToday(lastVisitDate: Long, currentDate: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(lastVisitDate)
        val lastDay = calendar.get(Calendar.DAY_OF_YEAR)
        val lastYear = calendar.get(Calendar.YEAR)

        calendar.setTimeInMillis(currentDate)
        val currentDay = calendar.get(Calendar.DAY_OF_YEAR)
        val currentYear = calendar.get(Calendar.YEAR)

        return currentDay == lastDay && currentYear == lastYear
    }

    private fun saveLastVisitTime(time: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(LAST_VISIT_DATE_KEY, time)
        editor.apply()
    }

    fun saveCurrentTime() {
        saveLastVisitTime(System.currentTimeMillis())
    }

    companion object {
        private const val LAST_VISIT_DATE_KEY = "last_visit_date"
    }
}
