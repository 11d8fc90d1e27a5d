/*
 * Forwards a tapped banner entry's text1 and text3, together with the banner task's owner, to
 * BubblelandActivity.selectItem.
 */
package app.ui;

import android.view.View;

final class ItemClickListener3 implements View.OnClickListener {
    private BannerLoaderTask owner;
    private final TextEntry item;

    ItemClickListener3(BannerLoaderTask owner, TextEntry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        BubblelandActivity.selectItem(owner.owner, item.text1, item.text3);
    }
}
