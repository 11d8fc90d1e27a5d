/*
 * Handles a like tap on a product list row. If item.createdAt is already "Y", nothing happens.
 * Otherwise it starts a ServerRequestTask for the item's orderId with LikeSuccessRunnable for
 * success and ShowMessageDialog as the other callback.
 */
package app.ui;

import android.view.View;

final class LikeClickListener implements View.OnClickListener
{
        private final OrderDetail item;
        final ProductListAdapter adapter;
        ServerRequestTask likeTask;

        LikeClickListener(final ProductListAdapter adapter, OrderDetail item) {
                this.adapter = adapter;
                this.item = item;
        }

        @Override
        public final void onClick(final View view) {
                // LikeSuccessRunnable sets "Y" after a success, so repeated taps on the same item
                // send no further request.
                if ("Y".equals(this.item.createdAt)) {
                        return;
                }

                this.likeTask = new ServerRequestTask(this.adapter.context,
                                this.item.orderId, new LikeSuccessRunnable(this, this.item),
                                new ShowMessageDialog(this));

                this.likeTask.execute();
        }
}
