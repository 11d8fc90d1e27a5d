package app.ui;

/**
 * One bidder of a land auction (LNDAUNMBR ark): who bid, their picture, points and date.
 */
public final class BidderItem {
    public String index;
    public String id;
    public String name;
    public String imageUrl;
    public String points;
    public String date;
}
