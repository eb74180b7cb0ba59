/*
 * Supplies the SQL for Room's SharedSQLiteStatement, which compiles a query once and reuses it
 * across acquire and release calls. The fixed queryIndex picks one DELETE string, so each DAO
 * builds its own instance with the index of the statement it needs. Callers must bind every ?
 * placeholder before executing the statement.
 */
package com.obrazo.sdk.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * SharedSQLiteStatement holding the delete queries of several DAO classes,
 * the query being selected by an index.
 */
public final class DeleteQueryStatement extends SharedSQLiteStatement {

  /** The query type index used to differentiate different delete operations */
  public final int queryIndex;

  /**
   * Constructor for DeleteQueryStatement.
   *
   * @param database The Room database instance
   * @param queryIndex Integer identifier to select different SQL DELETE queries
   */
  public DeleteQueryStatement(final RoomDatabase database, int queryIndex) {
    super(database);
    this.queryIndex = queryIndex;
  }

  @Override
  public String createQuery() {
    // Any index outside 0 to 26, negative ones included, falls to the default branch and clears
    // the whole ghd table.
    switch (queryIndex) {
      case 0:
        return "DELETE FROM filetransferserver";
      case 1:
        return "DELETE FROM filetransfermetric";
      case 2:
        // With 100 bound to the placeholder, every gamelatency row except the 100 with the newest
        // timestamp is removed.
        return "DELETE FROM gamelatency WHERE id NOT IN (SELECT id FROM gamelatency ORDER BY timestamp DESC LIMIT ?)";
      case 3:
        return "DELETE FROM game";
      case 4:
        return "DELETE FROM gameinfometric";
      case 5:
        return "DELETE FROM gameinfometric WHERE gameName = ? AND serverUrl = ? AND isUnderAdditionalLoad = ? AND isCached = ?";
      case 6:
        return "DELETE FROM pageloadscore";
      case 7:
        return "DELETE from pageloadscore WHERE timestamp < ?";
      case 8:
        return "DELETE FROM pageloadmetric";
      case 9:
        return "DELETE FROM pingdetailsreport";
      case 10:
        return "DELETE FROM preferences";
      case 11:
        return "DELETE FROM settings";
      case 12:
        return "DELETE FROM shortformvideometric";
      case 13:
        return "DELETE FROM speedtestvideometric";
      case 14:
        return "DELETE FROM timestamps";
      case 15:
        return "DELETE FROM traceroutemetric";
      case 16:
        return "DELETE FROM TrafficProfileMetric";
      case 17:
        return "DELETE FROM timetointeractionmetric";
      case 18:
        return "DELETE FROM videoloadscore";
      case 19:
        return "DELETE from videoloadscore WHERE timestamp < ?";
      case 20:
        return "DELETE FROM videometric";
      case 21:
        return "DELETE FROM voicecallmetric";
      case 22:
        return "DELETE FROM wifiinfometric";
      case 23:
        return "DELETE FROM events";
      case 24:
        // sqlite_sequence is SQLite's bookkeeping table for AUTOINCREMENT, so this resets the next
        // id generated for events.
        return "DELETE FROM sqlite_sequence WHERE name='events'";
      case 25:
        return "DELETE FROM ghd WHERE ca < ?";
      case 26:
        // Same keep-newest pattern as index 2, ordered by ca instead of timestamp; binding 50
        // keeps the 50 rows with the largest ca.
        return "DELETE FROM ghd WHERE id NOT IN (SELECT id FROM ghd ORDER BY ca DESC LIMIT ?)";
      default:
        return "DELETE FROM ghd";
    }
  }
}
