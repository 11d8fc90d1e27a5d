/*
 * When clicked, opens the mission screen for CartActivity's loaded mission. If the mission's model
 * is "C" or remainingPoint is "100", it shows a one-button error dialog instead. Otherwise it
 * picks an activity by the ItemType that CategoryCodes.codeToType gives for productId. Each
 * mission activity is started with request code 5000.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class TypeClickListener implements View.OnClickListener {

    private CartActivity owner;

    TypeClickListener(final CartActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        // Clicks that arrive before loadTask has parsed a result do nothing.
        if (owner.loadTask.parsedResult == null)
            return;

        String progress;
        String state;

        state = owner.loadTask.parsedResult.model;
        progress = owner.loadTask.parsedResult.remainingPoint;


        if (state.equals("C") || progress.equals("100")) {
            MultiDialog multiDialog;
            multiDialog = new MultiDialog(CartActivity.getInstance(),
                    ButtonType.Button_ONE);

            multiDialog.setTitle(owner.getString(R.string.dialog_header));

            // When both conditions hold, the "C" message is shown, because it is checked first.
            if (state.equals("C")) {
                multiDialog.setMessage(owner.getString(R.string.mission_message_error_complate));
            } else if (progress.equals("100")) {
                multiDialog.setMessage(owner.getString(R.string.mission_message_error_fulluse));
            }

            // The button has no label argument here, and dismissing is all it does.
            multiDialog.setOneButton(new DismissClickListener13(this, multiDialog));
            multiDialog.show();

            return;
        }

        Intent intent = null;

        // A productId with no entry gives null, and a switch on a null enum throws
        // NullPointerException.
        ItemType problemType = CategoryCodes.codeToType.get(
                owner.loadTask.parsedResult.productId);

        // A type outside these three cases starts no activity.
        switch (problemType) {
            case Type_OX:
                intent = new Intent(CartActivity.getInstance(),
                        CountdownActivity.class);
                intent.putExtra("MISSION_PROBLEM", owner.loadTask.parsedResult);

                // OX missions also get the attachments list, and vote missions get options as an
                // extra.
                intent.putParcelableArrayListExtra("MISSION_PROBLEM_OX",
                        owner.loadTask.parsedResult.attachments);

                owner.startActivityForResult(intent, 5000);
                break;
            case Type_TYPING:
                intent = new Intent(CartActivity.getInstance(),
                        TypingMissionActivity.class);
                intent.putExtra("MISSION_PROBLEM", owner.loadTask.parsedResult);

                owner.startActivityForResult(intent, 5000);
                break;
            case Type_VOTE:
                intent = new Intent(CartActivity.getInstance(),
                        MissionVoteActivity.class);
                intent.putExtra("MISSION_PROBLEM", owner.loadTask.parsedResult);

                intent.putExtra("MISSION_PROBLEM_EXAMPLE",
                        owner.loadTask.parsedResult.options);

                owner.startActivityForResult(intent, 5000);
                break;

        }
    }
}
