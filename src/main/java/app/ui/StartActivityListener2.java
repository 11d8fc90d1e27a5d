package app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens JoinListActivity. The owner serves as the Intent context, so MyPageActivity must be a Context.
 */
final class StartActivityListener2 implements View.OnClickListener {
    private MyPageActivity owner;
    StartActivityListener2(MyPageActivity owner){
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        Intent activityIntent = new Intent(owner, JoinListActivity.class);
        owner.startActivity(activityIntent);
    }
}
