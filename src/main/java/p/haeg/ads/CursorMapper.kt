package p.haeg.ads

import android.database.Cursor

/** Reads a stored row of the engine's database back into its model. */
abstract class CursorMapper<T> {
    abstract fun fromCursor(cursor: Cursor?): T?
}
