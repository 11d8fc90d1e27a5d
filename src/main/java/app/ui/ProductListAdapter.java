/*
 * Adapter that renders each OrderDetail in itemList as a list row with image, status badge,
 * category icon and label, participant count, name, point reward, D-day text, an end-day marker
 * shown for today, and a like button. getView inflates a fresh row on every call and fills it from
 * the item at that position, storing the row's views in shared fields as it goes. Like taps go to
 * a LikeClickListener that holds this adapter and the row's item.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ProductListAdapter extends BaseAdapter
{
    
    /**
     * getCount and getItem read itemList.items directly, so the list shows exactly what that
     * collection holds at the moment it is asked.
     */
    NullSlotList itemList = new NullSlotList();
    BubblelandActivity context = null;

    public ProductListAdapter(BubblelandActivity context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return itemList.items.size();
    }

    @Override
    public Object getItem(int position) {
        // On an empty collection returns null instead of indexing into it.
        if (itemList.items.isEmpty()) {
            return null;
        }
        return itemList.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids never tell items apart.
        return 0;
    }

    // Item
    private ImageView itemImage = null;
    private TextView nameText = null;
    private RelativeLayout endDayLayout = null;
    private TextView pointText = null;
    private TextView ddayText = null;
    private ImageView statusImage = null;
    private TextView participantsText = null;
    private RelativeLayout likeLayout = null;
    ImageView likeImage = null;
    private TextView likeCountText = null;
    private LinearLayout categoryLayout = null;
    private TextView categoryText = null;
    private ImageView categoryImage = null;

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The recycled view argument is ignored and a new row is inflated each time; parent is
        // given only for layout params, with attaching left to the list.
        View listView = inflater.inflate(R.layout.vertical_list_t3, parent, false);

        final OrderDetail item = (OrderDetail) getItem(position);

        itemImage = (ImageView) listView.findViewById(R.id.item_image);
        nameText = (TextView) listView.findViewById(R.id.item_name);
        endDayLayout = (RelativeLayout) listView.findViewById(R.id.layout_endday);
        pointText = (TextView) listView.findViewById(R.id.item_point);
        ddayText = (TextView) listView.findViewById(R.id.item_dday);
        statusImage = (ImageView) listView.findViewById(R.id.item_status);
        participantsText = (TextView) listView.findViewById(R.id.item_pat_human);
        likeLayout = (RelativeLayout) listView.findViewById(R.id.item_like);
        likeImage = (ImageView) likeLayout.findViewById(R.id.item_like_img);
        likeCountText = (TextView) likeLayout.findViewById(R.id.item_like_txt);
        categoryLayout = (LinearLayout) listView.findViewById(R.id.item_category);
        categoryImage = (ImageView) listView.findViewById(R.id.item_category_img);
        categoryText = (TextView) listView.findViewById(R.id.item_category_text);

        // 이미지
        UniversalImageLoader.displayImage(context, item.quantity, itemImage, UniversalImageLoader.vertical_product_default);

        // 상태
        if (item.couponCode.equalsIgnoreCase("w"))
        {
            // Status badge: couponCode "w" in either case shows new, "c" in either case shows end,
            // anything else shows join; equalsIgnoreCase needs couponCode to be non-null.
            try
            {
                statusImage.setImageResource(R.drawable.vertical_list_status_ico_new);//new
            }
            catch (OutOfMemoryError e)
            {
            }
        }
        else
        {
            if (item.couponCode.equalsIgnoreCase("c"))
            {
                try
                {
                    statusImage.setImageResource(R.drawable.vertical_list_status_ico_end);//end
                }
                catch (OutOfMemoryError e)
                {
                }
            }
            else
            {
                try
                {
                    statusImage.setImageResource(R.drawable.vertical_list_status_ico_join);//join
                }
                catch (OutOfMemoryError e)
                {
                }
            }
        }
        categoryLayout.setVisibility(View.VISIBLE);
        try
        {
            // productName is a category code looked up in CategoryCodes.codeToType; auction,
            // lottery and swap pick their icons, and any other type falls back to the auction
            // icon.
            switch (CategoryCodes.codeToType.get(item.productName))
            {
                case Type_Auction:
                    categoryImage.setImageResource(R.drawable.bubble_list_auction_ico);
                    break;
                case Type_Lottery:
                    categoryImage.setImageResource(R.drawable.bubble_list_entry_ico);
                    break;
                case Type_Swap:
                    categoryImage.setImageResource(R.drawable.bubble_list_trade_ico);
                    break;
                default:
                    categoryImage.setImageResource(R.drawable.bubble_list_auction_ico);
                    break;
            }
        }
        catch (OutOfMemoryError e)
        {
        }
        categoryImage.setVisibility(View.VISIBLE);
        // The label comes from a second map of the same code to a string resource id.
        categoryText.setText(context.getString(CategoryCodes.codeToStringRes.get(item.productName)));

        // 참여자수
        participantsText.setText(String.format(context.getString(R.string.participation_persons), DateFormatter.formatThousandsText(item.deliveryDate)));
        // 상품명
        nameText.setText(item.price);
        // 다이기비용
        pointText.setText("+" + DateFormatter.formatThousandsText(item.shippingFee));
        // 일시정지~마감일

        ddayText.setText(DateFormatter.formatDday(context, item.shippingAddress));

        // Shows the end-day marker only when sellerName, converted by compactToDate, equals today
        // formatted as yyyy-MM-dd in the default locale; if the conversion throws, the catch
        // leaves the marker at the visibility the layout gave it.
        try
        {
            Calendar oCalendar = Calendar.getInstance();

            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(oCalendar.getTime());
            String milliTime = DateFormatter.compactToDate(item.sellerName);

            if (date.equals(milliTime))
            {
                endDayLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                endDayLayout.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
        }

        // 좋아요 상태
        likeLayout.setVisibility(View.VISIBLE);
        // A createdAt of exactly "Y" gets the normal background with the like-off icon; any other
        // value, null included, gets the like-on icon.
        if ("Y".equals(item.createdAt))
        {
            likeLayout.setBackgroundResource(R.drawable.vertical_list_bottom_btn_nor);
            try
            {
                likeImage.setImageResource(R.drawable.vertical_list_like_off_ico);
            }
            catch (OutOfMemoryError e)
            {
            }
        }
        else
        {
            likeLayout.setBackgroundResource(R.drawable.sub_common_bottom_btn);
            try
            {
                likeImage.setImageResource(R.drawable.vertical_list_like_on_ico);
            }
            catch (OutOfMemoryError e)
            {
            }
        }
        // 좋아요
        likeCountText.setText(item.memo);
        // Each row gets its own listener carrying this adapter and the row's item, so a click
        // works with that item rather than the shared view fields.
        likeLayout.setOnClickListener(new LikeClickListener(this, item));

        return listView;
    }
}
