/*
 * Fills a monitoring message builder with storage and memory figures read from Android system
 * services. Each method writes straight into the builder's public fields and catches every
 * Exception, so a failed read never reaches the caller. The memory methods first reset their
 * fields to null, which leaves null when a value is missing or the read fails. The storage method
 * sets nothing beforehand, so its fields keep earlier values on failure.
 */
package com.pelmelix.m2sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import com.pelmelix.m2sdk.data_transmission.ingestion.dtos.MonitoringStatsV10Message;

public abstract class SystemStatsCollector {
    public static final void collectStorageStats(MonitoringStatsV10Message.Builder builder) {
        try {
            // Measures the data partition, where app-private storage lives.
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSizeLong = statFs.getBlockSizeLong();
            // Bytes are blocks times block size, so 1,000,000 available blocks of 4096 bytes gives
            // 4,096,000,000.
            builder.system_available_internal_storage = (statFs.getAvailableBlocksLong() * blockSizeLong);
            builder.system_total_internal_storage = statFs.getBlockCountLong() * blockSizeLong;
        } catch (Exception unused) {
        }
    }

    public static final void collectSystemMemoryStats(MonitoringStatsV10Message.Builder builder, Context context) {
        try {
            // Clearing first means a failure below cannot leave figures from an earlier collection
            // in the builder.
            builder.system_available_memory = null;
            builder.system_current_memory = null;
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (activityManager != null) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                long availableMemory = memoryInfo.availMem;
                // Only positive values are stored; zero or less leaves the field null.
                if (availableMemory > 0) {
                    builder.system_available_memory = availableMemory;
                }
                // Used memory is total minus available, so 8,000,000,000 total with 3,000,000,000
                // available gives 5,000,000,000.
                long usedMemory = memoryInfo.totalMem - memoryInfo.availMem;
                if (usedMemory > 0) {
                    builder.system_current_memory = usedMemory;
                }
            }
        } catch (Exception unused) {
        }
    }

    public static final void collectAppMemoryStats(MonitoringStatsV10Message.Builder builder, Context context) {
        try {
            builder.app_memory = null;
            Debug.MemoryInfo[] processMemoryInfo = ((ActivityManager) context.getSystemService("activity")).getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
            // The request names one pid, so anything other than exactly one entry leaves
            // app_memory null.
            if (processMemoryInfo.length == 1) {
                Debug.MemoryInfo memoryInfo = processMemoryInfo[0];
                // Total PSS is in kilobytes, and multiplying by 1024 gives bytes: 150,000 KB
                // becomes 153,600,000. The multiplication is int, so values above 2,097,151 KB
                // wrap before the cast to long.
                builder.app_memory = (long) (memoryInfo.getTotalPss() * 1024);
            }
        } catch (Exception unused) {
        }
    }
}
