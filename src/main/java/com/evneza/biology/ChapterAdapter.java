/*
 * Turns a list of Chapters into grid cells that show the chapter number and title in the Open Sans
 * face. The list is held by reference, so the activity's oALChapters and this adapter share one
 * list, and a position means the same chapter in both.
 */
package com.evneza.biology;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ChapterAdapter extends BaseAdapter {

	ArrayList<Chapters> oAL;
	Context oC;

	public ChapterAdapter(ArrayList<Chapters> oAl, Context oC) {
		this.oAL = oAl;
		this.oC = oC;
	}

	public int getCount() {
		return oAL.size();
	}

	public Object getItem(int position) {
		return oAL.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates a fresh cell and loads the typeface from assets on every call; convertView is not
	 * reused.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View oRetVal = LayoutInflater.from(oC).inflate(
				R.layout.layout_chapter, null);

		TextView oTVChapterNumber = (TextView) oRetVal
				.findViewById(R.id.tvChapterNumber);
		TextView oTVChapterTitle = (TextView) oRetVal
				.findViewById(R.id.tvChapterTitle);

		Typeface oTF = Typeface.createFromAsset(oC.getAssets(),
				"opensans_regular.ttf");

		oTVChapterNumber.setText(oAL.get(position).ChapterNumber);
		oTVChapterTitle.setText(oAL.get(position).ChapterTitle);

		oTVChapterNumber.setTypeface(oTF);
		oTVChapterTitle.setTypeface(oTF);

		return oRetVal;
	}

}
