/*
 * Collects a job choice from a spinner and up to five of twenty hobby selections, then starts the
 * background tasks that send the entered account data. Selection state lives only in the
 * visibility of the selector images in arrayImages: toggleHobby flips it and getHobbyCode reads it
 * back into a code string. The static helpers take the fragment as an argument and chain work
 * through callbacks; startProfileTask, for example, hands the fragment to StartSignUpRunnable,
 * which reads accountData, jobSpinner and getHobbyCode. The views are bound in onActivityCreated,
 * and the helpers index the arrays without null checks.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

public final class AccountFragment extends Fragment {
    /* 취미 이미지 */
    private ImageView[] hobbyImages = new ImageView[20];
    /**
     * Selector overlays paired by index with hobbyImages; a VISIBLE overlay means that hobby is
     * selected, and nothing else records the selection.
     */
    ImageView[] arrayImages = new ImageView[20];

    /* 콘트롤 */
    private Button nextButton;
    /**
     * Its selected position is mapped through HobbyCodeMap.positionCodes at sign-up, so the order
     * of R.array.array_work_value must match that collection.
     */
    Spinner jobSpinner;

    /* API Task */
    JsonRequestTask5 createTask;
    /**
     * Kept in a field so onProfileCommandFailed can read its message after the task ends; null
     * until startProfileTask runs.
     */
    ProfileCommandTask idCheckTask;
    /**
     * Assigned by StartSignUpRunnable, not by this class.
     */
    OrderSubmitTask signUpTask;

    /* 사용자가 입력한 정보 */
    AccountData accountData;

    /**
     * Requires arguments that carry an AccountData under the key "accountData"; a fragment created
     * without arguments gets null from getArguments() and this throws.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 크리에이트가 되면서 AccountData 를 받아옵니다.
        accountData = getArguments().getParcelable("accountData");
    }

    /* 이전 화면으로 돌아갑니다. */
    static void goBack(final AccountFragment fragment) {
        // Delegates to the host activity's back handling; getActivity() must be non-null, so call
        // this only while attached.
        fragment.getActivity().onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /**
     * Does nothing, so a configuration change delivered here leaves the views and hobby selections
     * as they are.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's layout attributes are not resolved
        // against container; the fragment manager attaches the returned view.
        final View content = inflater.inflate(R.layout.createaccount_information_additional, null);
        // The header title and button belong to the host activity's layout, not to content, so
        // they are looked up on the activity, which must contain both ids.
        final TextView textView = (TextView) getActivity().findViewById(R.id.header_title);
        final ImageView imageView = (ImageView) getActivity().findViewById(R.id.header_btn);
        textView.setText(getResources().getString(R.string.createaccount_subheader));
        // setOnClickListener replaces any earlier listener, so the header button acts for this
        // fragment while it is shown.
        imageView.setOnClickListener(new OwnerClickListener(this));

        return content;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // getView() is the content returned from onCreateView, so every lookup below searches that
        // inflated layout.
        super.onActivityCreated(savedInstanceState);

        jobSpinner = (Spinner) getView().findViewById(R.id.user_job);
        nextButton = (Button) getView().findViewById(R.id.btn_additional);

        /* 스피너 초기화 */
        final ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getActivity(), R.array.array_work_value, R.layout.spinner_item);
        adapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        jobSpinner.setAdapter(adapter1);

        /* 버튼 초기화 */
        arrayImages[0] = (ImageView) getView().findViewById(R.id.hobby_selector_01);
        // Slot i pairs hobby_selector_(i+1) with hobby_img_(i+1). All 20 slots must be filled,
        // because toggleHobby and getHobbyCode loop over every element. Each image gets its own
        // listener instance bound to this fragment.
        hobbyImages[0] = (ImageView) getView().findViewById(R.id.hobby_img_01);
        hobbyImages[0].setOnClickListener(new OwnerClickListener3(this));

        arrayImages[1] = (ImageView) getView().findViewById(R.id.hobby_selector_02);
        hobbyImages[1] = (ImageView) getView().findViewById(R.id.hobby_img_02);
        hobbyImages[1].setOnClickListener(new SelectFirstTabClickListener(this));

        arrayImages[2] = (ImageView) getView().findViewById(R.id.hobby_selector_03);
        hobbyImages[2] = (ImageView) getView().findViewById(R.id.hobby_img_03);
        hobbyImages[2].setOnClickListener(new SelectSecondTabClickListener(this));

        arrayImages[3] = (ImageView) getView().findViewById(R.id.hobby_selector_04);
        hobbyImages[3] = (ImageView) getView().findViewById(R.id.hobby_img_04);
        hobbyImages[3].setOnClickListener(new ExchangeDialogClickListener(this));

        arrayImages[4] = (ImageView) getView().findViewById(R.id.hobby_selector_05);
        hobbyImages[4] = (ImageView) getView().findViewById(R.id.hobby_img_05);
        hobbyImages[4].setOnClickListener(new Tab4ClickListener(this));

        arrayImages[5] = (ImageView) getView().findViewById(R.id.hobby_selector_06);
        hobbyImages[5] = (ImageView) getView().findViewById(R.id.hobby_img_06);
        hobbyImages[5].setOnClickListener(new Tab5ClickListener(this));

        arrayImages[6] = (ImageView) getView().findViewById(R.id.hobby_selector_07);
        hobbyImages[6] = (ImageView) getView().findViewById(R.id.hobby_img_07);
        hobbyImages[6].setOnClickListener(new StatusClickListener(this));

        arrayImages[7] = (ImageView) getView().findViewById(R.id.hobby_selector_08);
        hobbyImages[7] = (ImageView) getView().findViewById(R.id.hobby_img_08);
        hobbyImages[7].setOnClickListener(new ModeClickListener(this));

        arrayImages[8] = (ImageView) getView().findViewById(R.id.hobby_selector_09);
        hobbyImages[8] = (ImageView) getView().findViewById(R.id.hobby_img_09);
        hobbyImages[8].setOnClickListener(new ActionClickListener2(this));

        arrayImages[9] = (ImageView) getView().findViewById(R.id.hobby_selector_10);
        hobbyImages[9] = (ImageView) getView().findViewById(R.id.hobby_img_10);
        hobbyImages[9].setOnClickListener(new FilterClickListener(this));

        arrayImages[10] = (ImageView) getView().findViewById(R.id.hobby_selector_11);
        hobbyImages[10] = (ImageView) getView().findViewById(R.id.hobby_img_11);
        hobbyImages[10].setOnClickListener(new SecondFilterClickListener(this));

        arrayImages[11] = (ImageView) getView().findViewById(R.id.hobby_selector_12);
        hobbyImages[11] = (ImageView) getView().findViewById(R.id.hobby_img_12);
        hobbyImages[11].setOnClickListener(new ScreenClickListener(this));

        arrayImages[12] = (ImageView) getView().findViewById(R.id.hobby_selector_13);
        hobbyImages[12] = (ImageView) getView().findViewById(R.id.hobby_img_13);
        hobbyImages[12].setOnClickListener(new ForwardCode12Listener(this));

        arrayImages[13] = (ImageView) getView().findViewById(R.id.hobby_selector_14);
        hobbyImages[13] = (ImageView) getView().findViewById(R.id.hobby_img_14);
        hobbyImages[13].setOnClickListener(new ForwardCode13Listener(this));

        arrayImages[14] = (ImageView) getView().findViewById(R.id.hobby_selector_15);
        hobbyImages[14] = (ImageView) getView().findViewById(R.id.hobby_img_15);
        hobbyImages[14].setOnClickListener(new ForwardCode14Listener(this));

        arrayImages[15] = (ImageView) getView().findViewById(R.id.hobby_selector_16);
        hobbyImages[15] = (ImageView) getView().findViewById(R.id.hobby_img_16);
        hobbyImages[15].setOnClickListener(new OptionClickListener(this));

        arrayImages[16] = (ImageView) getView().findViewById(R.id.hobby_selector_17);
        hobbyImages[16] = (ImageView) getView().findViewById(R.id.hobby_img_17);
        hobbyImages[16].setOnClickListener(new SecondOptionClickListener2(this));

        arrayImages[17] = (ImageView) getView().findViewById(R.id.hobby_selector_18);
        hobbyImages[17] = (ImageView) getView().findViewById(R.id.hobby_img_18);
        hobbyImages[17].setOnClickListener(new ThirdOptionClickListener(this));

        arrayImages[18] = (ImageView) getView().findViewById(R.id.hobby_selector_19);
        hobbyImages[18] = (ImageView) getView().findViewById(R.id.hobby_img_19);
        hobbyImages[18].setOnClickListener(new FirstOptionClickListener(this));

        arrayImages[19] = (ImageView) getView().findViewById(R.id.hobby_selector_20);
        hobbyImages[19] = (ImageView) getView().findViewById(R.id.hobby_img_20);
        hobbyImages[19].setOnClickListener(new SecondOptionClickListener(this));

        nextButton.setOnClickListener(new ActivityClickListener(this));
    }

    /* 취미 선택을 토글합니다. 이미 5개가 선택되어 있으면 알림을 띄우고 해제만 허용합니다. */
    static void toggleHobby(final AccountFragment fragment, final int index) {
        // ++selectedCount runs only for visible overlays because && short-circuits, so the alert
        // fires once, at the fifth visible overlay found.
        int selectedCount = 0;
        for (int i = 0; i < fragment.arrayImages.length; i++) {
            if (fragment.arrayImages[i].getVisibility() == View.VISIBLE && ++selectedCount == 5) {
                // The alert is shown before the tapped slot is examined, so with five selected it
                // appears on any tap, including one that unselects.
                ShowPopUp.show(fragment.getActivity(),
                        fragment.getResources().getString(R.string.mypage_revisedetails_hobbyselector_popup), 0);
            }
        }

        // Below five the tap flips the slot. Example: four selected and slot 3 hidden gives a
        // count of 4, so slot 3 becomes VISIBLE and the total reaches five.
        if (selectedCount < 5) {
            fragment.arrayImages[index].setVisibility(fragment.arrayImages[index].getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return;
        }

        // At five only unselecting is allowed: a selected slot is hidden, an unselected one stays
        // GONE. Example: five selected and a tap on a hidden slot leaves the count at five.
        if (fragment.arrayImages[index].getVisibility() == View.VISIBLE) {
            fragment.arrayImages[index].setVisibility(View.GONE);
        }
    }

    /* 입력된 계정 정보로 생성 요청을 실행합니다. */
    static void startCreateTask(final AccountFragment fragment) {
        final String emailAddress = fragment.accountData.emailAddress;
        final String password = fragment.accountData.password;
        // accountData.email holds the text of MenuFragment's name field (see its saveAccountData),
        // which is why it is passed here as the name.
        final String name = fragment.accountData.email;
        final String recommender = fragment.accountData.recommender;
        // The task is kept in createTask, replacing any earlier one; calling this twice starts two
        // requests.
        fragment.createTask = new JsonRequestTask5(fragment.getActivity(), emailAddress, password, name, recommender, new CheckEmptyRunnable(fragment), new FailureCallback(fragment));
        fragment.createTask.execute();
    }

    /* 프로필 이미지 요청을 실행하고, 성공하면 가입을 진행합니다. */
    static void startProfileTask(final AccountFragment fragment) {
        // Sends the e-mail address and accountData.imagePath; StartSignUpRunnable, which builds
        // and executes the sign-up task, is the callback that continues the flow.
        fragment.idCheckTask = new ProfileCommandTask(fragment.getActivity(), fragment.accountData.emailAddress, fragment.accountData.imagePath, new StartSignUpRunnable(fragment), new OwnerRunnable(fragment));
        fragment.idCheckTask.execute();
    }

    /* The photo upload failed: shows its message. */
    final void onProfileCommandFailed() {
        // Reads the message of the last ProfileCommandTask, so it must run only after
        // startProfileTask has assigned idCheckTask.
        ShowPopUp.show(getActivity(), idCheckTask.message, 0);
    }

    /* 가입 완료 Dialog 를 표시합니다. */
    static void showCompleteDialog(final AccountFragment fragment) {
        final MultiDialog dialog = new MultiDialog(fragment.getActivity(), ButtonType.Button_ONE);
        dialog.setTitle(fragment.getActivity().getString(R.string.dialog_header));
        dialog.setMessage(fragment.getActivity().getString(R.string.dialog_message_createaccount));
        dialog.setOneButton(fragment.getActivity().getString(R.string.dialog_button_ok), new ConfirmClickListener(fragment, dialog));
        dialog.show();
    }

    /* 버튼의 선택 정보를 취합 */
    final String getHobbyCode() {
        // Builds one "code,flag;" entry per slot in index order, with flag 1 for a visible overlay
        // and 0 otherwise. Example: with codes c0 and c1 and only slot 1 selected, the string
        // starts "c0,0;c1,1;" and ends with a semicolon.
        final StringBuffer buffer = new StringBuffer();

        String selected = null;
        for (int i = 0; i < arrayImages.length; i++) {
            if (arrayImages[i].getVisibility() == View.VISIBLE) {
                selected = "1";
            } else {
                selected = "0";
            }

            // Slot i is reported under HobbyCodeMap.hobbyCodes.get(i), so that collection's order
            // must follow the layout's hobby_img numbering.
            buffer.append(HobbyCodeMap.hobbyCodes.get(i)).append(",").append(selected).append(";");
        }

        return buffer.toString();
    }
}
