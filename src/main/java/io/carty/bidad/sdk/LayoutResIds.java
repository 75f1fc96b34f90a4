package io.carty.bidad.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the SDK's database. The tables are made by the DAOs on first use.
 */
public final class LayoutResIds extends SQLiteOpenHelper {
    public LayoutResIds(Context context) {
        super(context, "carty_bidad_sdk.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
