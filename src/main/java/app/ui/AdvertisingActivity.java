/*
 * Shows one advertised product in an image pager and takes the user from viewing it to claiming
 * points. The product arrives as the "Advertising" parcelable extra, and its productId picks the
 * ItemType that later chooses the claim path. Listeners and handlers call the static helpers with
 * the activity passed in; these show the question dialog or the run button, and set state when the
 * user leaves for the advertiser. onResume reads state to check the install and claim, or to go to
 * sharePoint. The finished flag and the product's model value block repeat actions, and pointSaved
 * turns Back into RESULT_OK.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

import java.sql.Timestamp;
import java.util.ArrayList;

public class AdvertisingActivity extends FragmentActivity {

	RefreshHandler handler = new RefreshHandler(this);
	/**
	 * Holds the last created activity. The dialogs and static helpers use it as their context, so
	 * it is set in onCreate before any of them run.
	 */
	static AdvertisingActivity instance;
	ItemType type;
	LinearLayout pagerMaker;
	ImagePagerAdapter pagerAdapter;
	int pageIndex = 0;
	boolean ready = true;
	int count = 0;
	/**
	 * Once true, onResume ignores state. It is set by markFinished and after sharePoint opens the
	 * link.
	 */
	boolean finished = false;
	ProductItem advertising;
	JsonRequestTask2 pointTask;

	/**
	 * These are the codes stored in state. REQUEST_ADVERTISING and REQUEST_INSTALL both lead
	 * onResume to the install check, and REQUEST_RETURN leads it to sharePoint.
	 */
	private final static int REQUEST_ADVERTISING = 10000;
	private final static int REQUEST_INSTALL = 10001;
	private final static int REQUEST_RETURN = 10002;

	// which request is pending when the activity is resumed, -1 for none
	int state = -1;
	private ViewPager pager;

	public static AdvertisingActivity getInstance() {
		return instance;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registers this activity with the shared ActivityManager, creating its list on first use,
		// so that removeActivity in onDestroy and finishAll can reach it.
		final ActivityManager manager = ActivityManager.InstanceHolder.instance;

		if (manager.activities == null) {
			manager.activities = new ArrayList<>();
		}
		manager.activities.add(this);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Set before the tracker and the later dialogs use it as their context.
		instance = this;
		setContentView(R.layout.action_advertising);

		ErrorMessages.Tracker.track(AdvertisingActivity.instance);

		// The launching intent has to carry a ProductItem under the key "Advertising".
		advertising = getIntent().getExtras()
				.getParcelable("Advertising");

		// type chooses the switch case in claimPoint.
		type = CategoryCodes.codeToType.get(advertising.productId);

		final ImageView back = (ImageView) findViewById(R.id.back_btn);
		back.setOnClickListener(new ThirdBackClickListener(this));

		pager = (ViewPager) findViewById(R.id.pager);
		pagerMaker = (LinearLayout) findViewById(R.id.pagermaker);
		pagerAdapter = new ImagePagerAdapter();
		pager.setAdapter(pagerAdapter);
		pager.setScrollbarFadingEnabled(true);
		pager.setOnPageChangeListener(new IndicatorPageChangeListener(this));
		// The banner handler's first empty message arrives 500 ms after creation.
		final BannerHandler bannerHandler = new BannerHandler(this);
		bannerHandler.sendEmptyMessageDelayed(0, 500);
	}

	@Override
	protected void onDestroy() {
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}

	public static void setReady(final AdvertisingActivity u, final boolean ready) {
		u.ready = ready;
	}

	static void markFinished(final AdvertisingActivity u) {
		u.finished = true;
	}

	/**
	 * Fills the question dialog from the product: description becomes the question and options
	 * become the answers. The four view lists and the four text lists are filled in the same
	 * order, so index i names the same row in both. Each of the first answerCount rows gets a
	 * listener carrying its index. A row also gets text when options has a non-null entry at that
	 * index. The chosen answer goes to QuestionResultListener.
	 */
	static void showQuestionDialog(final AdvertisingActivity u) {
		final AdvertisingQuestionDialog dialog = new AdvertisingQuestionDialog(instance);
		final String question = u.advertising.description;
		final TextView questionText = (TextView) dialog.findViewById(R.id.action_question);
		if (question != null) {
			questionText.setText(question);
		}
		final String[] answers = u.advertising.options;
		dialog.answerView1 = (RelativeLayout) dialog.findViewById(R.id.answer_view1);
		dialog.answerView2 = (RelativeLayout) dialog.findViewById(R.id.answer_view2);
		dialog.answerView3 = (RelativeLayout) dialog.findViewById(R.id.answer_view3);
		dialog.answerView4 = (RelativeLayout) dialog.findViewById(R.id.answer_view4);
		dialog.answerViews.add(dialog.answerView1);
		dialog.answerViews.add(dialog.answerView2);
		dialog.answerViews.add(dialog.answerView3);
		dialog.answerViews.add(dialog.answerView4);
		dialog.answerText1 = (TextView) dialog.findViewById(R.id.answer_text1);
		dialog.answerText2 = (TextView) dialog.findViewById(R.id.answer_text2);
		dialog.answerText3 = (TextView) dialog.findViewById(R.id.answer_text3);
		dialog.answerText4 = (TextView) dialog.findViewById(R.id.answer_text4);
		dialog.answerTexts.add(dialog.answerText1);
		dialog.answerTexts.add(dialog.answerText2);
		dialog.answerTexts.add(dialog.answerText3);
		dialog.answerTexts.add(dialog.answerText4);
		// Example: with answerCount 4, rows 0 to 3 get listeners, and only those with a non-null
		// options entry get text.
		for (int i = 0; i < dialog.answerCount; i++) {
			dialog.answerViews.get(i).setOnClickListener(new AnswerClickListener(dialog, i));
			if (answers != null && answers[i] != null) {
				dialog.answerTexts.get(i).setText(answers[i]);
			}
		}
		dialog.resultListener = new QuestionResultListener(u);
		dialog.show();
	}

	// After the last ad page: the ad's question when it has one, else the run button at once
	static void showQuestionOrRun(final AdvertisingActivity u) {
		// ready is cleared before either branch shows anything.
		setReady(u, false);
		// Both fields must be non-null for the question. A description with null options goes
		// straight to the run button.
		if (u.advertising.description != null && u.advertising.options != null) {
			showQuestionDialog(u);
		} else {
			showAddPoint(u);
		}
	}

	/**
	 * Left empty, so no superclass handling runs on a configuration change.
	 */
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
	}

	/**
	 * Reveals the addpoint frame and wires its run button. Calling this again only replaces the
	 * listener.
	 */
	public static void showAddPoint(final AdvertisingActivity u) {
		final FrameLayout frame = (FrameLayout) u.findViewById(R.id.addpoint);
		frame.setVisibility(View.VISIBLE);

		final Button runBtn = (Button) u.findViewById(R.id.run);
		runBtn.setOnClickListener(new ActionClickListener5(u));
	}

	static void showPointMessageDialog(final AdvertisingActivity u) {
		final MultiDialog dialog = new MultiDialog(instance,
				ButtonType.Button_ONE);
		dialog.setTitle(u.getString(R.string.dialog_header));
		dialog.setMessage(u.getString(R.string.dialog_message1));
		dialog.setOneButton(new NoticeDismissListener(u, dialog));
		dialog.show();
	}

	/**
	 * Makes the next onResume run the install check and claim.
	 */
	static void markAdvertisingState(final AdvertisingActivity u) {
		u.state = REQUEST_ADVERTISING;
	}

	/**
	 * One-button dialog whose cancel button is handled by DismissAndDelayMessageListener.
	 */
	public static void showCancelDialog(final AdvertisingActivity u) {
		final MultiDialog dialog = new MultiDialog(instance,
				ButtonType.Button_ONE);
		dialog.setTitle(u.getString(R.string.dialog_header));
		dialog.setMessage(u.getString(R.string.dialog_message2));
		dialog.setOneButton(u.getString(R.string.dialog_button_cancle),
				new DismissAndDelayMessageListener(u, dialog));
		dialog.show();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// finished blocks every state action, so a completed flow does nothing on later resumes.
		if (!finished) {
			switch (state) {
			case REQUEST_ADVERTISING:
			case REQUEST_INSTALL:
				// Checks whether advertising.brand is installed. If it is, claimPoint runs; if
				// not, a not-installed notice is shown.
				final boolean has = InstallChecker.isInstalled(
						AdvertisingActivity.instance, advertising.brand);

				if (has) {
					claimPoint();
				} else {
					final MultiDialog dialog = new MultiDialog(
							AdvertisingActivity.instance, ButtonType.Button_ONE);
					dialog.setTitle(getString(R.string.dialog_header));
					dialog.setMessage(getString(R.string.action_message_not_installed_app));
					dialog.setOneButton(new PopupDismissListener(this, dialog));
					dialog.show();
				}
				break;
			case REQUEST_RETURN:
				sharePoint();
				break;
			default:
				break;
			}
		}
	}

	final void sharePoint() {
		// A model of "c", in any case, marks the point as already saved, so only a notice appears.
		if ("c".equalsIgnoreCase(advertising.model)) {
			final MultiDialog dialog = new MultiDialog(
					AdvertisingActivity.instance, ButtonType.Button_ONE);
			dialog.setTitle(getString(R.string.dialog_header));
			dialog.setMessage(getString(R.string.action_message_saved_complete));
			dialog.setOneButton(new DismissMultiDialogListener(this, dialog));
			dialog.show();
		} else {
			try {
				final Timestamp timestamp = new Timestamp(
						System.currentTimeMillis());

				// token: title, device id and time, Base64 encoded
				final SettingData appInfo = SettingStore
						.loadAppInfo(AdvertisingActivity.instance);
				final StringBuilder builder = new StringBuilder();
				// The title and the udid each get the same fixed suffix before the Timestamp text.
				// NO_WRAP keeps the Base64 on one line.
				final String token = Base64.encodeToString((builder
						.append(advertising.title + "YOUR_TOKEN_SALT")
						.append(appInfo.udid + "YOUR_TOKEN_SALT")
						.append(timestamp).toString()).getBytes(),
						Base64.NO_WRAP);

				final Intent intent = new Intent(Intent.ACTION_VIEW);
				// buyPrice serves as the link base, giving base + "?tk=" + token.
				final Uri uri = Uri
						.parse(advertising.buyPrice + "?tk=" + token);
				intent.setData(uri);
				startActivity(intent);
				// These flags are set only after startActivity succeeds. Model "C" then makes
				// later calls to sharePoint or claimPoint show the already-saved notice.
				state = REQUEST_RETURN;
				finished = true;
				pointSaved = true;
				advertising.model = "C";
				advertising.weight = "Y";
			} catch (final Exception e) {
				e.printStackTrace();
				Toast.makeText(this, R.string.action_message_notfound_url,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Read by onBackPressed. It is set after the link opens and by markPointSaved.
	 */
	boolean pointSaved = false;

	@Override
	public void onBackPressed() {
		// The caller gets RESULT_OK only when a point was saved. Otherwise it gets the default
		// cancelled result.
		if (pointSaved) {
			setResult(RESULT_OK);
		}
		super.onBackPressed();
	}

	final void claimPoint() {
		// "c" means already claimed. Otherwise the case number from getTypeOrdinalMap picks the
		// path, and every unlisted case does nothing.
		if ("c".equalsIgnoreCase(advertising.model)) {
			final MultiDialog dialog = new MultiDialog(
					AdvertisingActivity.instance, ButtonType.Button_ONE);
			dialog.setTitle(getString(R.string.dialog_header));
			dialog.setMessage(getString(R.string.action_message_already_saved_point));
			dialog.setOneButton(new DialogDismissListener12(this, dialog));
			dialog.show();
		} else {
			// 2: Type_CPI, 6: Type_CPV, 3: Type_CPE
			switch (getTypeOrdinalMap()[type.ordinal()]) {
			case 2:
			case 6:
				// Passes no second callback here, unlike requestPoint, which adds
				// ShowNoticeDialogRunnable.
				pointTask = new JsonRequestTask2(AdvertisingActivity.instance,
						advertising.title, advertising.productId,
						advertising.thumbnailUrl, new ResetTask(this), null);
				pointTask.execute(new Void[0]);
				break;
			case 3:
				showSavePointDialog();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Cancelable two-button confirmation. DialogConfirmListener2 handles the first button and
	 * DismissDialogListener3 the second.
	 */
	private void showSavePointDialog() {
		final MultiDialog dialog = new MultiDialog(AdvertisingActivity.instance,
				ButtonType.Button_Two);
		dialog.setTitle(getString(R.string.dialog_header));
		dialog.setMessage(getString(R.string.action_message_savepoint));
		dialog.setCancelable(true);
		dialog.setOneButton(new DialogConfirmListener2(this, dialog));
		dialog.setTwoButton(new DismissDialogListener3(this, dialog));
		dialog.show();
	}

	/**
	 * Replaces pointTask, so only the latest request stays referenced.
	 */
	static void requestPoint(final AdvertisingActivity u) {
		u.pointTask = new JsonRequestTask2(instance, u.advertising.title,
				u.advertising.productId, u.advertising.thumbnailUrl,
				new ResetTask(u), new ShowNoticeDialogRunnable(u));
		u.pointTask.execute(new Void[0]);
	}

	static void markPointSaved(final AdvertisingActivity u) {
		u.pointSaved = true;
	}

	public static ProductItem getAdvertising(final AdvertisingActivity u) {
		return u.advertising;
	}

	// maps each ItemType to a fixed case number used by claimPoint()
	private static int[] getTypeOrdinalMap() {
		// The table is built once and then cached in ordinalMap.
		if (ordinalMap != null) {
			return ordinalMap;
		}

		// Slots are indexed by ordinal and default to 0, which no case in claimPoint matches.
		// Example: Type_CPE's slot holds 3, so claimPoint shows the save-point dialog.
		final int[] map = new int[ItemType.values().length];
		// Each assignment sits in its own try, so a constant missing from ItemType at run time
		// skips only its own slot.
		try {
			map[ItemType.POLSH_ACCOUNT.ordinal()] = 22;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.POLSH_NOMI.ordinal()] = 20;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.POLSH_RECOM.ordinal()] = 21;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.TYPE_TENCENT.ordinal()] = 14;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_Auction.ordinal()] = 17;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_Buy.ordinal()] = 15;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_CPA.ordinal()] = 4;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_CPC.ordinal()] = 5;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_CPE.ordinal()] = 3;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_CPI.ordinal()] = 2;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_CPK.ordinal()] = 8;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_CPT.ordinal()] = 7;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_CPV.ordinal()] = 6;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_Exchange.ordinal()] = 16;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_Lottery.ordinal()] = 18;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_OX.ordinal()] = 9;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_PHOTO.ordinal()] = 12;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_RESULT.ordinal()] = 13;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_Swap.ordinal()] = 19;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_TYPING.ordinal()] = 10;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_VOTE.ordinal()] = 11;
		} catch (final NoSuchFieldError e) {
		}

		try {
			map[ItemType.Type_default.ordinal()] = 1;
		} catch (final NoSuchFieldError e) {
		}

		// Stored only after every slot is filled, so later calls reuse the complete table.
		ordinalMap = map;
		return map;
	}

	private static int[] ordinalMap;

}
