/*
 * Turns the map entries held in a NullSlotList into list rows, each showing a profile image, a
 * name and one of two indicator icons. getView inflates a new row for every non-null entry and
 * fills it from the map keys "profile", "name" and "sec_friends".
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

import java.util.List;
import java.util.Map;

public final class FriendsListAdapter extends BaseAdapter {
	private FriendsListActivity context;
	NullSlotList items;
	
	public FriendsListAdapter(FriendsListActivity context) {
		this.items = new NullSlotList();
		this.context = context;
	}

	@Override
	public final int getCount() {
		return items.items.size();
	}

	@Override
	public final Object getItem(int index) {
		// An empty list yields null, and getView then returns the passed-in view unchanged, or
		// null when there is none.
		if(items.items.isEmpty()) {
			return null;
		}
		return items.items.get(index);
	}

	/**
	 * Every row reports an id of 0.
	 */
	@Override
	public final long getItemId(int index) {
		return 0;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public final View getView(int position, View view, ViewGroup parent) {
		final LayoutInflater inflater =
				(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = null;

		if(view == null) {
			layout = null;
		} else {
			layout = view;
		}
		
		final Map<String, Object> viewData = (Map<String, Object>)getItem( position );
		
		if(viewData != null) {
			// A new row is inflated for every item, so a recycled view is returned only when the
			// item is null.
			layout = inflater.inflate(R.layout.friends_item, parent, false);

			ImageView profileImage = (ImageView) layout.findViewById(R.id.item_image);
			String profileUrl = (String) viewData.get("profile");
			// The profile image loads only when the URL has a non-empty part after "user_id=". A
			// URL without that marker, or a null URL, throws inside the try; the exception is
			// swallowed and the image view stays as inflated.
			try{
			String tmp = profileUrl.split("user_id=")[1];
			if(!tmp.isEmpty()){
			UniversalImageLoader.displayImage(context, profileUrl, profileImage, UniversalImageLoader.userface_default);
			}
			}catch(Exception e){
				
			}

			TextView textView = (TextView) layout.findViewById(R.id.item_name);
			textView.setText(viewData.get("name").toString());
			
			List<Map<String, Object>> sec_friends = (List<Map<String, Object>>) viewData.get("sec_friends");
			
		    ImageView imageView = (ImageView)layout.findViewById(R.id.item_friend);
		    // The icon depends only on whether sec_friends is present at all, so an empty list
		    // counts as present.
		    if(sec_friends != null){
				UniversalImageLoader.displayImage(context, "drawable://2130837719", imageView, UniversalImageLoader.userface_default);
		    }else{
				UniversalImageLoader.displayImage(context, "drawable://2130837720", imageView, UniversalImageLoader.userface_default);
		    }

		}
		
		return layout;
	}
}
