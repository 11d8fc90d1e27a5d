/*
 * Carries the data for a main screen: profile fields, cash and point totals, rank values, the app
 * version and URL, a favorites array and two lists of MainRanking_Data. It can travel in a Parcel,
 * where sixteen values are written and read in one fixed order. output_main_Rank and both ranking
 * lists are left out of the Parcel, so a copy rebuilt from one has Rank as an empty string and
 * both lists new and empty.
 */
package com.ralrenix.mrp.data.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MainView_Data implements Parcelable	{

	/**
	 * Reads the sixteen values in exactly the order writeToParcel writes them. A field added or
	 * moved on one side must be matched on the other, or every later field is read into the wrong
	 * slot.
	 */
	public static final Parcelable.Creator<MainView_Data> CREATOR = new Parcelable.Creator<MainView_Data> () {
		@Override
		public MainView_Data createFromParcel(Parcel source) {
			MainView_Data mainViewData = new MainView_Data(); 
			mainViewData.output_main_name = source.readString();
			mainViewData.output_main_gender = source.readString();
			mainViewData.output_main_yearbirth = source.readString();
			mainViewData.output_main_mobile = source.readString();
			mainViewData.output_main_job = source.readString();
			mainViewData.output_main_hascar = source.readString();
			mainViewData.output_main_married =  source.readString();
			// createStringArray gives back null when a null array was written, so favorites can
			// stay null across the Parcel.
			mainViewData.output_main_favorites = source.createStringArray();
			mainViewData.output_main_tCash = source.readString();
			mainViewData.output_main_tPoint = source.readString();
			mainViewData.output_main_dCash = source.readString();
			mainViewData.output_main_dPoint =  source.readString();
			mainViewData.output_main_cashRank = source.readString();
			mainViewData.output_main_pointRank = source.readString();
			mainViewData.output_main_appVer = source.readString();
			mainViewData.output_main_appUrl =  source.readString();
			
			return mainViewData;
		}
		@Override
		public MainView_Data[] newArray(int size) {
			return new MainView_Data[size];
		}
	};
	
	private String output_main_name = "";
	private String output_main_gender = "";
	private String output_main_yearbirth = "";
	private String output_main_mobile = "";
	private String output_main_job = "";
	private String output_main_hascar = "";
	private String output_main_married =  "";
	/**
	 * Unlike the other fields this one has no default, so its getter returns null until a setter
	 * runs.
	 */
	private String[] output_main_favorites;
	
	private String output_main_tCash = "";
	private String output_main_tPoint = "";
	private String output_main_dCash = "";
	private String output_main_dPoint = "";
	
	/**
	 * This value is set and read in memory only, because writeToParcel skips it.
	 */
	private String output_main_Rank =  "";
	private String output_main_cashRank = "";
	private String output_main_pointRank = "";
	
	private String output_main_appVer = "";
	private String output_main_appUrl = "";
	
	/**
	 * Both lists start empty and are never parceled.
	 */
	private  ArrayList<MainRanking_Data> output_main_CacheRank = new  ArrayList<MainRanking_Data>();
	private ArrayList<MainRanking_Data> output_main_PointRank =  new  ArrayList<MainRanking_Data>();
	
	
	public void setOutput_main_name( String output_main_name )	{
		this.output_main_name = output_main_name;
	}
	public void setOutput_main_gender( String output_main_gender )	{
		this.output_main_gender = output_main_gender;
	}
	public void setOutput_main_yearbirth( String output_main_yearbirth )	{
		this.output_main_yearbirth = output_main_yearbirth;
	}
	public void setOutput_main_mobile( String output_main_mobile )	{
		this.output_main_mobile = output_main_mobile;
	}
	public void setOutput_main_job( String output_main_job )	{
		this.output_main_job = output_main_job;
	}
	public void setOutput_main_hascar( String output_main_hascar )	{
		this.output_main_hascar = output_main_hascar;
	}
	public void setOutput_main_married( String output_main_married )	{
		this.output_main_married = output_main_married;
	}
	public void setOutput_main_favorites( String[] output_main_favorites )	{
		this.output_main_favorites = output_main_favorites;
	}
	public void setOutput_main_tCash( String output_main_tCash )	{
		this.output_main_tCash = output_main_tCash;
	}
	public void setOutput_main_tPoint( String output_main_tPoint )	{
		this.output_main_tPoint = output_main_tPoint;
	}
	public void setOutput_main_dCash( String output_main_dCash )	{
		this.output_main_dCash = output_main_dCash;
	}
	public void setOutput_main_dPoint( String output_main_dPoint )	{
		this.output_main_dPoint = output_main_dPoint;
	}

	public void setOutput_main_pointRank( String output_main_pointRank )	{
		this.output_main_pointRank = output_main_pointRank;
	}
	public void setOutput_main_cashRank( String output_main_cashRank )	{
		this.output_main_cashRank = output_main_cashRank;
	}
	public void setOutput_main_Rank( String output_main_Rank )	{
		this.output_main_Rank = output_main_Rank;
	}
	public void setOutput_main_appVer( String output_main_appVer )	{
		this.output_main_appVer = output_main_appVer;
	}
	public void setOutput_main_appUrl( String output_main_appUrl )	{
		this.output_main_appUrl = output_main_appUrl;
	}
	/**
	 * The list is stored as given, with no copy, so later changes the caller makes to it show up
	 * here.
	 */
	public void setOutput_main_CacheRank( ArrayList<MainRanking_Data> output_main_CacheRank )	{
		this.output_main_CacheRank = output_main_CacheRank;
	}

	public void setOutput_main_PointRank( ArrayList<MainRanking_Data> output_main_PointRank )	{
		this.output_main_PointRank = output_main_PointRank;
	}

	public String getOutput_main_name()	{
		return this.output_main_name;
	}
	public String getOutput_main_gender()	{
		return this.output_main_gender;
	}
	public String getOutput_main_yearbirth()	{
		return this.output_main_yearbirth;
	}
	public String getOutput_main_mobile()	{
		return this.output_main_mobile;
	}
	public String getOutput_main_job()	{
		return this.output_main_job;
	}
	public String getOutput_main_hascar()	{
		return this.output_main_hascar;
	}
	public String getOutput_main_married()	{
		return this.output_main_married;
	}
	public String[] getOutput_main_favorites()	{
		return this.output_main_favorites;
	}
	public String getOutput_main_tCash()	{
		return this.output_main_tCash;
	}
	public String getOutput_main_tPoint()	{
		return this.output_main_tPoint;
	}
	public String getOutput_main_dCash()	{
		return this.output_main_dCash;
	}
	public String getOutput_main_dPoint()	{
		return this.output_main_dPoint;
	}
	public String getOutput_main_cashRank()	{
		return this.output_main_cashRank ;
	}
	public String getOutput_main_pointRank()	{
		return this.output_main_pointRank;
	}
	public String getOutput_main_Rank()	{
		return this.output_main_Rank;
	}
	public String getOutput_main_appVer()	{
		return this.output_main_appVer;
	}
	public String getOutput_main_appUrl()	{
		return this.output_main_appUrl;
	}
	/**
	 * Returns the stored list itself, so adding to it changes this object.
	 */
	public ArrayList<MainRanking_Data> getOutput_main_CacheRank()	{
		return this.output_main_CacheRank ;
	}
	public  ArrayList<MainRanking_Data> getOutput_main_PointRank()	{
		return this.output_main_PointRank;
	}
	
	
	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is name, gender, yearbirth, mobile, job, hascar, married, favorites,
		// tCash, tPoint, dCash, dPoint, cashRank, pointRank, appVer and appUrl, the same sixteen
		// slots the CREATOR reads.
		dest.writeString(output_main_name);
		dest.writeString(output_main_gender);
		dest.writeString(output_main_yearbirth);
		dest.writeString(output_main_mobile);
		dest.writeString(output_main_job);
		dest.writeString(output_main_hascar);
		dest.writeString(output_main_married);
		// writeStringArray writes a length of -1 for a null array, which createStringArray turns
		// back into null.
		dest.writeStringArray(output_main_favorites);
		dest.writeString(output_main_tCash);
		dest.writeString(output_main_tPoint);
		dest.writeString(output_main_dCash);
		dest.writeString(output_main_dPoint);
		dest.writeString(output_main_cashRank);
		dest.writeString(output_main_pointRank);
		dest.writeString(output_main_appVer);
		dest.writeString(output_main_appUrl);
	}
	
	

}
