/*
 * Switches ProductDetailActivity to its first tab. It marks the reviews layout and text selected
 * and the inquiry ones unselected. It then builds a new CommentsListFragment, stores it in
 * host.viewModel, passes INDEX and hasbuy arguments, and puts it into contentFrame.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

final class FirstTabClickListener implements View.OnClickListener {
		private ProductDetailActivity host;
		
        FirstTabClickListener(final ProductDetailActivity host) {
            this.host = host;
        }

        @Override
        public final void onClick(final View view) {
            this.host.reviewsLayout.setSelected(true);
            this.host.inquiryLayout.setSelected(false);
            this.host.reviewsText.setSelected(true);
            this.host.inquiryText.setSelected(false);
            // A new fragment is made on every click; the replace below removes whichever fragment
            // was showing, along with its state.
            this.host.viewModel = new CommentsListFragment();

            final Bundle bundle = new Bundle();
            bundle.putString("INDEX",
                    this.host.itemIndex);
            // The hasbuy argument is taken from the product's productRating field.
            bundle.putString("hasbuy", this.host.product.productRating);

            // Arguments are attached before the transaction so the fragment has them when it is
            // created.
            this.host.viewModel.setArguments(bundle);
            FragmentTransaction ft = this.host.getSupportFragmentManager()
                    .beginTransaction();

            ft.replace(this.host.contentFrame.getId(), this.host.viewModel)
                    .commit();
        }
}
