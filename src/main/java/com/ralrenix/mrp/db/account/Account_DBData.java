package com.ralrenix.mrp.db.account;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.AccountDataCreator;

/**
 * One row of account_table: the logged-in member's id, password, device id, profile and points.
 * The parcel order is the one AccountDataCreator reads.
 */
public class Account_DBData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AccountDataCreator();

    public String account_id;
    public String account_pw;
    public String account_UDID;
    public String account_name;
    public String account_gender;
    public String account_yearbirth;
    public String account_mobile;
    public String account_phonenum;
    public String account_email;
    public String account_job;
    public String account_hascar;
    public String account_married;
    public String account_tPoint;
    public String account_tCash;
    public String account_dPoint;
    public String account_dCash;
    public String account_pointRank;
    public String account_cashRank;
    public String account_appVer;
    public String account_appUrl;
    public String account_favorites;

    public String getAccount_Id() { return account_id; }
    public void setAccount_Id(String value) { account_id = value; }
    public String getAccount_Pw() { return account_pw; }
    public void setAccount_Pw(String value) { account_pw = value; }
    public String getAccount_UDID() { return account_UDID; }
    public void setAccount_UDID(String value) { account_UDID = value; }
    public String getAccount_Name() { return account_name; }
    public void setAccount_Name(String value) { account_name = value; }
    public String getAccount_Gender() { return account_gender; }
    public void setAccount_Gender(String value) { account_gender = value; }
    public String getAccount_Yearbirth() { return account_yearbirth; }
    public void setAccount_Yearbirth(String value) { account_yearbirth = value; }
    public String getAccount_Mobile() { return account_mobile; }
    public void setAccount_Mobile(String value) { account_mobile = value; }
    public String getAccount_Phonenum() { return account_phonenum; }
    public void setAccount_Phonenum(String value) { account_phonenum = value; }
    public String getAccount_Email() { return account_email; }
    public void setAccount_Email(String value) { account_email = value; }
    public String getAccount_Job() { return account_job; }
    public void setAccount_Job(String value) { account_job = value; }
    public String getAccount_Hascar() { return account_hascar; }
    public void setAccount_Hascar(String value) { account_hascar = value; }
    public String getAccount_Married() { return account_married; }
    public void setAccount_Married(String value) { account_married = value; }
    public String getAccount_tPoint() { return account_tPoint; }
    public void setAccount_tPoint(String value) { account_tPoint = value; }
    public String getAccount_tCash() { return account_tCash; }
    public void setAccount_tCash(String value) { account_tCash = value; }
    public String getAccount_dPoint() { return account_dPoint; }
    public void setAccount_dPoint(String value) { account_dPoint = value; }
    public String getAccount_dCash() { return account_dCash; }
    public void setAccount_dCash(String value) { account_dCash = value; }
    public String getAccount_pointRank() { return account_pointRank; }
    public void setAccount_pointRank(String value) { account_pointRank = value; }
    public String getAccount_cashRank() { return account_cashRank; }
    public void setAccount_cashRank(String value) { account_cashRank = value; }
    public String getAccount_appVer() { return account_appVer; }
    public void setAccount_appVer(String value) { account_appVer = value; }
    public String getAccount_appUrl() { return account_appUrl; }
    public void setAccount_appUrl(String value) { account_appUrl = value; }
    public String getAccount_Favorites() { return account_favorites; }
    public void setAccount_Favorites(String value) { account_favorites = value; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(account_id);
        out.writeString(account_pw);
        out.writeString(account_UDID);
        out.writeString(account_name);
        out.writeString(account_gender);
        out.writeString(account_yearbirth);
        out.writeString(account_mobile);
        out.writeString(account_phonenum);
        out.writeString(account_email);
        out.writeString(account_job);
        out.writeString(account_hascar);
        out.writeString(account_married);
        out.writeString(account_tPoint);
        out.writeString(account_tCash);
        out.writeString(account_dPoint);
        out.writeString(account_dCash);
        out.writeString(account_pointRank);
        out.writeString(account_cashRank);
        out.writeString(account_appVer);
        out.writeString(account_appUrl);
        out.writeString(account_favorites);
    }
}
