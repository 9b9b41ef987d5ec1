/*
 * Static SQL for one news table with a URL text column and an integer read flag. onUpgrade drops
 * the table and then calls onCreate, so an upgrade discards every stored row.
 */
package com.galvimex.utils.db;

import android.database.sqlite.SQLiteDatabase;

public class DBHelperNews {

	private static final String DROP_TABLE = "DROP TABLE IF EXISTS ";
    
    public static final String TABLE_NEWS = "NetcoUtilsNews";
    
    public static final String NEWS_URL = "NEWS_URL";
    public static final String NEWS_IS_READ = "NEWS_IS_READ";
    
    public static final String[] PARAMS_NEWS = new String[] {
    	NEWS_URL, NEWS_IS_READ
    };
    
    public static final String CREATETABLE_NEWS = "CREATE TABLE " + TABLE_NEWS + "(" + NEWS_URL
			+ " VARCHAR(255), " + NEWS_IS_READ + " INTEGER);";

    public static void onCreate(SQLiteDatabase db) {
        // Any exception from execSQL, such as the table already existing, is ignored.
        try{
        	db.execSQL(CREATETABLE_NEWS);
        } catch (Exception e) {}
    }

    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	try{
        	db.execSQL(DROP_TABLE + TABLE_NEWS);
        } catch (Exception e) {}
        onCreate(db);
    }
}
