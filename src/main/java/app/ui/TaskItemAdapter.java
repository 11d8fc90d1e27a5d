/*
 * Supplies rows for a vertical task list backed by a NullSlotList of MenuItem entries. getView
 * inflates a new row on every call instead of reusing convertView. The child views it finds are
 * stored in instance fields, and the next call overwrites them. The last position always shows a
 * fixed points-wall row. Every other position maps MenuItem fields onto the thumbnail, status
 * icon, category, participation rate, title, points, days-left and like controls. On an empty list
 * getItem returns null, and getView then returns the row as inflated.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

public final class TaskItemAdapter extends BaseAdapter {

    private LinearLayout categoryLayout;
    private ImageView categoryImage;
    private TextView categoryText;
    private TextView nameText;
    private TextView pointText;
    private TextView ddayText;
    private RelativeLayout likeLayout;
    private LinearLayout progressLayout;
    /**
     * Holds the like icon of the most recently built row only, since each getView call reassigns
     * it.
     */
    ImageView likeImage;
    private TextView likeText;
    private LinearLayout bottomLayout;
    private ImageView thumbImage;
    private ProgressBar rateProgress;
    private ImageView statusImage;
    private TextView rateText;
    /**
     * Backing data. getCount, getItem and the last-row check in getView all read its items field
     * directly.
     */
    NullSlotList taskList;
    ActionListActivity context;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService("layout_inflater");
        // attachToRoot false gives the row the parent's layout params without adding it, since the
        // adapter view adds the returned row itself.
        View v1 = inflater.inflate(R.layout.vertical_list_t1, parent, false);
        // The cast expects every stored entry to be a MenuItem. A null entry or an empty list
        // gives null, which is handled after the view lookups.
        MenuItem orderInfo = (MenuItem) getItem(position);
        thumbImage = (ImageView) v1.findViewById(R.id.item_image);
        nameText = (TextView) v1.findViewById(R.id.item_name);
        pointText = (TextView) v1.findViewById(R.id.item_point);
        ddayText = (TextView) v1.findViewById(R.id.item_dday);
        statusImage = (ImageView) v1.findViewById(R.id.item_status);
        rateProgress = (ProgressBar) v1.findViewById(R.id.item_rate_limit);
        rateText = (TextView) v1.findViewById(R.id.item_limit_rate_txt);
        likeLayout = (RelativeLayout) v1.findViewById(R.id.item_like);
        likeText = (TextView) likeLayout.findViewById(R.id.item_like_txt);
        likeImage = (ImageView) likeLayout.findViewById(R.id.item_like_img);
        categoryLayout = (LinearLayout) v1.findViewById(R.id.item_category);
        categoryImage = (ImageView) v1.findViewById(R.id.item_category_img);
        categoryText = (TextView) v1.findViewById(R.id.item_category_text);
        progressLayout = (LinearLayout) v1.findViewById(R.id.item_progressBar_linearlayout);
        bottomLayout = (LinearLayout) v1.findViewById(R.id.item_bottom_layout);
        // For a null item the row keeps its layout defaults, after the view fields have been
        // refreshed.
        if (orderInfo == null) return v1;

        // The final position is always the fixed points-wall row, whatever item is stored there.
        // For example, with 5 items position 4 is that row, and with a single item position 0 is.
        if (position == taskList.items.size() - 1) {
            categoryLayout.setVisibility(View.VISIBLE);
            // Hard-coded label and title. Points, days-left, like, bottom and progress views are
            // hidden, and the rate text is emptied.
            categoryText.setText("积分墙");

            thumbImage.setImageResource(R.drawable.list_thum02_s);
            statusImage.setImageResource(R.drawable.vertical_list_status_ico_1p);
            progressLayout.setVisibility(View.GONE);
            rateProgress.setVisibility(View.GONE);
            nameText.setText("每次登陆看积分墙+1分");
            bottomLayout.setVisibility(View.GONE);
            pointText.setVisibility(View.GONE);
            ddayText.setVisibility(View.GONE);
            likeLayout.setVisibility(View.GONE);
            rateText.setText("");
        } else {

            // orderDate carries the thumbnail URL here. Several MenuItem field names do not match
            // how this row uses them.
            final String url = orderInfo.orderDate;
            UniversalImageLoader.displayImage(context, url, thumbImage, UniversalImageLoader.vertical_product_default);

            // when memory runs out the image is simply left unset
            if (orderInfo.buyerAddress.equalsIgnoreCase("w")) {
                // buyerAddress is compared ignoring case. "w" selects the new icon, "c" the end
                // icon, and any other value the join icon. buyerAddress must be non-null before
                // this branch.
                try {
                    statusImage.setImageResource(R.drawable.vertical_list_status_ico_new);
                } catch (OutOfMemoryError outofmemoryerror) {
                }
            } else if (orderInfo.buyerAddress.equalsIgnoreCase("c")) {
                try {
                    statusImage.setImageResource(R.drawable.vertical_list_status_ico_end);
                } catch (OutOfMemoryError outofmemoryerror2) {
                }
            } else {
                try {
                    statusImage.setImageResource(R.drawable.vertical_list_status_ico_join);
                } catch (OutOfMemoryError outofmemoryerror3) {
                }
            }
            categoryLayout.setVisibility(View.VISIBLE);
            // orderTitle must be a key of codeToType, because a missing code gives null and
            // switching on a null enum throws NullPointerException. CPI gets the install icon, CPE
            // the action icon, and CPA, CPC, CPV and CPT share the ad icon.
            switch (CategoryCodes.codeToType.get(orderInfo.orderTitle)) {
                case Type_CPI:
                    try {
                        categoryImage.setImageResource(R.drawable.action_list_install_ico);
                    } catch (OutOfMemoryError error) {
                    }
                    break;
                case Type_CPE:
                    try {
                        categoryImage.setImageResource(R.drawable.action_list_action_ico);
                    } catch (OutOfMemoryError error) {
                    }
                    break;
                case Type_CPA:
                    try {
                        categoryImage.setImageResource(R.drawable.action_list_ad_ico);
                    } catch (OutOfMemoryError error2) {
                    }
                    break;
                case Type_CPC:
                    try {
                        categoryImage.setImageResource(R.drawable.action_list_ad_ico);
                    } catch (OutOfMemoryError error) {
                    }
                    break;
                case Type_CPV:
                    try {
                        categoryImage.setImageResource(R.drawable.action_list_ad_ico);
                    } catch (OutOfMemoryError error) {
                    }
                    break;
                case Type_CPT:
                    try {
                        categoryImage.setImageResource(R.drawable.action_list_ad_ico);
                    } catch (OutOfMemoryError error) {
                    }
                    break;
                // Other types keep the layout's image, yet categoryImage is still made visible
                // below.
                default:
                    break;
            }
            categoryImage.setVisibility(View.VISIBLE);
            // orderTitle must also be a key of codeToStringRes for the label lookup.
            categoryText.setText(context.getString(CategoryCodes.codeToStringRes.get(orderInfo.orderTitle)));
            // payChannel holds the participation value as decimal digits. For example, "45" sets
            // the bar to 45 and shows "45" followed by the percent suffix. Non-numeric text throws
            // NumberFormatException.
            rateProgress.setProgress(Integer.parseInt(orderInfo.payChannel));
            rateText.setText(orderInfo.payChannel + context.getString(R.string.participation_percent));
            nameText.setText(orderInfo.orderAmount);
            // orderStatus holds the point count, shown with a leading plus after thousands
            // formatting.
            pointText.setText("+" + DateFormatter.formatThousandsText(orderInfo.orderStatus));
            ddayText.setText(DateFormatter.formatDday(context, orderInfo.payTime));
            likeLayout.setVisibility(View.VISIBLE);
            // Only "Y" selects the normal background with the off icon. Any other value, including
            // null, selects the other background and the on icon.
            if ("Y".equals(orderInfo.liked)) {
                likeLayout.setBackgroundResource(R.drawable.vertical_list_bottom_btn_nor);
                try {
                    likeImage.setImageResource(R.drawable.vertical_list_like_off_ico);
                } catch (OutOfMemoryError outofmemoryerror4) {
                }
            } else {
                likeLayout.setBackgroundResource(R.drawable.sub_common_bottom_btn);
                try {
                    likeImage.setImageResource(R.drawable.vertical_list_like_on_ico);
                } catch (OutOfMemoryError outofmemoryerror5) {
                }
            }
            likeText.setText(orderInfo.likeCount);
            // A new listener per row carries this adapter and that row's item, so a click acts on
            // the item it was built for.
            likeLayout.setOnClickListener(new LikeClickListener3(this, orderInfo));
        }
        return v1;
    }

    public TaskItemAdapter(ActionListActivity context) {
        super();
        taskList = new NullSlotList();
        this.context = context;
    }

    @Override
    public final int getCount() {
        return taskList.items.size();
    }

    /**
     * An empty list returns null instead of throwing. A position past the end of a non-empty list
     * still throws from get.
     */
    @Override
    public final Object getItem(int position) {
        NullSlotList list = taskList;
        if (list.items.isEmpty()) {
            return null;
        }
        return list.items.get(position);
    }

    /**
     * Every row reports id 0, so rows cannot be told apart by id.
     */
    @Override
    public final long getItemId(int position) {
        return 0L;
    }
}
