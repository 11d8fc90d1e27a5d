/*
 * Screen where the user attaches an image and a comment to a mission and uploads them. onCreate
 * registers with ActivityManager, publishes itself in the static instance, reads the MISSION_INFO
 * and SNAPSHOT extras, and starts an ImageCompressTask that writes the snapshot to a path in a
 * temp subfolder beside it. showImageSelectDialog offers the image sources. onActivityResult
 * handles request codes 0 and 1 by launching a square crop that writes back to imageUri, and code
 * 2 by starting a new ImageCompressTask after a successful crop. uploadImage then sends the latest
 * target path through an ImageUploadTask.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

import java.io.File;
import java.util.ArrayList;

public class ComposeActivity extends FragmentActivity {
    /**
     * Set by uploadImage each time an upload starts.
     */
    ImageUploadTask uploadTask;
    /**
     * The latest image task; onCreate and each successful crop replace it, and uploadImage takes
     * its targetPath.
     */
    ImageCompressTask copyTask;

    EditText commentEdit;
    /**
     * Current working image: the SNAPSHOT file at first, a new snapshot file after a gallery pick,
     * and both input and output of the crop.
     */
    Uri imageUri;
    boolean ready;
    /**
     * Set by every onCreate, so it refers to the most recently created screen; dialogs and image
     * tasks get this static reference as their context.
     */
    static ComposeActivity instance;
    ImageView userImageView;
    ProductItem missionInfo;
    private Button completeButton;
    private TextView itemNameView;
    private TextView itemDesView;
    /**
     * The three request codes. onActivityResult switches on the literals 0, 1 and 2, and the crop
     * is launched with 2, so these fields and those literals must stay equal.
     */
    private final int codeCamera;
    private final int codeGallery;
    private final int codeCrop;

    public static ComposeActivity getInstance() {
        return instance;
    }

    public ComposeActivity() {
        this.ready = true;
        this.imageUri = null;
        this.codeCamera = 0;
        this.codeGallery = 1;
        this.codeCrop = 2;
    }

    /**
     * Passes only undefined, portrait and landscape orientations to the superclass; any other
     * orientation value is ignored here.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_UNDEFINED:
            case Configuration.ORIENTATION_PORTRAIT:
            case Configuration.ORIENTATION_LANDSCAPE:
                super.onConfigurationChanged(newConfig);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The shared activity list is created on first use; this screen is added here and removed
        // again in onDestroy.
        final ActivityManager am = ActivityManager.InstanceHolder.instance;
        if (am.activities == null) {
            am.activities = new ArrayList<>();
        }

        am.activities.add(this);

        // A window feature must be requested before setContentView, which is why these calls come
        // first.
        this.requestWindowFeature(1);
        this.setRequestedOrientation(1);
        instance = this;
        this.setContentView(R.layout.advertising_photo_input);

        ErrorMessages.Tracker.track(instance);

        ((TextView) this.findViewById(R.id.header_title)).setText(this
                .getResources().getString(R.string.mission_header));

        ((ImageView) this.findViewById(R.id.header_btn))
                .setOnClickListener(new FinishClickListener3(this));

        // Both extras are read unconditionally: MISSION_INFO supplies the ProductItem shown and
        // later uploaded, and SNAPSHOT is the file path that becomes the first imageUri.
        this.missionInfo = this.getIntent().getExtras()
                .getParcelable("MISSION_INFO");

        String snapshot = this.getIntent().getExtras().getString("SNAPSHOT");
        this.imageUri = Uri.fromFile(new File(snapshot));

        // Any failure while filling the name and description, for instance a productId with no
        // usable entry in codeToStringRes, is printed and skipped, so the rest of the screen still
        // sets up.
        try {
            this.itemNameView = (TextView) this.findViewById(R.id.item_name);
            this.itemDesView = (TextView) this.findViewById(R.id.item_des);

            this.itemNameView.setText(this.missionInfo.name);

            int des = CategoryCodes.codeToStringRes
                    .get(this.missionInfo.productId);
            this.itemDesView.setText(this.getString(des));

        } catch (final Exception e) {
            e.printStackTrace();
        }

        ((TextView) this
                .findViewById(R.id.comment_write_accessterms))
                .setMovementMethod(ScrollingMovementMethod.getInstance());

        this.userImageView = (ImageView) this.findViewById(R.id.user_img);

        final String snapshotPath = this.imageUri.getPath();
        // Worked example: for /sdcard/app/snap.jpg the offset falls after the last slash, so the
        // directory is /sdcard/app/ and the temp folder is /sdcard/app//temp. File collapses the
        // doubled slash, so dstPath becomes /sdcard/app/temp/snap.jpg.
        final int offset = snapshotPath.lastIndexOf("/") + 1;
        final String snapshotDirPath = String.valueOf(snapshotPath.substring(0, offset));
        final String tmpDirPath = new StringBuilder(snapshotDirPath).append("/temp").toString();
        File tmpDir = new File(tmpDirPath);

        // mkdirs also creates any missing parent folders; an existing folder is reused as is.
        if (!tmpDir.isDirectory()) {
            tmpDir.mkdirs();
        }

        String srcPath = this.imageUri.getPath();
        int index = srcPath.lastIndexOf("/") + 1;

        String dstPath = new StringBuilder(String.valueOf(tmpDir
                .getAbsolutePath())).append("/")
                .append(this.imageUri.getPath().substring(index)).toString();

        // The snapshot is copied into the temp directory in the background, and ComposeImageUpdater runs
        // when the copy finishes.
        this.copyTask = new ImageCompressTask(ComposeActivity
                .getInstance(), this.imageUri.getPath(), dstPath,
                new ComposeImageUpdater(this));

        // execute starts the task and returns immediately, so onCreate goes on wiring the views
        // without waiting for the file.
        this.copyTask.execute();

        this.commentEdit = (EditText) this.findViewById(R.id.comment);
        this.userImageView
                .setOnClickListener(new UserImageClickListener(this));

        this.completeButton = (Button) this.findViewById(R.id.complete_btn);
        this.completeButton.setOnClickListener(new InputValidateClickListener(
                this));
    }

    /**
     * Removes this screen from the shared list it joined in onCreate before the superclass tears
     * it down.
     */
    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }

    /**
     * The dialog is created on the static instance, while each button listener receives the passed
     * activity together with the dialog.
     */
    static void showImageSelectDialog(final ComposeActivity activity) {
        final MultiDialog dialog = new MultiDialog(instance,
                ButtonType.Button_Cancle);
        dialog.setTitle(activity.getString(R.string.dialog_message_imageselect));
        dialog.setCameraContent();
        dialog.setCancelable(true);
        dialog.setCameraButton(new CameraSelectListener(activity, dialog));
        dialog.setGalleryButton(new GallerySelectListener(activity, dialog));
        dialog.setOneButton(new DismissDialogListener4(activity, dialog));
        dialog.show();
    }

    /**
     * Every result, cancelled or not, first sends the storage broadcast, whose failures are
     * ignored, before the request code is examined.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // let the media scanner refresh the external storage
        try {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
            File file = Environment.getExternalStorageDirectory();
            Uri contentUri = Uri.parse("file://" + file);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
        } catch(Exception e) {}

        switch (requestCode) {
            case 0:
                // A cancelled result stops here. Otherwise imageUri goes to the crop activity,
                // which writes back to the same URI with a 1:1 aspect and reports under request
                // code 2.
                if (resultCode == Activity.RESULT_CANCELED) {
                    return;
                } else {
                    final Intent cropIntent = new Intent(
                            "com.android.camera.action.CROP");

                    cropIntent.setDataAndType(this.imageUri, "image/*");
                    cropIntent.putExtra("output", this.imageUri);
                    cropIntent.putExtra("aspectX", 1);
                    cropIntent.putExtra("aspectY", 1);
                    ComposeActivity.this.startActivityForResult(cropIntent, 2);

                    break;
                }

            // For a gallery pick, media-store URIs go through queryLastImage and all
            // others through copyFromUri. The result is then copied to a new snapshot file.
            case 1:
                if (resultCode == Activity.RESULT_CANCELED)
                    return;

                // A gallery result without an Intent ends handling without a crop.
                if (data == null) {
                    return;
                } else {
                    try {
                        // Only a URI whose authority is exactly "media" goes to queryLastImage. If
                        // data.getData() returns null, the exception is caught below and handling
                        // ends.
                        boolean isAbsoluteUriStart = ("media".equals(data.getData().getAuthority())) ;

                        File copied = (isAbsoluteUriStart) ? ImageFileUtils
                                .queryLastImage(
                                        ComposeActivity
                                                .getInstance(),
                                        data.getData())
                                : ImageFileUtils.copyFromUri(
                                ComposeActivity.getInstance(),
                                data.getData());
                        // imageUri is replaced before the copy, so the crop works on a fresh
                        // snapshot file instead of the picked original. If the copy then fails,
                        // imageUri keeps pointing at the new path.
                        this.imageUri = ImageFileUtils.newSnapshotUri();

                        ImageFileUtils.copyFile(copied, new File(
                                this.imageUri.getPath()));

                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    Intent cropIntent = new Intent(
                            "com.android.camera.action.CROP");

                    cropIntent.setDataAndType(this.imageUri, "image/*");
                    cropIntent.putExtra("output", this.imageUri);
                    cropIntent.putExtra("aspectX", 1);
                    cropIntent.putExtra("aspectY", 1);
                    ComposeActivity.this.startActivityForResult(cropIntent, 2);
                    break;
                }

            case 2:
                // Only a successful crop produces a new temp file; a cancelled crop keeps the
                // previous copyTask and its targetPath.
                if (resultCode == Activity.RESULT_OK) {
                    final String resizePath = this.imageUri.getPath();
                    final int offset = resizePath.lastIndexOf("/") + 1;
                    // Same derivation as in onCreate: a cropped /dir/pic.jpg leads to a temp file
                    // at /dir/temp/pic.jpg.
                    final String dirPath = String.valueOf(resizePath.substring(0, offset));
                    final String tmpDirPath = new StringBuilder(dirPath).append("/temp").toString();
                    final File tmpDir = new File(tmpDirPath);

                    if (!tmpDir.isDirectory()) {
                        tmpDir.mkdirs();
                    }

                    String srcPath = resizePath;
                    int index = srcPath.lastIndexOf("/") + 1;

                    String dstPath = new StringBuilder(String.valueOf(tmpDir.getAbsolutePath())).append("/")
                            .append(resizePath.substring(index)).toString();

                    // Replacing copyTask makes uploadImage read the path of this newest file.
                    this.copyTask = new ImageCompressTask(ComposeActivity
                            .getInstance(), resizePath, dstPath,
                            new ComposeImageUpdater(this));

                    this.copyTask.execute();
                }
                break;
        }
    }

    /**
     * This uploads the saved copy. It falls back to the imageUri path only when reading copyTask
     * throws, for example when copyTask is null. A null targetPath is passed on unchanged.
     */
    static void uploadImage(final ComposeActivity activity) {
        String path;
        try {
            path = activity.copyTask.targetPath;
        } catch (final Exception e) {
            e.printStackTrace();
            path = activity.imageUri.getPath();
        }

        // The account id comes from AccountDao and the mission title from missionInfo.
        // ProfileOwner and UploadFailedNotifier are the two callbacks handed to the task, which is
        // stored in uploadTask before it starts.
        activity.uploadTask = new ImageUploadTask(instance,
                AccountDao.loadAccount(instance).getAccount_Id(),
                activity.missionInfo.title, path,
                new ProfileOwner(activity),
                new UploadFailedNotifier(activity));
        activity.uploadTask.execute();
    }
}
