/*
 * Builds three static lookup tables once, when the class is loaded: item type to code, code to
 * item type, and code to string resource id for display. Codes come in groups by shape:
 * four-character codes starting with A, M or B, the code "0000", lowercase words, and POLSH_
 * names. Most codes appear in all three tables, but not every one. A lookup by code or by type can
 * therefore find no entry, and HashMap.get then returns null. The two code-keyed maps are public
 * and mutable, so any entry put into them at run time is seen by every reader.
 */
package app.ui;

import com.ralrenix.mrp.R;

import java.util.HashMap;

public final class CategoryCodes {
    /**
     * Code to string resource id. "0000", "A007" and "M005" have no entry here, so turning those
     * codes into text yields null.
     */
    public static HashMap<String, Integer> codeToStringRes = new HashMap<>();
    /**
     * Code to ItemType. Only this table holds "M005" (TYPE_TENCENT), and there is no reverse entry
     * for that type.
     */
    public static HashMap<String, ItemType> codeToType = new HashMap<>();
    private static HashMap<ItemType, String> typeToCode = new HashMap<>();

    static {
        // The default type's code is mapped both ways but gets no string resource.
        typeToCode.put(ItemType.Type_default, "0000");
        codeToType.put("0000", ItemType.Type_default);
        typeToCode.put(ItemType.Type_CPI, "A001");
        typeToCode.put(ItemType.Type_CPE, "A002");
        typeToCode.put(ItemType.Type_CPA, "A003");
        typeToCode.put(ItemType.Type_CPC, "A004");
        typeToCode.put(ItemType.Type_CPV, "A005");
        typeToCode.put(ItemType.Type_CPT, "A006");
        typeToCode.put(ItemType.Type_CPK, "A007");
        codeToType.put("A001", ItemType.Type_CPI);
        codeToType.put("A002", ItemType.Type_CPE);
        codeToType.put("A003", ItemType.Type_CPA);
        codeToType.put("A004", ItemType.Type_CPC);
        codeToType.put("A005", ItemType.Type_CPV);
        codeToType.put("A006", ItemType.Type_CPT);
        codeToType.put("A007", ItemType.Type_CPK);
        // A001 to A006 get string resources here; A007 (Type_CPK) does not.
        codeToStringRes.put("A001", R.string.enum_category_Type_CPI);
        codeToStringRes.put("A002", R.string.enum_category_Type_CPE);
        codeToStringRes.put("A003", R.string.enum_category_Type_CPA);
        codeToStringRes.put("A004", R.string.enum_category_Type_CPC);
        codeToStringRes.put("A005", R.string.enum_category_Type_CPV);
        codeToStringRes.put("A006", R.string.enum_category_Type_CPT);
        typeToCode.put(ItemType.Type_TYPING, "M001");
        typeToCode.put(ItemType.Type_OX, "M002");
        typeToCode.put(ItemType.Type_PHOTO, "M003");
        typeToCode.put(ItemType.Type_VOTE, "M004");
        codeToType.put("M001", ItemType.Type_TYPING);
        codeToType.put("M002", ItemType.Type_OX);
        codeToType.put("M003", ItemType.Type_PHOTO);
        codeToType.put("M004", ItemType.Type_VOTE);
        codeToType.put("M005", ItemType.TYPE_TENCENT);
        codeToStringRes.put("M001", R.string.enum_category_Type_TYPING);
        codeToStringRes.put("M002", R.string.enum_category_Type_OX);
        codeToStringRes.put("M003", R.string.enum_category_Type_PHOTO);
        codeToStringRes.put("M004", R.string.enum_category_Type_VOTE);
        typeToCode.put(ItemType.Type_Buy, "B000");
        typeToCode.put(ItemType.Type_Exchange, "B001");
        codeToType.put("B000", ItemType.Type_Buy);
        codeToType.put("B001", ItemType.Type_Exchange);
        codeToStringRes.put("B000", R.string.enum_category_Type_Buy);
        codeToStringRes.put("B001", R.string.enum_category_Type_Exchange);
        typeToCode.put(ItemType.Type_Auction, "auction");
        typeToCode.put(ItemType.Type_Lottery, "lottery");
        typeToCode.put(ItemType.Type_Swap, "swap");
        codeToType.put("auction", ItemType.Type_Auction);
        codeToType.put("lottery", ItemType.Type_Lottery);
        codeToType.put("swap", ItemType.Type_Swap);
        codeToStringRes.put("auction", R.string.enum_category_Type_Auction);
        codeToStringRes.put("lottery", R.string.enum_category_Type_Lottery);
        codeToStringRes.put("swap", R.string.enum_category_Type_Swap);
        typeToCode.put(ItemType.POLSH_NOMI, "POLSH_NOMI");
        typeToCode.put(ItemType.POLSH_RECOM, "POLSH_RECOM");
        typeToCode.put(ItemType.POLSH_ACCOUNT, "POLSH_ACCOUNT");
        codeToType.put("POLSH_NOMI", ItemType.POLSH_NOMI);
        codeToType.put("POLSH_RECOM", ItemType.POLSH_RECOM);
        codeToType.put("POLSH_ACCOUNT", ItemType.POLSH_ACCOUNT);
        codeToStringRes.put("POLSH_NOMI", R.string.enum_category_Type_Polsh_NOMI);
        codeToStringRes.put("POLSH_RECOM", R.string.enum_category_Type_Polsh_RECOM);
        codeToStringRes.put("POLSH_ACCOUNT", R.string.enum_category_Type_Polsh_ACCOUNT);
    }
}
