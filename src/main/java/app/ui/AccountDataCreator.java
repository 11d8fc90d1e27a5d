/*
 * Rebuilds an Account_DBData from a Parcel by reading its 21 string fields in a fixed order, and
 * supplies typed arrays of that class for the Parcelable machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrenix.mrp.db.account.Account_DBData;

public final class AccountDataCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each readString call consumes the next string in the parcel, so these 21 reads must
        // follow exactly the order in which the fields were written; swapping two lines here
        // silently swaps their values.
        Account_DBData data = new Account_DBData();
        data.account_id = parcel.readString();
        data.account_pw = parcel.readString();
        data.account_UDID = parcel.readString();
        data.account_name = parcel.readString();
        data.account_gender = parcel.readString();
        data.account_yearbirth = parcel.readString();
        data.account_mobile = parcel.readString();
        data.account_phonenum = parcel.readString();
        data.account_email = parcel.readString();
        data.account_job = parcel.readString();
        data.account_hascar = parcel.readString();
        data.account_married = parcel.readString();
        data.account_tPoint = parcel.readString();
        data.account_tCash = parcel.readString();
        data.account_dPoint = parcel.readString();
        data.account_dCash = parcel.readString();
        data.account_pointRank = parcel.readString();
        data.account_cashRank = parcel.readString();
        data.account_appVer = parcel.readString();
        data.account_appUrl = parcel.readString();
        data.account_favorites = parcel.readString();

        return data;
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an Account_DBData array rather than a plain Object array, so callers can cast
        // the result to the account type.
        return new Account_DBData[i];
    }
}
