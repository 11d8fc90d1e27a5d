/*
 * Sends HTTP requests to a settable URL through one lazily created MspHttpClient kept per
 * instance, routed through the default proxy when on a mobile network. The form overload builds a
 * url-encoded POST, or a GET when there are no parameters, and the String overloads wrap or post
 * raw data. sendSynchronousRequest turns the response into a string or a WebResponseData. Most
 * failures come back as null, but an unverified SSL peer is rethrown unchecked and its callers map
 * it to null or an "sslerror" result.
 */
package com.alipay.android.app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alipay.android.app.util.Utils;

import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HttpClient {
	private Context mContext;
	private String mUrl;
	/**
	 * Created on the first request and reused for later ones; its proxy parameter is set again
	 * before every request.
	 */
	private MspHttpClient sAndroidHttpClient = null;

	public HttpClient(Context context) {
		this(context, null);
	}

	public HttpClient(Context context, String url) {
		mContext = context;
		mUrl = url;
	}

	public void setUrl(String url) {
		mUrl = url;
	}

	public String getUrl() {
		return mUrl;
	}

	/**
	 * Returns null when mUrl is null or malformed; the request methods then fail at
	 * url.getProtocol() and land in their NullPointerException branch.
	 */
	public URL getURL() {
		URL url = null;
		try {
			url = new URL(mUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url;
	}

	/**
	 * Takes the text between the first and second spaces of a status line, so "HTTP/1.1 200 OK"
	 * yields "200".
	 */
	private String getStatus(String line) {
		int start = 0;
		int end = 0;
		start = line.indexOf(" ");
		start++;
		end = line.indexOf(" ", start);
		if (start == -1 || end == -1) {
			return null;
		} else {
			return line.substring(start, end);
		}
	}

	public String sendSynchronousRequest(String jsonRequestData,
			ArrayList<BasicHeader> headers) {
		try {
			// Any failure, including a null response or entity, makes this method return null.
			HttpResponse httpResponse = sendSynchronousRequestAsHttpResponse(jsonRequestData, headers);
			HttpEntity resEntity = httpResponse.getEntity();
			return EntityUtils.toString(resEntity);
		}  catch (Exception e) {
			return null;
		}
	}

	public HttpResponse sendSynchronousRequestAsHttpResponse(String jsonRequestData,
			ArrayList<BasicHeader> headers) {
		
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The whole payload travels as one form field named requestData.
		BasicNameValuePair value = new BasicNameValuePair("requestData",
				jsonRequestData);
		params.add(value);
		try {
			return sendSynchronousRequestAsHttpResponse(params, headers);
		} catch (Exception e) {
			// the called overload throws SSLPeerUnverifiedException without declaring it
			if (e instanceof SSLPeerUnverifiedException) {
				return null;
			}
			// Apart from the SSL case, only unchecked exceptions can reach here, and they
			// propagate to the caller.
			throw e;
		}
	}

	public WebResponseData sendSynchronousRequest(ArrayList<BasicNameValuePair> params, ArrayList<BasicHeader> headers) {
		WebResponseData responseData = null;
		try {
			HttpResponse httpResponse = sendSynchronousRequestAsHttpResponse(
					params, headers);
			HttpEntity resEntity = httpResponse.getEntity();
			String response = EntityUtils.toString(resEntity);
			String statusLine = null;
			try {
				// The status is optional; if the line cannot be read, the result keeps a null
				// status.
				statusLine = httpResponse.getStatusLine().toString();
				statusLine = getStatus(statusLine);
			} catch (Exception e) {
			}
			// A response without a Content-Type header throws here, and the outer catch leaves the
			// result null.
			String charset = Utils.getCharset(resEntity.getContentType()
					.getValue());
			String contentType = Utils.getContentType(resEntity
					.getContentType().getValue());
			responseData = new WebResponseData(response, contentType, charset,
					statusLine);
		} catch (SSLPeerUnverifiedException e) {
			// SSL verification failures become a WebResponseData with body "sslerror" instead of
			// null.
			responseData = new WebResponseData("sslerror", "", "UTF-8", null);
		} catch (Exception e) {

		}
		return responseData;
	}

	public HttpResponse sendSynchronousRequestAsHttpResponse(
			String requestData) {
		HttpResponse httpResponse = null;
		URL url = getURL();
		HttpHost defaultHost = null;
		HttpRequest postRequest = null;
		try {
			if (sAndroidHttpClient == null)
				sAndroidHttpClient = MspHttpClient.newInstance();
			sAndroidHttpClient.getParams().setParameter(
					ConnRoutePNames.DEFAULT_PROXY, getProxy());
			String protocol = url.getProtocol();
			int port = url.getPort();
			port = port == -1 ? url.getDefaultPort() : port;

			defaultHost = new HttpHost(url.getHost(), port, protocol);
			postRequest = new HttpPost(mUrl);
			ByteArrayEntity byteArrayEntity = new ByteArrayEntity(
					requestData.getBytes());
			((HttpPost) postRequest).setEntity(byteArrayEntity);
			String contentType = "application/octet-stream";
			String keyContentType = "Content-type";
			postRequest.addHeader(keyContentType, contentType);
			httpResponse = sAndroidHttpClient.execute(defaultHost, postRequest);
		} catch (NullPointerException e) {
			e.printStackTrace();
			try {
				httpResponse = sAndroidHttpClient.execute(defaultHost,
						postRequest);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		} catch (Exception e) {
		}
		return httpResponse;
	}

	/**
	 * Throws SSLPeerUnverifiedException (undeclared) when the SSL peer cannot be verified.
	 */
	public HttpResponse sendSynchronousRequestAsHttpResponse(
			ArrayList<BasicNameValuePair> params, ArrayList<BasicHeader> headers){
		HttpResponse httpResponse = null;
		URL url = getURL();
		HttpHost defaultHost = null;
		HttpRequestBase method = null;
		try {
			if (sAndroidHttpClient == null)
				sAndroidHttpClient = MspHttpClient.newInstance();
			sAndroidHttpClient.getParams().setParameter(
					ConnRoutePNames.DEFAULT_PROXY, getProxy());
			String scheme = url.getProtocol();
			int port = url.getPort();
			if (port == -1) {
				port = url.getDefaultPort();
			}
			defaultHost = new HttpHost(url.getHost(), port, scheme);
			// Null params selects a GET, but the form Content-type header is still added below.
			if (params != null) {
				method = new HttpPost(mUrl);
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,
						"utf-8");
				((HttpPost) method).setEntity(entity);
			} else {
				method = new HttpGet(mUrl);
			}
			String contentType = "application/x-www-form-urlencoded;charset=utf-8";
			method.addHeader("Content-type", contentType);
			method.addHeader("Accept",
					"application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
			// Caller headers are added after the defaults, so they become extra headers rather
			// than replacing Content-type or Accept.
			if (headers != null) {
				for (Header ele : headers) {
					method.addHeader(ele);
				}
			}
			httpResponse = sAndroidHttpClient.execute(defaultHost, method);
		} catch (SSLPeerUnverifiedException e) {
			// Rethrown through sneakyThrow, so this checked exception escapes a method that does
			// not declare it; both callers catch it explicitly.
			throw HttpClient.<RuntimeException>sneakyThrow(new SSLPeerUnverifiedException("SSL error"));
		} catch (NullPointerException e) {
			e.printStackTrace();
			try {
				httpResponse = sAndroidHttpClient.execute(defaultHost, method);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		} catch (Exception e) {
		}
		return httpResponse;
	}

	private HttpHost getProxy() {
		NetworkInfo workingNetworkInfo = getActiveNetworkInfo();
		// Only an available mobile connection with a non-null default proxy host gets a proxy;
		// otherwise null is set as the route's proxy.
		if (workingNetworkInfo != null && workingNetworkInfo.isAvailable()
				&& workingNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			String host = android.net.Proxy.getDefaultHost();
			int port = android.net.Proxy.getDefaultPort();
			if (host != null)
				return new HttpHost(host, port);
		}
		return null;
	}

	private NetworkInfo getActiveNetworkInfo() {
		NetworkInfo activeNetInfo = null;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			activeNetInfo = connectivity.getActiveNetworkInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return activeNetInfo;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original Throwable is thrown unchanged; the
		// RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
