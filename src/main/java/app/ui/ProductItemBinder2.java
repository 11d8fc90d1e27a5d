/*
 * Copies owner.detailTask.result into owner.detail and fills the AdvertisingDetailsActivity views
 * from it: name, formatted text fields, info image list, like and entry buttons, and the main
 * image. The entry icon is chosen in two steps. The product id is first looked up in
 * CategoryCodes.codeToType, and the resulting type's ordinal is then translated through a lazily
 * built static table into a case number for a switch. Both button listeners are built with this
 * binder, whose owner field is package-visible and final.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

/**
 * Fills the product detail screen from detailTask.result and wires its two bottom buttons.
 */
final class ProductItemBinder2 implements Runnable {

    /**
     * Info container found by bindInfoImages; it is reassigned on every call.
     */
    private LinearLayout infoLayout;
    final AdvertisingDetailsActivity owner;

    ProductItemBinder2(AdvertisingDetailsActivity advdetails) {
        this.owner = advdetails;
    }

    /**
     * Static cache shared by all binders. It is null until the first buildTypeOrdinalMap call and
     * reused after that.
     */
    private static int[] typeOrdinalMap;

    // Maps each ItemType ordinal to the case number used in run()
    private static int[] buildTypeOrdinalMap() {
        // Once built, the cached table is returned, so the assignments below run only on the first
        // call.
        if (typeOrdinalMap != null) {
            return typeOrdinalMap;
        }

        // Slots default to 0. Any ItemType not assigned below stays 0, matches no case in run's
        // switch, and leaves the entry icon unchanged.
        int[] valueout = new int[ItemType.values().length];
        // Each assignment has its own catch. A missing ItemType constant, reported as
        // NoSuchFieldError, skips only its own slot while the rest still fill.
        try {
            valueout[ItemType.POLSH_ACCOUNT.ordinal()] = 22;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.POLSH_NOMI.ordinal()] = 20;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.POLSH_RECOM.ordinal()] = 21;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.TYPE_TENCENT.ordinal()] = 14;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_Auction.ordinal()] = 17;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_Buy.ordinal()] = 15;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_CPA.ordinal()] = 4;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_CPC.ordinal()] = 5;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_CPE.ordinal()] = 3;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_CPI.ordinal()] = 2;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_CPK.ordinal()] = 8;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_CPT.ordinal()] = 7;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_CPV.ordinal()] = 6;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_Exchange.ordinal()] = 16;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_Lottery.ordinal()] = 18;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_OX.ordinal()] = 9;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_PHOTO.ordinal()] = 12;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_RESULT.ordinal()] = 13;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_Swap.ordinal()] = 19;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_TYPING.ordinal()] = 10;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_VOTE.ordinal()] = 11;
        } catch (NoSuchFieldError outError) {
        }
        try {
            valueout[ItemType.Type_default.ordinal()] = 1;
        } catch (NoSuchFieldError outError) {
        }

        // The table is stored before returning so later calls take the cached path above.
        typeOrdinalMap = valueout;
        return typeOrdinalMap;
    }

    @Override
    public void run() {
        // owner.detail must be set first, because bindInfoImages and every line below read
        // owner.detail.
        owner.detail = owner.detailTask.result;
        ((TextView) owner.findViewById(R.id.item_name)).setText(owner.detail.name);
        final TextView item_des = (TextView) owner
                .findViewById(R.id.item_des);
        item_des.setText(DateFormatter
                .formatThousandsText(owner.detail.thumbnailUrl));
        // Compound drawables are placed with intrinsic bounds: on the left for this point icon,
        // and on top for the two vertical items below.
        item_des.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.product_info_point_p_ico, 0, 0, 0);
        // vertical_item1 and vertical_item2 each contain a view with id item_text. Searching
        // inside each container picks the right one, where an activity-wide lookup would return
        // only one of them.
        final TextView item_text = (TextView) ((LinearLayout) owner
                .findViewById(R.id.vertical_item1))
                .findViewById(R.id.item_text);
        // The day text is built from detail.category, with the activity instance passed as
        // context.
        item_text.setText(DateFormatter.formatDday(
                AdvertisingDetailsActivity.getInstance(),
                owner.detail.category));
        item_text.setCompoundDrawablesWithIntrinsicBounds(0,
                R.drawable.product_info_time_ico, 0, 0);
        final TextView item_text2 = (TextView) ((LinearLayout) owner
                .findViewById(R.id.vertical_item2))
                .findViewById(R.id.item_text);
        // Example: material (useRatio) 40 shows as "40%".
        item_text2.setText(owner.detail.material + "%");
        item_text2.setCompoundDrawablesWithIntrinsicBounds(0,
                R.drawable.product_info_join_ico, 0, 0);
        // Info images are bound before the buttons. bindInfoImages clears its container first, so
        // running again does not duplicate rows.
        this.bindInfoImages();

        // "Y".equals tolerates a null flag (detailText, liked); null or any value other than "Y"
        // gets common_bottombutton.
        if ("Y".equals(owner.detail.detailText)) {
            owner.likeItem
                    .setBackgroundResource(R.drawable.bottom_btn_nor);
        } else {
            owner.likeItem
                    .setBackgroundResource(R.drawable.common_bottombutton);
        }

        owner.likeText.setText(DateFormatter
                .formatThousandsText(owner.detail.size));
        // setOnClickListener replaces any listener from an earlier run.
        owner.likeItem.setOnClickListener(new ConfirmClickListener2(this));

        // Only status (model) "C" changes the entry background; others keep the layout's default.
        if ("C".equals(owner.detailTask.result.model)) {
            owner.entryItem
                    .setBackgroundResource(R.drawable.bottom_btn_nor);
        }

        // The code needs an entry in both CategoryCodes maps; run does not guard against a missing
        // entry.
        owner.entryText
                .setText(owner
                        .getString(CategoryCodes.codeToStringRes
                                .get(owner.detailTask.result.productId)));

        // Example: a product mapped to Type_CPV gets 6 and shows bottom_ad_ico, and Type_CPI gets
        // 2 and shows bottom_install_ico. Types with numbers not listed below, such as
        // Type_Lottery (18) or an unset 0, fall through and keep the icon already in place. A
        // productId with no codeToType entry throws at the ordinal call.
        switch (buildTypeOrdinalMap()[CategoryCodes.codeToType.get(
                owner.detailTask.result.productId).ordinal()]) {
            // Each setImageResource is wrapped so an OutOfMemoryError while decoding leaves the
            // previous icon in place instead of ending run.
            case 2: {
                try {
                    owner.entryIcon
                            .setImageResource(R.drawable.bottom_install_ico);
                } catch (OutOfMemoryError outError) {
                }
                break;
            }
            // Cases 5, 6 and 7 (CPC, CPV, CPT) share the ad icon. Case 4 (CPA) below uses the same
            // drawable in its own case.
            case 5:
            case 6:
            case 7: {
                try {
                    owner.entryIcon
                            .setImageResource(R.drawable.bottom_ad_ico);
                } catch (OutOfMemoryError outError) {
                }
                break;
            }
            case 3: {
                try {
                    owner.entryIcon
                            .setImageResource(R.drawable.bottom_action_ico);
                } catch (OutOfMemoryError outError) {
                }
                break;
            }
            case 4: {
                try {
                    owner.entryIcon
                            .setImageResource(R.drawable.bottom_ad_ico);
                } catch (OutOfMemoryError outError) {
                }
                break;
            }
        }
        // The entry listener is attached for every type, even when no icon case matched.
        owner.entryItem
                .setOnClickListener(new ProductItemClickListener(this));
        ImageView item_img = (ImageView) owner
                .findViewById(R.id.item_img);
        // The main image is loaded asynchronously by UniversalImageLoader with
        // vertical_product_default as its options argument.
        UniversalImageLoader.displayImage(
                AdvertisingDetailsActivity.getInstance(),
                owner.detail.imageUrl, item_img,
                UniversalImageLoader.vertical_product_default);
    }

    private void bindInfoImages() {
        infoLayout = (LinearLayout) owner.findViewById(R.id.infolayout);
        // Clearing first makes repeated runs replace the rows instead of appending to them.
        infoLayout.removeAllViews();
        LayoutInflater mInflater = (LayoutInflater) owner
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One row is created per URL, in list order, and each row is added before its image load
        // starts. imageUrls must be non-null, since a for-each over null throws.
        for (String src : owner.detail.imageUrls) {
            View view = mInflater.inflate(R.layout.action_details_item,
                    infoLayout, false);
            ImageView image = (ImageView) view.findViewById(R.id.image);
            infoLayout.addView(view);
            UniversalImageLoader.displayImage(AdvertisingDetailsActivity.getInstance(), src, image, UniversalImageLoader.vertical_product_default);
        }
        // Example: an empty imageUrls list leaves 0 children, so the layout is GONE and takes no
        // space; a single URL makes it VISIBLE.
        if (infoLayout.getChildCount() > 0) {
            infoLayout.setVisibility(View.VISIBLE);
        } else {
            infoLayout.setVisibility(View.GONE);
        }
    }

}
