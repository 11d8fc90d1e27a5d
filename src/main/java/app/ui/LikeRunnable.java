package app.ui;

import com.ralrenix.mrp.R;

final class LikeRunnable
  implements Runnable
{
  private LikeClickListener3 holder;
  private final MenuItem item;
  
  LikeRunnable(LikeClickListener3 listener, MenuItem item)
  {
    this.holder = listener;
    this.item = item;
  }
  
  public final void run()
  {
    try
    {
      this.holder.owner.likeImage.setImageResource(R.drawable.vertical_list_like_off_ico);
    }
    catch (OutOfMemoryError e) {}
    try
    {
      this.item.liked = "Y";
      this.item.likeCount = DateFormatter.incrementNumber(this.item.likeCount);
    }
    catch (Exception e) {}
    
    this.holder.owner.notifyDataSetChanged();
  }
}
