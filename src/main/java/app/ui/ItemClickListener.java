package app.ui;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener
  implements AdapterView.OnItemClickListener
{
  private BubblelandActivity2 owner;
  
  ItemClickListener(BubblelandActivity2 activity)
  {
    this.owner = activity;
  }
  
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {}
}
