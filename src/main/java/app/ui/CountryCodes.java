/*
 * Maps two-letter country codes to international dialling prefixes and turns the device's
 * available locales into sorted labels such as "United States(1)". The static block fills the map
 * once when the class loads. getCountryLabels then keeps only locales whose country is in the map
 * and removes duplicate labels before sorting.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public final class CountryCodes { 
    /**
     * Keys are matched against Locale.getCountry(), which gives upper-case codes, so keys must be
     * upper case too. Values hold the prefix digits without a leading plus sign.
     */
    private static HashMap<String,String> countryCodes = new HashMap<String, String>();
    static {
        // Any country missing from this table never appears in the labels, even when a locale for
        // it exists.
        countryCodes.put("AF", "93"); 
        countryCodes.put("AL", "355");
        countryCodes.put("DZ", "213"); 
        countryCodes.put("AD", "376"); 
        countryCodes.put("AO", "244"); 
        countryCodes.put("AQ", "672"); 
        countryCodes.put("AR", "54"); 
        countryCodes.put("AM", "374");
        countryCodes.put("AW", "297"); 
        // "61" is also used by CX and CC. Their labels stay distinct because each carries its own
        // display name.
        countryCodes.put("AU", "61"); 
        countryCodes.put("AT", "43"); 
        countryCodes.put("AZ", "994");
        countryCodes.put("BH", "973");
        countryCodes.put("BD", "880"); 
        countryCodes.put("BY", "375");
        countryCodes.put("BE", "32"); 
        countryCodes.put("BZ", "501"); 
        countryCodes.put("BJ", "229"); 
        countryCodes.put("BT", "975");
        countryCodes.put("BO", "591"); 
        countryCodes.put("BA", "387"); 
        countryCodes.put("BW", "267"); 
        countryCodes.put("BR", "55"); 
        countryCodes.put("BN", "673"); 
        countryCodes.put("BG", "359");
        countryCodes.put("BF", "226"); 
        countryCodes.put("MM", "95"); 
        countryCodes.put("BI", "257"); 
        countryCodes.put("KH", "855");
        countryCodes.put("CM", "237"); 
        // "1" is shared by CA, PR and US, so one prefix maps to three separate labels.
        countryCodes.put("CA", "1"); 
        countryCodes.put("CV", "238"); 
        countryCodes.put("CF", "236");
        countryCodes.put("TD", "235"); 
        countryCodes.put("CL", "56"); 
        countryCodes.put("CN", "86");
        countryCodes.put("CX", "61"); 
        countryCodes.put("CC", "61"); 
        countryCodes.put("CO", "57");
        countryCodes.put("KM", "269"); 
        countryCodes.put("CG", "242");
        countryCodes.put("CD", "243");
        countryCodes.put("CK", "682"); 
        countryCodes.put("CR", "506"); 
        countryCodes.put("HR", "385");
        countryCodes.put("CU", "53"); 
        countryCodes.put("CY", "357"); 
        countryCodes.put("CZ", "420");
        countryCodes.put("DK", "45"); 
        countryCodes.put("DJ", "253"); 
        countryCodes.put("TL", "670");
        countryCodes.put("EC", "593"); 
        countryCodes.put("EG", "20"); 
        countryCodes.put("SV", "503");
        countryCodes.put("GQ", "240"); 
        countryCodes.put("ER", "291"); 
        countryCodes.put("EE", "372");
        countryCodes.put("ET", "251"); 
        countryCodes.put("FK", "500");
        countryCodes.put("FO", "298"); 
        countryCodes.put("FJ", "679"); 
        countryCodes.put("FI", "358");
        countryCodes.put("FR", "33"); 
        countryCodes.put("PF", "689"); 
        countryCodes.put("GA", "241");
        countryCodes.put("GM", "220"); 
        countryCodes.put("GE", "995");
        countryCodes.put("DE", "49");
        countryCodes.put("GH", "233"); 
        countryCodes.put("GI", "350");
        countryCodes.put("GR", "30"); 
        countryCodes.put("GL", "299"); 
        countryCodes.put("GT", "502");
        countryCodes.put("GN", "224"); 
        countryCodes.put("GW", "245"); 
        countryCodes.put("GY", "592");
        countryCodes.put("HT", "509"); 
        countryCodes.put("HN", "504"); 
        countryCodes.put("HK", "852");
        countryCodes.put("HU", "36"); 
        countryCodes.put("IN", "91"); 
        countryCodes.put("ID", "62");
        countryCodes.put("IR", "98"); 
        countryCodes.put("IQ", "964"); 
        countryCodes.put("IE", "353");
        // IM shares "44" with GB.
        countryCodes.put("IM", "44"); 
        countryCodes.put("IL", "972"); 
        // IT and VA both map to "39".
        countryCodes.put("IT", "39");
        countryCodes.put("CI", "225"); 
        countryCodes.put("JP", "81"); 
        countryCodes.put("JO", "962");
        // KZ and RU share "7"; a prefix value can repeat because it is only the map's value and is
        // never used as a lookup key.
        countryCodes.put("KZ", "7"); 
        countryCodes.put("KE", "254"); 
        countryCodes.put("KI", "686");
        countryCodes.put("KW", "965"); 
        countryCodes.put("KG", "996"); 
        countryCodes.put("LA", "856");
        countryCodes.put("LV", "371"); 
        countryCodes.put("LB", "961"); 
        countryCodes.put("LS", "266");
        countryCodes.put("LR", "231"); 
        countryCodes.put("LY", "218");
        countryCodes.put("LI", "423"); 
        countryCodes.put("LT", "370");
        countryCodes.put("LU", "352");
        countryCodes.put("MO", "853"); 
        countryCodes.put("MK", "389"); 
        countryCodes.put("MG", "261");
        countryCodes.put("MW", "265");
        countryCodes.put("MY", "60");
        countryCodes.put("MV", "960"); 
        countryCodes.put("ML", "223"); 
        countryCodes.put("MT", "356");
        countryCodes.put("MH", "692"); 
        countryCodes.put("MR", "222"); 
        countryCodes.put("MU", "230");
        countryCodes.put("YT", "262"); 
        countryCodes.put("MX", "52"); 
        countryCodes.put("FM", "691");
        countryCodes.put("MD", "373"); 
        countryCodes.put("MC", "377"); 
        countryCodes.put("MN", "976");
        countryCodes.put("ME", "382");
        countryCodes.put("MA", "212"); 
        countryCodes.put("MZ", "258"); 
        countryCodes.put("NA", "264");
        countryCodes.put("NR", "674"); 
        countryCodes.put("NP", "977"); 
        countryCodes.put("NL", "31");
        // An entry only produces a label if some available locale reports this exact country code.
        countryCodes.put("AN", "599"); 
        countryCodes.put("NC", "687"); 
        countryCodes.put("NZ", "64");
        countryCodes.put("NI", "505"); 
        countryCodes.put("NE", "227"); 
        countryCodes.put("NG", "234");
        countryCodes.put("NU", "683"); 
        countryCodes.put("KP", "850"); 
        countryCodes.put("NO", "47");
        countryCodes.put("OM", "968"); 
        countryCodes.put("PK", "92"); 
        countryCodes.put("PW", "680");
        countryCodes.put("PA", "507"); 
        countryCodes.put("PG", "675"); 
        countryCodes.put("PY", "595");
        countryCodes.put("PE", "51"); 
        countryCodes.put("PH", "63"); 
        countryCodes.put("PN", "870");
        countryCodes.put("PL", "48"); 
        countryCodes.put("PT", "351"); 
        countryCodes.put("PR", "1");
        countryCodes.put("QA", "974"); 
        countryCodes.put("RO", "40");
        countryCodes.put("RU", "7"); 
        countryCodes.put("RW", "250");
        countryCodes.put("BL", "590");
        countryCodes.put("WS", "685"); 
        countryCodes.put("SM", "378"); 
        countryCodes.put("ST", "239");
        countryCodes.put("SA", "966"); 
        countryCodes.put("SN", "221"); 
        countryCodes.put("RS", "381");
        countryCodes.put("SC", "248"); 
        countryCodes.put("SL", "232");
        countryCodes.put("SG", "65"); 
        countryCodes.put("SK", "421");
        countryCodes.put("SI", "386"); 
        countryCodes.put("SB", "677"); 
        countryCodes.put("SO", "252");
        countryCodes.put("ZA", "27");
        countryCodes.put("KR", "82"); 
        countryCodes.put("ES", "34"); 
        countryCodes.put("LK", "94");
        countryCodes.put("SH", "290");
        countryCodes.put("PM", "508"); 
        countryCodes.put("SD", "249"); 
        countryCodes.put("SR", "597");
        countryCodes.put("SZ", "268"); 
        countryCodes.put("SE", "46"); 
        countryCodes.put("CH", "41");
        countryCodes.put("SY", "963"); 
        countryCodes.put("TW", "886"); 
        countryCodes.put("TJ", "992");
        countryCodes.put("TZ", "255");
        countryCodes.put("TH", "66"); 
        countryCodes.put("TG", "228"); 
        countryCodes.put("TK", "690");
        countryCodes.put("TO", "676"); 
        countryCodes.put("TN", "216"); 
        countryCodes.put("TR", "90");
        countryCodes.put("TM", "993"); 
        countryCodes.put("TV", "688"); 
        countryCodes.put("AE", "971");
        countryCodes.put("UG", "256"); 
        countryCodes.put("GB", "44"); 
        countryCodes.put("UA", "380");
        countryCodes.put("UY", "598");
        countryCodes.put("US", "1"); 
        countryCodes.put("UZ", "998"); 
        countryCodes.put("VU", "678");
        countryCodes.put("VA", "39"); 
        countryCodes.put("VE", "58"); 
        countryCodes.put("VN", "84");
        countryCodes.put("WF", "681"); 
        countryCodes.put("YE", "967");
        countryCodes.put("ZM", "260"); 
        countryCodes.put("ZW", "263");
    }
    
    public static ArrayList<String> getCountryLabels() {
    	ArrayList<String> results = new ArrayList<String>();
        // A country usually appears in several locales (for example English and Spanish for US),
        // so the same label is built more than once.
        for (Locale l : Locale.getAvailableLocales()) {
            String code = l.getCountry();
            // Language-only locales return an empty country code and are skipped, as are codes the
            // table does not know.
            if ((code.length() != 0) && (countryCodes.get(code) != null)) {
            	StringBuilder builder = new StringBuilder() ;
            	// The display name follows the device's default locale, so the label text and its
            	// sort position change with the device language.
            	builder.append(l.getDisplayCountry()) ;
            	builder.append("(") ;
            	builder.append(countryCodes.get(code)) ;
            	builder.append(")") ;
            	results.add(builder.toString()) ;
            }
        }
        // The HashSet drops duplicate labels. Its iteration order does not matter, because the
        // list is sorted right after.
        ArrayList<String> sortedList = new ArrayList<String>(new HashSet<String>(results)) ;
        // CollatorComparator sets the final order. A new list is built on each call.
        Collections.sort(sortedList, new CollatorComparator()) ;
        return sortedList;
    }
}
