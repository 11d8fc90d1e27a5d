package app.ui;

import android.content.Intent;
import android.view.View;

final class OpenActivityClickListener implements View.OnClickListener {
   private LoginActivity fragment;
   OpenActivityClickListener(LoginActivity fragment) {
      this.fragment = fragment;
   }
   @Override
   public final void onClick(final View view) {
      // The phone input result comes back to LoginActivity under request code 2300.
      Intent intent = new Intent(LoginActivity.getInstance(), PhoneInputActivity.class);
      fragment.startActivityForResult(intent, 2300);
   }
}
