/*
 * Runs after a like request succeeds. It swaps the adapter's likeImage icon, marks the item with
 * createdAt "Y" so LikeClickListener ignores further taps, and increments memo through
 * DateFormatter.incrementNumber before refreshing the list.
 */
package app.ui;

import com.ralrenix.mrp.R;

final class LikeSuccessRunnable implements Runnable {
		private LikeClickListener listener;
        private final OrderDetail item;
        
        LikeSuccessRunnable(final LikeClickListener listener, final OrderDetail item) {
            this.listener = listener;
            this.item = item;
        }
        
        @Override
        public final void run() {
        	// An OutOfMemoryError while loading the icon is swallowed, so the item state below is
        	// still updated.
        	try {
          		this.listener.adapter.likeImage.
					setImageResource(R.drawable.vertical_list_like_off_ico);
			} catch(OutOfMemoryError e) { }
            
        	try {
	        	// The flag is set before the increment, so a failing increment still blocks a
	        	// second like.
	        	this.item.createdAt = "Y";
	            this.item.memo = DateFormatter.incrementNumber(this.item.memo);
        	} catch(Exception e) { }
            
            this.listener.adapter.notifyDataSetChanged();
        }
}
