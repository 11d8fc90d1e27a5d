package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest
{
  public static boolean loggedIn = false;
  private String commandKey;
  private String requestKey;
  private String termKey;
  public JSONObject requestJson;
  public Context context;
  
  public static enum Region
  {
    China,  ChinaTB,  Amazon;
    
    private Region() {}
  }
  
  public BaseRequest(Context context, String command)
  {
    this.commandKey = "COMMAND";
    this.requestKey = "REQUEST";
    this.termKey = "TERM";
    this.requestJson = null;
    
    this.context = context;
    this.requestJson = new JSONObject();
    
    try
    {
      this.requestJson.put(this.commandKey, command);
      
      JSONObject term = new JSONObject();
      SettingData info = SettingStore.loadAppInfo(context);
      term.put("Platform", info.platform);
      term.put("Provider", info.provider);
      term.put("Mobile", info.mobile);
      term.put("AppVer", info.appVer);
      term.put("MacAddr", info.macAddr);
      term.put("OsVer", info.osVer);
      term.put("ChannelId", info.channelId);
      term.put("TokenId", info.tokenId);
      term.put("Udid", info.udid);
      term.put("AddrTxt", info.addrTxt);
      
      this.requestJson.put(this.termKey, term);
    }
    catch (Exception localException) {}
  }
  
  // Wraps the request JSON, Base64-encoded, into the payload sent to the server
  public final JSONObject buildSignedPayload()
    throws JSONException
  {
    this.requestJson.getString("COMMAND");
    JSONObject payload = new JSONObject();
    payload.put("CertCode", "1");
    payload.put("QrCode", Base64.encodeToString(this.requestJson.toString().getBytes(), 0));
    return payload;
  }
  
  // Returns the Base64-decoded QrCode of a successful response, or null for none or "{}"
  public final String parseResponse(String paramString)
    throws JSONException
  {
    String result = null;
    JSONObject response = new JSONObject(paramString);
    if (response.has("Code"))
    {
      if (Integer.parseInt((String)response.get("Code")) == 0)
      {
        String qrCode;
        if ((response.has("QrCode")) && ((qrCode = (String)response.get("QrCode")) != null)
            && ((result = new String(Base64.decode(qrCode, 0))).equals("{}"))) {
          result = null;
        }
        this.requestJson.getString("COMMAND");
      }
      else
      {
        this.requestJson.getString("COMMAND");
      }
    }
    return result;
  }
  
  public static boolean checkNetwork(Context mContext)
    throws Exception
  {
    try
    {
      ConnectivityManager manager = (ConnectivityManager)mContext.getSystemService("connectivity");
      NetworkInfo info1 = manager.getNetworkInfo(0);
      NetworkInfo info2 = manager.getNetworkInfo(1);
      if (((info1 == null) || (!info1.isConnected())) && ((info2 == null) || (!info2.isConnected()))) {
        throw new Exception(Integer.toString(6000));
      }
      return true;
    }
    catch (Exception ex) {}
    throw new Exception(Integer.toString(6000));
  }
  
  public static URL getBrokerUrl()
  {
    try
    {
      Region region = Region.China;
      String host = null;
      
      switch (region)
      {
        case China: 
          host = UrlHelper.decrypt("");
          break;
        
        case ChinaTB: 
          host = UrlHelper.decrypt("");
          break;
        
        case Amazon: 
          host = UrlHelper.decrypt("");
      }
      // The broker.url setting points the app at a broker of this machine's choosing.
      host = System.getProperty("broker.url", host);
      URL url = new URL(host + "Broker");
      return url;
    }
    catch (Exception localException1) {}
    return null;
  }
  
  public static URL getImGUrl()
  {
    try
    {
      Region region = Region.China;
      String host = null;
      
      switch (region)
      {
        case China: 
          host = UrlHelper.decrypt("");
          break;
        
        case ChinaTB: 
          host = UrlHelper.decrypt("");
          break;
        
        case Amazon: 
          host = UrlHelper.decrypt("");
      }
      // The broker.url setting points the app at a broker of this machine's choosing.
      host = System.getProperty("broker.url", host);
      URL url = new URL(host + "ImG");
      return url;
    }
    catch (Exception localException1) {}
    return null;
  }
}
