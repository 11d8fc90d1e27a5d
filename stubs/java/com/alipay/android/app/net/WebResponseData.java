// Stand-in for the Alipay SDK's response holder, which the SDK's HttpClient (shipped in the app)
// fills: the body, its content type and charset, and the HTTP status code.
package com.alipay.android.app.net;

public class WebResponseData {
    public final String body;
    public final String contentType;
    public final String charset;
    public final String status;

    public WebResponseData(String body, String contentType, String charset, String status) {
        this.body = body;
        this.contentType = contentType;
        this.charset = charset;
        this.status = status;
    }
}
