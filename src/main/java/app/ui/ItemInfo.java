package app.ui;

/**
 * Plain holder for item fields. Counts are ints, while price and date stay as strings.
 */
public final class ItemInfo {
   public int type;
   public String itemCode;
   public String time;
   public String link;
   public String description;
   public String imageUrl;
   public int count;
   public String status;
   public String name;
   public String price;
   public String date;
}
