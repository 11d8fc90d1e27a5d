package app.ui;

public final class SettingData {

	public String settingA;
	public String settingB;
	public String settingC;
	public String settingD;
	public String settingE;
	public String settingF;
	public String settingG;
	public String settingH;
	public String settingI;
	public String settingJ;
	public String settingK;
        public String settingL;
        public String settingM;
}
