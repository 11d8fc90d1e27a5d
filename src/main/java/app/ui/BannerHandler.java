/*
 * Builds the advertising pager each time a message arrives. For each image URL in the owner's
 * advertising data, it adds an off-state indicator dot to pagerMaker and an inflated page whose
 * random_image view is filled by UniversalImageLoader. The first dot is then switched on. If the
 * adapter ends up holding exactly one page, message 291 is sent to owner.handler after 1000 ms.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

final class BannerHandler extends Handler{
	private AdvertisingActivity owner;
	private LayoutInflater inflater;
	BannerHandler(AdvertisingActivity owner) {
		this.owner = owner;
	}
	@Override
	public final void handleMessage(Message msg) {
		inflater = (LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// owner.count is overwritten with the URL count on every message, and pages are appended
		// to the adapter's views rather than replacing earlier ones.
		owner.count = AdvertisingActivity.getAdvertising(owner).imageUrls.length;
		ImageView pagerIcon;
		//휴대폰에 따라 OutOfMemoryError 가 생길 수 있음
		for (int i = 0; i < owner.count; i++) {
			// 인디케이터(page_indicator) 레이아웃 생성
			pagerIcon = new ImageView(AdvertisingActivity.getInstance());
			pagerIcon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// An OutOfMemoryError while setting the drawable only leaves that dot without an
			// image; its page and the dot view are still added.
			try{
				pagerIcon.setImageResource(R.drawable.page_ind_off);
			}catch(java.lang.OutOfMemoryError e){
				
			}
			// ViewPager 페이지 생성
			ViewGroup layout = (ViewGroup) inflater.inflate(
					R.layout.action_advertising_down_view, null, false);
			ImageView adImage = (ImageView)layout.findViewById(R.id.random_image);

			UniversalImageLoader.displayImage(AdvertisingActivity.getInstance(), AdvertisingActivity.getAdvertising(owner).imageUrls[i], adImage, UniversalImageLoader.vertical_product_default);
			
			owner.pagerAdapter.views.add(layout);
			owner.pagerAdapter.notifyDataSetChanged();
			
			// 인디케이터에 추가
			owner.pagerMaker.addView(pagerIcon);
		}
		try{
			// 첫번째 페이지 인디케이터는 on으로 
			((ImageView)owner.pagerMaker.getChildAt(0)).setImageResource(R.drawable.page_ind_on);
		} catch (java.lang.OutOfMemoryError e) {
		} 
		if (owner.pagerAdapter.getCount() == 1) {
			owner.handler.sendEmptyMessageDelayed(291, 1000);
		}
	}
}
