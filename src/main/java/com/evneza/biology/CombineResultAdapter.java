/*
 * Binds rows of an aggregated result cursor to list items: subject, chapter title, question type,
 * correct and incorrect totals, a percentage and a coloured status bar. Column positions follow
 * the query in DBController.getDataList(Double): 1 subject, 3 chapter title, 4 type, 5 correct
 * sum, 6 incorrect sum. newView only inflates the item layout, and bindView fills it for the
 * current cursor row.
 */
package com.evneza.biology;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

public class CombineResultAdapter extends CursorAdapter {

	Cursor oCursor;
	Context oContext;

	public CombineResultAdapter(Context context, Cursor c) {
		super(context, c);

		oContext = context;
		oCursor = c;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {

		Typeface oTF = Typeface.createFromAsset(context.getAssets(),
				"opensans_regular.ttf");

		TextView oTVSubject = (TextView) view.findViewById(R.id.tvSubject);
		TextView oTVChapterTitle = (TextView) view
				.findViewById(R.id.tvResultChapterTitle);
		TextView oTVType = (TextView) view.findViewById(R.id.tvResultType);
		TextView oTVCorrect = (TextView) view
				.findViewById(R.id.tvResultCorrect);
		TextView oTVInCorrect = (TextView) view
				.findViewById(R.id.tvResultIncorrect);
		TextView oTVPercentage = (TextView) view
				.findViewById(R.id.tvPercentage);

		View oView = view.findViewById(R.id.vStatus);

		oTVSubject.setTypeface(oTF);
		oTVChapterTitle.setTypeface(oTF);
		oTVType.setTypeface(oTF);
		oTVCorrect.setTypeface(oTF);
		oTVInCorrect.setTypeface(oTF);
		oTVPercentage.setTypeface(oTF);

		System.out.println(cursor.getString(1) + "  " + cursor.getString(2)
				+ "  " + cursor.getString(3) + "   " + cursor.getString(4)
				+ "   " + cursor.getString(5) + "  " + cursor.getString(6)
				+ "  " + cursor.getString(7));
		// The subject column can be null; the check keeps toUpperCase from being called on it.
		if (cursor.getString(1) != null) {
			oTVSubject.setText(cursor.getString(1).toUpperCase());
		}
		oTVChapterTitle.setText(cursor.getString(3));
		oTVType.setText(" - ( " + cursor.getString(4) + " )");
		oTVCorrect.setText(String.format("%7d", cursor.getInt(5)));
		oTVInCorrect.setText(String.format("%7d", cursor.getInt(6)));

		int iTotal = cursor.getInt(5) + cursor.getInt(6);
		float fPercentage = 0;
		// With no correct answers the share stays 0, which also covers a row whose totals are both
		// zero. Example: 3 correct and 7 incorrect give 3 / 10 = 0.3, shown as "  30.00 %".
		if (cursor.getInt(5) > 0) {
			fPercentage = (float) cursor.getInt(5) / (float) iTotal;
		}

		oTVPercentage.setText(String.format("%7.2f", fPercentage * 100) + " %");

		// Status colour: green, orange or red by share of correct answers
		if (fPercentage >= 0.7) {
			// Reached at 0.7 or more; 0.4 up to just under 0.7 takes the next branch, and anything
			// lower takes the last, so the 0.3 example gets the third colour.
			oView.setBackgroundColor(Color.rgb(133, 201, 2));

		} else if (fPercentage >= 0.4) {
			oView.setBackgroundColor(Color.rgb(250, 187, 11));
		} else {
			oView.setBackgroundColor(Color.rgb(255, 56, 4));

		}

	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		View oRetVal = LayoutInflater.from(context).inflate(
				R.layout.layout_combine_resultitem, null);

		return oRetVal;
	}

}
