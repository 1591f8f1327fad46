/*
 * Lazily opens one shared SQLite helper on the application Context, creates the news_see table on
 * first open, and reads the first column of query results into string lists.
 */
package com.app.wantoutiao.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.wantoutiao.base.AppApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite database. news_see holds the ids of the articles the user has seen.
 */
public class DbManager extends SQLiteOpenHelper {
	private static DbManager instance;

	private DbManager(Context context) {
		super(context, "wantoutiao.db", null, 1);
	}

	/**
	 * Synchronized so that concurrent first calls build only one helper; AppApplication.onCreate
	 * must have run first, or the helper gets a null Context.
	 */
	public static synchronized DbManager getInstance() {
		if (null == instance) {
			instance = new DbManager(AppApplication.getInstance());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// articleId is the primary key, so inserting the same id twice fails.
		db.execSQL("create table news_see (articleId text primary key)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Returns the first column of each row.
	 */
	public List<String> queryList(String sql) {
		List<String> list = new ArrayList<>();
		Cursor cursor = getReadableDatabase().rawQuery(sql, null);
		try {
			while (cursor.moveToNext()) {
				list.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
		}
		return list;
	}
}
