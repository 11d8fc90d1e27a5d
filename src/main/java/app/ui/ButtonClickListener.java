package app.ui;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
   ProductInfoBinder owner;
   ButtonClickListener(
         ProductInfoBinder owner
   ) {
      this.owner = owner;
   }
   @Override
   public final void onClick(final View view) {
      // Products already marked "Y" are ignored. Otherwise a purchase request starts for the
      // fragment's product code.
      if ("Y".equals(owner.product.detailText)) return;
      new JsonRequestTask7(BackPressActivity.getInstance(),
            owner.fragment.missionIndex, new PurchaseSuccessRunnable(this) ).execute();
   }
}
