/*
 * A static lookup from status-code strings to string resource ids, filled once when the class
 * loads. Keys are decimal strings made with Integer.toString. ReplySubmitTask and TermsFetchTask
 * check whether their whole response text equals a key before treating it as JSON, so a response
 * of exactly "404" becomes the mapped message.
 */
package app.ui;

import com.ralrenix.mrp.R;

import java.util.HashMap;

public final class ErrorCodeMap {
    /**
     * The key type is Object, but all stored keys are Strings. A lookup with the String "404"
     * matches; a lookup with the Integer 404 does not. The map is public and mutable, so entries
     * can be added or replaced at run time.
     */
    public static HashMap<Object, Integer> messageMap;

    static {
        messageMap = new HashMap<Object, Integer>();
        // All 34 HTTP codes listed below share the HTTP_NOT_FOUND message. 200 is not a key, so a
        // response of just "200" falls through to JSON parsing and fails there.
        messageMap.put(Integer.toString(202), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(502), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(405), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(400), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(408), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(409), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(201), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(413), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(403), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(504), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(410), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(500), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(411), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(301), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(302), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(300), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(204), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(406), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(203), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(404), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(501), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(304), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(206), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(402), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(412), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(407), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(414), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(205), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(303), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(305), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(401), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(415), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(503), R.string.HTTP_NOT_FOUND);
        messageMap.put(Integer.toString(505), R.string.HTTP_NOT_FOUND);
        // This is the only key outside the HTTP range, and the only one with a different message,
        // NO_Network.
        messageMap.put(Integer.toString(6000), R.string.NO_Network);
    }
}
