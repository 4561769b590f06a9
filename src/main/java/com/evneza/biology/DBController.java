/*
 * SQLite storage for quiz results in one Chapter table, one row per recorded attempt with its
 * correct and incorrect counts. insertData appends rows. The query methods group rows by subject,
 * chapter number, chapter title and type and sum the counts, so repeated attempts at the same
 * chapter and type add up. Each query moves its cursor to the first row before returning it and
 * leaves closing it to the caller.
 */
package com.evneza.biology;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBController extends SQLiteOpenHelper {

	private static final String DBNAME = "standard7.db";

	Context oContext;

	public DBController(Context oc) {
		// Schema version 1; raising it triggers onUpgrade, which drops the table, and every stored
		// result with it, before recreating it.
		super(oc, DBNAME, null, 1);
		oContext = oc;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		String sSQL = "CREATE TABLE Chapter (id INTEGER PRIMARY KEY, subject TEXT, chapternumber TEXT, chaptertitle TEXT, type TEXT, correctanswer INTEGER, incorrectanswer INTEGER)";
		db.execSQL(sSQL);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("Drop table if exists Chapter");
		onCreate(db);

	}

	public void insertData(ContentValues oCV) {
		SQLiteDatabase oSQLDB = this.getWritableDatabase();
		long rowId = oSQLDB.insert("Chapter", null, oCV);
		System.out.println("New Row id : " + rowId);
		oSQLDB.close();
	}

	public Cursor getDataList(String sSubject) {
		SQLiteDatabase oSQLDB = this.getWritableDatabase();

		// sum(correctanswer) is aliased to _id because CursorAdapter requires a column by that
		// name; it is not a unique key, so two groups can share an _id value.
		Cursor oCursor = oSQLDB
				          .rawQuery(
								"SELECT sum(correctanswer) as _id, subject, chapternumber, chaptertitle, type , sum(correctanswer), sum(incorrectanswer) from Chapter group by subject, chapternumber, chaptertitle, type having subject=?",
								new String[] { String.valueOf(sSubject) });

		oCursor.moveToFirst();
		System.out.println("Count : " + oCursor.getCount());
		return oCursor;
	}

	public Cursor getSingleData(String sSubject, String sChapter, String sType) {
		SQLiteDatabase oSQLDB = this.getWritableDatabase();

		Cursor oCursor = oSQLDB
				.rawQuery(
						"SELECT subject, chapternumber, chaptertitle, type , sum(correctanswer), sum(incorrectanswer) from Chapter"
						+ " group by subject, chapternumber, chaptertitle, type having subject=? and chapternumber =? and type=?",
						new String[] { String.valueOf(sSubject),
								String.valueOf(sChapter), String.valueOf(sType) });

		oCursor.moveToFirst();
		System.out.println("Count : " + oCursor.getCount());
		return oCursor;

	}

	public Cursor getDataList(Double fromPercentage) {
		SQLiteDatabase oSQLDB = this.getWritableDatabase();

		// The threshold is concatenated into the SQL, so 0.5 becomes "having result <= 0.5". The
		// cast to real keeps 5 / 10 from truncating to 0. A group with 5 correct and 5 incorrect
		// (0.5) is included; 6 and 4 (0.6) is not. If both sums are zero, SQLite's division yields
		// NULL and the group is left out.
		Cursor oCursor = oSQLDB
				.rawQuery(
						"SELECT sum(correctanswer) as _id, subject, chapternumber, chaptertitle, type , sum(correctanswer), sum(incorrectanswer)," +
						" cast( sum(correctanswer) as real) / (sum(correctanswer) + sum(incorrectanswer)) as result "
						+ " from Chapter group by subject, chapternumber, chaptertitle, type having result <= " + fromPercentage, null);

		oCursor.moveToFirst();
		System.out.println("Count : " + oCursor.getCount());
		return oCursor;
	}

}
