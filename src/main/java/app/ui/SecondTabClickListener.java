/*
 * Switches ProductDetailActivity to its second tab. It marks the inquiry layout and text selected
 * and the reviews ones unselected. It then builds a new CommentsReadFragment, stores it in
 * host.shareHelper, passes INDEX and hasbuy arguments, and puts it into contentFrame.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

final class SecondTabClickListener implements View.OnClickListener {
		private ProductDetailActivity host;
		
        SecondTabClickListener(final ProductDetailActivity host) {
            this.host = host;
        }
        
        @Override
        public final void onClick(final View view) {
            this.host.reviewsLayout.setSelected(false);
            this.host.inquiryLayout.setSelected(true);
            this.host.reviewsText.setSelected(false);
            this.host.inquiryText.setSelected(true);
            // This tab's fragment goes into shareHelper, so viewModel keeps the last fragment the
            // first tab created.
            this.host.shareHelper = new CommentsReadFragment();

            final Bundle bundle = new Bundle();
            bundle.putString("INDEX",
                    this.host.itemIndex);
            bundle.putString("hasbuy",
                    this.host.product.productRating);

            this.host.shareHelper.setArguments(bundle);
            FragmentTransaction ft = this.host
                    .getSupportFragmentManager().beginTransaction();

            // replace removes whatever fragment contentFrame currently holds, so toggling tabs
            // swaps one fragment for the other.
            ft.replace(this.host.contentFrame.getId(),
                    this.host.shareHelper).commit();

        }
}
