/*
 * Builds the main-list request and turns its reply into a list of ParcelItem objects. The
 * constructor sends a REQUEST object to the command URL from UrlHelper, asking for entries from
 * startIndex up to a fixed end index of 10. parseCategories reads the RESPONSE array of a reply,
 * copies each entry's optional fields and attaches a summary of the whole array.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MainListRequest extends BaseRequest
{
  public static final class RequestParams
  {
    public Context context = null;
    String startIndex = "0";
  }

  /**
   * The second argument is ignored; this form only forwards to the private constructor.
   */
  public MainListRequest(RequestParams paramRequestParams, MainListRequest paramMainListRequest)
  {
    this(paramRequestParams);
  }

  private MainListRequest(RequestParams paramRequestParams)
  {
    super(paramRequestParams.context, UrlHelper.decrypt(CommandType.COMMAND_MAINCNLST.value));
    // If building the body throws JSONException, the request keeps no REQUEST entry and no error
    // is reported.
    try
    {
      JSONObject localJSONObject = new JSONObject();
      localJSONObject.put("startindex", paramRequestParams.startIndex);
      localJSONObject.put("endindex", Integer.toString(10));
      this.requestJson.put("REQUEST", localJSONObject);
      return;
    }
    catch (JSONException localJSONException)
    {
    }
  }

  /**
   * Returns null when RESPONSE is absent or any JSON read fails, and an empty list for an empty
   * array.
   */
  public static ArrayList parseCategories(JSONObject paramJSONObject)
  {
    try
    {
      if (paramJSONObject.has("RESPONSE"))
      {
        JSONArray localJSONArray = paramJSONObject.getJSONArray("RESPONSE");
        if (localJSONArray != null)
        {
          ArrayList localArrayList = new ArrayList();
          for (int i = 0; i < localJSONArray.length(); i++)
          {
            JSONObject localJSONObject = localJSONArray.getJSONObject(i);
            ParcelItem localCategoryItem = new ParcelItem();
            // sequence is the item's position in the result list, so entries get 0, 1, 2 in array
            // order.
            localCategoryItem.sequence = localArrayList.size();
            // Each field is optional; missing keys leave the ParcelItem default.
            if (localJSONObject.has("index"))
              localCategoryItem.index = localJSONObject.getString("index");
            if (localJSONObject.has("title"))
              localCategoryItem.title = localJSONObject.getString("title");
            if (localJSONObject.has("type"))
              localCategoryItem.type = localJSONObject.getString("type");
            if (localJSONObject.has("category"))
              localCategoryItem.category = localJSONObject.getString("category");
            if (localJSONObject.has("point"))
              localCategoryItem.point = localJSONObject.getString("point");
            if (localJSONObject.has("info_image"))
              localCategoryItem.content = localJSONObject.getString("info_image");
            if (localJSONObject.has("useRatio"))
              localCategoryItem.userRatio = localJSONObject.getString("useRatio");
            if (localJSONObject.has("d_date"))
              localCategoryItem.dDate = localJSONObject.getString("d_date");
            if (localJSONObject.has("op_start"))
              localCategoryItem.opStart = localJSONObject.getString("op_start");
            if (localJSONObject.has("op_end"))
              localCategoryItem.opEnd = localJSONObject.getString("op_end");
            if (localJSONObject.has("r_date"))
              localCategoryItem.rDate = localJSONObject.getString("r_date");
            if (localJSONObject.has("status"))
              localCategoryItem.status = localJSONObject.getString("status");
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append("잠금화면 갯수 : " + localJSONArray.length() + "\n");
            localStringBuilder.append("잠금화면 정보\n");
            for (int j = 0; j < localJSONArray.length(); j++)
              localStringBuilder.append(j + 1 + ":" + localJSONArray.getJSONObject(j).getString("index") + "\n");
            localCategoryItem.summary = localStringBuilder.toString();
            localArrayList.add(localCategoryItem);
          }
          return localArrayList;
        }
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return null;
    }
    return null;
  }
}
