/*
 * Holder of two lists, items and pendingItems, each created empty.
 */
package app.ui;

import java.util.ArrayList;

public final class ResultHolder8
{
	public ArrayList<TextEntry> items = new ArrayList<TextEntry>();
	public ArrayList<OrderDetail> pendingItems = new ArrayList<OrderDetail>();
}
