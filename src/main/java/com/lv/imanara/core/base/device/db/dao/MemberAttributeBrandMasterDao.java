/*
 * Keeps brand id and name pairs in a one-table SQLite database keyed by brand_master_id. Each
 * public method opens the database through the helper and closes the helper in finally, so no
 * connection is kept between calls. selectBrandAll returns rows sorted by id, and replaceAll swaps
 * the whole table inside one transaction.
 */
package com.lv.imanara.core.base.device.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lv.imanara.core.maapi.result.entity.Brand;

import java.util.ArrayList;
import java.util.List;

/**
 * 顧客属性ブランドマスタ (端末内DB)
 */
public class MemberAttributeBrandMasterDao {

    private static final String DB_NAME = "member_attribute.db";
    private static final String TABLE = "brand_master";
    private static final String COLUMN_ID = "brand_master_id";
    private static final String COLUMN_NAME = "brand_name";

    private final SQLiteOpenHelper mHelper;

    public MemberAttributeBrandMasterDao(Context context) {
        // Version 1 with an application context; onCreate builds the table only when the database
        // file is first created.
        mHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " TEXT PRIMARY KEY, " + COLUMN_NAME + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public List<Brand> selectBrandAll() {
        List<Brand> list = new ArrayList<>();
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // Ids sort as text, so "10" comes before "9"; an empty table gives an empty list, never
        // null.
        try (Cursor cursor = db.query(TABLE, new String[]{COLUMN_ID, COLUMN_NAME}, null, null, null, null, COLUMN_ID)) {
            while (cursor.moveToNext()) {
                Brand brand = new Brand();
                brand.brandMasterId = cursor.getString(0);
                brand.brandName = cursor.getString(1);
                list.add(brand);
            }
        } finally {
            mHelper.close();
        }
        return list;
    }

    /**
     * テーブルの内容を渡されたブランド一覧で置き換える
     */
    public void replaceAll(List<Brand> brands) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Rows are cleared first, so an empty brands list leaves the table empty. A null list
            // throws after the delete, and endTransaction then rolls the delete back.
            db.delete(TABLE, null, null);
            for (Brand brand : brands) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_ID, brand.brandMasterId);
                values.put(COLUMN_NAME, brand.brandName);
                // CONFLICT_REPLACE makes a repeated brandMasterId keep the last entry instead of
                // failing.
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // Without this mark, endTransaction rolls back, so a failure mid-loop keeps the
            // previous rows.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            mHelper.close();
        }
    }
}
