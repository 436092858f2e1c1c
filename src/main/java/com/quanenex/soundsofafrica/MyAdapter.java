/*
 * Feeds the grid sixteen fixed text cells, and each id equals its position, so callers pick a
 * sound by position alone.
 */
package com.quanenex.soundsofafrica;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The sixteen cells of the sound grid; cell N is a plain placeholder naming sound N.
 */
public class MyAdapter extends BaseAdapter {
	private Context mContext;

	public MyAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		return 16;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell was built here, so only a new one needs its height and colours; the text
		// is reset on both paths.
		TextView cell = (TextView) convertView;
		if (cell == null) {
			cell = new TextView(mContext);
			cell.setHeight(200);
			cell.setTextColor(Color.WHITE);
			cell.setBackgroundColor(Color.rgb(150, 75, 0));
		}
		// Positions are zero-based: position 15 is formatted with 16.
		cell.setText(mContext.getString(R.string.sound_cell, position + 1));
		return cell;
	}
}
