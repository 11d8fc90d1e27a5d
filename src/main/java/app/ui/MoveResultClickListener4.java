/*
 * When clicked, puts MOVE=305 into the intent that launched BuyResultActivity, returns it as
 * RESULT_OK (-1) and finishes the activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class MoveResultClickListener4
    implements android.view.View.OnClickListener
{

    private BuyResultActivity activity;

    @Override
    public final void onClick(View view)
    {
        Intent intent;
        intent = activity.getIntent();
        intent.putExtra("MOVE", 305);
        activity.setResult(-1, intent);
        activity.finish();
    }

    MoveResultClickListener4(BuyResultActivity activity1)
    {
        activity = activity1;
    }
}
