/*
 * Holds a member's profile as strings and passes it between Android components as a Parcelable.
 * The constructor sets the birth date default, writeToParcel flattens the sixteen profile fields
 * in a fixed order, and CREATOR rebuilds objects from that stream, so any reader must take the
 * strings back in the same order. The sign-up fields live only in memory.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Parcelable profile data. Every profile string field starts empty except birthDate; the sign-up
 * entries start null.
 */
public final class AccountData implements Parcelable
{
	public String nickname = "";
	public String email = "";
	public String phone = "";
	public String address = "";
	public String birthDate;
	public String memberName;
	public String region;
	String school;
	String company;
	String intro;
	String imageUrl;
	String tag;
	String bloodType;
	String height;
	String weight;
	String website;
	/* sign-up entries shared by the two sign-up steps (not parcelled) */
	String emailAddress;
	/**
	 * Like emailAddress above, these sign-up fields are not written by writeToParcel, so they are
	 * lost when the object goes through a Parcel.
	 */
	String password;
	String recommender;
	String imagePath;
	
	public AccountData()
    {
    	Calendar calendar = Calendar.getInstance();
    	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    	// Calendar months are zero-based, so 0 is January and the default formats as 1996-01-01;
    	// the pattern drops the time of day.
    	calendar.set(1996, 0, 1);
    	birthDate = dateFormat.format(calendar.getTime());
    	
    	memberName = "";
    	region = "";
    	school = "";
    	company = "";
    	intro = "";
    	imageUrl = "";
    	tag = "";
    	bloodType = "";
    	height = "";
    	weight = "";
    	website = "";
    }
    
	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags)
    {
        out.writeString(nickname);
        out.writeString(email);
        out.writeString(phone);
        out.writeString(address);
        out.writeString(birthDate);
        out.writeString(memberName);
        out.writeString(region);
        out.writeString(school);
        out.writeString(company);
        out.writeString(intro);
        out.writeString(imageUrl);
        out.writeString(tag);
        out.writeString(bloodType);
        out.writeString(height);
        out.writeString(weight);
        out.writeString(website);
    }
    
	public static final Parcelable.Creator<AccountData> CREATOR = new ItemParcelCreator();
}
