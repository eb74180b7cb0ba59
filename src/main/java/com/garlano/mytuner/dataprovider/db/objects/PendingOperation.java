/*
 * Queues favourite add and remove operations in a greenDAO table. Each row holds an int type, a
 * millisecond timestamp and the element map serialised to JSON. registerOperation stores one
 * operation, getAll reads the whole table and then empties it, and saveAll writes a collection of
 * wrapped rows back in one transaction. Each wrapper decodes its JSON back into a map and turns
 * its type into a string.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import android.database.sqlite.SQLiteDatabase;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOOperation;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOOperationDao;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class PendingOperation {

    public static final String OPERATION_FAVS_REMOVE_STRING = "remove";
    public static final String OPERATION_FAVS_ADD_STRING = "add";

    /**
     * Int codes stored in the row; translateTypeToString maps them to the strings above.
     */
    public static final int OPERATION_FAVS_REMOVE = 1;
    public static final int OPERATION_FAVS_ADD = 2;

    private final GDAOOperation mDbOperation;

    private PendingOperation(GDAOOperation operation){
        mDbOperation = operation;
    }

    public HashMap<String , Object> getElement(){
        HashMap<String, Object> res = null;
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
        // The JSON comes back as a generic map, so Gson returns numbers as Double; for example, a
        // stored 42 reads back as 42.0. A null column gives a null map.
        res = gson.fromJson(mDbOperation.getObject_id(), type);
        return res;
    }

    public String getAction(){
        return PendingOperation.translateTypeToString(mDbOperation.getOperation_type());
    }

    private static List<PendingOperation> convertList(List<GDAOOperation> daoOperations){
        if (daoOperations == null) {
            return null;
        }

        ArrayList<PendingOperation> operations = new ArrayList<>();

        for (GDAOOperation daoOperation : daoOperations) {
            if (daoOperation != null) {
                operations.add(new PendingOperation(daoOperation));
            }
        }

        return operations;
    }
    //---------------------------------------------------------------//
    // Operations
    //---------------------------------------------------------------//

    public static void registerOperation(DaoSession daoSession, int operation, HashMap<String, Object> element){

        Gson gson = new Gson();
        GDAOOperation dbOperation = new GDAOOperation();

        // The object_id column holds the whole element map as JSON, not a single id.
        dbOperation.setObject_id(gson.toJson(element));
        dbOperation.setOperation_type(operation);
        dbOperation.setTimestamp(System.currentTimeMillis());

        daoSession.getGDAOOperationDao().insertOrReplace(dbOperation);
    }

    public static List<PendingOperation> getAll(DaoSession daoSession) {

        GDAOOperationDao operDao = daoSession.getGDAOOperationDao();

        List<GDAOOperation> resultList = operDao.loadAll();
        // Empties the table right after loading. The returned wrappers keep the loaded rows, so
        // saveAll can store them again.
        daoSession.getGDAOOperationDao().deleteAll();

        return convertList(resultList);
    }

    public static void saveAll(DaoSession daoSession, Collection<PendingOperation> operations) {
        SQLiteDatabase db = daoSession.getDatabase();

        // setTransactionSuccessful comes before endTransaction, so all the inserts commit together
        // as one batch.
        db.beginTransaction();
        {
            for (PendingOperation operation : operations) {
                daoSession.getGDAOOperationDao().insertOrReplace(operation.mDbOperation);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Codes other than 1 and 2 return null, and getAction passes that null on.
     */
    public static String translateTypeToString(int operation){
        switch (operation){
            case OPERATION_FAVS_ADD:
                return OPERATION_FAVS_ADD_STRING;
            case OPERATION_FAVS_REMOVE:
                return OPERATION_FAVS_REMOVE_STRING;
        }
        return null;
    }
}
