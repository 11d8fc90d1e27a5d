/*
 * Applies a finished request result from provider.requestTask to the AppProvider screen. The
 * product name becomes the status text and the price becomes minPoint. Bidder rows are then added
 * in order: first a row for the current account when code is "Y" and index is 0, then the loaded
 * items, then a null placeholder if the list is still empty. hasMore is set when more than 9 items
 * arrive.
 */
package app.ui;

import java.util.ArrayList;

final class UpdateListRunnable implements Runnable {
    private ProductData product;
    private final int index;
    private AppProvider provider;
    UpdateListRunnable(AppProvider provider, int index){
        this.provider = provider;
        this.index = index;
    }
    @Override
    public final void run() {
        // The product is read from requestTask.result, and the loaded items further down are read
        // from the same result.
        product = provider.requestTask.result;
        provider.status = product.name;
        provider.countText.setText(provider.status);
        // A missing or non-numeric price keeps the previous minPoint.
        try{
            provider.minPoint = Long.parseLong(product.price);
        }catch(Exception ignored){}
        if (provider.minPointText != null) {
            // minPoint is shown through the thousands formatter; this step is skipped when the
            // screen has no minPointText view.
            provider.minPointText.setText(DateFormatter.formatThousandsLong(provider.minPoint));
        }
        // The account row is added only for code "Y" together with an index of 0 given at
        // construction. A null code throws.
        if (product.code.equals("Y") && index == 0) {
            BidderItem myitem = new BidderItem();

            // The product fields map onto the bidder row by position: title goes to imageUrl, link
            // goes to points, and imageUrl goes to date.
            myitem.name = AccountDao.loadAccount(AppProvider
                    .getInstance()).getAccount_Name();
            myitem.imageUrl = product.title;
            myitem.points = product.link;
            myitem.date = product.imageUrl;
            // The account row is added before the loaded items, so it appears ahead of them in the
            // list.
            provider.adapter.bidders.add(myitem);
            provider.adapter.notifyDataSetChanged();
        }
        ArrayList<BidderItem> loadedItems = provider.requestTask.result.items;
        if (!loadedItems.isEmpty()) {

            for (BidderItem item : loadedItems) {
                provider.adapter.bidders.add(item);
            }
            provider.adapter.notifyDataSetChanged();
            // Example: 10 loaded items set hasMore to true, while 9 leave it unchanged; this code
            // never sets it back to false.
            if (loadedItems.size() > 9) {
                provider.hasMore = true;
            }
        }
        // When neither step added a row, one null entry is added, so the adapter gets a single
        // null item it must be able to show.
        if (provider.adapter.bidders.items.size() == 0) {
            provider.adapter.bidders.add(null);
            provider.adapter.notifyDataSetChanged();
        }
    }
}
