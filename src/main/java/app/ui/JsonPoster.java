package app.ui;

import android.content.Context;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpMediaType;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.UrlEncodedContent;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONObject;

/**
 * Posts a JSON object to the broker endpoint. It returns the response body, or a status code as a
 * decimal string.
 */
public final class JsonPoster {
   enum ResponseKind { HttpURLConnection, HttpResponse }
   enum ContentKind { ByteArrayContent, UrlEncodedContent }
   private static final HttpTransport transport = AndroidHttp.newCompatibleTransport();
   private static final URL endpointUrl = ApiRequest.getBrokerUrl();
   /**
    * Any exception, including a failed network check, becomes the string "404". A real 404 status
    * and a local failure therefore return the same value.
    */
   public static String postJson(Context context, JSONObject json) {
      try {
         ApiRequest.checkNetwork(context);
         // The kind is fixed, so the switch always takes the connection path. The HTTP client path
         // is still reached through the connection path's fallback.
         ResponseKind responseKind = ResponseKind.HttpURLConnection;
         switch (responseKind) {
         default:
         case HttpURLConnection:
            return postJsonOverConnection(json);
         case HttpResponse:
            return postJsonOverHttp(json);
         }
      } catch (SocketTimeoutException e) {
         e.printStackTrace();
         return Integer.toString(404);
      } catch (Exception e) {
         e.printStackTrace();
         return Integer.toString(404);
      }
   }

   /**
    * Only status 200 returns the body; any other status returns its number, e.g. 500 gives "500".
    * Any exception here retries once over the HTTP client.
    */
   private static String postJsonOverConnection(JSONObject json) throws IOException {
      HttpURLConnection connection = null;
      try {
         connection = (HttpURLConnection) endpointUrl.openConnection();
         connection.setDefaultUseCaches(false);
         connection.setDoInput(true);
         connection.setDoOutput(true);
         connection.setRequestMethod("POST");
         connection.setConnectTimeout(10000);
         connection.setReadTimeout(10000);
         connection.setRequestProperty("Cache-Control", "no-cache");
         connection.setRequestProperty("Content-Type", "application/json");
         connection.setRequestProperty("Accept", "application/json");
         // The body is written as UTF-8 and flushed before getResponseCode, which is where the
         // request is actually sent.
         final OutputStreamWriter w = new OutputStreamWriter(connection.getOutputStream(), "utf-8");
         final PrintWriter writer = new PrintWriter(w);
         writer.write(json.toString());
         writer.flush();
         writer.close();
         int code = connection.getResponseCode();
         if (code != 200) {
            return Integer.toString(code);
         }
         InputStream is = connection.getInputStream();
         ByteArrayOutputStream os;
         os = new ByteArrayOutputStream();
         byte[] buffer = new byte[1024];
         int read;
         // Copies the body in 1024-byte chunks until end of stream, so the whole response is held
         // in memory.
         while ((read = is.read(buffer, 0, buffer.length)) != -1) {
            os.write(buffer, 0, read);
         }
         is.close();
         String resultData = new String(os.toByteArray(), "UTF-8");
         return resultData;
      } catch (Exception e) {
         e.printStackTrace();
         // Falls back to the HTTP client transport
         return postJsonOverHttp(json);
      } finally {
         if (connection != null) {
            connection.disconnect();
         }
      }
   }

   /**
    * Status 200 returns the raw body even when it is not valid JSON; parse failures are only
    * logged. If reading the body fails, the result is null.
    */
   private static String postJsonOverHttp(JSONObject json) throws IOException {
      HttpContent httpContent;
      ContentKind kind = ContentKind.ByteArrayContent;
      switch (kind) {
      default:
      case ByteArrayContent: {
         httpContent =
         new ByteArrayContent("application/json", json.toString().getBytes());
         httpContent.retrySupported();
         ((ByteArrayContent)httpContent).setCloseInputStream(true);
      } break;
      case UrlEncodedContent: {
         UrlEncodedContent encodedContent = new UrlEncodedContent(json);
         encodedContent.setMediaType(new HttpMediaType("application/json"));
         httpContent = encodedContent;
      } break;
      }
      httpContent.retrySupported();
      HttpRequestFactory requestFactory =
            transport.createRequestFactory();
      HttpRequest request =
            requestFactory.buildPostRequest(new GenericUrl(endpointUrl), httpContent);
      request.setConnectTimeout(10000);
      request.setReadTimeout(10000);
      request.setLoggingEnabled(true);
      // By the library default, a non-success status throws HttpResponseException here. postJson
      // then turns it into "404".
      HttpResponse response = request.execute();
      int status = response.getStatusCode();
      if (status == 200) {
         String string = null;
         try {
            string = response.parseAsString();
            JSONObject json2 = new JSONObject(string);
            if (json2.has("Code")) {
               json2.getString("Code");
            }
         } catch(EOFException io) {
            io.printStackTrace();
         } catch (Exception e) {
            e.printStackTrace();
         }
         return string;
      } else {
         response.getStatusMessage();
         return Integer.toString(response.getStatusCode());
      }
   }
}
