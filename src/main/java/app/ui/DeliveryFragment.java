/*
 * Shows a list that fills when a CommandTask finishes. The task gets "0" and "10" plus two
 * callbacks: DeliveryListLoaded copies the results into items and sets a DeliveryAdapter, and
 * NoOpRunnable2 does nothing.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public final class DeliveryFragment extends Fragment {

    /**
     * These fields are package-visible so DeliveryListLoaded can read loader.results and set the
     * list's adapter.
     */
    CommandTask loader;
    ListView listView;
    ArrayList<DianboxItem> items;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_detailed_layout, null);

        listView = (ListView) view.findViewById(R.id.list);
        // The empty layout stays visible until an adapter with rows is attached.
        listView.setEmptyView(view.findViewById(R.id.empty_layout));

        RechargeFragment.getAlipayConfig();
        // The fragment's activity is passed as the task's context, so the task is created only
        // after the fragment is attached.
        loader = new CommandTask(getActivity(), "0", "10", new DeliveryListLoaded(this), new NoOpRunnable2(this));

        loader.execute();
        listView.setOnScrollListener(new NoOpScrollListener(this));

        return view;
    }
}
