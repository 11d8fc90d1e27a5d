/*
 * Lets the user revise the stored account's name, password and profile picture. onCreate registers
 * the activity in the shared activity list, fills the fields from the loaded account and starts a
 * background load of the current picture. Image results arrive in onActivityResult: codes 0 and 1
 * lead to a square crop, whose result (code 2) starts ImageCompressTask, and uploadProfileImage
 * later uploads the compressed file or the cropped one. startReviseConfirm opens
 * PasswordConfirmActivity with code 5000, and RESULT_OK from there finishes this screen with
 * RESULT_OK as well.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainProfilPic_NetworkAsyncTask;
import com.ralrenix.mrp.db.account.Account_DBData;

import java.io.File;
import java.util.ArrayList;

public class MemberReviseActivity extends FragmentActivity
{
    /**
     * First holds the picked image's URI, then the snapshot copy that the crop both reads and
     * overwrites; case 2 and the upload fallback take their file paths from it.
     */
    Uri imageUri;
    ImageCompressTask imageSaveTask;
    ProfileUploadTask profileUploadTask;

    private TextView emailText;
    private TextView birthdayText;
    EditText nameField;
    private ImageView profileImage;
    ImageView profileImageButton;
    EditText password1Field;
    EditText password2Field;
    private Button nextButton;

    Account_DBData account;

    /**
     * Becomes true through markChanged or MarkChangedRunnable; onBackPressed turns it into
     * RESULT_OK.
     */
    boolean resultChanged;
    private final int modeNone;
    private final int modeGallery;
    private final int modeCamera;
    private final int timeoutMillis;
    private ApplicationMainProfilPic_NetworkAsyncTask profilePicTask;

    /**
     * Set in onCreate to the newest instance; getInstance and several static helpers read it, so
     * it is null before the first onCreate.
     */
    static MemberReviseActivity instance;

    public MemberReviseActivity()
    {
        modeNone = 0;
        modeGallery = 1;
        modeCamera = 2;
        imageUri = null;
        resultChanged = false;
        timeoutMillis = 5000;
    }

    public static MemberReviseActivity getInstance()
    {
        return instance;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
        // Orientation values 0 to 2 (undefined, portrait, landscape) reach the superclass; any
        // other value, such as 3, is dropped without calling it.
        switch (configuration.orientation)
        {
        default:
            break;

        case 0:
        case 1:
        case 2:
            super.onConfigurationChanged(configuration);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        ActivityManager activityStack;
        // Creates the shared activity list on first use, then adds this activity to it; onDestroy
        // removes it again.
        if ((activityStack = ActivityManager.InstanceHolder.instance).activities == null)
            activityStack.activities = new ArrayList<>();
        activityStack.activities.add(this);
        // Mode 2 keeps the soft keyboard hidden on entry, feature 1 removes the title bar and must
        // come before setContentView, and orientation 1 locks portrait.
        getWindow().setSoftInputMode(2);
        requestWindowFeature(1);
        setRequestedOrientation(1);
        // Assigned before any getInstance() call below, so the tracker, the account load and the
        // picture task all get this activity.
        instance = this;
        setContentView(R.layout.mypage_member_revise);
        ErrorMessages.Tracker.track(MemberReviseActivity.getInstance());
        ((TextView)findViewById(R.id.header_title)).setText(getResources().getString(R.string.mypage_Member_Revise_header));
        ((ImageView)findViewById(R.id.header_btn)).setOnClickListener(new MemberReviseBackListener(this));
        // Every field text below comes from this account, and startReviseConfirm later reads its
        // stored password from it.
        account = AccountDao.loadAccount(getInstance());
        profileImage = (ImageView)findViewById(R.id.mypage_revise_userinfo_img);
        emailText = (TextView)findViewById(R.id.mypage_revise_member_email);
        birthdayText = (TextView)findViewById(R.id.mypage_revise_member_dateofbirth);
        nameField = (EditText)findViewById(R.id.mypage_revise_member_nameedit);
        password1Field = (EditText)findViewById(R.id.mypage_revise_member_pwedit1);
        password2Field = (EditText)findViewById(R.id.mypage_revise_member_pwedit2);
        nextButton = (Button)findViewById(R.id.mypage_revise_member_nextbtn);
        emailText.setText(account.getAccount_Id());
        birthdayText.setText(DateFormatter.formatCompactDate(account.getAccount_Yearbirth()));
        nameField.setText(account.getAccount_Name());
        // An OutOfMemoryError while decoding the default picture is swallowed, so the screen still
        // opens without it.
        try
        {
            profileImage.setImageResource(R.drawable.user_profile_l_default);
        }
        catch (OutOfMemoryError outofmemoryerror) { }
        // Uses the same view id as profileImage, so the displayed picture itself is the tap
        // target.
        profileImageButton = (ImageView)findViewById(R.id.mypage_revise_userinfo_img);
        profileImageButton.setOnClickListener(new ProfileImageClickListener(this));
        nextButton.setOnClickListener(new NextButtonClickListener(this));
        profilePicTask = new ApplicationMainProfilPic_NetworkAsyncTask(MemberReviseActivity.getInstance(), profileImage, new EmptyTaskRunnable(this), new IdleRunnable(this));
        profilePicTask.execute(new Void[0]);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // Only a completed change sets RESULT_OK (-1); otherwise the activity keeps its default
        // result.
        if (resultChanged)
            setResult(-1);
        super.onBackPressed();
    }

    // Opens the next revise step with the new nickname and the new password, or the stored one if none was typed
    static void startReviseConfirm(MemberReviseActivity activity)
    {
        Intent intent = new Intent(instance, PasswordConfirmActivity.class);
        intent.putExtra("NickName", activity.nameField.getText().toString());
        if (activity.password2Field.getText().toString().isEmpty())
            intent.putExtra("userPW", activity.account.getAccount_Pw());
        else
            intent.putExtra("userPW", activity.password2Field.getText().toString());
        // Code 5000 brings the answer back to onActivityResult, where RESULT_OK also finishes this
        // screen. Only password2Field is checked; password1Field is not read here.
        activity.startActivityForResult(intent, 5000);
    }

    static void markChanged(MemberReviseActivity activity)
    {
        activity.resultChanged = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        try
        {
            // Sends a MEDIA_MOUNTED broadcast for the external storage root on every result,
            // before any request code is checked; any exception is ignored so handling continues.
            sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse((new StringBuilder()).append("file://").append(Environment.getExternalStorageDirectory()).toString())));
        }
        catch (Exception e) { }
        // Codes 0 and 1 break out to the crop step after the switch; codes 2 and 5000, and any
        // other code, return inside it. For example, code 0 with RESULT_OK crops whatever imageUri
        // already holds.
        switch (requestCode)
        {
        case 0:
            break;

        case 1:
            // A cancelled pick (0) or a result with no data leaves imageUri unchanged and starts
            // no crop.
            if (resultCode == 0)
                return;
            if (data == null)
                return;
            try
            {
                imageUri = data.getData();
                File file;
                // Media-store URIs are resolved through queryLastImage, and other URIs
                // are copied. Either file is then copied to a fresh snapshot so cropping never
                // touches the picked source. If this throws, no crop is started.
                if ("media".equals(data.getData().getAuthority()))
                    file = ImageFileUtils.queryLastImage(MemberReviseActivity.getInstance(), imageUri);
                else
                    file = ImageFileUtils.copyFromUri(getInstance(), imageUri);
                imageUri = ImageFileUtils.newSnapshotUri();
                ImageFileUtils.copyFile(file, new File(imageUri.getPath()));
            }
            catch (Exception exception)
            {
                return;
            }
            break;

        case 2:
            if (resultCode == -1)
            {
                String imagePath = imageUri.getPath();
                // Worked example: for "/a/b/x.jpg" the built string is "/a/b//temp"; File drops
                // the doubled slash, so savePath becomes "/a/b/temp/x.jpg".
                String tempDirPath = (new StringBuilder()).append(imagePath.substring(0, imagePath.lastIndexOf("/") + 1)).append("/temp").toString();
                File tempDir = new File(tempDirPath);
                if (!tempDir.isDirectory())
                    tempDir.mkdirs();
                String savePath = (new StringBuilder()).append(tempDir.getAbsolutePath()).append("/").append(imagePath.substring(imagePath.lastIndexOf("/") + 1)).toString();
                // Kept in imageSaveTask so uploadProfileImage can read its targetPath later.
                imageSaveTask = new ImageCompressTask(MemberReviseActivity.getInstance(), imagePath, savePath, new LoadImageTask(this));
                imageSaveTask.execute(new Void[0]);
            }
            return;

        case 5000:
            if (requestCode == 5000 && resultCode == -1)
            {
                setResult(-1);
                finish();
            }
            return;

        default:
            return;
        }
        // Reached only for codes 0 and 1; a cancelled result starts no crop.
        if (resultCode == 0)
            return;
        // Crop the picked or captured image to a square
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(imageUri, "image/*");
        // Output equals the input URI, so the crop overwrites the snapshot file that case 2 then
        // reads through imageUri.
        cropIntent.putExtra("output", imageUri);
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        // Request code 2 routes the crop result to case 2 above.
        startActivityForResult(cropIntent, 2);
    }

    // Uploads the compressed image, or the cropped original if compression gave no path
    static void uploadProfileImage(MemberReviseActivity activity)
    {
        String path;
        try
        {
            // The fallback runs only when this line throws, for example when imageSaveTask is
            // null. A null targetPath is passed on unchanged.
            path = activity.imageSaveTask.targetPath;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            path = activity.imageUri.getPath();
        }
        // MarkChangedRunnable sets resultChanged so that back returns RESULT_OK;
        // UploadFailedRunnable shows the failure popup.
        activity.profileUploadTask = new ProfileUploadTask(instance, path, new MarkChangedRunnable(activity), new UploadFailedRunnable(activity));
        activity.profileUploadTask.execute();
    }
}
