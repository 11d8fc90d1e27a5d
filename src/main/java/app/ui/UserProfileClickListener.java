/*
 * Opens QnaDetailActivity with the stored account id under "userID". The account is loaded through
 * HostActivity.getInstance() rather than the owner, and the intent is built on the application
 * context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class UserProfileClickListener implements View.OnClickListener {
    private HostActivity owner;

    UserProfileClickListener(HostActivity mainActivity) {
        this.owner = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(owner.getApplicationContext(), QnaDetailActivity.class);
        intent.putExtra("userID", AccountDao.loadAccount(HostActivity.getInstance()).getAccount_Id());
        owner.startActivity(intent);
    }
}
