package net.caldara.isus.service

import android.app.AlarmManager
import android.content.Context
import net.caldara.isus.ISUS

/**
 * The alarms scheduled on the device.
 */
object AlarmService {
    /**
     * The alarm clock the system's AlarmManager will ring next, as a list: empty when none is set.
     */
    fun getAlarmInfos(): List<AlarmManager.AlarmClockInfo> {
        val alarmManager = ISUS.getInstance().context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        return listOfNotNull(alarmManager.nextAlarmClock)
    }
}
