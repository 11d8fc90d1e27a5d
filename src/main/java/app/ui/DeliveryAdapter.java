/*
 * Fills a ListView with DianboxItem rows. Each row uses one of two layouts, chosen by whether the
 * item's status parses to a negative number, and rows are recycled through a PayHolder stored as
 * the view tag. The nested PayHolder also has static helpers for delivery_Table. Each helper opens
 * a DeliveryDbHelper, reads or writes the table, and closes both the database and the helper
 * before it returns. hasUnprocessed and loadActive both select rows whose delivery_status is "A".
 * insertDelivery, hasUnprocessed, existsDelivery and loadActive swallow exceptions, so a failure
 * gives no insert, false, or an item with whatever fields were already set.
 */
package app.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

import java.util.ArrayList;

public final class DeliveryAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty initial list with the caller's list reference. Later
     * changes to that list reach the rows once notifyDataSetChanged runs.
     */
    private ArrayList<DianboxItem> items = new ArrayList<>();
    private FragmentActivity activity;

    public DeliveryAdapter(ArrayList items, FragmentActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        // The two types match the 0 and 1 returned by getItemViewType, so ListView only passes
        // back a convertView inflated from the matching layout.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // status must be an integer string: "-500" gives type 1 and "300" gives type 0. A null or
        // non-numeric status throws here and again in getView.
        return Integer.parseInt(items.get(position).status) < 0 ? 1 : 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PayHolder holder = null;

        if (convertView == null) {
            // This repeats the getItemViewType test, so the inflated layout always agrees with the
            // view type the recycler reports.
            if(Integer.parseInt(items.get(position).status) < 0) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.payment_detailed_item_1, null);
            }else{
                convertView = LayoutInflater.from(activity).inflate(R.layout.payment_detailed_item, null);
            }
            holder = new PayHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.pointView = (TextView) convertView.findViewById(R.id.tv_point);
            holder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
            holder.stateView = (TextView) convertView.findViewById(R.id.tv_state);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (PayHolder) convertView.getTag();
        }
        // The item's description is what goes to the image loader as the picture source for the
        // icon.
        UniversalImageLoader.displayImage(activity, items.get(position).description, holder.iconView, UniversalImageLoader.screen_Options);
        holder.pointView.setText(items.get(position).reward);

        if(Integer.parseInt(items.get(position).status) < 0){
            // A negative amount is shown without its sign, so "-500" is displayed as "500". The
            // separate layout is what marks the row as negative.
            holder.moneyView.setText(items.get(position).status.replaceAll("-",""));
        }else{
            holder.moneyView.setText(items.get(position).status);
        }

        // Only extra1 equal to "R" gives the first label; any other value gives the second. A null
        // extra1 throws.
        if(items.get(position).extra1.equals("R")) {
            holder.stateView.setText("未处理");
        }else{
            holder.stateView.setText("已处理");
        }
        holder.dateView.setText(items.get(position).extra2);

        return convertView;
    }


    public static final class PayHolder {
        public ImageView iconView;
        public TextView pointView, moneyView, stateView, dateView;
        /**
         * Only the package-private constructor sets this field. getView uses the no-argument
         * constructor, so holders created there have a null owner.
         */
        private DeliveryAdapter owner;

        public PayHolder() {}

        PayHolder(DeliveryAdapter owner) {
            this.owner = owner;
        }

        /**
         * Inserts one row per call, mapping each SnapshotInfo field to its delivery_ column. An
         * exception while building or inserting is dropped, and the finally block closes the
         * database and helper either way.
         */
        public static void insertDelivery(Activity activity, SnapshotInfo item) {
            DeliveryDbHelper helper = new DeliveryDbHelper(activity);
            SQLiteDatabase db = helper.getWritableDatabase();

            try {
                ContentValues values = new ContentValues();
                values.put("delivery_index", item.index);
                values.put("delivery_name", item.name);
                values.put("delivery_category", item.category);
                values.put("delivery_phonenum", item.phone);
                values.put("delivery_postnum", item.post);
                values.put("delivery_seoung", item.seoung);
                values.put("delivery_si", item.si);
                values.put("delivery_gun", item.gun);
                values.put("delivery_addrdetail", item.addrDetail);
                values.put("delivery_status", item.status);

                db.insert("delivery_Table", null, values);

            } catch (Exception ignored) {
            } finally {
                db.close();
                helper.close();
            }
        }

        public static boolean hasUnprocessed(Activity activity) {
            boolean has = false;
            DeliveryDbHelper helper = new DeliveryDbHelper(activity);
            SQLiteDatabase db = helper.getWritableDatabase();

            try {
                // Any number of matching rows above zero gives true; no match or a failed query
                // gives false.
                String selection = "delivery_status" + "=?";
                String[] selectionArgs = { "A" };
                Cursor cursor = db.query("delivery_Table", null, selection, selectionArgs, null, null, null, null);
                int count = cursor.getCount();
                if(count > 0) has = true;
                cursor.close();
            } catch (Exception ignored) {
            } finally {
                db.close();
                helper.close();
            }
            return has;
        }

        /**
         * Matches on delivery_index. If the same index was inserted twice, the result is still
         * just true.
         */
        public static boolean existsDelivery(ServiceActivity activity, String id) {
            boolean exists = false;
            DeliveryDbHelper helper = new DeliveryDbHelper(activity);
            SQLiteDatabase db = helper.getWritableDatabase();

            try {
                String selection = "delivery_index" + "=?";
                String[] selectionArgs = { id };
                Cursor cursor = db.query("delivery_Table", null, selection, selectionArgs, null, null, null, null);
                int count = cursor.getCount();
                if(count > 0) exists = true;
                cursor.close();
            } catch (Exception ignored) {
            } finally {
                db.close();
                helper.close();
            }
            return exists;
        }

        /**
         * Always returns a new SnapshotInfo, even when no row matches; in that case its fields
         * keep their defaults. Columns are read by position 0 to 9, so they depend on the table's
         * column order. Each matching row overwrites the fields, so with several "A" rows the last
         * one read wins.
         */
        public static SnapshotInfo loadActive(Activity activity){
            SnapshotInfo item = new SnapshotInfo();
            DeliveryDbHelper helper = new DeliveryDbHelper(activity);
            SQLiteDatabase db = helper.getWritableDatabase();

            try {
                String selection = "delivery_status" + "=?";
                String[] selectionArgs = { "A" };
                Cursor cursor = db.query("delivery_Table", null, selection, selectionArgs, null, null, null, null);
                while (cursor.moveToNext()) {
                    item.index = cursor.getString(0);
                    item.name = cursor.getString(1);
                    item.category = cursor.getString(2);
                    item.phone = cursor.getString(3);
                    item.post = cursor.getString(4);
                    item.seoung = cursor.getString(5);
                    item.si = cursor.getString(6);
                    item.gun = cursor.getString(7);
                    item.addrDetail = cursor.getString(8);
                    item.status = cursor.getString(9);
                }
                cursor.close();
            } catch (Exception ignored) {
            } finally {
                db.close();
                helper.close();
            }
            return item;
        }

        /**
         * Deletes every row. There is no try block, so a database error propagates instead of
         * being swallowed; true is returned whenever the method completes.
         */
        public static boolean deleteAll(Activity activity) {
            DeliveryDbHelper helper = new DeliveryDbHelper(activity);
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete("delivery_Table", null, null);
            db.close();
            helper.close();
            return true;
        }
    }
}
