package app.ui;

/**
 * One row of appInfoTable: the device fields sent as TERM and the app's settings.
 */
public final class SettingData {

	public String platform;
	public String provider;
	public String mobile;
	public String appVer;
	public String macAddr;
	public String osVer;
	public String channelId;
	public String tokenId;
	public String pushOn;
	public String lockOn;
	public String udid;
        public String inviteMsg;
        public String addrTxt;
}
