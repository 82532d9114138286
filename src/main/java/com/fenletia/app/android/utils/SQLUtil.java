/*
 * Stores feedback messages in a local SQLite table and reads them back in the order they were
 * inserted. Each call opens the database through the helper and closes it at the end, so no
 * connection stays open between calls. The helper creates the table on the first open.
 */
package com.fenletia.app.android.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenletia.app.android.bean.OpinionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈记录的数据库操作
 */
public class SQLUtil {
	private static final String DB_NAME = "miaomiao.db";
	private static final String TABLE_OPINION = "opinion";
	private DBHelper dbHelper;

	public SQLUtil(Context context) {
		dbHelper = new DBHelper(context);
	}

	/**
	 * 保存反馈记录
	 * 
	 * @param list 反馈内容
	 * @param isUser 记录的isUser标识
	 */
	public void insert(List<String> list, boolean isUser) {
		// Every row written in one call gets the same isUser flag, and each row is a separate
		// insert.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		for (String content : list) {
			ContentValues values = new ContentValues();
			values.put("content", content);
			// The flag is stored as 1 or 0, and select maps it back with == 1.
			values.put("isUser", isUser ? 1 : 0);
			db.insert(TABLE_OPINION, null, values);
		}
		db.close();
	}

	/**
	 * 按保存顺序读出全部反馈记录
	 */
	public List<OpinionBean> select() {
		List<OpinionBean> list = new ArrayList<OpinionBean>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Ordering by the autoincrement _id returns rows in the order they were inserted.
		Cursor cursor = db.query(TABLE_OPINION, new String[] { "content", "isUser" }, null, null, null, null, "_id");
		while (cursor.moveToNext()) {
			OpinionBean bean = new OpinionBean();
			bean.setContentStr(cursor.getString(0));
			bean.setUser(cursor.getInt(1) == 1);
			list.add(bean);
		}
		cursor.close();
		db.close();
		return list;
	}

	private static class DBHelper extends SQLiteOpenHelper {

		public DBHelper(Context context) {
			// Schema version 1; because onUpgrade is empty, raising this number would leave the
			// existing table as it is.
			super(context, DB_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE_OPINION
					+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, isUser INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
