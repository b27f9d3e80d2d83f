/*
 * Keeps name/value string pairs in a table inside its own SQLite database file, separate from the
 * one DBToolsAdapter opens, though the table and columns are the same. An inner open helper builds
 * the table when the file is first created and rebuilds it empty on a version change. Every public
 * method fetches a writable database from that helper. insertData first calls updatevalue and
 * inserts only if no row had that name, so saving a name twice overwrites it rather than
 * duplicating it. getdata looks up one value by name, and getAllData renders all rows as lines of
 * text.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBToolsAdapter2 {
	/**
	 * Calling getWritableDatabase on this helper creates the file on first use and runs onCreate.
	 * It runs onUpgrade if DATABASE_VERSION exceeds the version stored in the file.
	 */
	static class DBTools extends SQLiteOpenHelper {

		private static final String DATABASE_NAME = "asianews";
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
			// All saved pairs are lost on upgrade, because the table is dropped before onCreate
			// rebuilds it.
			String query = "DROP TABLE IF EXISTS " + TABLE_NAME;
			db.execSQL(query);
			onCreate(db);
		}
		
	}

	DBTools dbtools;

	public DBToolsAdapter2(Context context) {
		dbtools = new DBTools(context);
	}

	public long insertData(String name, String value) {
		long id;
		// x counts the updated rows. If the name exists once, x is 1 and that count is returned,
		// not the row's _id. Only when x is 0 does an insert run and return the new _id, or -1 if
		// the insert fails.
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
		// Each row becomes its id, name and value separated by spaces and ending with a newline.
		// An empty table gives an empty string.
		while (cursor.moveToNext()) {
			int cid = cursor.getInt(0);
			String name = cursor.getString(1);
			String value = cursor.getString(2);
			
			buffer.append(cid + " "+ name +" " +value + "\n");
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
		// When no row matches, moveToNext returns false, the getString call below throws, the
		// catch swallows it and null comes back. When several rows match, only the first is read.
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
		String[] whereArgs= {name};
		
		// The name is bound as a where argument. The return value is the number of rows changed, 0
		// when the name is unknown.
		return dataBase.update(DBTools.TABLE_NAME,
				contentValues, DBTools.NAME+" =? ", whereArgs);
		
	}

}
