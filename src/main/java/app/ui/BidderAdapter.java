/*
 * Supplies the bidder rows of the auction screen from the items list of a NullSlotList, and binds
 * each row to a face image, name, points and bid date.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

public final class BidderAdapter extends BaseAdapter {
   NullSlotList bidders;
   private AppProvider activity;

   public BidderAdapter(AppProvider activity) {
      this.bidders = new NullSlotList();
      this.activity = activity;
   }

   @Override
   public final int getCount() {
      // The row count follows the items list directly, so the list must be refreshed with
      // notifyDataSetChanged after items change.
      return this.bidders.items.size();
   }

   @Override
   public final Object getItem(int position) {
      NullSlotList list = this.bidders;
      // An empty list yields null; a position past the end of a non-empty list throws from
      // List.get.
      if(list.items.isEmpty()) {
         return null;
      }
      return list.items.get(position);
   }

   @Override
   public final long getItemId(int position) {
      // Every row reports id 0.
      return 0L;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService("layout_inflater");
      View view = inflater.inflate(R.layout.bubbleland_auction_bidders_item, parent, false);
      BidderItem bidder = (BidderItem)this.getItem(position);
      // A null item leaves the freshly inflated row unbound.
      if(bidder != null) {
         ((LinearLayout) view.findViewById(R.id.adapter_layout)).setVisibility(View.VISIBLE);
         ImageView image = (ImageView)view.findViewById(R.id.item_image);
         String image_url = bidder.imageUrl;
         // If the URL lacks "user_id=", or ends right after it as in "a?user_id=", split returns
         // one element and [1] throws; the catch then keeps the default image, as it does for a
         // null URL.
         try {
            // Only load the face when the URL carries a user id
            if(!image_url.split("user_id=")[1].isEmpty()) {
               UniversalImageLoader.displayImage(this.activity, bidder.imageUrl, image, UniversalImageLoader.userface_default);
            }
         } catch (Exception e) {
         }
         TextView nickname = (TextView)view.findViewById(R.id.item_username);
         TextView desc = (TextView)view.findViewById(R.id.item_userpoint);
         TextView date = (TextView)view.findViewById(R.id.item_userr_date);
         nickname.setText(bidder.name);
         // Points are shown through formatThousandsText and the date through toDateTimeMinutes.
         desc.setText(DateFormatter.formatThousandsText(bidder.points));
         date.setText(DateFormatter.toDateTimeMinutes(bidder.date));
      }
      return view;
   }
}
