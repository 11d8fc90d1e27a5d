/*
 * Plain data holder for a Context and user profile strings (session key, name, phone, address,
 * birthday, gender, zip code, nation), all null by default.
 */
package app.ui;

import android.content.Context;

public final class MissionData {

	public Context account = null;
	
	public String sessionKey = null;
	public String userName = null;
	public String phone = null;
	public String address = null;
	public String birthday = null;
	public String gender = null;
	public String zipCode = null;
	public String nation = null;
}
