/*
 * Runs after the photo comment load finishes. It copies parent.loadTask.result into the mission
 * header, the commenter's avatar, name, date and text, and the like button, then asks the parent
 * for the first page of comments. The header and commenter sections sit in separate try blocks, so
 * a failure in one still leaves the other bound.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

/**
 * Fills the photo comment screen from loadTask.result, then starts loading comments.
 */
final class CommentItemBinder implements Runnable {
    final PhotoCommentActivity parent;
    private ImageView itemImage;
    ParcelRecord comment;
    private TextView titleText;
    private TextView descText;
    private ImageView userImage;
    private TextView userNameText;
    private TextView dateText;
    private TextView commentText;

    CommentItemBinder(PhotoCommentActivity parentActivity) {
        parent = parentActivity;
    }

    @Override
    public final void run() {
        comment = parent.loadTask.result;
        try {
            titleText = (TextView) parent.findViewById(R.id.item_name);
            descText = (TextView) parent.findViewById(R.id.item_des);
            titleText.setText(parent.missionInfo.name);
            descText.setText(parent.getString(R.string.enum_category_Type_PHOTO));
        } catch (Exception e) {
        }
        try {
            userImage = (ImageView) parent.findViewById(R.id.user_img);
            userNameText = (TextView) parent.findViewById(R.id.user_name);
            dateText = (TextView) parent.findViewById(R.id.user_r_date);
            commentText = (TextView) parent.findViewById(R.id.item_comment);
            String imageUrl = this.comment.label;
            try {
                // The avatar loads only when text follows "user_id=". A URL without that marker,
                // or one ending with it, splits into a single element because trailing empty
                // strings are dropped, so index 1 throws and the catch leaves the view as laid
                // out; "...?user_id=42" splits into two parts and loads.
                if (!imageUrl.split("user_id=")[1].isEmpty()) {
                    UniversalImageLoader.displayImage(PhotoCommentActivity.getInstance(), this.comment.label, userImage, UniversalImageLoader.userface_default);
                }
            } catch (Exception e) {
            }
            userNameText.setText(this.comment.code);
            dateText.setText(DateFormatter.toIsoDate(this.comment.zipCode));
            commentText.setText(this.comment.email);
        } catch (Exception e) {
        }
        this.itemImage = ((ImageView) parent.findViewById(R.id.item_img));
        UniversalImageLoader.displayImage(PhotoCommentActivity.getInstance(), this.comment.phone, this.itemImage, UniversalImageLoader.vertical_product_default);
        // extraOne "Y" picks the bottom_btn_nor background; any other value picks
        // common_bottombutton.
        if ("Y".equals(this.comment.extraOne)) {
            this.parent.likeLayout.setBackgroundResource(R.drawable.bottom_btn_nor);
        } else {
            this.parent.likeLayout.setBackgroundResource(R.drawable.common_bottombutton);
        }
        // address carries the like count text shown on the button.
        this.parent.likeCountText.setText(DateFormatter.formatThousandsText(this.comment.address));
        this.parent.likeLayout.setOnClickListener(new RequestClickListener(this));
        // Requested only after the header and like button are bound.
        parent.loadComments(0);
    }
}
