/*
 * Abstract image source: subclasses report how many items there are and build the ImageView for a
 * given index, and the items list is a public field that callers may read or replace.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import java.util.LinkedList;

public abstract class ImageItemAdapter {

    public LinkedList items;

    public abstract ImageView getImageView(int index, View parent);

    public abstract int getItemsCount();
}
