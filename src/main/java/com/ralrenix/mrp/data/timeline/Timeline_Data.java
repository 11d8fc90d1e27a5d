/*
 * Holds one timeline entry as fourteen strings and, through the Item contract, marks itself as an
 * ordinary row rather than a section header. Each field starts as null and stays null until its
 * setter runs or a Parcel fills it. writeToParcel and the CREATOR move all fourteen fields in the
 * same order, so a rebuilt copy matches the original field for field, nulls included.
 */
package com.ralrenix.mrp.data.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrenix.mrp.app.main.timeline.Item;

public class Timeline_Data implements Parcelable, Item	{
	
	/**
	 * Reads fourteen strings in the order writeToParcel writes them. Changing one side without the
	 * other shifts every later field into the wrong slot.
	 */
	public static final Parcelable.Creator<Timeline_Data> CREATOR = new Parcelable.Creator<Timeline_Data> () {
		@Override
		public Timeline_Data createFromParcel(Parcel source) {
			Timeline_Data timelineData = new Timeline_Data(); 
			timelineData.output_idx = source.readString();
			timelineData.output_index  = source.readString();
			timelineData.output_mode  = source.readString();
			timelineData.output_type  = source.readString();
			timelineData.output_title  = source.readString();

			timelineData.output_thumbnail  = source.readString();
			timelineData.output_earntype  = source.readString();
			timelineData.output_comments  = source.readString();
			timelineData.output_op_start  = source.readString();
			timelineData.output_op_end  = source.readString();

			timelineData.output_status  = source.readString();
			timelineData.output_point  = source.readString();
			timelineData.output_cash  = source.readString();			
			timelineData.output_r_date  = source.readString();
			
			
			return timelineData;
		}
		@Override
		public Timeline_Data[] newArray(int size) {
			return new Timeline_Data[size];
		}
	};
	
	/**
	 * No field has an initializer, so each getter returns null for data that was never set.
	 */
	private String output_idx;
	private String output_index;
	private String output_mode;
	private String output_type;
	private String output_title;
	private String output_thumbnail;
	private String output_earntype;
	private String output_comments;
	private String output_op_start;
	private String output_op_end;
	private String output_status;
	private String output_point;
	private String output_cash;
	private String output_r_date;

	public void setOutput_idx( String output_idx )	{
		this.output_idx = output_idx;
	}
	public void setOutput_index( String output_index)	{
		this.output_index = output_index;
	}
	public void setOutput_mode( String output_mode )	{
		this.output_mode = output_mode;
	}
	public void setOutput_type( String output_type )	{
		this.output_type = output_type;
	}
	public void setOutput_title( String output_title)	{
		this.output_title = output_title;
	}
	public void setOutput_thumbnail( String output_thumbnail )	{
		this.output_thumbnail = output_thumbnail;
	}

	public void setOutput_earntype( String output_earntype )	{
		this.output_earntype = output_earntype;
	}
	public void setOutput_comments( String output_comments)	{
		this.output_comments = output_comments;
	}
	public void setOutput_op_start( String output_op_start )	{
		this.output_op_start = output_op_start;
	}
	public void setOutput_op_end( String output_op_end )	{
		this.output_op_end = output_op_end;
	}
	public void setOutput_status( String output_status)	{
		this.output_status = output_status;
	}
	public void setOutput_point( String output_point)	{
		this.output_point = output_point;
	}
	public void setOutput_cash( String output_cash)	{
		this.output_cash = output_cash;
	}
	public void setOutput_r_date( String output_r_date )	{
		this.output_r_date = output_r_date;
	}

	
	public String getOutput_idx()	{
		return output_idx;
	}
	public String getOutput_index()	{
		return output_index;
	}
	public String getOutput_mode()	{
		return output_mode;
	}
	public String getOutput_type()	{
		return output_type;
	}
	public String getOutput_title()	{
		return output_title;
	}
	public String getOutput_thumbnail()	{
		return output_thumbnail;
	}
	public String getOutput_earntype()	{
		return output_earntype;
	}
	public String getOutput_comments()	{
		return output_comments;
	}
	public String getOutput_op_start()	{
		return output_op_start ;
	}
	public String getOutput_op_end()	{
		return output_op_end;
	}
	public String getOutput_status()	{
		return output_status;
	}

	public String getOutput_point()	{
		return output_point;
	}
	public String getOutput_cash()	{
		return output_cash;
	}
	public String getOutput_r_date()	{
		return output_r_date;
	}	

	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is idx, index, mode, type, title, thumbnail, earntype, comments, op_start,
		// op_end, status, point, cash and r_date. writeString accepts null, and readString returns
		// it as null.
		dest.writeString(output_idx);
		dest.writeString(output_index);
		dest.writeString(output_mode);
		dest.writeString(output_type);
		dest.writeString(output_title);

		dest.writeString(output_thumbnail);
		dest.writeString(output_earntype);
		dest.writeString(output_comments);
		dest.writeString(output_op_start);
		dest.writeString(output_op_end);
		
		dest.writeString(output_status);
		dest.writeString(output_point);
		dest.writeString(output_cash);		
		dest.writeString(output_r_date);
	}
	
	
	@Override
	public boolean isSection() {
		return false;
	}

}
