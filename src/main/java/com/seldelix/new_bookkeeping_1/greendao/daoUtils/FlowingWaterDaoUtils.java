/*
 * Keeps income and expense records in a single SQLite table that the nested helper creates on
 * first open. Records go in through toValues and come back through fromCursor, whose indexes
 * follow the order of COLUMNS. Every read goes through query, so all three lookups share one sort
 * order. Each instance builds its own helper, and the database is opened or created at the first
 * get*Database call.
 */
package com.seldelix.new_bookkeeping_1.greendao.daoUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.seldelix.new_bookkeeping_1.entitys.FlowingWaterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the income and expense records in one SQLite table on the device. Every list comes back
 * grouped by day, newest day first, and within a day the most recently saved record first.
 */
public class FlowingWaterDaoUtils {
    private static final String DATABASE_NAME = "bookkeeping.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE = "flowing_water";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_KEY = "category_key";
    private static final String COLUMN_AMOUNT = "amount";
    private static final String COLUMN_REMARKS = "remarks";
    private static final String COLUMN_YEAR = "belonging_year";
    private static final String COLUMN_MONTH = "belonging_month";
    private static final String COLUMN_DATE = "belonging_date";
    private static final String COLUMN_TIME = "time";

    /**
     * fromCursor reads by position, with 0 for _id up to 8 for time, so a new column must be added
     * at the same place here and there.
     */
    private static final String[] COLUMNS = {COLUMN_ID, COLUMN_NAME, COLUMN_KEY, COLUMN_AMOUNT,
            COLUMN_REMARKS, COLUMN_YEAR, COLUMN_MONTH, COLUMN_DATE, COLUMN_TIME};

    /**
     * Sorting the date text works because "yyyy/MM/dd" is zero-padded, so "2024/03/10" sorts after
     * "2024/03/09". Records on one day with equal time, for example both 0, fall back to the
     * higher id, which is the later insert.
     */
    private static final String ORDER = COLUMN_DATE + " DESC, " + COLUMN_TIME + " DESC, " + COLUMN_ID + " DESC";

    private final DbHelper helper;

    public FlowingWaterDaoUtils(Context context) {
        // Using the application context keeps the helper from referencing the activity that
        // created it.
        helper = new DbHelper(context.getApplicationContext());
    }

    /**
     * A record without an id is inserted and gets its new id. A record with an id replaces the row
     * with that id, so editing a record never makes a second row.
     */
    public void insertOrReplaceFlowingWater(FlowingWaterEntity e) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = toValues(e);
        if (e.getId() == null) {
            // insertOrThrow throws an SQLException on failure instead of returning -1, so setId
            // only ever receives a real row id.
            long id = db.insertOrThrow(TABLE, null, values);
            e.setId(id);
        } else {
            // REPLACE removes any row with this _id and inserts the new values under the same id.
            // If no such row exists, it inserts one with that id.
            values.put(COLUMN_ID, e.getId());
            db.replaceOrThrow(TABLE, null, values);
        }
    }

    /**
     * Removes the stored row of this record.
     */
    public void deleteFlowingWater(FlowingWaterEntity e) {
        // A record with a null id turns into the text "null", which matches no integer _id, so
        // nothing is removed.
        helper.getWritableDatabase().delete(TABLE, COLUMN_ID + " = ?", new String[]{String.valueOf(e.getId())});
    }

    /**
     * Records of one day, date as "yyyy/MM/dd".
     */
    public List<FlowingWaterEntity> getAllFlowingWater(String date) {
        // Matching is on exact text, so "2024/3/1" finds nothing stored as "2024/03/01".
        return query(COLUMN_DATE + " = ?", new String[]{date});
    }

    /**
     * Records of one month, month as "yyyy/MM".
     */
    public List<FlowingWaterEntity> getAllFlowingWaterOnMonth(String month) {
        return query(COLUMN_MONTH + " = ?", new String[]{month});
    }

    /**
     * Records whose name or remarks contain word.
     */
    public List<FlowingWaterEntity> searchFlowingWater(String word) {
        // For example, "lunch" becomes "%lunch%", which matches "Team lunch" in either column;
        // SQLite LIKE ignores case for ASCII letters. The word is bound as an argument and never
        // pasted into the SQL.
        String pattern = "%" + word + "%";
        return query(COLUMN_NAME + " LIKE ? OR " + COLUMN_REMARKS + " LIKE ?", new String[]{pattern, pattern});
    }

    private List<FlowingWaterEntity> query(String selection, String[] selectionArgs) {
        List<FlowingWaterEntity> result = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // try-with-resources closes the cursor even if fromCursor throws, while the database
        // itself stays open for later calls. No match gives an empty list, never null.
        try (Cursor cursor = db.query(TABLE, COLUMNS, selection, selectionArgs, null, null, ORDER)) {
            while (cursor.moveToNext()) {
                result.add(fromCursor(cursor));
            }
        }
        return result;
    }

    private static ContentValues toValues(FlowingWaterEntity e) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, e.getName());
        values.put(COLUMN_KEY, e.getKey());
        values.put(COLUMN_AMOUNT, e.getAmount());
        values.put(COLUMN_REMARKS, e.getRemarks());
        values.put(COLUMN_YEAR, e.getBelongingYear());
        values.put(COLUMN_MONTH, e.getBelongingMonth());
        values.put(COLUMN_DATE, e.getBelongingDate());
        // Amounts stay TEXT, so "-12.5" comes back exactly as saved, and any sum must parse it.
        values.put(COLUMN_TIME, e.getTime());
        return values;
    }

    private static FlowingWaterEntity fromCursor(Cursor cursor) {
        FlowingWaterEntity e = new FlowingWaterEntity();
        // _id is INTEGER PRIMARY KEY, so it is never null and every loaded record has an id; that
        // sends a later save down the replace branch.
        e.setId(cursor.getLong(0));
        e.setName(cursor.getString(1));
        e.setKey(cursor.getString(2));
        e.setAmount(cursor.getString(3));
        e.setRemarks(cursor.getString(4));
        e.setBelongingYear(cursor.getString(5));
        e.setBelongingMonth(cursor.getString(6));
        e.setBelongingDate(cursor.getString(7));
        e.setTime(cursor.getLong(8));
        return e;
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            // Raising DATABASE_VERSION makes SQLiteOpenHelper call onUpgrade for databases already
            // on a device.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // With AUTOINCREMENT, SQLite does not hand out the id of a deleted row again.
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_NAME + " TEXT, "
                    + COLUMN_KEY + " TEXT, "
                    + COLUMN_AMOUNT + " TEXT, "
                    + COLUMN_REMARKS + " TEXT, "
                    + COLUMN_YEAR + " TEXT, "
                    + COLUMN_MONTH + " TEXT, "
                    + COLUMN_DATE + " TEXT, "
                    + COLUMN_TIME + " INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only version 1 exists so far.
        }
    }
}
