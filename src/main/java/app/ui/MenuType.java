package app.ui;

/**
 * Each constant's ordinal depends on its position, so inserting a value shifts every later
 * ordinal.
 */
public enum MenuType {
	/**디폴트 값*/
	DEFAULT,
	/**디엔박스 타입*/
	DIANBOX,
	/**버블랜드 타입*/
	BUBBLELAND,
	/**액션*/
	ACTION,
	/**미션*/
	MISSION,
	/**나의 정보*/
	MYINFO,
	REVISE,
	/**친구*/
	FRIENDS,
	/**설정*/
	SETTING,
	/**문의*/
	QNA,
	/**배송*/
	DELIVERY,
	/**결제*/
	PAYMENT,
	DUIHUAN
}
