/*
 * Renders a timeline list that mixes section headers with entry rows. getView inflates a fresh
 * header or row layout for each position according to Item.isSection, and for rows copies the
 * Timeline_Data fields into the views. The row's views are held in instance fields that getView
 * fills just before calling show, and every helper reads those fields, so the helpers only act on
 * the row most recently inflated.
 */
package com.ralrenix.mrp.app.main.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.data.timeline.Timeline_Data;

import java.util.ArrayList;

import app.ui.DateFormatter;

public class EntryAdapter extends ArrayAdapter<Item> {
	
	private Context context;
	private ArrayList<Item> items;
	/**
	 * These fields are shared by getView and the helpers below. They point at the views of the row
	 * being bound and are overwritten on each call.
	 */
	private FrameLayout item_type;
	private TextView list_complex_day,item_comment,item_title,item_point,item_date;
	
	public EntryAdapter(Context context, ArrayList<Item> data) {
		super(context, 0, data);
		this.context = context;
		this.items = data;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A null entry returns convertView unchanged; otherwise a new layout is inflated every
		// time and convertView is not reused.
		View v = convertView;
		LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Item ei = items.get(position);
		if(ei != null) {
			
			if(ei.isSection()){
				
				SectionItem si = (SectionItem)ei;
				v = vi.inflate(R.layout.timeline_list_header, null);
				
				// Headers drop click and long-click handling so they do not react like entry rows.
				v.setOnClickListener(null);
				v.setOnLongClickListener(null);
				v.setLongClickable(false);
				
				View space = v.findViewById(R.id.monthspace);
				// Every header except the one at position 0 shows the spacer, so the first header
				// sits at the top with no gap.
				if(position != 0) {
					space.setVisibility(View.VISIBLE);
				}

				final TextView title = ((TextView)v.findViewById(R.id.list_header_title));
				title.setText(si.getTitle());

			}else {
				v = vi.inflate(R.layout.timeline_item_type, null);
				
				// Non-section items are cast to Timeline_Data, so every non-section Item in the
				// list must be one.
				Timeline_Data item = (Timeline_Data) getItem(position);
				
				// These lookups must run before show, because every helper reads the fields they
				// set.
				item_type = (FrameLayout) v.findViewById(R.id.item_type);
				list_complex_day = (TextView) v.findViewById(R.id.list_complex_day);
				item_comment = (TextView) v.findViewById(R.id.item_comment);
				item_title = (TextView) v.findViewById(R.id.item_title);
				item_point = (TextView) v.findViewById(R.id.item_point);
				item_date = (TextView) v.findViewById(R.id.item_date);
				
				// 判断获取的数据,填充到相应的地方
				show(item);
				
			}
		}
		return v;
	}

	private void show(Timeline_Data item) {
		setDay(item);
		setType(item);
		viewComment(item);
		viewTitle(item);
		viewPoint(item);
		viewDate(item);
		
	}

	private void setDay(Timeline_Data item) {
		list_complex_day.setText(DateFormatter.extractDay(item.getOutput_r_date()));
	}

	private void setType(Timeline_Data item) {
		// The output mode picks the circle colour: action is orange, mission is green, box and
		// land are deep blue, and anything else is red. The mode must be non-null because equals
		// is called on it.
		if (item.getOutput_mode().equals("action")) {
			item_type.setBackgroundResource(R.drawable.timeline_day_orange_circle_bg);
		} else if (item.getOutput_mode().equals("mission")) {
			item_type.setBackgroundResource(R.drawable.timeline_day_green_circle_bg);
		} else if (item.getOutput_mode().equals("box")) {
			item_type.setBackgroundResource(R.drawable.timeline_day_deepblue_circle_bg);
		} else if (item.getOutput_mode().equals("land")) {
			item_type.setBackgroundResource(R.drawable.timeline_day_deepblue_circle_bg);
		} else {
			// system 及其他类型使用红色
			item_type.setBackgroundResource(R.drawable.timeline_day_red_circle_bg);
		} 
	}

	private void viewComment(Timeline_Data item) {
		item_comment.setText(item.getOutput_comments());
	}

	private void viewTitle(Timeline_Data item) {
		item_title.setText(item.getOutput_title());
	}

	private void viewPoint(Timeline_Data item) {
		// A missing or unparseable value leaves the number at 0, which means nothing to show in
		// the checks below.
		int num1 = 0;
		int num2 = 0;
		
		try {
			num1 = Integer.parseInt(item.getOutput_point());
		} catch (Exception e) {
		}

		try {
			num2 = Integer.parseInt(item.getOutput_cash());
		} catch (Exception e) {
		}

		// Points take priority over cash, which is shown only when the point value is 0. The sign
		// comes from the chosen string template, so '-' is stripped from the formatted number. For
		// example, point "-1500" gives num1 = -1500 and selects the minus template. If both values
		// are 0, the text stays as inflated.
		if (num1 > 0) {// 积分加
			item_point.setText(String.format(context.getString(R.string.timeline_point_plus), DateFormatter
					.formatThousandsText(item.getOutput_point()).replaceAll("-", "")));
		} else if (num1 < 0) {// 积分减
			item_point.setText(String.format(context.getString(R.string.timeline_point_minus), DateFormatter
					.formatThousandsText(item.getOutput_point()).replaceAll("-", "")));
		} else if (num2 > 0) {// 现金加
			item_point.setText(String.format(context.getString(R.string.timeline_cash_plus), DateFormatter
					.formatThousandsText(item.getOutput_cash()).replaceAll("-", "")));
		} else if (num2 < 0) {// 现金减
			item_point.setText(String.format(context.getString(R.string.timeline_cash_minus), DateFormatter
					.formatThousandsText(item.getOutput_cash()).replaceAll("-", "")));
		}
		
	}

	private void viewDate(Timeline_Data item) {
		// The row shows the day (setDay) and the time separately, both taken from the same r_date
		// value.
		item_date.setText(DateFormatter.extractTime(item.getOutput_r_date()));
		
	}

}
