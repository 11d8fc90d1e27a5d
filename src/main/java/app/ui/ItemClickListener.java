package app.ui;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener
  implements AdapterView.OnItemClickListener
{
  private AppProvider owner;
  
  ItemClickListener(AppProvider activity)
  {
    this.owner = activity;
  }
  
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {}
}
