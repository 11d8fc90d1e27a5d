// Stand-in for the Alipay SDK's own HTTP client class, used by the SDK's HttpClient (shipped in
// the app): a plain Apache httpclient DefaultHttpClient, which does the requests.
package com.alipay.android.app.net;

import org.apache.http.impl.client.DefaultHttpClient;

public class MspHttpClient extends DefaultHttpClient {
    public static MspHttpClient newInstance() {
        return new MspHttpClient();
    }
}
