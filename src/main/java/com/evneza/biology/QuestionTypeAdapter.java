/*
 * Supplies a grid with one inflated view per question type label, showing the label in a font
 * loaded from the app's assets; item ids equal list positions.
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

/**
 * Grid adapter over the question type labels of a chapter. Item ids are simply list positions.
 */
public class QuestionTypeAdapter extends BaseAdapter {

	ArrayList<String> oAL;
	Context oC;

	public QuestionTypeAdapter(ArrayList<String> oAl, Context oC) {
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

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is ignored. Inflating with a null
		// parent means the layout root's own layout parameters are not applied.
		View oRetVal = LayoutInflater.from(oC).inflate(
				R.layout.layout_questiontype, null);

		TextView oTVQuestionType = (TextView) oRetVal
				.findViewById(R.id.tvQuestionType);

		Typeface oTF = Typeface.createFromAsset(oC.getAssets(),
				"opensans_regular.ttf");

		oTVQuestionType.setText(oAL.get(position));
		oTVQuestionType.setTypeface(oTF);

		return oRetVal;
	}

}
