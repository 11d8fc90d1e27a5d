/*
 * Creates the delivery_Table SQLite table, keyed by a text index and holding name, category, phone
 * number, post number, the seoung, si and gun columns, address detail and status. Creation and
 * upgrade both run the same create-if-not-exists statement, so an upgrade leaves an existing table
 * and its rows as they are and never changes its columns.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 배송 디비
 */
public final class DeliveryDbHelper extends PointMeDbHelper {
	
	/**
	 * ## 사용자부가정보 테이블 : 전화, 배송지 정보 저장 ##
	 * 
	 */
	private String tableName = "delivery_Table";
	/**
	 * These names repeat the column names in the create statement below; a rename must change
	 * both.
	 */
	private String indexColumn = "delivery_index";
	private String nameColumn = "delivery_name";
	private String categoryColumn = "delivery_category";
	private String phoneColumn = "delivery_phonenum";
	private String postColumn = "delivery_postnum";
	private String seoungColumn = "delivery_seoung";
	private String siColumn = "delivery_si";
	private String gunColumn = "delivery_gun";
	private String addrDetailColumn = "delivery_addrdetail";
	private String statusColumn = "delivery_status";

	
	
	/**
	 * Deliverydb 테이블 생성
	 */
	public static void createTable(final SQLiteDatabase db) {
		final StringBuilder sb = new StringBuilder();
		sb.append(" create table if not exists delivery_Table");
		// Because the key is text, index values compare as strings, so "10" sorts before "9".
		sb.append(" (delivery_index text primary key, "); // index 컬럼 String 형 유지
		sb.append("delivery_name text, ");
		sb.append("delivery_category text, ");
		sb.append("delivery_phonenum text, ");
		sb.append("delivery_postnum text, ");
		sb.append("delivery_seoung text, ");
		sb.append("delivery_si text, ");
		sb.append("delivery_gun text, ");
		sb.append("delivery_addrdetail text, ");
		sb.append("delivery_status text");
		sb.append(")");
		db.execSQL(sb.toString());
	}

	/**
	 * Deliverydb 생성자
	 */
	public DeliveryDbHelper(final Context context) {
		super(context);
	}

	/**
	 * OnCreate 에서 테이블 생성
	 */
	@Override
	public final void onCreate(final SQLiteDatabase db) {
		createTable(db);
	}

	/**
	 * 업그레이드시 테이블 재생성
	 */
	@Override
	public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		createTable(db);
	}

}
