/*
 * Shows an account form prefilled from the AccountData in its arguments: name, e-mail split into
 * local part and domain, password, birth date, sex and recommender. Results for request code 0,
 * and for code 1 after the picked image is copied, go through a square crop; a successful crop
 * starts ImageCompressTask, which writes a copy into a temp folder. validateInput checks the
 * fields in a fixed order and stops at the first failure. saveAccountData writes the screen back
 * into accountData, and showAdditional replaces this fragment with
 * AccountCreateActivity.accountFragment on the back stack.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class MenuFragment extends Fragment {
    /**
     * Request codes 0 and 1 both lead to a crop started with code 2; as finals set to constants,
     * they can serve as case labels in onActivityResult.
     */
    private final int requestCodeCapture = 0;
    private final int requestCodePick = 1;
    private final int requestCodeCrop = 2;
    /* 날짜 관련 */
    Calendar calendar = Calendar.getInstance();
    /**
     * Set to yyyy-MM-dd in the default locale in onActivityCreated; null before then.
     */
    SimpleDateFormat dateFormat;
    /* 이미지 관련 */
    Uri imageUri;
    /**
     * Non-null only after a successful crop; saveAccountData prefers its targetPath over imageUri.
     */
    ImageCompressTask imageCopyTask;
    /* 컨트롤 관련 */
    ImageView userImage;
    TextView userNameField;
    private EditText emailField;
    private EditText domainField;
    EditText passwordField;
    EditText passwordConfirmField;
    Button birthButton;
    Spinner sexSpinner;
    EditText recommenderField;
    private Button additionalButton;
    /* 사용자가 입력한 정보 */
    AccountData accountData;

    /**
     * Like AccountFragment, this needs arguments carrying "accountData", or getArguments() is null
     * and this throws.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 크리에이트가 되면서 AccountData 를 받아옵니다.
        accountData = getArguments().getParcelable("accountData");
    }

    /* 추가 정보 입력 화면으로 전환합니다. */
    static void showAdditional(final MenuFragment fragment) {
        // Swaps the fragment held in the static field AccountCreateActivity.accountFragment into
        // the activity's content frame; the back stack entry lets Back return to this fragment.
        final FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(AccountCreateActivity.contentFrame.getId(), AccountCreateActivity.accountFragment, "Additional");
        transaction.addToBackStack("Additional");
        transaction.commit();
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

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Only landscape, portrait and undefined reach super; any other orientation value is
        // dropped without effect.
        switch (configuration.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_PORTRAIT:
            case Configuration.ORIENTATION_UNDEFINED:
                super.onConfigurationChanged(configuration);
                break;
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View content = inflater.inflate(R.layout.createaccount_information_basic, null);
        // Sets the activity header for this screen and rebinds its button to this fragment.
        final TextView textView = (TextView) getActivity().findViewById(R.id.header_title);
        final ImageView imageView = (ImageView) getActivity().findViewById(R.id.header_btn);
        textView.setText(getResources().getString(R.string.createaccount_header));
        imageView.setOnClickListener(new FinishClickListener5(this));

        return content;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        /* 컨트롤 초기화 */
        userImage = (ImageView) getView().findViewById(R.id.user_image);
        userNameField = (TextView) getView().findViewById(R.id.user_name);
        emailField = (EditText) getView().findViewById(R.id.user_email);
        domainField = (EditText) getView().findViewById(R.id.user_domain);
        passwordField = (EditText) getView().findViewById(R.id.user_pw);
        passwordConfirmField = (EditText) getView().findViewById(R.id.user_repw);
        birthButton = (Button) getView().findViewById(R.id.user_birth);
        sexSpinner = (Spinner) getView().findViewById(R.id.user_sex);
        recommenderField = (EditText) getView().findViewById(R.id.user_recommender);
        additionalButton = (Button) getView().findViewById(R.id.btn_additional);

        /* 사용자가 넘겨온 정보로 초기화 합니다. */
        userNameField.setText(accountData.email);

        try {
            emailField.setText(accountData.emailAddress.split("@")[0]);
            domainField.setText(accountData.emailAddress.split("@")[1]);
        } catch (final Exception exception) {
        }

        // Both fields get the stored password, so returning to this screen passes the match check
        // in validateInput.
        passwordField.setText(accountData.password);
        passwordConfirmField.setText(accountData.password);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Calendar months are zero-based, so this is January 1, 1996; the leading zeros make 00
        // and 01 octal literals with the same values.
        calendar.set(1996, 00, 01);

        // The button text itself carries the birth date, and saveAccountData reads it back from
        // here.
        birthButton.setText(accountData.birthDate);

        final ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getActivity(), R.array.array_sex, R.layout.spinner_item);
        adapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        sexSpinner.setAdapter(adapter1);

        // memberName must be non-null or this throws. Position 0 is "M" and 1 is "F", matching
        // saveAccountData and the order of R.array.array_sex; any other value keeps the spinner's
        // default position.
        if (accountData.memberName.equals("M")) {
            sexSpinner.setSelection(0);
        } else if (accountData.memberName.equals("F")) {
            sexSpinner.setSelection(1);
        }

        recommenderField.setText(accountData.recommender);

        userImage.setOnClickListener(new ImageSelectClickListener(this));

        birthButton.setOnClickListener(new BirthdayPickerClickListener(this));

        additionalButton.setOnClickListener(new QueryClickListener(this));
    }

    final String getEmail() {
        final String email = emailField.getText().toString();
        final String domain = domainField.getText().toString();

        if (email == null || email.length() == 0 || domain == null || domain.length() == 0) {
            return "";
        }

        return emailField.getText().toString() + "@" + domainField.getText().toString();
    }

    /* 화면에 입력된 정보를 AccountData 에 저장합니다. */
    static void saveAccountData(final MenuFragment fragment) {
        // Picks the image path in this order: the compress task's targetPath when a task exists,
        // imageUri's path only if reading targetPath throws, otherwise nothing, so accountData
        // keeps the imagePath it already had.
        String imagePath = null;

        try {
            if (fragment.imageCopyTask != null) {
                imagePath = fragment.imageCopyTask.targetPath;
            }
        } catch (final Exception e) {
            if (fragment.imageUri != null) {
                imagePath = fragment.imageUri.getPath();
            }
        }

        if (imagePath != null) {
            fragment.accountData.imagePath = imagePath;
        }

        // The name field's text is stored in accountData.email, while the joined address goes to
        // emailAddress.
        fragment.accountData.email = fragment.userNameField.getText().toString();
        fragment.accountData.emailAddress = fragment.getEmail();
        // Takes the confirm field, which equals the password field once validateInput has passed.
        fragment.accountData.password = fragment.passwordConfirmField.getText().toString();
        fragment.accountData.birthDate = fragment.birthButton.getText().toString();
        // Reduces to position 1 giving "F" and anything else, including 0 or -1 for no selection,
        // giving "M".
        fragment.accountData.memberName = fragment.sexSpinner.getSelectedItemPosition() != 0 && fragment.sexSpinner.getSelectedItemPosition() == 1 ? "F" : "M";
        fragment.accountData.recommender = fragment.recommenderField.getText().toString();
    }

    /* 입력값을 검사하고, 잘못된 값이 있으면 알림을 표시합니다. */
    static boolean validateInput(final MenuFragment fragment) {
        // Checks run as name, empty address, address pattern, password length, match, and return
        // at the first failure, so only one alert shows. Example: "abc12" in both fields fails the
        // length check (5 < 6) before any match check.
        final String password = fragment.passwordField.getText().toString();
        final String passwordConfirm = fragment.passwordConfirmField.getText().toString();

        if (fragment.userNameField.getText().toString().isEmpty()) {
            ShowPopUp.show(fragment.getActivity(),
                    fragment.getResources().getString(R.string.createaccount_account_namecheck_message), 0);
            return false;
        }

        if (fragment.getEmail().isEmpty()) {
            ShowPopUp.show(fragment.getActivity(),
                    fragment.getResources().getString(R.string.createaccount_account_emailcheck_message), 0);
            return false;
        }

        // Runs after the empty check, so the pattern only ever sees a non-empty address.
        if (!fragment.isEmailValid()) {
            ShowPopUp.show(fragment.getActivity(),
                    fragment.getResources().getString(R.string.createaccount_account_emailcheck_message1), 0);
            return false;
        }

        if (password.length() < 6) {
            ShowPopUp.show(fragment.getActivity(),
                    fragment.getResources().getString(R.string.createaccount_account_passwordcheck_message), 0);
            return false;
        }

        if (!password.equals(passwordConfirm)) {
            ShowPopUp.show(fragment.getActivity(),
                    fragment.getResources().getString(R.string.createaccount_account_passwordrecheck_message), 0);
            return false;
        }

        return true;
    }

    /**
     * Matches the joined address against Android's Patterns.EMAIL_ADDRESS; an empty string does
     * not match, and any exception yields false.
     */
    final boolean isEmailValid() {
        try {
            final String email = getEmail();

            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        } catch (final Exception exception) {
            return false;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Asks for a media rescan of external storage before handling the result; any
            // exception from the broadcast is swallowed so handling continues.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        } catch (final Exception e) {
        }

        Intent intent = null;

        switch (requestCode) {
            case requestCodeCapture: {
                // A cancelled capture does nothing; any other result code proceeds to the crop.
                if (resultCode == Activity.RESULT_CANCELED) {
                    return;
                }

                // Crops imageUri in place, since the same Uri is both the data and the "output"
                // extra; aspectX and aspectY of 1 request a square. imageUri must already be set
                // when this request starts.
                intent = new Intent("com.android.camera.action.CROP");

                intent.setDataAndType(imageUri, "image/*");
                intent.putExtra("output", imageUri);
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);

                startActivityForResult(intent, requestCodeCrop);

                break;
            }

            case requestCodePick: {
                if (resultCode == Activity.RESULT_CANCELED) {
                    return;
                }

                // Without data there is no picked Uri to read.
                if (data == null) {
                    return;
                }

                try {
                    final Uri selectedImageUri = data.getData();
                    imageUri = selectedImageUri;

                    File selectedFile = null;

                    // A "media" authority goes through ImageFileUtils.queryLastImage; any other
                    // authority is copied out with copyFromUri.
                    if ("media".equals(data.getData().getAuthority())) {
                        selectedFile = ImageFileUtils.queryLastImage(getActivity(), imageUri);
                    } else {
                        selectedFile = ImageFileUtils.copyFromUri(getActivity(), imageUri);
                    }

                    // imageUri is replaced by a new snapshot Uri and the chosen file is copied
                    // there, so the crop below reads and writes that copy. Any exception in this
                    // block returns without cropping.
                    imageUri = ImageFileUtils.newSnapshotUri();
                    ImageFileUtils.copyFile(selectedFile, new File(imageUri.getPath()));
                } catch (final Exception e) {
                    return;
                }

                intent = new Intent("com.android.camera.action.CROP");
                intent.setDataAndType(imageUri, "image/*");
                intent.putExtra("output", imageUri);
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                startActivityForResult(intent, requestCodeCrop);

                break;
            }

            case requestCodeCrop: {
                // Only a successful crop is compressed; other results are ignored.
                if (resultCode == Activity.RESULT_OK) {
                    final String sourcePath = imageUri.getPath();
                    // Temp folder beside the image. Example: "/x/y/p.jpg" gives "/x/y//temp",
                    // which File normalizes to "/x/y/temp", and destinationPath becomes
                    // "/x/y/temp/p.jpg".
                    String tempDirPath = sourcePath.substring(0, sourcePath.lastIndexOf("/") + 1) + "/" + "temp";
                    final File dir = new File(tempDirPath);

                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }

                    final String destinationPath = dir.getAbsolutePath() + "/" + sourcePath.substring(sourcePath.lastIndexOf("/") + 1);
                    // Kept in imageCopyTask so saveAccountData can later read its targetPath.
                    imageCopyTask = new ImageCompressTask(getActivity(), sourcePath, destinationPath, new DisplayUserFaceRunnable(this));
                    imageCopyTask.execute();
                }
            }
        }
    }
}
