package sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The open-helper callback a database configuration carries: androidx.sqlite's
 * [SupportSQLiteOpenHelper.Callback] under the name the code uses.
 */
abstract class OpenHelperCallback(version: Int) : SupportSQLiteOpenHelper.Callback(version)
