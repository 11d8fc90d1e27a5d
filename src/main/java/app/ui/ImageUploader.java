package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpMediaType;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.MultipartContent;
import com.google.api.client.util.Maps;

import java.io.File;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Uploads an image file plus form fields as multipart/form-data. It returns the response body, or
 * "404" on failure.
 */
public final class ImageUploader {
   /**
    * Static, so every upload in the process shares this counter. It is reset at each
    * uploadImageWithRetries call.
    */
   private static int retryCount = 0;
   private static final HttpTransport transport = AndroidHttp.newCompatibleTransport();
   private static final URL endpointUrl = ApiRequest.getImGUrl();
   public static String uploadImage(final FragmentActivity activity, String userId, String command, String path) {
      return uploadImageWithRetries(activity, userId, command, null, path);
   }

   /**
    * A null index leaves the index field out of the form. A failed network check returns "404".
    */
   public static String uploadImageWithRetries(final FragmentActivity activity, String userId, String command, String index, String path) {
      retryCount = 0;
      try {
         ApiRequest.checkNetwork(activity);
         return doUpload(activity, userId, command, index, path);
      } catch (Exception e) {
         return Integer.toString(404);
      }
   }

   private static String doUpload(Context context, String userId, String command, String index, String path) throws InterruptedException {
      while (true) {
         // The same boundary must appear in the media type parameter and in the closing delimiter
         // written into the file part's header.
         String boundary = "dkjsei40f9844-------djs8dviw--4-s-df--";
         try {
            ApiRequest.checkNetwork(context);
            Map<String, String> data = Maps.newHashMap();
            data.put("user_id", userId);
            data.put("index", index);
            data.put("COMMAND", command);
            MultipartContent multipartContent = new MultipartContent();
            HttpMediaType mediaType = new HttpMediaType("multipart/form-data");
            mediaType.setParameter("boundary", boundary);
            multipartContent.setMediaType(mediaType);
            for (String name : data.keySet()) {
               // Null values are skipped, so a null field sends no part at all.
               if (data.get(name) == null) continue;
               String value = data.get(name);
               MultipartContent.Part part = new MultipartContent.Part(
                     new ByteArrayContent(null, value.getBytes())
               );
               part.setHeaders(
                     new HttpHeaders().set("Content-Disposition",
                           String.format("form-data; name=\"%s\"", name)));
               multipartContent.addPart(part);
            }
            FileContent fileContent = new FileContent("image", new File(path));
            MultipartContent.Part part =
                  new MultipartContent.Part(fileContent);
            // Reinterprets the path's bytes as ISO-8859-1 so each byte maps to exactly one header
            // character.
            String tempPath = new String(path.getBytes(), "ISO-8859-1");
            // The file name value also carries the closing boundary
            part.setHeaders(
                  new HttpHeaders().set("Content-Disposition",
                        String.format(
                              "form-data; name=\"content\"; filename=\"%s\"",
                              tempPath + "\"\r\n--" + boundary + "--\r\n")));
            multipartContent.addPart(part);
            HttpRequest request =
                  transport.createRequestFactory().buildPostRequest(
                        new GenericUrl(endpointUrl), multipartContent);
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            HttpHeaders headers = new HttpHeaders();
            headers.set("Connection", "keep-alive");
            request.setHeaders(headers);
            final String responseResult;
            // Waiting on the future right away makes the upload block the calling thread.
            Future<HttpResponse> responseData = request.executeAsync();
            HttpResponse response = responseData.get();
            responseResult = response.parseAsString();
            return responseResult;
         } catch (Exception e) {
            // Retries only on end-of-stream messages, one second apart, for up to 6 tries in
            // total. A null message throws here, and the caller turns that into "404".
            String message = e.getMessage();
            boolean retry = message.contains("EOFException") || message.contains("unexpected end of stream");
            if (retry && retryCount < 5) {
               Thread.sleep(1000);
               retryCount++;
               continue;
            }
            e.printStackTrace();
            return Integer.toString(404);
         }
      }
   }
}
