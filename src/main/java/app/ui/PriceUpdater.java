/*
 * Runnable that fills the purchase result screen from resultLoadTask.result. It shows the title, a
 * quantity-times-unit-price line, the total, and the sku text formatted through DateFormatter.
 */
package app.ui;

// UI updater for price display
final class PriceUpdater implements Runnable {
    private BuyResultActivity activity;
    private ParcelData product;

    PriceUpdater(BuyResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.product = activity.resultLoadTask.result;
        activity.selrcmtText.setText(product.titleText);

        // Parse quantity and price
        int quantity = 0;
        int price = 0;

        try {
            quantity = Integer.parseInt(product.buyCnt);
        } catch (Exception e) {
            try {
                quantity = Integer.parseInt(activity.getIntent().getExtras().getString("buyCnt"));
            } catch (Exception ignored) {}
        }

        try {
            price = Integer.parseInt(product.buyPrice);
        } catch (Exception e) {
            try {
                price = Integer.parseInt(activity.getIntent().getExtras().getString("buyPrice"));
            } catch (Exception ignored) {}
        }

        int totalPrice = quantity * price;
        activity.usePointText.setText(quantity + "x" + DateFormatter.formatThousands(price) + "BP");
        activity.exhaustedPointText.setText(DateFormatter.formatThousands(totalPrice));
        activity.remainingPointText.setText(DateFormatter.formatThousandsText(
                product.sku));
    }
}
