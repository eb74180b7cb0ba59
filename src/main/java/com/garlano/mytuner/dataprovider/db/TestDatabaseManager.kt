/*
 * Deliberately truncates the app's local ituner.sqlite. corruptDB copies the file to
 * ituner2.sqlite in 1 KB blocks and stops after a random number of blocks. It then deletes the
 * original and renames the shorter copy into its place.
 */
package com.garlano.mytuner.dataprovider.db

import android.app.Activity
import android.content.Context

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import timber.log.Timber

object TestDatabaseManager {

    /**
     * nextInt(100) gives 0 to 99 and values below 50 trigger corruptDB, so about half of the calls
     * corrupt the file. Exceptions are logged, not thrown.
     */
    fun randomCorruptDB(activity: Activity) {
        try {
            val random = kotlin.random.Random.nextInt(100)
            if (random < 50) {
                TestDatabaseManager.corruptDB(activity)
            }
        } catch (e: Exception) {
            Timber.w(e,"Error corrupting DB")
        }
    }

    /**
     * Corrupts the local database of the app to test for corruption: a copy
     * truncated after a random number of 1 KB blocks replaces the original.
     */
    @Throws(IOException::class)
    fun corruptDB(context: Context) {
        val rightDbPath = context.getDatabasePath("ituner.sqlite").absolutePath
        val finalDbPath = rightDbPath.replace(Regex("ituner.sqlite"), "ituner2.sqlite")

        val oldInFile = File(rightDbPath)
        if (!oldInFile.exists()) {
            Timber.d("Original database doesn't exist, skipping corruptDB()")
            return
        }

        Timber.d("Corrupting DB")

        val corruptedDbFile = oldInFile
        val input = corruptedDbFile.inputStream()

        val outFichero = File(finalDbPath).apply {
            createNewFile()
        }

        val output = FileOutputStream(outFichero)

        val buf = ByteArray(1024)

        var now = 0
        // maxSteps ranges from 90 to 132, and that many 1 KB blocks are written before stopping. A
        // file with no more blocks than that, such as 100 KB with maxSteps 120, is copied whole
        // and wasCorrupted stays false.
        val maxSteps = 90 + kotlin.random.Random.nextInt(43)
        var len = input.read(buf)
        var wasCorrupted = false
        while (len > 0) {
            now++
            if (now > maxSteps) {
                wasCorrupted = true
                break
            }
            output.write(buf, 0, len)
            len = input.read(buf)
        }
        Timber.d("copy was corrupted? $wasCorrupted at $now")

        output.close()
        input.close()

        // The original is replaced by the copy; the results of delete and rename are not checked.
        corruptedDbFile.delete()
        corruptedDbFile.parentFile.mkdirs()
        corruptedDbFile.createNewFile()
        outFichero.renameTo(corruptedDbFile)
    }
}
