/*
 * Stores name/value string pairs in one SQLite table through an inner SQLiteOpenHelper, which
 * creates the table when the database file is new and drops and recreates it when the version
 * changes. Each adapter method asks that helper for a writable database and works by the Name
 * column. insertData tries updatevalue first and inserts only when no row matched, so repeated
 * saves under one name keep one row. getdata reads the value stored for a name, and getAllData
 * dumps every row as text.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBToolsAdapter {
	/**
	 * Android calls onCreate when the database file does not yet exist, and onUpgrade when
	 * DATABASE_VERSION is higher than the version stored in the file.
	 */
	static class DBTools extends SQLiteOpenHelper {

		private static final String DATABASE_NAME = "asia";
		private static final String TABLE_NAME = "asiatable";
		private static final int DATABASE_VERSION = 1;
		private static final String UID = "_id";
		private static final String NAME = "Name";
		private static final String VALUE = "Value";
		private static final String CREATE_TABLE = "CREATE TABLE "
				+ TABLE_NAME
				+ " ( "
				+ UID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ NAME
				+ " VARCHAR(255),"
				+ VALUE + " TEXT)";

		public DBTools(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				db.execSQL(CREATE_TABLE);
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// An upgrade discards every stored pair, because the table is dropped and then rebuilt
			// empty by onCreate.
			String query = "DROP TABLE IF EXISTS " + TABLE_NAME;
			db.execSQL(query);
			onCreate(db);
		}

	}

	DBTools dbtools;

	public DBToolsAdapter(Context context) {
		dbtools = new DBTools(context);
	}

	public long insertData(String name, String value) {
		long id;
		// x is the number of rows whose Name matched. For example, updating an existing name
		// returns 1, which is that count rather than the row's _id. Only when x is 0 does an
		// insert run, returning the new _id, or -1 if the insert fails.
		int x = updatevalue(name, value);
		if (x != 0) {
			id = x;
		} else {
			SQLiteDatabase dataBase = dbtools.getWritableDatabase();
			ContentValues contentValues = new ContentValues();
			contentValues.put(DBTools.NAME, name);
			contentValues.put(DBTools.VALUE, value);
			id = dataBase.insert(DBTools.TABLE_NAME, null, contentValues);
		}

		return id;
	}

	public String getAllData() {
		SQLiteDatabase dataBase = dbtools.getWritableDatabase();
		String[] columns = { DBTools.UID, DBTools.NAME, DBTools.VALUE };
		Cursor cursor = dataBase.query(DBTools.TABLE_NAME, columns, null, null,
				null, null, null);
		StringBuffer buffer = new StringBuffer();
		while (cursor.moveToNext()) {
			int cid = cursor.getInt(0);
			String name = cursor.getString(1);
			String value = cursor.getString(2);

			buffer.append(cid + " " + name + " " + value + "\n");
		}
		cursor.close();
		return buffer.toString();
	}

	public String getdata(String Id) {
		SQLiteDatabase dataBase = dbtools.getWritableDatabase();
		String[] columns = { DBTools.NAME, DBTools.VALUE };
		String[] selectionArgs = { Id };
		Cursor cursor = dataBase
				.query(DBTools.TABLE_NAME, columns, DBTools.NAME + " = ?",
						selectionArgs, null, null, null);
		// With no matching row, moveToNext returns false and the getString call throws. The catch
		// swallows it and null is returned. With duplicate names, only the first row the cursor
		// returns is read.
		cursor.moveToNext();

		int name = cursor.getColumnIndex(DBTools.NAME);
		int value = cursor.getColumnIndex(DBTools.VALUE);

		String v = null;

		try {
			cursor.getString(name);
			v = cursor.getString(value);

		} catch (Exception ignore) {
		}
		cursor.close();
		return v;
	}

	public int updatevalue(String name, String value) {
		SQLiteDatabase dataBase = dbtools.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(DBTools.VALUE, value);
		String[] whereArgs = { name };
		// Sets Value on every row whose Name equals the argument, passed as a bound parameter, and
		// returns how many rows changed, 0 when the name is absent.
		return dataBase.update(DBTools.TABLE_NAME, contentValues,
				DBTools.NAME + " =? ", whereArgs);

	}

}
