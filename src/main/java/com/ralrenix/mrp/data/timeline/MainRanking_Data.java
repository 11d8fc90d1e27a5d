/*
 * Holds one ranking entry as five strings, each empty until it is set. Only the name goes into a
 * Parcel, so an entry rebuilt from a Parcel has its point, rank, thumbnail and city back at empty
 * strings.
 */
package com.ralrenix.mrp.data.timeline;

import android.os.Parcel;
import android.os.Parcelable;

public class MainRanking_Data implements Parcelable	{

	/**
	 * Reads back the single string that writeToParcel writes. Any field added to the parcel must
	 * be read here in the same position.
	 */
	public static final Parcelable.Creator<MainRanking_Data> CREATOR = new Parcelable.Creator<MainRanking_Data> () {
		@Override
		public MainRanking_Data createFromParcel(Parcel source) {
			MainRanking_Data mainRankingData = new MainRanking_Data(); 
			mainRankingData.output_main_name = source.readString();
			
			return mainRankingData;
		}
		@Override
		public MainRanking_Data[] newArray(int size) {
			return new MainRanking_Data[size];
		}
	};
	
	/**
	 * Each field starts as an empty string, so a getter returns "" rather than null until a setter
	 * stores something else.
	 */
	private String output_main_point = "";
	private String output_main_rank = "";
	private String output_main_thumbnail = "";
	private String output_main_name = "";
	private String output_main_city = "";
	
	
	
	public void setOutput_main_point( String output_main_point )	{
		this.output_main_point = output_main_point;
	}
	public void setOutput_main_rank( String output_main_rank)	{
		this.output_main_rank = output_main_rank;
	}
	public void setOutput_main_thumbnail( String output_main_thumbnail )	{
		this.output_main_thumbnail = output_main_thumbnail;
	}
	public void setOutput_main_name( String output_main_name )	{
		this.output_main_name = output_main_name;
	}
	public void setOutput_main_city( String output_main_city )	{
		this.output_main_city = output_main_city;
	}
	
	public String getOutput_main_point()	{
		return this.output_main_point;
	}
	public String getOutput_main_rank()	{
		return this.output_main_rank;
	}
	public String getOutput_main_thumbnail()	{
		return this.output_main_thumbnail;
	}
	public String getOutput_main_name()	{
		return this.output_main_name;
	}
	public String getOutput_main_city()	{
		return this.output_main_city;
	}
	
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the name is written; the other four fields exist in memory only.
		dest.writeString(output_main_name);
	}
	
	

}
