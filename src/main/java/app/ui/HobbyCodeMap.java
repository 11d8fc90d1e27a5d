package app.ui;

import java.util.Arrays;
import java.util.List;

/**
 * Codes sent with the member info: the hobby codes F001..F020 in the order of the hobby toggles,
 * and the job codes in the order of the job spinner (the same as R.array.array_work_key).
 */
final class HobbyCodeMap {
	static final List<String> hobbyCodes = Arrays.asList("F001", "F002", "F003", "F004", "F005",
			"F006", "F007", "F008", "F009", "F010", "F011", "F012", "F013", "F014", "F015", "F016",
			"F017", "F018", "F019", "F020");

	static final List<String> positionCodes = Arrays.asList("J001", "J002", "J003", "J004",
			"J005", "J006", "J007", "J008");

	private HobbyCodeMap() {
	}
}
