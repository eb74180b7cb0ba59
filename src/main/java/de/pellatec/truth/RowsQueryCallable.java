/*
 * Runs one of two Room jobs for GhdDao, chosen by kind. Kind 0 runs the supplied RoomSQLiteQuery
 * and maps each row to a TrackInfo. Any other kind inserts an ArrayList of entities inside a
 * transaction and returns their row ids. The argument's type must match the kind, or the cast
 * throws ClassCastException.
 */
package de.pellatec.truth;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.pellatec.truth.components.room.GtDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RowsQueryCallable implements Callable {
   public final int kind;
   public final GhdDao dao;
   public final Object argument;

   public RowsQueryCallable(GhdDao dao, Object argument, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.argument = argument;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0: {
         GtDatabase_Impl database = this.dao.database;
         RoomSQLiteQuery query = (RoomSQLiteQuery)this.argument;
         Cursor cursor = DBUtil.query(database, query, false, null);
         ArrayList rows;
         try {
            // Each lookup throws IllegalArgumentException if its column is missing from the
            // result, before any row is read.
            int leadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "");
            int ccIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cc");
            int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "");
            int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "");
            int trailingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "");
            // Sized to the cursor's row count so the list need not grow in the loop. An empty
            // result gives an empty list, never null.
            rows = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
               long leading = cursor.getLong(leadingIndex);
               // Text columns are checked for SQL NULL and mapped to Java null, while the two long
               // columns are read without any null check.
               String cc = cursor.isNull(ccIndex) ? null : cursor.getString(ccIndex);
               String firstText = cursor.isNull(firstTextIndex) ? null : cursor.getString(firstTextIndex);
               String secondText = cursor.isNull(secondTextIndex) ? null : cursor.getString(secondTextIndex);
               long trailing = cursor.getLong(trailingIndex);
               // The constructor takes the trailing long before the second text value, which is
               // not the order in which the columns are read.
               rows.add(new TrackInfo(leading, cc, firstText, trailing, secondText));
            }
         } finally {
            // The cursor is closed and the query released even if a lookup or read throws, so the
            // pooled query is always handed back.
            cursor.close();
            query.release();
         }

         return rows;
      }
      default: {
         RoomDatabase database = this.dao.database;
         // The transaction makes the bulk insert all-or-nothing. If insertion throws,
         // setTransactionSuccessful is skipped and endTransaction rolls back every row.
         database.beginTransaction();
         List ids;
         try {
            ids = this.dao.insertion.insertAndReturnIdsList((ArrayList)this.argument);
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }

         return ids;
      }
      }
   }
}
