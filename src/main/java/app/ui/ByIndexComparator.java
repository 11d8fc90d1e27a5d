package app.ui;

import java.util.Comparator;

/**
 * 오름차순 index 순서 정렬
 */
public final class ByIndexComparator implements Comparator {

	/**
	 * Ascending by sequence. Explicit compares avoid the overflow that subtracting ints can cause.
	 * Non-ParcelItem arguments throw ClassCastException.
	 */
	@Override
	public final int compare(final Object o1, final Object o2) {
		int i1 = ((ParcelItem) o1).sequence;
		int i2 = ((ParcelItem) o2).sequence;
	
		// 음수인 경우 하위 인덱스로
		if (i1 < i2) {
			return -1;
			// 양수인 경우 상위 인덱스로
		} else if (i1 > i2) {
			return 1;
			// 0 인 경우 그냥 통과
		} else {
			return 0;
		}
	}
}
