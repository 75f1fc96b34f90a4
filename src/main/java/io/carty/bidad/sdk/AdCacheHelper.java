/*
 * Keeps one shared database handle and Gson instance, created once by init, and reads queued event
 * rows from that database as two parallel arrays of ids and contents. getPairs returns null until
 * init has set up the database.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.util.Pair;

import com.google.gson.Gson;

import java.util.ArrayList;

public abstract class AdCacheHelper {

    public static volatile DatabaseManager cacheDb;
    public static Gson gson;

    public static void init(Context appContext) {
        if (cacheDb == null) {
            synchronized (AdCacheHelper.class) {
                if (cacheDb == null) {
                    cacheDb = DatabaseManager.getInstance(appContext);
                }
                gson = new Gson();
            }
        }
    }

    public static Pair<String[], String[]> getPairs(int limit) {
        if (cacheDb == null) {
            return null;
        }
        DatabaseManager databaseManager = cacheDb;
        if (databaseManager.eventDao == null) {
            // The event DAO is created on the first read and reused by later reads.
            databaseManager.eventDao = new EventDao(databaseManager.database);
        }
        ArrayList<EventRecord> items = databaseManager.eventDao.queryRows(limit);
        // An empty result is returned as null rather than as a pair of empty arrays.
        if (items.isEmpty()) {
            return null;
        }
        int size = items.size();
        String[] idArr = new String[size];
        String[] contentArr = new String[size];
        Pair<String[], String[]> pair = new Pair<>(idArr, contentArr);
        // Index i names the same row in both arrays. For example, 3 rows give an id array and a
        // content array of length 3 each.
        for (int i = 0; i < size; ++i) {
            EventRecord entity = items.get(i);
            idArr[i] = entity.eventId;
            contentArr[i] = entity.content;
        }
        return pair;
    }

}
