/*
 * Shows a one-button dialog holding the message of activity.loader, run as a callback.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * 사용자에게 정보를 알리는 Dialog 를 표시하는 Runnable 구현체입니다.
 *
 */
final class ShowDialogRunnable2 implements Runnable {
    private BubblelandActivity activity;

    /**
     * 생성자입니다.
     *
     * @param activity 메시지를 가진 BubblelandActivity
     */
    ShowDialogRunnable2(final BubblelandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The dialog is built on BubblelandActivity.getInstance(), while the title, message and
        // button text come from the stored activity.
        final MultiDialog dialog = new MultiDialog(BubblelandActivity.getInstance(), ButtonType.Button_ONE);
        dialog.setTitle(activity.getString(R.string.dialog_header));
        dialog.setMessage(activity.loader.message);
        dialog.setOneButton(activity.getString(R.string.dialog_button_ok), new DismissAndExecuteListener(this, dialog));
        dialog.show();
    }
}
