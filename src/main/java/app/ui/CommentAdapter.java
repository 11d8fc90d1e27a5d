/*
 * Builds one comment row for each position from the ParcelSummary entries held in items. getView
 * inflates a fresh row and fetches its entry through getItem. A non-null entry fills in the face
 * image, name, date and comment text and hides the bottom bar. A null entry, which getItem also
 * returns when the list is empty, skips all filling and leaves the row as it was inflated.
 */
package app.ui;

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

public final class CommentAdapter extends BaseAdapter {
    /**
     * getCount and getItem both read the inner items list of this wrapper directly, so they always
     * see the same contents.
     */
    NullSlotList items = new NullSlotList();
    private PhotoCommentActivity activity;

    public CommentAdapter(PhotoCommentActivity activity2) {
        activity = activity2;
    }

    public final int getCount() {
        return items.items.size();
    }

    public final Object getItem(int position) {
        NullSlotList list = items;
        if (list.items.isEmpty()) {
            return null;
        }
        // Only the empty list is guarded; on a non-empty list the caller must pass a position
        // within range.
        return list.items.get(position);
    }

    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so rows are never
        // recycled.
        View rowView = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.advertising_reply_list_comment, parent, false);
        rowView.setClickable(false);
        // The cast requires every non-null entry to be a ParcelSummary.
        ParcelSummary parcelSummary = (ParcelSummary) getItem(position);
        if (parcelSummary != null) {
            LinearLayout lyout = (LinearLayout) rowView.findViewById(R.id.adapter_layout);
            lyout.setVisibility(View.VISIBLE);
            lyout.setEnabled(false);
            ImageView userface = (ImageView) rowView.findViewById(R.id.item_image);
            // The date field holds the profile image URL, because
            // CommentListRequest.parseCommentList stores user_profil there. Likewise body holds
            // the user name, author the comment and link the registration date.
            String imgUrl = parcelSummary.date;
            try {
                // For "a?user_id=42" the split gives ["a?", "42"], so the image loads. Without
                // "user_id=", or with nothing after it (trailing empty strings are dropped), index
                // 1 throws. That exception and a null URL are swallowed below, so the default face
                // stays.
                if (!imgUrl.split("user_id=")[1].isEmpty()) {
                    UniversalImageLoader.displayImage(activity, parcelSummary.date, userface, UniversalImageLoader.userface_default);
                }
            } catch (Exception ignored) {
            }
            ((TextView) rowView.findViewById(R.id.item_username)).setText(parcelSummary.body);
            ((TextView) rowView.findViewById(R.id.item_r_date)).setText(DateFormatter.toIsoDate(parcelSummary.link));
            ((TextView) rowView.findViewById(R.id.item_comment)).setText(parcelSummary.author);
            ((RelativeLayout) rowView.findViewById(R.id.other_bottom)).setVisibility(View.GONE);
        }
        return rowView;
    }
}
