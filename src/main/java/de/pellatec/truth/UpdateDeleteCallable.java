/*
 * Runs one of two shared single-parameter SQL statements from GhdDao, with the stored id bound to
 * the first placeholder, inside a transaction. It returns the affected row count as an Integer.
 * Kind 0 uses the dao's update statement and every other kind uses its select statement; both are
 * executed through executeUpdateDelete.
 */
package de.pellatec.truth;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateDeleteCallable implements Callable {
   public final int kind;
   public final GhdDao dao;
   public final long id;

   public UpdateDeleteCallable(GhdDao dao, long id, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.id = id;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0: {
         SharedSQLiteStatement update = this.dao.update;
         RoomDatabase database = this.dao.database;
         // The statement acquired here must be released in the outer finally on every path,
         // failures included.
         SupportSQLiteStatement statement = update.acquire();
         statement.bindLong(1, this.id);
         Integer rows;
         try {
            // The id is bound before the transaction begins. The change commits only if
            // executeUpdateDelete returns normally; otherwise endTransaction rolls it back.
            database.beginTransaction();
            try {
               // The count is autoboxed because call returns an Object; an id that matches no row
               // yields 0.
               rows = statement.executeUpdateDelete();
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
         } finally {
            update.release(statement);
         }

         return rows;
      }
      default: {
         SharedSQLiteStatement select = this.dao.select;
         RoomDatabase database = this.dao.database;
         SupportSQLiteStatement statement = select.acquire();
         statement.bindLong(1, this.id);
         Integer rows;
         try {
            database.beginTransaction();
            try {
               rows = statement.executeUpdateDelete();
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
         } finally {
            select.release(statement);
         }

         return rows;
      }
      }
   }
}
