/*
 * Builds a paged comment list request and turns the server's reply into MissionDetail objects. The
 * constructor passes the caller's context and the value UrlHelper.decrypt returns for
 * COMMAND_MISCFSLT to BaseRequest, then puts the index, start index, page end and sort key under
 * REQUEST in the inherited requestJson. parseComments reads the RESPONSE array and copies
 * whichever known keys each item has into a new MissionDetail; Params carries the caller's values.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommentListRequest2 extends BaseRequest
{
    /**
     * Public entry point; the second argument is not read, and the call only delegates to the
     * private constructor.
     */
    public CommentListRequest2(Params params, CommentListRequest2 ignored)
    {
        this(params);
    }

    private CommentListRequest2(Params params)
    {
        super(params.user, UrlHelper.decrypt(CommandType.COMMAND_MISCFSLT.value));
        try
        {
            JSONObject request = new JSONObject();
            request.put("index", params.index);
            request.put("startindex", params.startIndex);
            // The end index is always the string "10", whatever startIndex Params carries.
            request.put("endindex",  Integer.toString(10));
            request.put("sortKey", params.sortKey);
            // A JSONException from any put is swallowed, so REQUEST may be missing; a null
            // Params.index leaves the index key out, since org.json put with a null value removes
            // the key.
            requestJson.put("REQUEST", request);
        }
        catch (JSONException e)
        {
        }
    }

    public static ArrayList<MissionDetail> parseComments(JSONObject response)
    {
        try
        {
            // Returns null when RESPONSE is absent or not an array, or when any item fails to
            // parse, which also discards items already read; an empty array yields an empty list.
            if (response.has("RESPONSE"))
            {
                JSONArray responseJson = response.getJSONArray("RESPONSE");

                if (responseJson != null)
                {
                    ArrayList<MissionDetail> comments = new ArrayList<MissionDetail>();
                    for (int i = 0; i < responseJson.length(); i++)
                    {
                        MissionDetail comment = new MissionDetail();
                        JSONObject item = responseJson.getJSONObject(i);

                        if (item.has("cindex"))
                        {
                            comment.id = item.getString("cindex");
                        }

                        // Keys map by position, not by name: user index goes to name, id to
                        // imageUrl, name to description and profil to reward; a missing key leaves
                        // that field as the MissionDetail constructor set it.
                        if (item.has("user"))
                        {
                            JSONObject user = item.getJSONObject("user");
                            if (user.has("index"))
                            {
                                comment.name = user.getString("index");
                            }

                            if (user.has("id"))
                            {
                                comment.imageUrl = user.getString("id");
                            }
                            if (user.has("name"))
                            {
                                comment.description = user.getString("name");
                            }
                            if (user.has("profil"))
                            {
                                comment.reward = user.getString("profil");
                            }
                        }

                        // snapTitle, snapContent, snapShot, recom, read and reg_date fill status
                        // and extra1 to extra5 in that order.
                        if (item.has("snapTitle"))
                        {
                            comment.status = item.getString("snapTitle");
                        }
                        if (item.has("snapContent"))
                        {
                            comment.extra1 = item.getString("snapContent");
                        }
                        if (item.has("snapShot"))
                        {
                            comment.extra2 = item.getString("snapShot");
                        }
                        if (item.has("recom"))
                        {
                            comment.extra3 = item.getString("recom");
                        }
                        if (item.has("read"))
                        {
                            comment.extra4 = item.getString("read");
                        }
                        if (item.has("reg_date"))
                        {
                            comment.extra5 = item.getString("reg_date");
                        }
                        comments.add(comment);
                    }
                    return comments;
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Defaults ask for the first page (startIndex "0") with sort key "N"; sortKey is
     * package-private, so only app.ui code can change it.
     */
    public static final class Params
    {
        public Context user = null;

        public String index = null;
        public String startIndex = "0";

        String sortKey = "N";

        public Params()
        {
        }
    }
}
