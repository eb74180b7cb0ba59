package com.tordato.countryradios.screens.main

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's database of generated content (the suggestions), one per process: MainActivity's start
 * counts its rows (generationContentDao) to decide whether the suggestions alarm is set up.
 */
class MyTunerDb private constructor(context: Context) : SQLiteOpenHelper(context, "mytuner.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE generation_content (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun generationContentDao(): GenerationContentDao = GenerationContentDao(this)

    class GenerationContentDao(private val db: MyTunerDb) {
        /** The number of generated content rows. */
        fun getAllItemCount(): Int =
            DatabaseUtils.queryNumEntries(db.readableDatabase, "generation_content").toInt()
    }

    companion object {
        @Volatile
        private var instance: MyTunerDb? = null

        fun getInstance(context: Context): MyTunerDb =
            instance ?: synchronized(this) {
                instance ?: MyTunerDb(context.applicationContext).also { instance = it }
            }
    }
}
