/*
 * Uploads all stored ping detail rows in one asynchronous request. sendReports reads every report
 * through the DAO, enqueues the call with a ListingTypeHelper callback that is given this worker
 * and the rows, and keeps both the DAO and the call in fields. cancel uses the stored call to
 * abort a pending request, and RowsClearer deletes the table through the stored DAO. No request is
 * made when the database is absent or the table is empty.
 */
package com.obrazo.sdk.workers;

import android.content.Context;

import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper;
import com.obrazo.sdk.database.DatabaseClient;
import com.obrazo.sdk.database.SDKRoomDatabase;
import com.obrazo.sdk.database.dao.PingDetailsDAO;
import com.obrazo.sdk.networking.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;

public class SendPingDetailsReportWorker extends BaseSendWorker {

    public static final int ZERO_VALUE = 0;

    public PingDetailsDAO pingDetailsDao;
    public Call pingCall;
    /** Drops the stored ping rows once they are sent (or given up on). */
    public final RowsClearer m = new RowsClearer();

    /** Clears the ping details table through the DAO the last send used. */
    public final class RowsClearer {
        /**
         * Does nothing until sendReports has fetched the DAO at least once.
         */
        public void a() {
            if (pingDetailsDao != null) {
                pingDetailsDao.deleteAll();
            }
        }
    }

    @Override
    public final void cancel() {
        // Runs the base cancel first, then aborts any pending upload.
        super.cancel();
        if (pingCall != null) {
            pingCall.cancel();
        }
    }

    public final void sendReports(Context context) {
        SDKRoomDatabase db = DatabaseClient.database;
        try {
            if (db != null) {
                pingDetailsDao = db.pingDetailsDAO();
                ArrayList pingResults = pingDetailsDao.getAllReports();
                // When the table is empty, no request is made and pingCall keeps its value from
                // any earlier send.
                if (!pingResults.isEmpty()) {
                    pingCall = ApiClient.getApi().sendPingDetailsReport("https://results.speedtest.net/reports", pingResults);
                    pingCall.enqueue(new ListingTypeHelper(this, pingResults, false, 16));
                }
            }
        } catch (OutOfMemoryError | Exception e) {
            e.toString();
        }
    }

}
