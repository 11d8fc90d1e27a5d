package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 메인화면 카테고리 및 상품 표시에 필요한 항목 (기본들은 이 아이템 형식을 만들고 추가가정으로 따로 늘릴 수 있도록)
 */
public final class ParcelItem implements Parcelable {

	/**
	 * CREATOR must read the fields back in exactly the order writeToParcel writes them.
	 */
	public static final Creator<ParcelItem> CREATOR = new TaskCreator();

	/*-----------------------------------------------------------------------------------*/
	
	public int sequence;

	String unit;
	public String note;
	
	public String id;
	public String code;
	public String category;
	public String group;
	public String icon;

	public String title;
	public String content;
	public String summary;
	public String extra;

	public String link;
	public String image;

	public String url;
	public String label;

	String color;
	String size;

	String price;
	String remark;

	// The lock-screen ad (MainListRequest, SCREEN_TABLE): type is "action" or "mission", category
	// its CategoryCodes code, title the unlock points.
	public String index;
	public String type;
	public String screenTitle;
	public String point;
	public String userRatio;
	public String dDate;
	public String opStart;
	public String opEnd;
	public String rDate;
	public String status;
	public String data;

	public ParcelItem() {
	}

	ParcelItem(Parcel source) {
		this.sequence = source.readInt();
		this.id = source.readString();
		this.code = source.readString();
		this.category = source.readString();
		this.group = source.readString();
		this.icon = source.readString();
		this.title = source.readString();
		this.content = source.readString();
		this.summary = source.readString();
		this.extra = source.readString();
		this.note = source.readString();
		this.link = source.readString();
		this.image = source.readString();
		this.url = source.readString();
		this.label = source.readString();
		this.color = source.readString();
		this.size = source.readString();
		this.price = source.readString();
		this.unit = source.readString();
		this.remark = source.readString();
		this.index = source.readString();
		this.type = source.readString();
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The order is sequence, then id through extra, note, link through label, color, size,
		// price, unit, remark, index and type. Note and unit are written away from their declaration order, so
		// any reader must follow this order, not the field list.
		dest.writeInt(this.sequence);
		dest.writeString(this.id);
		dest.writeString(this.code);
		dest.writeString(this.category);
		dest.writeString(this.group);
		dest.writeString(this.icon);
		dest.writeString(this.title);
		dest.writeString(this.content);
		dest.writeString(this.summary);
		dest.writeString(this.extra);
		dest.writeString(this.note);
		dest.writeString(this.link);
		dest.writeString(this.image);
		dest.writeString(this.url);
		dest.writeString(this.label);
		dest.writeString(this.color);
		dest.writeString(this.size);
		dest.writeString(this.price);
		dest.writeString(this.unit);
		dest.writeString(this.remark);
		dest.writeString(this.index);
		dest.writeString(this.type);
	}
}
