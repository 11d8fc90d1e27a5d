/*
 * Fills the product detail screen of a BackPressActivity from the ProductItem its infoTask has
 * parsed. run reads fragment.infoTask.parsedResult, sets the name, description, two info texts
 * with their icons and the main image, rebuilds the detail image list through populateInfoLayout,
 * wires item1Layout to a ButtonClickListener holding this binder, and ends with loadPage(0). It
 * touches views, so it has to run on the UI thread, and only after parsedResult is set, since
 * every step dereferences product.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

/**
 * 상품 정보 표시용 클래스
 */
final class ProductInfoBinder implements Runnable {
	/**
	 * 상품 데이터
	 */
	ProductItem product;
	
	/**
	 * 소유자 Activity
	 */
	final BackPressActivity fragment;
	
	/**
	 * 하단 이미지 컨테이너 레이아웃
	 */
	private LinearLayout infoLayout;
	
	/**
	 * 제한된 생성자
	 */
	ProductInfoBinder(BackPressActivity productInfoFragment) {
		this.fragment = productInfoFragment;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// Kept in a field so populateInfoLayout and anything given this binder read the same item;
		// each run replaces it.
		product = fragment.infoTask.parsedResult;
		TextView itemName = (TextView) fragment.findViewById(R.id.item_name);
		itemName.setText(product.name);

		// The getString call needs codeToStringRes to hold an entry for productId.
		TextView itemDes = (TextView) fragment.findViewById(R.id.item_des);
		// The description is a string resource looked up by productId in CategoryCodes.
		itemDes.setText(fragment.getString(CategoryCodes.codeToStringRes
				.get(product.productId)));

		LinearLayout item1 = (LinearLayout) fragment
				.findViewById(R.id.vertical_item1);
		TextView item1Des = (TextView) item1.findViewById(R.id.item_text);
		// First info cell: the text comes from product.category and a time icon is drawn above it.
		item1Des.setText(DateFormatter.formatDday(
				BackPressActivity.getInstance(), product.category));

		item1Des.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.product_info_time_ico, 0, 0);

		LinearLayout item2 = (LinearLayout) fragment
				.findViewById(R.id.vertical_item2);
		TextView item2Des = (TextView) item2.findViewById(R.id.item_text);
		// Second info cell: the formatted product.thumbnailUrl value with " Point" appended, and a
		// point icon above.
		item2Des.setText(DateFormatter.formatThousandsText(product.thumbnailUrl)
				+ " Point");

		item2Des.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.product_info_point_ico, 0, 0);

		populateInfoLayout();

		String yes = "Y";

		// Calling equals on the literal keeps a null detailText in the else branch instead of
		// throwing.
		if (yes.equals(product.detailText)) {
			fragment.item1Layout.setBackgroundResource(R.drawable.bottom_btn_nor);
		} else {
			fragment.item1Layout.setBackgroundResource(R.drawable.common_bottombutton);
		}

		fragment.likeLabel.setText(DateFormatter
				.formatThousandsText(product.size));

		// The listener gets this binder rather than the activity, so it can reach the current
		// product.
		View.OnClickListener listener = new ButtonClickListener(this);

		fragment.item1Layout.setOnClickListener(listener);

		String imgUrl = product.imageUrl;

		ImageView imageView = (ImageView) fragment.findViewById(R.id.item_img);
		UniversalImageLoader.displayImage(BackPressActivity.getInstance(),
				imgUrl, imageView, UniversalImageLoader.vertical_product_default);

		// Bind infomation.
		fragment.loadPage(0);
	}
	
	/**
	 * 상품 상세 이미지 등을 표시
	 */
	private void populateInfoLayout() {
		// Container for the detail images, one inflated row per URL.
		infoLayout = (LinearLayout) fragment.findViewById(R.id.infolayout);
		// Cleared first so a repeated run does not append a second set of rows.
		infoLayout.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) fragment
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (String url : product.imageUrls) {
			// attachToRoot is false so the row gets layout params from infoLayout but is added
			// only by the explicit addView below.
			View view = inflater.inflate(R.layout.action_details_item,
					infoLayout, false);
			ImageView imageView = (ImageView) view.findViewById(R.id.image);

			infoLayout.addView(view);

			// 상세 이미지 로드
			UniversalImageLoader.displayImage(
					BackPressActivity.getInstance(), url, imageView,
					UniversalImageLoader.vertical_product_default);
		}

		// An empty imageUrls list leaves no children, and the container is removed from layout
		// with GONE.
		if (infoLayout.getChildCount() > 0) {
			infoLayout.setVisibility(View.VISIBLE);
		} else {
			infoLayout.setVisibility(View.GONE);
		}
	}
}
