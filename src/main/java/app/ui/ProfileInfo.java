package app.ui;

/**
 * Plain holder whose fields all start as null. Callers must set them before reading.
 */
final public class ProfileInfo
{
	public AdvertisingActivity profile;
	public String secret;
	public String nickname;
	
	public ProfileInfo()
	{
		profile = null;
		secret = null;
		nickname = null;
	}
}
