/*
 * Schedules, restores and cancels local push alarms that fire a set number of days and minutes
 * after the app's first open, keeping one database row per category, day and offset. Scheduling
 * stores a row and then sets an AlarmManager broadcast to LocalPushNotificationReceiver.
 * Rescheduling rebuilds alarms from the stored rows against the given first-open time. Cancelling
 * rebuilds the same intent and request code from a row so that the matching PendingIntent is
 * found. Failures in the public methods are reported to Crashlytics and never thrown to the
 * caller.
 */
package com.tordato.countryradios.localpushes

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import com.tordato.countryradios.localpushes.db.LocalPushScheduledAlarmDatabase
import com.tordato.countryradios.localpushes.db.LocalPushScheduledAlarmEntity
import com.tordato.countryradios.localpushes.spec.CategorySpec
import com.tordato.countryradios.localpushes.spec.LocalPushNotificationSchedule
import com.google.firebase.crashlytics.FirebaseCrashlytics

object AlarmScheduler {

	// Cancels every alarm stored for the category, then removes its rows from the database
	suspend fun cancelAllAlarms(
		app: Application,
		category: CategorySpec,
	) {
		// runCatching sends any exception from the database or AlarmManager to Crashlytics, so a
		// failure leaves the rows and alarms partly processed and gives the caller no error.
		runCatching {
			val dao = LocalPushScheduledAlarmDatabase.getInstance(app).scheduledAlarmDao()
			val alarms = dao.getAlarmsByCategory(category.key)
			val am = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager

			for (alarm in alarms) {
				cancelPendingAlarm(app, am, alarm)
			}

			// Rows are deleted only after cancelling, because each row's requestCode is needed to
			// look up its PendingIntent.
			dao.deleteByCategory(category.key)
		}.exceptionOrNull()?.let { FirebaseCrashlytics.getInstance().recordException(it) }
	}

	// Cancels a single alarm and removes its row from the database
	suspend fun cancelAlarm(
		app: Application,
		alarm: LocalPushScheduledAlarmEntity
	) {
		runCatching {
			val am = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
			cancelPendingAlarm(app, am, alarm)

			val dao = LocalPushScheduledAlarmDatabase.getInstance(app).scheduledAlarmDao()
			// A row is identified by category key, day and offset; the request code is not part of
			// the key.
			dao.delete(alarm.categoryKey, alarm.daysAfterFirstOpen, alarm.offsetMinutes)
		}.exceptionOrNull()?.let { FirebaseCrashlytics.getInstance().recordException(it) }
	}

	// Sets again every stored alarm; alarms whose time has already passed are dropped from the database
	suspend fun rescheduleAllAlarms(
		app: Application,
		firstOpenTimeMillis: Long
	) {
		runCatching {
			val dao = LocalPushScheduledAlarmDatabase.getInstance(app).scheduledAlarmDao()
			val alarms = dao.loadAllSync()

			for (alarm in alarms) {
				// Target time is first open plus whole days plus minutes, minus now; for example,
				// day 2 with offset 30 gives 172,800,000 + 1,800,000 ms after first open.
				val delayMillis = alarm.offsetMinutes * 60_000L +
					(alarm.daysAfterFirstOpen * 86_400_000L + firstOpenTimeMillis) -
					System.currentTimeMillis()

				// A delay of exactly zero is treated as expired here, whereas scheduleAlarm still
				// sets it.
				if (delayMillis <= 0L) {
					dao.delete(alarm.categoryKey, alarm.daysAfterFirstOpen, alarm.offsetMinutes)
				} else {
					setAlarm(
						app,
						alarm.categoryKey,
						alarm.daysAfterFirstOpen,
						alarm.offsetMinutes,
						alarm.requestCode,
						delayMillis
					)
				}
			}
		}.exceptionOrNull()?.let { FirebaseCrashlytics.getInstance().recordException(it) }
	}

	// Stores the alarm and sets it, unless its time lies in the past
	suspend fun scheduleAlarm(
		app: Application,
		category: CategorySpec,
		schedule: LocalPushNotificationSchedule,
		firstOpenTimeMillis: Long
	) {
		runCatching {
			val daysAfterFirstOpen = schedule.daysAfterFirstOpen
			val offsetMinutes = schedule.offsetMinutes
			val delayMillis = offsetMinutes * 60_000L +
				(daysAfterFirstOpen * 86_400_000L + firstOpenTimeMillis) -
				System.currentTimeMillis()
			// runCatching is inline, so this return leaves scheduleAlarm itself, and nothing is
			// stored for a past time.
			if (delayMillis < 0L) return

			// Request code derived from category, day and offset; the intent data keeps alarms with equal codes apart
			val requestCode = daysAfterFirstOpen * 100 + (category.ordinal * 10000 + 24576) +
				(offsetMinutes.hashCode() and 0x7fffffff) % 100

			val dao = LocalPushScheduledAlarmDatabase.getInstance(app).scheduledAlarmDao()
			// The row is written before the alarm is set, so a later cancel or reschedule can find
			// it.
			dao.insert(LocalPushScheduledAlarmEntity(category.key, daysAfterFirstOpen, offsetMinutes, requestCode))

			setAlarm(
				app,
				category.key,
				schedule.daysAfterFirstOpen,
				schedule.offsetMinutes,
				requestCode,
				delayMillis
			)
		}.exceptionOrNull()?.let { FirebaseCrashlytics.getInstance().recordException(it) }
	}

	private fun buildIntent(
		context: Context,
		categoryKey: String,
		daysAfterFirstOpen: Int,
		offsetMinutes: Int
	): Intent =
		Intent(context, LocalPushNotificationReceiver::class.java).apply {
			// PendingIntent matching ignores extras, so the action, the data, the receiver and the
			// request code tell alarms apart.
			action = "com.tordato.localpushes.ACTION_SHOW_LOCAL_PUSH"
			// The data URI is unique per category, day and offset, which keeps the intents of two
			// alarms distinct even when their request codes collide.
			data = Uri.fromParts("localpush", "$categoryKey/$daysAfterFirstOpen/$offsetMinutes", null)
			putExtra("com.tordato.localpushes.EXTRA_CATEGORY_KEY", categoryKey)
			putExtra("com.tordato.localpushes.EXTRA_DAYS_AFTER_FIRST_OPEN", daysAfterFirstOpen)
			putExtra("com.tordato.localpushes.EXTRA_OFFSET_MINUTES", offsetMinutes)
		}

	// Looks up the existing PendingIntent without creating one and cancels it
	private fun cancelPendingAlarm(
		context: Context,
		am: AlarmManager,
		alarm: LocalPushScheduledAlarmEntity
	) {
		val intent = buildIntent(context, alarm.categoryKey, alarm.daysAfterFirstOpen, alarm.offsetMinutes)
		val existingPendingIntent = PendingIntent.getBroadcast(
			context,
			alarm.requestCode,
			intent,
			PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
		)

		if (existingPendingIntent != null) {
			am.cancel(existingPendingIntent)
			// Cancelling the PendingIntent as well as the alarm means a later FLAG_NO_CREATE
			// lookup will not find it again.
			existingPendingIntent.cancel()
		}
	}

	private fun setAlarm(
		context: Context,
		categoryKey: String,
		daysAfterFirstOpen: Int,
		offsetMinutes: Int,
		requestCode: Int,
		delayMillis: Long
	) {
		val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
		// The wall-clock delay is turned into an elapsed-realtime trigger, so changes to the wall
		// clock do not move the alarm.
		val triggerAtMillis = SystemClock.elapsedRealtime() + delayMillis
		val intent = buildIntent(context, categoryKey, daysAfterFirstOpen, offsetMinutes)
		am.setAndAllowWhileIdle(
			AlarmManager.ELAPSED_REALTIME_WAKEUP,
			triggerAtMillis,
			PendingIntent.getBroadcast(
				context,
				requestCode,
				intent,
				PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
			)
		)
	}

}
