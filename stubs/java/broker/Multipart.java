// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a multipart/form-data body leniently. The app's ImageUploader writes the closing
 * delimiter into the file part's filename header, so a strict parser would end the body there.
 * Here each part is found by its name="..." header: its value starts after the next blank line and
 * ends at the next delimiter; the file part ("content", sent last) ends at the last delimiter.
 */
final class Multipart {
    private static final Pattern NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\"");

    final Map<String, String> fields = new HashMap<>();
    byte[] file;

    Multipart(byte[] body, String contentType) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(contentType));
        String delimiter = "\r\n--" + (boundary.find() ? boundary.group(1) : "");
        Matcher name = NAME.matcher(text);
        int from = 0;
        while (from < text.length() && name.find(from)) {
            int start = text.indexOf("\r\n\r\n", name.end());
            if (start < 0) {
                break;
            }
            start += 4;
            if (name.group(1).equals("content")) {
                int end = text.lastIndexOf(delimiter);
                file = Arrays.copyOfRange(body, start, end < start ? body.length : end);
                break;
            }
            int end = text.indexOf(delimiter, start);
            end = end < 0 ? text.length() : end;
            fields.put(name.group(1), new String(body, start, end - start, StandardCharsets.UTF_8));
            from = end;
        }
    }
}
