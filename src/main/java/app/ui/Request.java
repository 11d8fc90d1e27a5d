/*
 * Builds request bodies for several server commands and parses their JSON replies into model
 * objects. Each constructor gives BaseRequest a Context and the result of UrlHelper.decrypt on one
 * CommandType value; all except the Context-only constructor then store their parameters as a
 * JSONObject under REQUEST in the inherited requestJson. The static parse methods each expect a
 * reply whose RESPONSE key holds an array, and copy a key into a model field only when the key is
 * present, leaving other fields at their defaults. All four return null when RESPONSE is missing
 * or a JSONException reaches the outer catch. Model field names often differ from the keys they
 * receive, so trace a value by its key string.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final public class Request extends BaseRequest
{

	/**
	 * Uses only the COMMAND_RQUID command; no REQUEST object is added here, so the body is
	 * whatever BaseRequest prepares.
	 */
	public Request(Context context)
	{
        super(context, UrlHelper.decrypt(CommandType.COMMAND_RQUID.value));
    }

    /**
     * List request for one page: work_type comes from params.code and startindex from
     * params.message, and the Context comes from params.owner.
     */
    public Request(RequestBuilder2 params)
    {
        super(params.owner, UrlHelper.decrypt(CommandType.COMMAND_MISLST.value));
        // A JSONException is swallowed here, and since REQUEST is put last, a failure before that
        // line leaves requestJson without a REQUEST entry; the same holds for the other
        // constructors.
        try
        {
            JSONObject req = new JSONObject();
            req.put("work_type", params.code);
            // params.message must not be null, because equals is called on it just below, and the
            // resulting NullPointerException is not a JSONException, so this catch would not stop
            // it.
            req.put("startindex", params.message);
            // endindex is always the string "10", whatever startindex is; for example, startindex
            // "20" is sent together with endindex "10".
            req.put("endindex", Integer.toString(10));
            // banners are only requested together with the first page
            if (params.message.equals("0"))
                req.put("banner", "Y");
            else
                req.put("banner", "N");
            requestJson.put("REQUEST", req);
        }
        catch(JSONException e)
        {
        }
    }

	/**
	 * Detail request that sends index from params.title and work_type from params.content, using
	 * params.activity as the Context.
	 */
	public Request(RequestBuilder params)
	{
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_MISDTL.value));
        try
        {
            JSONObject req = new JSONObject();
            req.put("index", params.title);
            req.put("work_type", params.content);
            requestJson.put("REQUEST", req);
        }
        catch(JSONException e)
        {
        }
    }

    /**
     * Detail request for COMMAND_LNDENTDTL that sends index from params.title and auction from
     * params.flag, using params.item as the Context.
     */
    public Request(ItemHolder3 params)
    {
        super(params.item, UrlHelper.decrypt(CommandType.COMMAND_LNDENTDTL.value));
        try
        {
            JSONObject req = new JSONObject();
            req.put("index", params.title);
            req.put("auction", params.flag);
            requestJson.put("REQUEST", req);
        }
        catch(JSONException e)
        {
        }
    }

    /**
     * Sends an empty REQUEST object, so the server receives the key with no parameters inside it.
     */
    public Request(ContextHolder params)
    {
        super(params.context, UrlHelper.decrypt(CommandType.COMMAND_DELIVLST.value));
        try
        {
            JSONObject req = new JSONObject();
            requestJson.put("REQUEST", req);
        }
        catch(JSONException e)
        {
        }
    }

    /**
     * Turns each element of the RESPONSE array, in order, into a SnapshotInfo and returns them in
     * a raw ArrayList. An empty array gives an empty list, and a missing RESPONSE or any
     * JSONException gives null.
     */
    public static ArrayList parseDevices(JSONObject jsonObject)
	{
        try
        {
            if (jsonObject.has("RESPONSE"))
            {
                JSONArray jsonArray = jsonObject.getJSONArray("RESPONSE");
                // If RESPONSE is not an array, getJSONArray throws JSONException instead of
                // returning null, which ends in the catch and a null result.
                if (jsonArray != null)
                {
                    ArrayList<SnapshotInfo> orders = new ArrayList<SnapshotInfo>();
                    for(int i = 0; i < jsonArray.length(); i++)
                    {
                        // getJSONObject throws when an element is not an object, and because the
                        // catch sits outside the loop, one bad element discards the whole list.
                        JSONObject orderJson = jsonArray.getJSONObject(i);
                        SnapshotInfo order = new SnapshotInfo();
                        // A missing key leaves that SnapshotInfo field at its default instead of
                        // failing the parse.
                        if (orderJson.has("devindex"))
                            order.index = orderJson.getString("devindex");
                        if (orderJson.has("devname"))
                            order.name = orderJson.getString("devname");
                        if (orderJson.has("category"))
                            order.category = orderJson.getString("category");
                        if (orderJson.has("devphonenum"))
                            order.phone = orderJson.getString("devphonenum");
                        if (orderJson.has("devpostnum"))
                            order.post = orderJson.getString("devpostnum");
                        // The keys "devseoung", "devsi" and "devgun" fill seoung, si and
                        // gun.
                        if (orderJson.has("devseoung"))
                            order.seoung = orderJson.getString("devseoung");
                        if (orderJson.has("devsi"))
                            order.si = orderJson.getString("devsi");
                        if (orderJson.has("devgun"))
                            order.gun = orderJson.getString("devgun");
                        if (orderJson.has("devaddrdetail"))
                            order.addrDetail = orderJson.getString("devaddrdetail");
                        if (orderJson.has("devstatus"))
                            order.status = orderJson.getString("devstatus");
                        orders.add(order);
                    }
                    return orders;
                }
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads only the first element of RESPONSE into a ProductDetail and ignores any later
     * elements. An empty array, a missing RESPONSE or a JSONException all give null.
     */
    public static ProductDetail parseDetail(JSONObject jsonObject)
    {
        try
        {
            if (jsonObject.has("RESPONSE"))
            {
                JSONArray jsonArray = jsonObject.getJSONArray("RESPONSE");
                if (jsonArray != null && 0 < jsonArray.length())
                {
                    ProductDetail order = new ProductDetail();
                    int i = 0;
                    JSONObject orderJson = jsonArray.getJSONObject(i);
                    if (orderJson.has("index"))
                        order.id = orderJson.getString("index");
                    if (orderJson.has("type"))
                        order.code = orderJson.getString("type");
                    if (orderJson.has("title"))
                        order.title = orderJson.getString("title");
                    // Keys land in fields with other names: thumbnail goes to description,
                    // op_start to category, op_end to subtitle, pdt_idx to remaining and pdt_cnt
                    // to sellerName.
                    if (orderJson.has("thumbnail"))
                        order.description = orderJson.getString("thumbnail");
                    if (orderJson.has("info_image"))
                        order.imageUrl = orderJson.getString("info_image");
                    if (orderJson.has("op_start"))
                        order.category = orderJson.getString("op_start");
                    if (orderJson.has("op_end"))
                        order.subtitle = orderJson.getString("op_end");
                    if (orderJson.has("pdt_idx"))
                        order.remaining = orderJson.getString("pdt_idx");
                    if (orderJson.has("pdt_name"))
                        order.deliveryType = orderJson.getString("pdt_name");
                    if (orderJson.has("pdt_cnt"))
                        order.sellerName = orderJson.getString("pdt_cnt");
                    if (orderJson.has("pdt_price"))
                        order.price = orderJson.getString("pdt_price");
                    if (orderJson.has("pdt_start"))
                        order.shippingFee = orderJson.getString("pdt_start");
                    if (orderJson.has("pdt_step"))
                        order.brand = orderJson.getString("pdt_step");
                    if (orderJson.has("cmt"))
                        order.category2 = orderJson.getString("cmt");
                    if (orderJson.has("lke"))
                        order.likeCount = orderJson.getString("lke");
                    // hasph fills status, while the later status key fills extraInfo, so the two
                    // keys never overwrite each other.
                    if (orderJson.has("hasph"))
                        order.status = orderJson.getString("hasph");
                    if (orderJson.has("user_point"))
                        order.option = orderJson.getString("user_point");
                    if (orderJson.has("user_cash"))
                        order.startDate = orderJson.getString("user_cash");
                    if (orderJson.has("d_date"))
                        order.endDate = orderJson.getString("d_date");
                    if (orderJson.has("r_date"))
                        order.extra = orderJson.getString("r_date");
                    if (orderJson.has("status"))
                        order.extraInfo = orderJson.getString("status");
                    if (orderJson.has("draw_count"))
                        order.footer = orderJson.getString("draw_count");
                    // images is set only when image is present, with one slot per array element,
                    // e.g. ["a","b"] gives a two-element array. A non-array image value throws and
                    // makes the whole method return null.
                    if (orderJson.has("image"))
                    {
                        JSONArray imagesJson = orderJson.getJSONArray("image");
                        String[] images = new String[imagesJson.length()];
                        for(int j = 0; j < imagesJson.length(); j++)
                            images[j] = imagesJson.getString(j);
                        order.images = images;
                    }
                      return order;
                }
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Folds every element of RESPONSE into a single ProductItem. Each element's present keys
     * overwrite the values set by earlier elements, so the last element to carry a key wins. An
     * empty array returns a ProductItem with all fields at their defaults.
     */
    public static ProductItem parseEvents(JSONObject jsonObject)
    {
        try
        {
            if (jsonObject.has("RESPONSE"))
            {
                JSONArray jsonArray = jsonObject.getJSONArray("RESPONSE");
                if (jsonArray != null)
                {
                    ProductItem order = new ProductItem();
                    for(int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject orderJson = jsonArray.getJSONObject(i);
                        if (orderJson.has("index"))
                            order.title = jsonArray.getJSONObject(i).getString("index");
                        if (orderJson.has("type"))
                            order.productId = jsonArray.getJSONObject(i).getString("type");
                        if (orderJson.has("title"))
                            order.name = jsonArray.getJSONObject(i).getString("title");
                        if (orderJson.has("info_image"))
                            order.imageUrl = jsonArray.getJSONObject(i).getString("info_image");
                        // As elsewhere, field names do not follow the keys: point fills
                        // thumbnailUrl, hasdone fills weight, d_date fills category and hasph
                        // fills detailText.
                        if (orderJson.has("point"))
                            order.thumbnailUrl = jsonArray.getJSONObject(i).getString("point");
                        if (orderJson.has("addpoint"))
                            order.color = jsonArray.getJSONObject(i).getString("addpoint");
                        // addpoint and comments both write color; when an element has both,
                        // comments is read second and its value is the one kept.
                        if (orderJson.has("comments"))
                            order.color = jsonArray.getJSONObject(i).getString("comments");
                        if (orderJson.has("target"))
                            order.brand = jsonArray.getJSONObject(i).getString("target");
                        if (orderJson.has("status"))
                            order.model = jsonArray.getJSONObject(i).getString("status");
                        if (orderJson.has("useRatio"))
                            order.material = jsonArray.getJSONObject(i).getString("useRatio");
                        if (orderJson.has("hasdone"))
                            order.weight = jsonArray.getJSONObject(i).getString("hasdone");
                        if (orderJson.has("d_date"))
                            order.category = jsonArray.getJSONObject(i).getString("d_date");
                        if (orderJson.has("procnt"))
                            order.remainingPoint = jsonArray.getJSONObject(i).getString("procnt");
                        if (orderJson.has("hasph"))
                            order.detailText = jsonArray.getJSONObject(i).getString("hasph");
                        if (orderJson.has("recom"))
                            order.size = jsonArray.getJSONObject(i).getString("recom");
                        // The image block has no inner try, so a bad image value aborts the whole
                        // parse with null, unlike oxQz and quiz below, whose failures are
                        // swallowed.
                        if (orderJson.has("image"))
                        {
                            JSONArray imagesJson = orderJson.getJSONArray("image");
                            String[] images = new String[imagesJson.length()];
                            for(int j = 0; j < imagesJson.length(); j++)
                                images[j] = imagesJson.getString(j);
                            order.imageUrls = images;
                        }
                        if (orderJson.has("question"))
                            order.description = jsonArray.getJSONObject(i).getString("question");
                        if (orderJson.has("answer"))
                            order.origin = jsonArray.getJSONObject(i).getString("answer");
                        // oxQz failures are caught within each RESPONSE element. attachments is
                        // assigned only after the inner loop finishes, so a throw leaves the
                        // previous value in place, and a JSON null oxQz also leaves it unchanged.
                        if (orderJson.has("oxQz"))
                        {
                            try
                            {
                                if (!orderJson.isNull("oxQz"))
                                {
                                    JSONArray orderArray = orderJson.getJSONArray("oxQz");
                                    ArrayList<ImageItem> cartList = new ArrayList<ImageItem>();
                                    for(int j = 0; j < orderArray.length(); j++)
                                    {
                                        ImageItem item = new ImageItem();
                                        JSONObject cartJson = orderArray.getJSONObject(j);
                                        // answer goes to caption and question goes to url. An
                                        // entry with neither key still adds an empty ImageItem, so
                                        // on success the list is as long as the oxQz array.
                                        if (cartJson.has("answer"))
                                            item.caption = orderArray.getJSONObject(j).getString("answer");
                                        if (cartJson.has("question"))
                                            item.url = orderArray.getJSONObject(j).getString("question");
                                        cartList.add(item);
                                    }
                                    order.attachments = cartList;
                                }
                            }
                            catch(Exception e)
                            {
                            }
                        }
                        // quiz is an object, and its key count sets the length of options; the
                        // keys example1, example2 and so on up to that count fill the slots by
                        // position. For example, {example1:A, example2:B, hint:x} has 3 keys, so
                        // options becomes [A, B, null]: example3 is absent and hint is never read.
                        if (orderJson.has("quiz"))
                        {
                            try
                            {
                                if (!orderJson.isNull("quiz"))
                                {
                                    JSONObject cartJsonNull = orderJson.getJSONObject("quiz");
                                    if (cartJsonNull != null)
                                    {
                                        String[] ex = new String[cartJsonNull.length()];
                                        for(int j = 0; j < cartJsonNull.length(); j++)
                                        {
                                            // Each example read is caught on its own, so one bad
                                            // value leaves only its own slot null.
                                            try
                                            {
                                                if (cartJsonNull.has("example"+Integer.toString(j+1)))
                                                    ex[j] = cartJsonNull.getString("example"+Integer.toString(j+1));
                                            }
                                            catch(Exception e)
                                            {
                                            }
                                        }
                                        order.options = ex;
                                    }
                                }
                            }
                            catch(Exception e)
                            {
                            }
                        }
                    }
                    return order;
                }
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds one AccountCollections from all RESPONSE elements: a mis array fills secondaryItems
     * and a banner array fills accounts. If several elements carry the same key, the last one's
     * list replaces the earlier ones.
     */
    public static AccountCollections parseAdvertisements(JSONObject jsonObject)
    {
        // jsonObject must not be null, because toString is called here, before the try.
        Log.i("AdvUtil", jsonObject.toString());
        try
        {
            if (jsonObject.has("RESPONSE"))
            {
                JSONArray jsonArray = jsonObject.getJSONArray("RESPONSE");
                if (jsonArray != null)
                {
                    AccountCollections order = new AccountCollections();
                    for(int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject cuponsJson = jsonArray.getJSONObject(i);
                        if (cuponsJson.has("mis"))
                        {
                            // Any exception inside mis is swallowed. secondaryItems is set only
                            // after every entry has parsed, so a failure keeps the earlier list or
                            // the default.
                            try
                            {
                                JSONArray cuponsArray = cuponsJson.getJSONArray("mis");
                                ArrayList<MenuItem> cuponsList = new ArrayList<MenuItem>();
                                for (int j = 0; j < cuponsArray.length(); j++) {
                                    JSONObject cuponJson = cuponsArray.getJSONObject(j);
                                    MenuItem cupon = new MenuItem();
                                    // index is the entry's position in this list, not a value from
                                    // the reply: the first mis entry gets "0" and the second gets
                                    // "1", because size is read before add.
                                    cupon.index = Integer.toString(cuponsList.size());
                                    if (cuponJson.has("procnt"))
                                        cupon.progressCount = cuponJson.getString("procnt");
                                    if (cuponJson.has("hasph"))
                                        cupon.liked = cuponJson.getString("hasph");
                                    if (cuponJson.has("recom"))
                                        cupon.likeCount = cuponJson.getString("recom");
                                    // Keys map to fields with other names, e.g. status to
                                    // buyerAddress, index to orderNo, info_image to buyerPhone and
                                    // act_url to shopId.
                                    if (cuponJson.has("status"))
                                        cupon.buyerAddress = cuponJson.getString("status");
                                    if (cuponJson.has("index"))
                                        cupon.orderNo = cuponJson.getString("index");
                                    if (cuponJson.has("title"))
                                        cupon.orderAmount = cuponJson.getString("title");
                                    if (cuponJson.has("type"))
                                        cupon.orderTitle = cuponJson.getString("type");
                                    if (cuponJson.has("thumbnail"))
                                        cupon.orderDate = cuponJson.getString("thumbnail");
                                    if (cuponJson.has("point"))
                                        cupon.orderStatus = cuponJson.getString("point");
                                    if (cuponJson.has("addpoint"))
                                        cupon.orderRemark = cuponJson.getString("addpoint");
                                    if (cuponJson.has("comments"))
                                        cupon.buyerName = cuponJson.getString("comments");
                                    if (cuponJson.has("info_image"))
                                        cupon.buyerPhone = cuponJson.getString("info_image");
                                    if (cuponJson.has("act_url"))
                                        cupon.shopId = cuponJson.getString("act_url");
                                    if (cuponJson.has("target"))
                                        cupon.shopName = cuponJson.getString("target");
                                    if (cuponJson.has("useRatio"))
                                        cupon.payChannel = cuponJson.getString("useRatio");
                                    if (cuponJson.has("d_date"))
                                        cupon.payTime = cuponJson.getString("d_date");
                                    if (cuponJson.has("op_start"))
                                        cupon.productName = cuponJson.getString("op_start");
                                    if (cuponJson.has("op_end"))
                                        cupon.productId = cuponJson.getString("op_end");
                                    if (cuponJson.has("r_date"))
                                        cupon.productImage = cuponJson.getString("r_date");
                                    cuponsList.add(cupon);
                                }
                                order.secondaryItems = cuponsList;
                            }catch(Exception e){}
                        }
                        if (cuponsJson.has("banner"))
                        {
                            // As with mis, a failure here is swallowed, and accounts keeps its
                            // earlier value because it is assigned only after the loop.
                            try
                            {
                                JSONArray itemJson = cuponsJson.getJSONArray("banner");
                                ArrayList<TextEntry> itemList = new ArrayList<TextEntry>();
                                for (int j = 0; j < itemJson.length(); j++) {
                                    JSONObject itemsNull = itemJson.getJSONObject(j);
                                    TextEntry adv = new TextEntry();
                                    // index, thumbnail and type go to text1, text2 and text3;
                                    // BannerClickListener later opens a task with text1 and text3.
                                    if (itemsNull.has("index"))
                                        adv.text1 = itemsNull.getString("index");
                                    if (itemsNull.has("thumbnail"))
                                        adv.text2 = itemsNull.getString("thumbnail");
                                    if (itemsNull.has("type"))
                                        adv.text3 = itemsNull.getString("type");
                                    itemList.add(adv);
                                }
                                order.accounts = itemList;
                            }catch(Exception e){}
                        }
                    }
                    // Returned even when no element had mis or banner, in which case both lists
                    // keep their defaults.
                    return order;
                }
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
