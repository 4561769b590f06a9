/*
 * Fills each quiz-result row view from one cursor row, showing the subject, chapter title, type,
 * correct and incorrect counts, and the percentage correct with a status colour. newView inflates
 * the row layout and bindView fills it, reading columns 2 to 6 by index, so the query must return
 * the fields in that order.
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

public class ResultAdapter extends CursorAdapter {
	Context oContext;
	Cursor oCursor;
	public ResultAdapter(Context context, Cursor c) {
		super(context, c);
		oContext = context;
		oCursor = c;
	}

	

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// The font is loaded from assets again on every bind.
		Typeface oTF = Typeface.createFromAsset(context.getAssets(), "opensans_regular.ttf");

		TextView oTVSubject = (TextView)view.findViewById(R.id.tvSubject);
		TextView oTVChapterTitle = (TextView)view.findViewById(R.id.tvResultChapterTitle);
		TextView oTVType= (TextView)view.findViewById(R.id.tvResultType);

		TextView oTVCorrect= (TextView)view.findViewById(R.id.tvResultCorrect);
		TextView oTVInCorrect= (TextView)view.findViewById(R.id.tvResultIncorrect);
		TextView oTVPercentage= (TextView)view.findViewById(R.id.tvPercentage);
		View oView = view.findViewById(R.id.vStatus);

		oTVSubject.setTypeface(oTF);
		oTVChapterTitle.setTypeface(oTF);
		oTVType.setTypeface(oTF);

		oTVCorrect.setTypeface(oTF);
		oTVInCorrect.setTypeface(oTF);
		oTVPercentage.setTypeface(oTF);
		
		oTVSubject.setText(cursor.getString(2));
		oTVChapterTitle.setText(" ( "+cursor.getString(3)+" )");
		oTVType.setText(cursor.getString(4));

		// "%7d" left-pads each count to seven characters.
		oTVCorrect.setText(String.format("%7d", cursor.getInt(5)));
		oTVInCorrect.setText(String.format("%7d", cursor.getInt(6)));

		int iTotal = cursor.getInt(5)+cursor.getInt(6);
		float fPercent = 0;
		// With zero correct the percentage stays 0, which also avoids dividing by zero when both
		// counts are zero; 7 correct and 3 incorrect give 0.7, shown as "  70.00 %".
		if(cursor.getInt(5)>0)
			fPercent = ((float)cursor.getInt(5)/iTotal);
		
		oTVPercentage.setText(String.format("%7.2f", (fPercent*100))+" %");
		
		// Green from 0.7 up, amber from 0.4, red below.
		if(fPercent>=0.7f)
			oView.setBackgroundColor(Color.rgb(133, 201, 2));

		
		else if(fPercent>=0.4)
			oView.setBackgroundColor(Color.rgb(250, 187, 11));

		else
			oView.setBackgroundColor(Color.rgb(255, 56, 4));

	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(R.layout.layout_combine_resultitem, null);
		
		return v;
	}

}
