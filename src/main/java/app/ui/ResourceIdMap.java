package app.ui;

import com.ralrenix.mrp.R;

import java.util.HashMap;

/**
 * Delivery address categories: "DC00" + the type's position in array_address_type, mapped to the
 * string naming that type.
 */
public final class ResourceIdMap {
	public static HashMap<String, Integer> idMap = new HashMap<>();

	static {
		idMap.put("DC001", R.string.delivery_address_type1);
		idMap.put("DC002", R.string.delivery_address_type2);
		idMap.put("DC003", R.string.delivery_address_type3);
	}
}
