package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * An Alipay pay result, e.g. "resultStatus={9000};memo={...};result={...}".
 */
final class PayResult {
	String rawResult;

	PayResult(String rawResult) {
		this.rawResult = rawResult;
	}

	/** Each key with its value, braces removed. */
	Map<String, String> getResultMap() {
		Map<String, String> map = new HashMap<String, String>();
		for (String part : rawResult.split(";")) {
			int start = part.indexOf("={");
			if (start > 0 && part.endsWith("}")) {
				map.put(part.substring(0, start), part.substring(start + 2, part.length() - 1));
			}
		}
		return map;
	}

	/** The text of src between begin and end (or its end); "" when begin is absent. */
	static String extractValue(String src, String begin, String end) {
		int from = src.indexOf(begin);
		if (from < 0) {
			return "";
		}
		from += begin.length();
		int to = src.indexOf(end, from);
		return to < 0 ? src.substring(from) : src.substring(from, to);
	}
}
