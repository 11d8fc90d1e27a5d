/*
 * Plain product record; items starts as an empty list, so callers may add rows without a null
 * check.
 */
package app.ui;

import java.util.ArrayList;

public final class ProductData
{
	public String code;
	public String name;
	public String price;
	public String imageUrl;
	public String link;
	public String title;
	public ArrayList<BidderItem> items = new ArrayList<BidderItem>();
}
