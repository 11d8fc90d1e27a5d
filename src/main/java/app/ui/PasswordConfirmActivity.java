/*
 * Screen for editing a member's job and hobbies. onCreate registers the screen with
 * ActivityManager and reads the stored account plus the "userPW" and "NickName" intent extras. It
 * then fills the job spinner from two parallel resource arrays, wires twenty hobby images to
 * listeners, and calls restoreSelections to mark the saved job and hobbies. Hobby selection lives
 * only in the visibility of hobbySelectors, which toggleHobby flips under a five-item cap and
 * buildHobbyString serializes. requestRevise sends the nickname, password, stored gender and birth
 * year, the current job and that hobby string through ApiTask.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;
import com.ralrenix.mrp.db.account.Account_DBData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PasswordConfirmActivity extends FragmentActivity {

	/**
	 * Holds the most recent task built by requestRevise; each call replaces it with a new one.
	 */
	ApiTask reviseTask;
	
	/**
	 * Assigned in onCreate and passed as the Context to AccountDao, the spinner adapter, popups
	 * and ApiTask; onDestroy does not reset it.
	 */
	static PasswordConfirmActivity instance; 
	public static PasswordConfirmActivity getInstance(){
		return instance;
	} 

	/**
	 * Assigned in onCreate and read again by restoreSelections, so onCreate must set it before
	 * that call.
	 */
	private Spinner jobSpinner = null;
	boolean ready = true; 
	/**
	 * Clickable hobby pictures; onCreate gives each index its own listener class.
	 */
	private ImageView[] hobbyImages = new ImageView[MaxHobby];
	/**
	 * Checkmark overlays: an entry that is VISIBLE means hobby i is selected, and this visibility
	 * is the only place selection is kept. Index i pairs with hobbyImages[i] and with
	 * HobbyCodeMap.hobbyCodes.get(i).
	 */
	ImageView[] hobbySelectors = new ImageView[MaxHobby];
	/**
	 * Sizes both arrays above. Although it is declared after them, it is a compile-time constant,
	 * so it is already 20 when those field initializers run.
	 */
	private static final int MaxHobby = 20; 
	
	String nickName; 
	Account_DBData account;
	/**
	 * Sent unchanged as the password in every revise request.
	 */
	String userPassword; 
	/**
	 * Starts as the stored account job so restoreSelections can preselect it; requestRevise sends
	 * whatever value it holds at call time.
	 */
	String job;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* Set ActivityList */
		ActivityManager activityManager = ActivityManager.InstanceHolder.instance;
		// The shared activity list is created on first use. Every screen is appended here, and
		// onDestroy removes it again.
		if (activityManager.activities == null) {
			activityManager.activities = new ArrayList<>();
		}
		activityManager.activities.add(this);
		/* Activity Title 숨김 */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		/* 레이아웃 setting */
		setContentView(R.layout.mypage_member_revise_details);
		// Set after the content view exists and before AccountDao.loadAccount, the spinner adapter
		// and the popups, all of which receive instance.
		instance = this;

		ErrorMessages.Tracker.track(PasswordConfirmActivity.this);
		
		////////////////////////////////// header ////////////////////////////////////////
		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		// Header title is the revise-details string; the header button below acts as back.
		headerTitle.setText(this.getResources().getString(R.string.mypage_revisedetails_header));
		ImageView headerBtn = (ImageView)findViewById(R.id.header_btn);
		headerBtn.setOnClickListener(new BackClickListener14(this));
		/////////////////////////////////////////////////////////////////////////////////
		
		account = AccountDao.loadAccount(instance);	
		// The starting intent must carry extras: getExtras() returns null otherwise, and this call
		// would throw.
		userPassword = this.getIntent().getExtras().getString("userPW");
		nickName = this.getIntent().getExtras().getString("NickName");
		// restoreSelections calls equals on this value, so the stored account must have a non-null
		// job.
		job = account.getAccount_Job();
		
		/* 직업선택 스피너 생성 */
		jobSpinner = (Spinner)((RelativeLayout)findViewById(R.id.signup_details_spin_job)).findViewById(R.id.spin_dropdown);

		SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(instance);
		String[] workValue = this.getResources().getStringArray(R.array.array_work_value);
		String[] workKey = this.getResources().getStringArray(R.array.array_work_key);
		// workKey and workValue are read as parallel arrays, so entry i pairs key i with label i.
		// array_work_key therefore needs at least as many entries as array_work_value.
		for (int i = 0; i < workValue.length; i++) {
			SettingStore store = new SettingStore(workKey[i], workValue[i]);
			spinnerAdapter.items.add(store);
		}
		// The spinner's positions follow the key array order, which restoreSelections relies on
		// when it searches by key.
		jobSpinner.setAdapter(spinnerAdapter);
		jobSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this));
		
		////////////////////// 수정완료버튼 //////////////////////////
		completeButton = (Button) findViewById(R.id.mypage_revise_details_complete_btn);
		completeButton.setOnClickListener(new RefreshClickListener(this));
		//////////////////////////////////////////////////////////////
		
/////////////////////////////// 취미관련 //////////////////////////////////////		
		// 취미 셀렉터 초기화
		hobbySelectors[0] = (ImageView) findViewById(R.id.hobby_selector_01);
		// Each of the twenty pairs binds selector i and image i to a separate listener class. For
		// example, HobbyClickListener on index 7 calls toggleHobby(7).
		hobbyImages[0] = (ImageView) findViewById(R.id.hobby_img_01);
		hobbyImages[0].setOnClickListener(new OptionClickListener2(this));
		hobbySelectors[1] = (ImageView) findViewById(R.id.hobby_selector_02);
		hobbyImages[1] = (ImageView) findViewById(R.id.hobby_img_02);
		hobbyImages[1].setOnClickListener(new ClickListener2(this));
		hobbySelectors[2] = (ImageView) findViewById(R.id.hobby_selector_03);
		hobbyImages[2] = (ImageView) findViewById(R.id.hobby_img_03);
		hobbyImages[2].setOnClickListener(new TabOneClickListener(this));
		hobbySelectors[3] = (ImageView) findViewById(R.id.hobby_selector_04);
		hobbyImages[3] = (ImageView) findViewById(R.id.hobby_img_04);
		hobbyImages[3].setOnClickListener(new TabTwoClickListener(this));
		hobbySelectors[4] = (ImageView) findViewById(R.id.hobby_selector_05);
		hobbyImages[4] = (ImageView) findViewById(R.id.hobby_img_05);
		hobbyImages[4].setOnClickListener(new TabThreeClickListener(this));
		hobbySelectors[5] = (ImageView) findViewById(R.id.hobby_selector_06);
		hobbyImages[5] = (ImageView) findViewById(R.id.hobby_img_06);
		hobbyImages[5].setOnClickListener(new TabFourClickListener(this));
		hobbySelectors[6] = (ImageView) findViewById(R.id.hobby_selector_07);
		hobbyImages[6] = (ImageView) findViewById(R.id.hobby_img_07);
		hobbyImages[6].setOnClickListener(new TabFiveClickListener(this));
		hobbySelectors[7] = (ImageView) findViewById(R.id.hobby_selector_08);
		hobbyImages[7] = (ImageView) findViewById(R.id.hobby_img_08);
		hobbyImages[7].setOnClickListener(new HobbyClickListener(this));
		hobbySelectors[8] = (ImageView) findViewById(R.id.hobby_selector_09);
		hobbyImages[8] = (ImageView) findViewById(R.id.hobby_img_09);
		hobbyImages[8].setOnClickListener(new OwnerClickListener2(this));
		hobbySelectors[9] = (ImageView) findViewById(R.id.hobby_selector_10);
		hobbyImages[9] = (ImageView) findViewById(R.id.hobby_img_10);
		hobbyImages[9].setOnClickListener(new OwnerClickListener22(this));
		hobbySelectors[10] = (ImageView) findViewById(R.id.hobby_selector_11);
		hobbyImages[10] = (ImageView) findViewById(R.id.hobby_img_11);
		hobbyImages[10].setOnClickListener(new Vote10ClickListener(this));
		hobbySelectors[11] = (ImageView) findViewById(R.id.hobby_selector_12);
		hobbyImages[11] = (ImageView) findViewById(R.id.hobby_img_12);
		hobbyImages[11].setOnClickListener(new Vote11ClickListener(this));
		hobbySelectors[12] = (ImageView) findViewById(R.id.hobby_selector_13);
		hobbyImages[12] = (ImageView) findViewById(R.id.hobby_img_13);
		hobbyImages[12].setOnClickListener(new Vote12ClickListener(this));
		hobbySelectors[13] = (ImageView) findViewById(R.id.hobby_selector_14);
		hobbyImages[13] = (ImageView) findViewById(R.id.hobby_img_14);
		hobbyImages[13].setOnClickListener(new ModeClickListener13(this));
		hobbySelectors[14] = (ImageView) findViewById(R.id.hobby_selector_15);
		hobbyImages[14] = (ImageView) findViewById(R.id.hobby_img_15);
		hobbyImages[14].setOnClickListener(new ModeClickListener14(this));
		hobbySelectors[15] = (ImageView) findViewById(R.id.hobby_selector_16);
		hobbyImages[15] = (ImageView) findViewById(R.id.hobby_img_16);
		hobbyImages[15].setOnClickListener(new ModeClickListener15(this));
		hobbySelectors[16] = (ImageView) findViewById(R.id.hobby_selector_17);
		hobbyImages[16] = (ImageView) findViewById(R.id.hobby_img_17);
		hobbyImages[16].setOnClickListener(new ModeClickListener16(this));
		hobbySelectors[17] = (ImageView) findViewById(R.id.hobby_selector_18);
		hobbyImages[17] = (ImageView) findViewById(R.id.hobby_img_18);
		hobbyImages[17].setOnClickListener(new ActionClick17Listener(this));
		hobbySelectors[18] = (ImageView) findViewById(R.id.hobby_selector_19);
		hobbyImages[18] = (ImageView) findViewById(R.id.hobby_img_19);
		hobbyImages[18].setOnClickListener(new ActionClick18Listener(this));
		hobbySelectors[19] = (ImageView) findViewById(R.id.hobby_selector_20);
		hobbyImages[19] = (ImageView) findViewById(R.id.hobby_img_20);
		hobbyImages[19].setOnClickListener(new ActionClick19Listener(this));

		// Runs last, because it indexes both jobSpinner and all twenty selectors, which must
		// already be looked up.
		restoreSelections();
	}

	@Override
	protected void onDestroy() {
		// Removes this screen from the list that onCreate added it to, before the framework
		// teardown.
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    // configuration changes are ignored
	}

	// 회원정보 수정 요청
	void requestRevise() {
		// Gender and birth year come from the stored account unchanged, the two nulls fill
		// ApiTask's unused slots, and the hobby string is rebuilt from the selectors at call time.
		// SaveAccountRunnable and ShowReviseFailureTask are the result callbacks.
		reviseTask = new ApiTask(instance, nickName, userPassword, account.getAccount_Gender(),
				account.getAccount_Yearbirth(), job, null, null, buildHobbyString(),
				new SaveAccountRunnable(this), new ShowReviseFailureTask(this));
		reviseTask.execute();
	}

	// 취미 선택 상태를 "코드,선택여부;" 형식의 문자열로 만든다
	final String buildHobbyString() {
		String result=null;
		StringBuffer buffer = new StringBuffer();
		// Emits one entry per selector in index order, each ending with ';', the last included.
		// Example: if hobbyCodes begins F001, F002, F003 and only selectors 0 and 2 are visible,
		// the output begins "F001,1;F002,0;F003,1;".
		for(int i=0; i<hobbySelectors.length; ++i){
			String isSelectedNum = 
					hobbySelectors[i].getVisibility() == View.VISIBLE ? "1" : "0" ;
			// hobbyCodes must hold at least twenty codes, since get(i) is called for every
			// selector index.
			buffer.append( HobbyCodeMap.hobbyCodes.get(i) ).append(",").append(isSelectedNum).append(";");	
		}
		result = buffer.toString() ;
		return result ;
	}	

	/**
	 * Called once from onCreate: it puts the saved job into the spinner and the saved hobbies into
	 * the selector visibilities.
	 */
	private void restoreSelections() {
		// 스피너에 저장된 직업값 세팅
		String loginJob = job ;
		int selectedIndex = -1 ;
		String[] spinnerArrayValues ;
		spinnerArrayValues = this.getResources().getStringArray(R.array.array_work_key) ;
		// Searches the keys, not the labels, because the spinner entries were added in key order;
		// the first match wins.
		for(int i=0; i<spinnerArrayValues.length; ++i){
			if(loginJob.equals(spinnerArrayValues[i])){
				selectedIndex = i ;
				break ;
			}
		}
		// A job found in no key leaves the spinner at its initial position.
		if(selectedIndex >= 0) {
			jobSpinner.setSelection(selectedIndex); 
		}
		
		// Only JSONException is caught. A malformed favourites string is logged, and every
		// selector keeps its inflated visibility, because all setVisibility calls come after
		// parsing.
		try{

		//취미 셀렉션 세팅
		if(account != null && account.getAccount_Favorites() != null && !account.getAccount_Favorites().isEmpty()){
			// Expected shape: an array of objects like {"key":"F003","value":"1"}.
			JSONArray json  = new JSONArray(account.getAccount_Favorites());
			// json을 map에 집어넣는다.
			Map<String, String> hobbymap = new HashMap<String, String>();
			// Every listed code starts at "0", so a code missing from the JSON reads as
			// unselected; a later JSON entry with the same key overwrites an earlier one.
			for(String code : HobbyCodeMap.hobbyCodes){
				hobbymap.put(code, "0");
			}
			for(int i = 0; i < json.length(); i++){
				JSONObject object = json.getJSONObject(i);
				// An object lacking "key" or "value" throws JSONException, which abandons the
				// whole hobby restore.
				hobbymap.put(object.getString("key"), object.getString("value"));
			}
			// Here codes F001 to F020 map to selectors 0 to 19 by name, while buildHobbyString
			// maps index i through hobbyCodes.get(i); the two orders must agree. Only the exact
			// value "1" shows a checkmark.
			hobbySelectors[0].setVisibility(hobbymap.get("F001").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[1].setVisibility(hobbymap.get("F002").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[2].setVisibility(hobbymap.get("F003").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[3].setVisibility(hobbymap.get("F004").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[4].setVisibility(hobbymap.get("F005").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[5].setVisibility(hobbymap.get("F006").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[6].setVisibility(hobbymap.get("F007").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[7].setVisibility(hobbymap.get("F008").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[8].setVisibility(hobbymap.get("F009").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[9].setVisibility(hobbymap.get("F010").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[10].setVisibility(hobbymap.get("F011").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[11].setVisibility(hobbymap.get("F012").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[12].setVisibility(hobbymap.get("F013").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[13].setVisibility(hobbymap.get("F014").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[14].setVisibility(hobbymap.get("F015").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[15].setVisibility(hobbymap.get("F016").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[16].setVisibility(hobbymap.get("F017").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[17].setVisibility(hobbymap.get("F018").toString().equals("1") ? View.VISIBLE : View.GONE);
			hobbySelectors[18].setVisibility(hobbymap.get("F019").toString().equals("1") ? View.VISIBLE : View.GONE);		
			hobbySelectors[19].setVisibility(hobbymap.get("F020").toString().equals("1") ? View.VISIBLE : View.GONE);
		}
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	// 취미 선택 토글 (최대 5개)
	void toggleHobby(int index) {
		// index must be 0 to 19. The loop counts the visible selectors, and the popup fires when
		// the running count reaches exactly 5. It therefore appears once whenever five or more are
		// selected, even when the tap will deselect one.
		int count = 0;
		// 선택된 취미의 수가 5개에 이른 경우 안내
		for(int i=0; i<hobbySelectors.length; ++i){
			
			if(hobbySelectors[i].getVisibility() == View.VISIBLE){
				count++;
				if(count == 5) {
					ShowPopUp.show(instance, 
							getResources().getString(R.string.mypage_revisedetails_hobbyselector_popup), Toast.LENGTH_SHORT);
				}
			}
		}
		// With four selected, tapping an unselected hobby makes five with no popup. With five
		// selected, tapping an unselected one shows the popup and changes nothing, while tapping a
		// selected one shows it and deselects.
		boolean isExceededSavedNumberOfSelection = count >= 5; 
		if(!isExceededSavedNumberOfSelection){
			// Below the cap a tap simply flips that checkmark.
			hobbySelectors[index].setVisibility(hobbySelectors[index].getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else {
			// 한도에 이르면 선택 해제만 허용
			if(hobbySelectors[index].getVisibility() == View.VISIBLE){
				hobbySelectors[index].setVisibility(View.GONE);
			}			
		}
	}
	
	// 완료 버튼
	private Button completeButton;
}
