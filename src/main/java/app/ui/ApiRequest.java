package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.ralrenix.mrp.data.timeline.MainRanking_Data;
import com.ralrenix.mrp.data.timeline.MainView_Data;
import com.ralrenix.mrp.data.timeline.Timeline_Data;
import com.ralrenix.mrp.db.account.Account_DBData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON body for each server command and parses the matching responses. Each constructor
 * gets its endpoint from a CommandType value, then stores its arguments as one nested object under
 * the "REQUEST" key of requestJson, which comes from BaseRequest. Key names, including spellings
 * such as "commant" and "authenicode", are what the server receives, so renaming one changes the
 * request.
 */
public final class ApiRequest extends BaseRequest {
    public ApiRequest(RequestContext params) {
        // The endpoint is decrypted from the command value every time a request is built; nothing
        // here caches it.
        super(params.context, UrlHelper.decrypt(CommandType.COMMAND_GPLIKE.value));
        try {
            JSONObject request = new JSONObject();
            // A null String field is not sent as JSON null. org.json's put removes the mapping for
            // a null value, so the key is missing from the body instead. This holds for every
            // constructor in this class.
            request.put("index", params.como);
            request.put("r_type", params.flag);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    // Accessor constructors: the second argument is ignored.
    public ApiRequest(ActivityHolder2 params, ApiRequest ignored) {
        this(params);
    }

    /**
     * As with the overload above, the second parameter only keeps this public signature apart from
     * the private one-argument constructor it delegates to. It is never read, so null may be
     * passed.
     */
    public ApiRequest(ActivityTarget params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(ProfileInfo params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(OrderInfo2 params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(ResultHolder7 params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(Payload params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(ContextParams params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(ItemHolder params, ApiRequest ignored) {
        this(params);
    }

    /**
     * No REQUEST object is added for this command; only the activity and the endpoint go to
     * BaseRequest.
     */
    public ApiRequest(Context activity) {
        super(activity, UrlHelper.decrypt(CommandType.COMMAND_TAC.value));
    }

    /**
     * Private. Within this class it is reached only through the public two-argument overload
     * above.
     */
    private ApiRequest(ActivityHolder2 params) {
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_CKRCM.value));
        try {
            JSONObject request = new JSONObject();
            request.put("recom_id", params.label);
            requestJson.put("REQUEST", request);
        } catch (Exception e) {
        }
    }

    public ApiRequest(ActivityParams params, ApiRequest ignored) {
        this(params);
    }

    private ApiRequest(ActivityTarget params) {
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_DUPID.value));
        try {
            JSONObject request = new JSONObject();
            request.put("user_id", params.message);
            requestJson.put("REQUEST", request);
        } catch (Exception e) {
        }
    }

    public ApiRequest(ResultHolder6 params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(ShareInfo params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(ContextHolder5 params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(SessionInfo params, ApiRequest ignored) {
        this(params);
    }

    private ApiRequest(ProfileInfo params) {
        super(params.context, UrlHelper.decrypt(CommandType.COMMAND_ACTIONCHK.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.user);
            request.put("work_type", params.itemId);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(ContextHolder6 params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(Params params, ApiRequest ignored) {
        this(params);
    }

    private ApiRequest(Params params) {
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_BOXEXGREQ.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.index);
            request.put("req_point", params.reqPoint);
            request.put("ext_point", params.extPoint);
            request.put("req_id", params.reqId);
            request.put("req_name", params.reqName);
            requestJson.put("REQUEST", request);
        } catch (Exception e) {
        }
    }

    private ApiRequest(OrderInfo2 params) {
        super(params.info, UrlHelper.decrypt(CommandType.COMMAND_LNDAUNCHK.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.title);
            request.put("rkpoint", params.name);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    /**
     * Builds the same body as the experience check below, index and pdt_idx; the two differ only
     * in the command.
     */
    private ApiRequest(ResultHolder7 params) {
        super(params.detail, UrlHelper.decrypt(CommandType.COMMAND_LNDLOTCHK.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.name);
            request.put("pdt_idx", params.url);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(Payload params) {
        super(params.session, UrlHelper.decrypt(CommandType.COMMAND_LNDEXPCHK.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.index);
            request.put("pdt_idx", params.name);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(AccountState params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(CommandParams params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(ContextHolder2 params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(RequestInfo params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(RequestParams2 params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(FragmentInfoHolder params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(ActivityParamsHolder params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(ActivityHolder params, ApiRequest ignored) {
        this(params);
    }

    /**
     * minusc and plusp carry minusCash and plusPoint exactly as given. Nothing here does
     * arithmetic, sign or range checks on them, so any such check has to happen before this
     * constructor is called.
     */
    private ApiRequest(ItemHolder params) {
        super(params.context, UrlHelper.decrypt(CommandType.COMMAND_BOXCCP.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.type);
            request.put("minusc", params.extra);
            request.put("plusp", params.value);
            requestJson.put("REQUEST", request);
        } catch (Exception e) {
        }
    }

    /**
     * reqPoint and extPoint are sent as given, with no check on their format or relation to each
     * other.
     */
    private ApiRequest(ContextParams params) {
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_BOXCASH.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.command);
            request.put("req_point", params.sessionKey);
            request.put("ext_point", params.payload);
            requestJson.put("REQUEST", request);
        } catch (Exception e) {
        }
    }

    /**
     * recommendId goes under the mixed-case key "recommendID", unlike the lower-case keys around
     * it.
     */
    private ApiRequest(ActivityParams params) {
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_SIGNUP.value));
        try {
            JSONObject request = new JSONObject();
            request.put("user_id", params.title);
            request.put("user_pw", params.message);
            request.put("name", params.url);
            request.put("recommendID", params.tag);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(ResultHolder6 params) {
        super(params.result, UrlHelper.decrypt(CommandType.COMMAND_COFCD.value));
        try {
            JSONObject request = new JSONObject();
            request.put("authenicode", params.message);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(ShareInfo params) {
        super(params.context, UrlHelper.decrypt(CommandType.COMMAND_DACNT.value));
        try {
            JSONObject request = new JSONObject();
            request.put("user_id", params.title);
            request.put("user_pw", params.message);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    /**
     * REQUEST is sent as an empty object rather than left out; params only supplies the activity.
     */
    private ApiRequest(ContextHolder5 params) {
        super(params.context, UrlHelper.decrypt(CommandType.COMMAND_LGOUG.value));
        try {
            JSONObject request = new JSONObject();
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(SessionInfo params) {
        super(params.session, UrlHelper.decrypt(CommandType.COMMAND_CERTMLPW.value));
        try {
            JSONObject request = new JSONObject();
            request.put("e_mail", params.name);
            request.put("user_id", params.token);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(ContextHolder6 params) {
        super(params.context, UrlHelper.decrypt(CommandType.COMMAND_LANDRCD.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.text);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(AccountState params) {
        super(params.account, UrlHelper.decrypt(CommandType.COMMAND_CERCD.value));
        try {
            JSONObject request = new JSONObject();
            request.put("phone_number", null);
            request.put("user_id", null);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    /**
     * Unlike the other constructors, the nested object is attached before it is filled.
     */
    public ApiRequest(ResultHolder params) {
        super(params.info, UrlHelper.decrypt(CommandType.COMMAND_DELIVDEF.value));
        try {
            JSONObject request = new JSONObject();
            requestJson.put("REQUEST", request);
            // devindex still reaches the body because org.json holds the attached JSONObject
            // itself, not a copy. Attaching a different instance would drop this key.
            request.put("devindex", params.message);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(ContextInfo params) {
        super(params.context, UrlHelper.decrypt(CommandType.COMMAND_DELIDEL.value));
        try {
            JSONObject request = new JSONObject();
            request.put("devindex", params.name);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    /**
     * parseSnapshotInfo reads back the same keys: devname, devphonenum, devseoung, devsi, devgun
     * and devaddrdetail hold name, phone, district, city, county and address detail.
     */
    public ApiRequest(MissionData params) {
        super(params.account, UrlHelper.decrypt(CommandType.COMMAND_DELIVREG.value));
        try {
            JSONObject request = new JSONObject();
            request.put("devname", params.sessionKey);
            request.put("devphonenum", params.userName);
            request.put("category", params.phone);
            request.put("devpostnum", null);
            request.put("devseoung", params.birthday);
            request.put("devsi", params.gender);
            request.put("devgun", params.zipCode);
            request.put("devaddrdetail", params.nation);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(CommandParams params) {
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_BOXDELQSN.value));
        try {
            JSONObject request = new JSONObject();
            request.put("c_idx", params.command);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(ContextHolder2 params) {
        super(params.context, UrlHelper.decrypt(CommandType.COMMAND_BOXRCD.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.message);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(RequestInfo params) {
        super(params.result, UrlHelper.decrypt(CommandType.COMMAND_BOXRGQSN.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.title);
            request.put("category", params.url);
            request.put("title", null);
            request.put("content", params.method);
            request.put("device_name", params.body);
            request.put("user_id", null);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(RequestParams2 params) {
        super(params.result, UrlHelper.decrypt(CommandType.COMMAND_BOXRGRVIEW.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.userId);
            request.put("commant", params.userName);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(FragmentInfoHolder params) {
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_BOXDELRVIEW.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.userId);
            request.put("r_idx", params.userName);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(ActivityParamsHolder params) {
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_BOXRVPH.value));
        try {
            JSONObject request = new JSONObject();
            request.put("r_idx", params.userId);
            request.put("r_type", params.flag);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(LockScreenHolder params, ApiRequest ignored) {
        this(params);
    }

    /**
     * Uses the same "commant" key for the comment text as the box review request.
     */
    public ApiRequest(DataHolder params) {
        super(params.item, UrlHelper.decrypt(CommandType.COMMAND_CFSCTR.value));
        try {
            JSONObject request = new JSONObject();
            request.put("cindex", params.text);
            request.put("commant", params.url);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(ResultHolder5 params) {
        super(params.result, UrlHelper.decrypt(CommandType.COMMAND_MISCFSRCD.value));
        try {
            JSONObject request = new JSONObject();
            request.put("cindex", params.tag);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(ActivityHolder params) {
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_MISIONCHK.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.title);
            request.put("work_type", params.content);
            request.put("result", params.url);
            request.put("recode", params.imageUrl);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(TitledContextHolder params) {
        super(params.context, UrlHelper.decrypt(CommandType.COMMAND_RQFIL.value));
        try {
            JSONObject request = new JSONObject();
            request.put("user_id", params.title);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    /**
     * Every profile field is sent on each call. A null field drops its key instead of sending JSON
     * null, so the body only shows which values were set.
     */
    public ApiRequest(PayParams params) {
        super(params.context, UrlHelper.decrypt(CommandType.COMMAND_MODINFO.value));
        try {
            JSONObject request = new JSONObject();
            request.put("user_id", params.accountId);
            request.put("user_pw", params.payerPhone);
            request.put("name", params.payerName);
            request.put("gender", params.payerAddress);
            request.put("yearbirth", params.orderTitle);
            request.put("city", params.dealCode);
            request.put("mobile", params.serviceCode);
            request.put("email", params.ownerId);
            request.put("job", params.orderAmount);
            request.put("hascar", null);
            request.put("married", null);
            request.put("favorites", params.orderNo);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(DialogParams params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(ItemHolder2 params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(DetailHolder params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(FragmentActivityContext params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(ItemInfoHolder params, ApiRequest ignored) {
        this(params);
    }

    /**
     * REQUEST {index}: the lock-screen ad being unlocked.
     */
    private ApiRequest(LockScreenHolder params) {
        super(params.lockScreen, UrlHelper.decrypt(CommandType.COMMAND_UNLOCK.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.index);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(InquiryItem params) {
        super(params.user, UrlHelper.decrypt(CommandType.COMMAND_REGQNA.value));
        try {
            JSONObject request = new JSONObject();
            request.put("user_id", params.answer);
            request.put("category", params.inquiryId);
            request.put("title", params.title);
            request.put("content", params.status);
            request.put("device_name", params.flag);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(DialogParams params) {
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_ACTIONVIEW.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.title);
            request.put("work_type", params.text);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(ItemHolder2 params) {
        super(params.data, UrlHelper.decrypt(CommandType.COMMAND_LNDAUNDTL.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.status);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(DetailHolder params) {
        super(params.detail, UrlHelper.decrypt(CommandType.COMMAND_LNDHISTORY.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.url);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(ContextInfoAlt params) {
        super(params.context, UrlHelper.decrypt(CommandType.COMMAND_DELIVDT.value));
        try {
            JSONObject request = new JSONObject();
            request.put("devindex", params.name);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(FragmentActivityContext params) {
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_BOXRESULT.value));
        try {
            JSONObject request = new JSONObject();
            request.put("b_code", params.title);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(ItemInfoHolder params) {
        super(params.detail, UrlHelper.decrypt(CommandType.COMMAND_BOXCHK.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.title);
            request.put("order", params.date);
            request.put("work_type", null);
            request.put("parcel_idx", null);
            request.put("devindex", params.url);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    /**
     * Empty REQUEST object; the command alone is sent with it.
     */
    public ApiRequest(ContextHolder params) {
        super(params.context, UrlHelper.decrypt(CommandType.COMMAND_MAININFO.value));
        try {
            JSONObject request = new JSONObject();
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(ConfigHolder params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(ContextHolder3 params, ApiRequest ignored) {
        this(params);
    }

    /**
     * The four end indices are sent independently; nothing here checks how they relate.
     */
    private ApiRequest(ConfigHolder params) {
        super(params.context, UrlHelper.decrypt(CommandType.COMMAND_MAINTTINFO.value));
        try {
            JSONObject request = new JSONObject();
            request.put("aendindex", params.first);
            request.put("mendindex", params.second);
            request.put("pendindex", params.third);
            request.put("cendindex", params.fourth);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    /**
     * Each timeline page asks with endindex fixed at "10"; only startindex and mode come from the
     * caller.
     */
    public ApiRequest(ContextInfo2 params) {
        super(params.context, UrlHelper.decrypt(CommandType.COMMAND_TIMELINE.value));
        try {
            JSONObject request = new JSONObject();
            request.put("startindex", params.label);
            // Integer.toString(10) gives the string "10", so endindex is a JSON string here, not a
            // number. The other paged requests send it the same way.
            request.put("endindex", Integer.toString(10));
            request.put("mode", params.description);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(RequestOptions params, ApiRequest ignored) {
        this(params);
    }

    private ApiRequest(ContextHolder3 params) {
        super(params.context, UrlHelper.decrypt(CommandType.COMMAND_TENCENCOM.value));
        try {
            JSONObject request = new JSONObject();
            request.put("compoint", params.tag);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(ValueHolder params) {
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_REQAPLIB.value));
        try {
            JSONObject request = new JSONObject();
            request.put("appVer", params.version);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(PaymentInfo params, ApiRequest ignored) {
        this(params);
    }

    /**
     * Paged like the timeline: startindex from the caller, endindex always "10", plus r_date for
     * the item.
     */
    private ApiRequest(RequestOptions params) {
        super(params.target, UrlHelper.decrypt(CommandType.COMMAND_LNDAUNMBR.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.title);
            request.put("r_date", params.url);
            request.put("startindex", params.level);
            request.put("endindex", Integer.toString(10));
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(ResultHolder2 params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(ItemData params, ApiRequest ignored) {
        this(params);
    }

    public ApiRequest(ResponseHolder params, ApiRequest ignored) {
        this(params);
    }

    /**
     * startIndex must not be null. equals is called on it, and the resulting NullPointerException
     * is not a JSONException, so it leaves the constructor.
     */
    private ApiRequest(PaymentInfo params) {
        super(params.detail, UrlHelper.decrypt(CommandType.COMMAND_LNDLST.value));
        try {
            JSONObject request = new JSONObject();
            request.put("lnd_type", params.status);
            request.put("startindex", params.orderNo);
            request.put("endindex", Integer.toString(10));
            // The banner is only requested with the first page
            if (params.orderNo.equals("0")) {
                request.put("banner", "Y");
            } else {
                request.put("banner", "N");
            }
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(FragmentActivityHolder params, ApiRequest ignored) {
        this(params);
    }

    private ApiRequest(ResultHolder2 params) {
        super(params.data, UrlHelper.decrypt(CommandType.COMMAND_BOXLST.value));
        try {
            JSONObject request = new JSONObject();
            request.put("box_type", params.code);
            request.put("startindex", params.message);
            request.put("endindex", Integer.toString(10));
            // Same first-page rule as the land list. Only a startIndex of exactly "0" gets banner
            // "Y"; "00", " 0" or "1" all get "N".
            if (params.message.equals("0")) {
                request.put("banner", "Y");
            } else {
                request.put("banner", "N");
            }
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(ItemData params) {
        super(params.type, UrlHelper.decrypt(CommandType.COMMAND_MISCFSREG.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.index);
            request.put("title", null);
            request.put("content", params.userProfile);
            request.put("img_idx", params.url);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(CallbackHolder params) {
        super(params.callback, UrlHelper.decrypt(CommandType.COMMAND_VFUINF.value));
        try {
            JSONObject request = new JSONObject();
            request.put("user_id", params.title);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(ResponseHolder params) {
        super(params.payload, UrlHelper.decrypt(CommandType.COMMAND_ACTIONLIST.value));
        try {
            JSONObject request = new JSONObject();
            request.put("work_type", params.message);
            request.put("startindex", params.code);
            request.put("endindex", Integer.toString(10));
            // Same first-page banner rule, with the same non-null requirement on startIndex.
            if (params.code.equals("0")) {
                request.put("banner", "Y");
            } else {
                request.put("banner", "N");
            }
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(FragmentActivityHolder params) {
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_BOXDTL.value));
        try {
            JSONObject request = new JSONObject();
            request.put("index", params.title);
            request.put("work_type", null);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    public ApiRequest(ResultHolder4 params, ApiRequest ignored) {
        this(params);
    }

    /**
     * Paged like the other list requests, but without a banner flag.
     */
    public ApiRequest(ActivityText params) {
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_VFRD.value));
        try {
            JSONObject request = new JSONObject();
            request.put("startindex", params.text);
            request.put("endindex", Integer.toString(10));
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    private ApiRequest(ResultHolder4 params) {
        super(params.data, UrlHelper.decrypt(CommandType.COMMAND_MISCFSDT.value));
        try {
            JSONObject request = new JSONObject();
            request.put("cindex", params.message);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
        }
    }

    /**
     * Builds an account record from RESPONSE and may write it to the local account table. Returns
     * null when RESPONSE is missing or a JSONException is thrown. A key absent from RESPONSE
     * leaves its setter uncalled on the new record.
     */
    public final Account_DBData parseAccount(final JSONObject json) {
        try {
            if (json.has("RESPONSE")) {
                String account_id = null;
                JSONObject subJson = json.getJSONObject("RESPONSE");
                Account_DBData result = new Account_DBData();
                // The account id is never taken from the response. It is copied from the stored
                // account, so the id check below tests the row already on the device.
                Account_DBData oldData = AccountDao.loadAccount(context);
                account_id = oldData.getAccount_Id();
                result.setAccount_Id(account_id);
                if (subJson.has("name"))
                    result.setAccount_Name(subJson.getString("name"));
                if (subJson.has("gender"))
                    result.setAccount_Gender(subJson.getString("gender"));
                if (subJson.has("yearbirth"))
                    result.setAccount_Yearbirth(subJson.getString("yearbirth"));
                if (subJson.has("mobile"))
                    result.setAccount_Mobile(subJson.getString("mobile"));
                if (subJson.has("phonenum"))
                    result.setAccount_Phonenum(subJson.getString("phonenum"));
                if (subJson.has("email"))
                    result.setAccount_Email(subJson.getString("email"));
                if (subJson.has("job"))
                    result.setAccount_Job(subJson.getString("job"));
                if (subJson.has("hascar"))
                    result.setAccount_Hascar(subJson.getString("hascar"));
                if (subJson.has("married"))
                    result.setAccount_Married(subJson.getString("married"));
                if (subJson.has("tPoint"))
                    result.setAccount_tPoint(subJson.getString("tPoint"));
                if (subJson.has("tCash"))
                    result.setAccount_tCash(subJson.getString("tCash"));
                if (subJson.has("dPoint"))
                    result.setAccount_dPoint(subJson.getString("dPoint"));
                if (subJson.has("dCash"))
                    result.setAccount_dCash(subJson.getString("dCash"));
                if (subJson.has("pointRank"))
                    result.setAccount_pointRank(subJson.getString("pointRank"));
                if (subJson.has("cashRank"))
                    result.setAccount_cashRank(subJson.getString("cashRank"));
                if (subJson.has("appVer"))
                    result.setAccount_appVer(subJson.getString("appVer"));
                if (subJson.has("appUrl"))
                    result.setAccount_appUrl(subJson.getString("appUrl"));
                if (subJson.has("favorites"))
                    result.setAccount_Favorites(subJson.getString("favorites"));

                // With an empty account table nothing is written; the parsed record is only
                // returned. Rows are written here only when at least one account row already
                // exists.
                if (AccountDao.isAccountTableEmpty(context)) {
                    return result;
                }
                // An existing id is updated in place; any other id gets a new row.
                if (AccountDao.hasAccountId(context, result.getAccount_Id())) {
                    AccountDao.updateAccount(context, result);
                } else {
                    AccountDao.insertAccount(context, result);
                }
                return result;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the "profil" string, or null when RESPONSE or profil is absent or RESPONSE is not an
     * object. It reads no stored state and writes none.
     */
    public static String parseProfile(final JSONObject json) {
        String result = null;
        try {
            if (json.has("RESPONSE")) {
                JSONObject jsonData = json.getJSONObject("RESPONSE");

                if (jsonData.has("profil")) {
                    result = jsonData.getString("profil");
                }
            }
        } catch (final JSONException e) {
        }
        return result;
    }

    /**
     * RESPONSE must be an array. Only its first element is read and later elements are ignored. An
     * empty array, a missing RESPONSE or any JSONException gives null, and each field keeps its
     * default when its key is absent.
     */
    public static ProductInfoParcel parseParcelDetail(final JSONObject json) {
        ProductInfoParcel result = null;
        try {
            if (json.has("RESPONSE")) {
                JSONArray array = json.getJSONArray("RESPONSE");
                if (array != null && 0 < array.length()) {
                    JSONObject jsonData = array.getJSONObject(0);
                    result = new ProductInfoParcel();

                    if (jsonData.has("index"))
                        result.code = jsonData.getString("index");
                    if (jsonData.has("type"))
                        result.title = jsonData.getString("type");
                    if (jsonData.has("b_code"))
                        result.description = jsonData.getString("b_code");
                    if (jsonData.has("title"))
                        result.imageUrl = jsonData.getString("title");
                    if (jsonData.has("thumbnail"))
                        result.price = jsonData.getString("thumbnail");
                    if (jsonData.has("pdt_idx"))
                        result.brand = jsonData.getString("pdt_idx");
                    if (jsonData.has("pdt_name"))
                        result.category = jsonData.getString("pdt_name");
                    if (jsonData.has("pdt_bcnt"))
                        result.option = jsonData.getString("pdt_bcnt");
                    if (jsonData.has("pdt_price"))
                        result.shipping = jsonData.getString("pdt_price");
                    if (jsonData.has("cost"))
                        result.stock = jsonData.getString("cost");
                    if (jsonData.has("status"))
                        result.seller = jsonData.getString("status");
                    if (jsonData.has("dlvr_name"))
                        result.deliveryInfo = jsonData.getString("dlvr_name");
                    if (jsonData.has("dlvr_addres"))
                        result.returnPolicy = jsonData.getString("dlvr_addres");
                    if (jsonData.has("dlvr_cell"))
                        result.review = jsonData.getString("dlvr_cell");
                    if (jsonData.has("reg_date"))
                        result.rating = jsonData.getString("reg_date");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Reads back the address keys sent by the delivery register request. Same rules as above:
     * first element only, null on an empty array or a JSONException.
     */
    public static SnapshotInfo parseSnapshotInfo(final JSONObject json) {
        SnapshotInfo result = null;
        try {
            if (json.has("RESPONSE")) {
                JSONArray array = json.getJSONArray("RESPONSE");
                if (array != null && 0 < array.length()) {
                    JSONObject jsonData = array.getJSONObject(0);
                    result = new SnapshotInfo();

                    if (jsonData.has("devindex"))
                        result.index = jsonData.getString("devindex");
                    if (jsonData.has("devname"))
                        result.name = jsonData.getString("devname");
                    if (jsonData.has("devphonenum"))
                        result.phone = jsonData.getString("devphonenum");
                    if (jsonData.has("devpostnum"))
                        result.post = jsonData.getString("devpostnum");
                    if (jsonData.has("devseoung"))
                        result.seoung = jsonData.getString("devseoung");
                    if (jsonData.has("devsi"))
                        result.si = jsonData.getString("devsi");
                    if (jsonData.has("devgun"))
                        result.gun = jsonData.getString("devgun");
                    if (jsonData.has("devaddrdetail"))
                        result.addrDetail = jsonData.getString("devaddrdetail");
                    if (jsonData.has("devstatus"))
                        result.status = jsonData.getString("devstatus");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * First element only. Top-level keys are read first; the optional pdt list is read after them.
     */
    public static ParcelData parseParcelData(final JSONObject json) {
        ParcelData result = null;
        try {
            if (json.has("RESPONSE")) {
                JSONArray array = json.getJSONArray("RESPONSE");
                if (array != null && 0 < array.length()) {
                    JSONObject jsonData = array.getJSONObject(0);
                    result = new ParcelData();

                    if (jsonData.has("b_code"))
                        result.code = jsonData.getString("b_code");
                    if (jsonData.has("index"))
                        result.productId = jsonData.getString("index");
                    if (jsonData.has("type"))
                        result.color = jsonData.getString("type");
                    if (jsonData.has("title"))
                        result.stock = jsonData.getString("title");

                    if (jsonData.has("thumbnail"))
                        result.imageUrl = jsonData.getString("thumbnail");
                    if (jsonData.has("selrcmt"))
                        result.titleText = jsonData.getString("selrcmt");
                    if (jsonData.has("rmn_point"))
                        result.sku = jsonData.getString("rmn_point");
                    if (jsonData.has("dlvr_name"))
                        result.productName = jsonData.getString("dlvr_name");

                    if (jsonData.has("dlvr_addres"))
                        result.brandName = jsonData.getString("dlvr_addres");
                    if (jsonData.has("dlvr_cell"))
                        result.priceText = jsonData.getString("dlvr_cell");
                    if (jsonData.has("status"))
                        result.weight = jsonData.getString("status");

                    // Every pdt entry writes the same fields, so with several products the last
                    // entry's values remain. A status inside a pdt entry also replaces the
                    // top-level status read above.
                    if (jsonData.has("pdt")) {
                        final JSONArray pdtArray = jsonData.getJSONArray("pdt");

                        for (int i = 0; i < pdtArray.length(); i++) {
                            JSONObject pdtData = pdtArray.getJSONObject(i);

                            if (pdtData.has("idx"))
                                result.size = pdtData.getString("idx");
                            if (pdtData.has("thumbnail"))
                                result.options = pdtData.getString("thumbnail");
                            if (pdtData.has("name"))
                                result.origin = pdtData.getString("name");
                            if (pdtData.has("by_cnt"))
                                result.buyCnt = pdtData.getString("by_cnt");

                            if (pdtData.has("price"))
                                result.buyPrice = pdtData.getString("price");
                            if (pdtData.has("status"))
                                result.weight = pdtData.getString("status");
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * First element only. result is created before the element is read, but a JSONException still
     * resets it to null.
     */
    public static ProductDetail parseProductDetail(final JSONObject json) {
        ProductDetail result = null;
        try {
            if (json.has("RESPONSE")) {
                JSONArray array = json.getJSONArray("RESPONSE");

                if (array != null && 0 < array.length()) {
                    result = new ProductDetail();
                    JSONObject jsonData = array.getJSONObject(0);

                    if (jsonData.has("index"))
                        result.id = jsonData.getString("index");
                    if (jsonData.has("type"))
                        result.code = jsonData.getString("type");
                    if (jsonData.has("title"))
                        result.title = jsonData.getString("title");
                    if (jsonData.has("thumbnail"))
                        result.description = jsonData.getString("thumbnail");

                    if (jsonData.has("info_image"))
                        result.imageUrl = jsonData.getString("info_image");
                    if (jsonData.has("op_start"))
                        result.category = jsonData.getString("op_start");
                    if (jsonData.has("op_end"))
                        result.subtitle = jsonData.getString("op_end");
                    if (jsonData.has("draw_point"))
                        result.buyPrice = jsonData.getString("draw_point");

                    if (jsonData.has("pdt_idx"))
                        result.remaining = jsonData.getString("pdt_idx");
                    if (jsonData.has("pdt_name"))
                        result.deliveryType = jsonData.getString("pdt_name");
                    if (jsonData.has("pdt_cnt"))
                        result.sellerName = jsonData.getString("pdt_cnt");
                    if (jsonData.has("pdt_price"))
                        result.price = jsonData.getString("pdt_price");

                    if (jsonData.has("pdt_start"))
                        result.shippingFee = jsonData.getString("pdt_start");
                    if (jsonData.has("pdt_step"))
                        result.brand = jsonData.getString("pdt_step");
                    if (jsonData.has("cmt"))
                        result.category2 = jsonData.getString("cmt");
                    if (jsonData.has("lke"))
                        result.likeCount = jsonData.getString("lke");

                    if (jsonData.has("hasph"))
                        result.status = jsonData.getString("hasph");
                    if (jsonData.has("user_point"))
                        result.option = jsonData.getString("user_point");
                    if (jsonData.has("user_cash"))
                        result.startDate = jsonData.getString("user_cash");
                    if (jsonData.has("d_date"))
                        result.endDate = jsonData.getString("d_date");

                    if (jsonData.has("r_date"))
                        result.extra = jsonData.getString("r_date");
                    if (jsonData.has("status"))
                        result.extraInfo = jsonData.getString("status");
                    if (jsonData.has("draw_count"))
                        result.footer = jsonData.getString("draw_count");

                    // Image URLs keep their array order. An empty image array gives a zero-length
                    // array, not null.
                    if (jsonData.has("image")) {
                        JSONArray recArray = jsonData.getJSONArray("image");
                        String[] images = new String[recArray.length()];
                        for (int i = 0; i < recArray.length(); i++) {
                            images[i] = recArray.getString(i);
                        }
                        result.images = images;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * RESPONSE is an object here. Unlike parseAccount, nothing is stored; the data lives only in
     * the returned object. A JSONException anywhere, including inside favorites, discards the
     * whole result and returns null.
     */
    public static ParcelableInfo parseParcelableInfo(final JSONObject json) {
        ParcelableInfo result = null;
        try {
            if (json.has("RESPONSE")) {
                JSONObject subJson = json.getJSONObject("RESPONSE");
                result = new ParcelableInfo();

                if (subJson.has("name"))
                    result.name = subJson.getString("name");
                if (subJson.has("gender"))
                    result.code = subJson.getString("gender");
                if (subJson.has("yearbirth"))
                    result.birth = subJson.getString("yearbirth");
                if (subJson.has("mobile"))
                    result.icon = subJson.getString("mobile");
                if (subJson.has("email"))
                    result.image = subJson.getString("email");
                if (subJson.has("job"))
                    result.category = subJson.getString("job");
                if (subJson.has("hascar"))
                    result.region = subJson.getString("hascar");
                if (subJson.has("married"))
                    result.link = subJson.getString("married");
                if (subJson.has("tPoint"))
                    result.bubblePoint = subJson.getString("tPoint");
                if (subJson.has("tCash"))
                    result.point = subJson.getString("tCash");
                if (subJson.has("dPoint"))
                    result.title = subJson.getString("dPoint");
                if (subJson.has("dCash"))
                    result.author = subJson.getString("dCash");
                if (subJson.has("pointRank"))
                    result.date = subJson.getString("pointRank");
                if (subJson.has("cashRank"))
                    result.source = subJson.getString("cashRank");
                if (subJson.has("favorites")) {
                    // The raw JSON text of favorites is kept alongside the parsed forms built
                    // below.
                    result.note = subJson.get("favorites").toString();
                    // Fixed at 20 slots, indexed by position in the favorites array; slots past
                    // the array's length stay null. For example, 3 favorites fill slots 0 to 2 and
                    // leave 17 nulls.
                    String[] favoritesElements = new String[20];
                    JSONArray favoritesArray = subJson.getJSONArray("favorites");
                    HashMap<String, String> favoritesMap = new HashMap<String, String>();
                    for (int i = 0; i < favoritesArray.length(); i++) {
                        // Each element must be an object holding both "key" and "value". getString
                        // throws when either is missing, which makes the whole method return null.
                        // A repeated key keeps the value of its last occurrence in the map.
                        JSONObject elObj = (JSONObject) favoritesArray.get(i);
                        favoritesMap.put(elObj.getString("key"), elObj.getString("value"));

                        if (elObj.has("value") && i < favoritesElements.length)
                            favoritesElements[i] = elObj.getString("value");
                    }
                    result.tags = favoritesElements;
                    result.hobbies = favoritesMap;
                }
                new StringBuilder("data : ").append(result);
            }
        } catch (JSONException e) {
            result = null;
        }
        return result;
    }

    /**
     * Unlike the first-element parsers, an empty RESPONSE array still returns a non-null
     * ProductItem with default fields. With several elements, each writes the same fields, so the
     * last element's values remain.
     */
    public static ProductItem parseProductItem(final JSONObject json) {
        ProductItem result = null;
        try {
            if (json.has("RESPONSE")) {
                JSONArray array = json.getJSONArray("RESPONSE");
                if (array != null) {
                    result = new ProductItem();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonData = array.getJSONObject(i);
                        if (jsonData.has("index"))
                            result.title = jsonData.getString("index");
                        if (jsonData.has("type"))
                            result.productId = jsonData.getString("type");
                        if (jsonData.has("title"))
                            result.name = jsonData.getString("title");
                        if (jsonData.has("info_image"))
                            result.imageUrl = jsonData.getString("info_image");
                        if (jsonData.has("point"))
                            result.thumbnailUrl = jsonData.getString("point");
                        if (jsonData.has("addpoint"))
                            result.color = jsonData.getString("addpoint");
                        if (jsonData.has("comments"))
                            result.color = jsonData.getString("comments");

                        if (jsonData.has("target"))
                            result.brand = jsonData.getString("target");
                        if (jsonData.has("status"))
                            result.model = jsonData.getString("status");
                        if (jsonData.has("useRatio"))
                            result.material = jsonData.getString("useRatio");
                        if (jsonData.has("hasdone"))
                            result.weight = jsonData.getString("hasdone");
                        if (jsonData.has("d_date"))
                            result.category = jsonData.getString("d_date");
                        if (jsonData.has("hasph"))
                            result.detailText = jsonData.getString("hasph");
                        if (jsonData.has("act_url"))
                            result.buyPrice = jsonData.getString("act_url");
                        if (jsonData.has("recom"))
                            result.size = jsonData.getString("recom");

                        if (jsonData.has("image")) {
                            JSONArray recArray = jsonData.getJSONArray("image");
                            String[] images = new String[recArray.length()];
                            for (int j = 0; j < recArray.length(); j++) {
                                images[j] = recArray.getString(j);
                            }
                            result.imageUrls = images;
                        }

                        if (jsonData.has("question"))
                            result.description = jsonData.getString("question");
                        if (jsonData.has("answer"))
                            result.origin = jsonData.getString("answer");

                        // Options are looked up by name, example1 to exampleN, where N is the
                        // number of keys in the quiz object. For example, a quiz holding example1,
                        // example2 and example4 has 3 keys, so only example1 to example3 are tried
                        // and slot 2 stays null. A failed read leaves its slot null and does not
                        // stop the loop.
                        if (jsonData.has("quiz")) {
                            JSONObject quiArray = jsonData.getJSONObject("quiz");
                            String[] quiz = new String[quiArray.length()];
                            for (int j = 0; j < quiArray.length(); j++) {
                                try {
                                    if (quiArray.has("example" + Integer.toString(j + 1))) {
                                        quiz[j] = quiArray.getString("example" + Integer.toString(j + 1));
                                        // options is assigned only once some exampleK key exists;
                                        // if there is none, it is not touched.
                                        result.options = quiz;
                                    }
                                } catch (Exception ee) {
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Returns an untyped list of Timeline_Data, one per RESPONSE element, in server order. An
     * empty array gives an empty list. A missing RESPONSE gives null, and so does a JSONException,
     * even after some items were added.
     */
    public static ArrayList parseTimeline(final JSONObject json) {
        ArrayList result = null;
        try {
            if (json.has("RESPONSE")) {
                JSONArray array = json.getJSONArray("RESPONSE");
                if (array != null) {
                    result = new ArrayList();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject subJson = array.getJSONObject(i);
                        Timeline_Data data = new Timeline_Data();
                        if (subJson.has("idx"))
                            data.setOutput_idx(array.getJSONObject(i).getString("idx"));
                        if (subJson.has("index"))
                            data.setOutput_index(array.getJSONObject(i).getString("index"));
                        if (subJson.has("mode"))
                            data.setOutput_mode(array.getJSONObject(i).getString("mode"));
                        if (subJson.has("type"))
                            data.setOutput_type(array.getJSONObject(i).getString("type"));
                        if (subJson.has("title"))
                            data.setOutput_title(array.getJSONObject(i).getString("title"));
                        if (subJson.has("thumbnail"))
                            data.setOutput_thumbnail(array.getJSONObject(i).getString("thumbnail"));
                        if (subJson.has("earntype"))
                            data.setOutput_earntype(array.getJSONObject(i).getString("earntype"));
                        if (subJson.has("comments"))
                            data.setOutput_comments(array.getJSONObject(i).getString("comments"));
                        if (subJson.has("op_start"))
                            data.setOutput_op_start(array.getJSONObject(i).getString("op_start"));
                        if (subJson.has("op_end"))
                            data.setOutput_op_end(array.getJSONObject(i).getString("op_end"));
                        if (subJson.has("status"))
                            data.setOutput_status(array.getJSONObject(i).getString("status"));
                        if (subJson.has("point"))
                            data.setOutput_point(array.getJSONObject(i).getString("point"));
                        if (subJson.has("cash"))
                            data.setOutput_cash(array.getJSONObject(i).getString("cash"));
                        if (subJson.has("r_date"))
                            data.setOutput_r_date(array.getJSONObject(i).getString("r_date"));
                        result.add(data);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Never returns null. On a JSONException the map keeps whatever was put before it, possibly
     * nothing. Output keys differ from the response: first_count becomes one_count, second_cnt
     * becomes two_count, and the friend list goes under "values". It is an instance method because
     * sms_message is saved through this request's context.
     */
    public final HashMap parseFriends(final JSONObject json) {
        HashMap result = new HashMap();
        try {
            if (json.has("RESPONSE")) {
                JSONObject subJson = json.getJSONObject("RESPONSE");
                // Side effect: a present sms_message is saved to the app settings first, so it
                // stays stored even if a later key fails to parse.
                if (subJson.has("sms_message")) {
                    SettingData smsData = new SettingData();

                    String gg = subJson.getString("sms_message");
                    if(gg == null)
                        smsData.inviteMsg = "";
                    else
                        smsData.inviteMsg = gg;
                    SettingStore.saveAppInfo(context, smsData);
                }

                if (subJson.has("first_count"))
                    result.put("one_count", subJson.getString("first_count"));
                if (subJson.has("second_cnt"))
                    result.put("two_count", subJson.getString("second_cnt"));

                // Two levels. Each first-level friend may carry a sec_friends list built from its
                // "sec" array. Friends without sec have no sec_friends key at all, so an absent
                // key and an empty list mean different things.
                if (subJson.has("fir")) {
                    List<Map<String, Object>> friendsList = new ArrayList<>();
                    JSONArray array = subJson.getJSONArray("fir");
                    for (int i = 0; i < array.length(); i++) {
                        Map<String, Object> friend1 = new HashMap<>();
                        JSONObject subJson0 = array.getJSONObject(i);

                        if (subJson0.has("user_id"))
                            friend1.put("userid", subJson0.getString("user_id"));
                        if (subJson0.has("user_profil"))
                            friend1.put("profile", subJson0.getString("user_profil"));
                        if (subJson0.has("user_name"))
                            friend1.put("name", subJson0.getString("user_name"));
                        if (subJson0.has("user_regist"))
                            friend1.put("regdate", subJson0.getString("user_regist"));

                        if (subJson0.has("sec")) {
                            List<Map<String, Object>> friendsList2 = new ArrayList<>();
                            JSONArray array2 = subJson0.getJSONArray("sec");
                            for (int j = 0; j < array2.length(); j++) {
                                Map<String, Object> friend2 = new HashMap<>();
                                JSONObject subJson2 = array2.getJSONObject(j);

                                if (subJson2.has("user_id"))
                                    friend2.put("userid", subJson2.getString("user_id"));
                                if (subJson2.has("user_profil"))
                                    friend2.put("profile", subJson2.getString("user_profil"));
                                if (subJson2.has("user_name"))
                                    friend2.put("name", subJson2.getString("user_name"));
                                if (subJson2.has("user_regist"))
                                    friend2.put("regdate", subJson2.getString("user_regist"));
                                friendsList2.add(friend2);
                            }
                            friend1.put("sec_friends", friendsList2);
                        }
                        friendsList.add(friend1);
                    }
                    result.put("values", friendsList);
                }
            }
            // resultCode and description come from the top level, outside RESPONSE, and are read
            // even when RESPONSE is absent. They are skipped only when an exception was thrown
            // earlier in the try.
            if (json.has("resultCode"))
                result.put("resultCode", json.getString("resultCode"));
            if (json.has("description"))
                result.put("description", json.getString("description"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * One ParcelRecord for the whole array. Each element writes the same fields, so the last
     * element's values remain. An empty array gives a non-null record with defaults.
     */
    public static ParcelRecord parseParcelRecord(final JSONObject json) {
        ParcelRecord result = null;
        try {
            if (json.has("RESPONSE")) {
                JSONArray array = json.getJSONArray("RESPONSE");
                if (array != null) {
                    result = new ParcelRecord();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonData = array.getJSONObject(i);
                        if (jsonData.has("cindex"))
                            result.id = array.getJSONObject(i).getString("cindex");

                        // The user object is optional. When it is absent, the four fields filled
                        // from it keep their earlier values.
                        if (jsonData.has("user")) {
                            JSONObject ads = jsonData.getJSONObject("user");

                            if (ads.has("index"))
                                result.name = ads.getString("index");
                            if (ads.has("id"))
                                result.type = ads.getString("id");
                            if (ads.has("name"))
                                result.code = ads.getString("name");
                            if (ads.has("profil"))
                                result.label = ads.getString("profil");
                        }

                        if (jsonData.has("snapTitle"))
                            result.summary = jsonData.getString("snapTitle");
                        if (jsonData.has("snapShot"))
                            result.phone = jsonData.getString("snapShot");
                        if (jsonData.has("recom"))
                            result.address = jsonData.getString("recom");
                        if (jsonData.has("read"))
                            result.city = jsonData.getString("read");

                        if (jsonData.has("snapContent"))
                            result.email = array.getJSONObject(i).getString("snapContent");
                        if (jsonData.has("reg_date"))
                            result.zipCode = jsonData.getString("reg_date");

                        if (jsonData.has("hasph"))
                            result.extraOne = jsonData.getString("hasph");
                        if (jsonData.has("ismine"))
                            result.extraTwo = jsonData.getString("ismine");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * RESPONSE is an object. The point and cash arrays each become their own list in server order,
     * set only when their key is present. A JSONException in either list discards the whole
     * result.
     */
    public static MainView_Data parseMainView(final JSONObject json) {
        MainView_Data result = null;
        try {
            if (json.has("RESPONSE")) {
                JSONObject subJson = json.getJSONObject("RESPONSE");
                if (subJson != null) {
                    result = new MainView_Data();

                    if (subJson.has("name"))
                        result.setOutput_main_name(subJson.getString("name"));
                    if (subJson.has("gender"))
                        result.setOutput_main_gender(subJson.getString("gender"));
                    if (subJson.has("yearbirth"))
                        result.setOutput_main_yearbirth(subJson.getString("yearbirth"));

                    if (subJson.has("mobile"))
                        result.setOutput_main_mobile(subJson.getString("mobile"));
                    if (subJson.has("job"))
                        result.setOutput_main_job(subJson.getString("job"));
                    if (subJson.has("hascar"))
                        result.setOutput_main_hascar(subJson.getString("hascar"));

                    if (subJson.has("married"))
                        result.setOutput_main_married(subJson.getString("married"));
                    if (subJson.has("tPoint"))
                        result.setOutput_main_tPoint(subJson.getString("tPoint"));
                    if (subJson.has("tCash"))
                        result.setOutput_main_tCash(subJson.getString("tCash"));
                    if (subJson.has("dPoint"))
                        result.setOutput_main_dPoint(subJson.getString("dPoint"));

                    if (subJson.has("dCash"))
                        result.setOutput_main_dCash(subJson.getString("dCash"));
                    if (subJson.has("pointRank"))
                        result.setOutput_main_pointRank(subJson.getString("pointRank"));
                    if (subJson.has("cashRank"))
                        result.setOutput_main_cashRank(subJson.getString("cashRank"));

                    if (subJson.has("appVer"))
                        result.setOutput_main_appVer(subJson.getString("appVer"));
                    if (subJson.has("appUrl"))
                        result.setOutput_main_appUrl(subJson.getString("appUrl"));

                    // Set on every call, so the rank text is "" even when no rank data arrives.
                    result.setOutput_main_Rank("");
                    // An empty point array still sets an empty list; only a missing key leaves the
                    // list unset.
                    if (subJson.has("point")) {
                        JSONArray array0 = subJson.getJSONArray("point");
                        ArrayList<MainRanking_Data> arrayList0 = new ArrayList<>();
                        for (int i = 0; i < array0.length(); i++) {
                            MainRanking_Data data = new MainRanking_Data();
                            if (array0.getJSONObject(i).has("point"))
                                data.setOutput_main_point(array0.getJSONObject(i).getString("point"));
                            if (array0.getJSONObject(i).has("rank"))
                                data.setOutput_main_rank(array0.getJSONObject(i).getString("rank"));
                            if (array0.getJSONObject(i).has("thumbnail"))
                                data.setOutput_main_thumbnail(array0.getJSONObject(i).getString("thumbnail"));
                            if (array0.getJSONObject(i).has("name"))
                                data.setOutput_main_name(array0.getJSONObject(i).getString("name"));
                            if (array0.getJSONObject(i).has("city"))
                                data.setOutput_main_city(array0.getJSONObject(i).getString("city"));
                            arrayList0.add(data);
                        }
                        result.setOutput_main_PointRank(arrayList0);
                    }
                    if (subJson.has("cash")) {
                        JSONArray array0 = subJson.getJSONArray("cash");
                        ArrayList<MainRanking_Data> arrayList0 = new ArrayList<>();
                        for (int i = 0; i < array0.length(); i++) {
                            MainRanking_Data data = new MainRanking_Data();
                            if (array0.getJSONObject(i).has("point"))
                                data.setOutput_main_point(array0.getJSONObject(i).getString("point"));
                            if (array0.getJSONObject(i).has("rank"))
                                data.setOutput_main_rank(array0.getJSONObject(i).getString("rank"));
                            if (array0.getJSONObject(i).has("thumbnail"))
                                data.setOutput_main_thumbnail(array0.getJSONObject(i).getString("thumbnail"));
                            if (array0.getJSONObject(i).has("name"))
                                data.setOutput_main_name(array0.getJSONObject(i).getString("name"));
                            if (array0.getJSONObject(i).has("city"))
                                data.setOutput_main_city(array0.getJSONObject(i).getString("city"));
                            arrayList0.add(data);
                        }
                        result.setOutput_main_CacheRank(arrayList0);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * First element only. A non-null result always has product set; items is set only when pdt is
     * present.
     */
    public static ProductListHolder parseProductList(final JSONObject json) {
        ProductListHolder result = null;
        try {
            if (json.has("RESPONSE")) {
                JSONArray array = json.getJSONArray("RESPONSE");

                if (array != null && 0 < array.length()) {
                    result = new ProductListHolder();

                    JSONObject jsonData = array.getJSONObject(0);
                    ProductInfo product = new ProductInfo();

                    if (jsonData.has("index"))
                        product.productId = jsonData.getString("index");
                    if (jsonData.has("type"))
                        product.productShop = jsonData.getString("type");
                    if (jsonData.has("title"))
                        product.productPrice = jsonData.getString("title");
                    if (jsonData.has("box_desc"))
                        product.productDesc = jsonData.getString("box_desc");

                    if (jsonData.has("box_price"))
                        product.productImage = jsonData.getString("box_price");
                    if (jsonData.has("thumbnail"))
                        product.productBrand = jsonData.getString("thumbnail");
                    if (jsonData.has("info_image"))
                        product.productExtra1 = jsonData.getString("info_image");
                    if (jsonData.has("can_buy"))
                        product.productCategory = jsonData.getString("can_buy");

                    if (jsonData.has("hasph"))
                        product.productStock = jsonData.getString("hasph");
                    if (jsonData.has("recom"))
                        product.productSeller = jsonData.getString("recom");
                    if (jsonData.has("cmt"))
                        product.productExtra2 = jsonData.getString("cmt");
                    if (jsonData.has("d_date"))
                        product.productExtra6 = jsonData.getString("d_date");

                    if (jsonData.has("status"))
                        product.productExtra3 = jsonData.getString("status");
                    if (jsonData.has("op_type"))
                        product.productExtra4 = jsonData.getString("op_type");
                    if (jsonData.has("useRatio"))
                        product.productExtra5 = jsonData.getString("useRatio");
                    if (jsonData.has("procnt"))
                        product.productExtra7 = jsonData.getString("procnt");

                    if (jsonData.has("op_start"))
                        product.productExtra8 = jsonData.getString("op_start");
                    if (jsonData.has("op_end"))
                        product.productExtra9 = jsonData.getString("op_end");
                    if (jsonData.has("r_date"))
                        product.productName = jsonData.getString("r_date");
                    if (jsonData.has("hasbuy"))
                        product.productRating = jsonData.getString("hasbuy");

                    if (jsonData.has("image")) {
                        JSONArray recArray = jsonData.getJSONArray("image");
                        String[] images = new String[recArray.length()];
                        for (int i = 0; i < recArray.length(); i++) {
                            images[i] = recArray.getString(i);
                        }
                        product.productTags = images;
                    }
                    // product is attached before the pdt list is read, but a JSONException there
                    // still discards the whole result.
                    result.product = product;

                    if (jsonData.has("pdt")) {
                        ArrayList<ItemData2> itemList = new ArrayList<>();
                        JSONArray itemArray = jsonData.getJSONArray("pdt");
                        for (int i = 0; i < itemArray.length(); i++) {
                            JSONObject subJson = itemArray.getJSONObject(i);
                            ItemData2 itemData = new ItemData2();

                            if (subJson.has("idx"))
                                itemData.id = subJson.getString("idx");
                            if (subJson.has("name"))
                                itemData.name = subJson.getString("name");
                            if (subJson.has("thumbnail"))
                                itemData.thumbnail = subJson.getString("thumbnail");

                            // An entry without opn leaves options unset instead of holding an
                            // empty list.
                            if (subJson.has("opn")) {
                                ArrayList<ParcelableStrings> optionList = new ArrayList<>();
                                JSONArray optionArray = subJson.getJSONArray("opn");
                                for (int j = 0; j < optionArray.length(); j++) {
                                    JSONObject optionJson = optionArray.getJSONObject(j);
                                    ParcelableStrings product2 = new ParcelableStrings();

                                    if (optionJson.has("idx"))
                                        product2.fourth = optionJson.getString("idx");
                                    if (optionJson.has("name"))
                                        product2.first = optionJson.getString("name");
                                    if (optionJson.has("cnt"))
                                        product2.second = optionJson.getString("cnt");
                                    if (optionJson.has("price"))
                                        product2.third = optionJson.getString("price");

                                    optionList.add(product2);
                                }
                                itemData.options = optionList;
                            }
                            itemList.add(itemData);
                        }
                        result.items = itemList;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * An empty RESPONSE array gives a non-null ProductData with defaults. With several elements,
     * the last element's values remain.
     */
    public static ProductData parseProductData(final JSONObject json) {
        ProductData result = null;
        try {
            if (json.has("RESPONSE")) {
                JSONArray array = json.getJSONArray("RESPONSE");
                if (array != null) {
                    result = new ProductData();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonData = array.getJSONObject(i);
                        if (jsonData.has("pat_human"))
                            result.name = jsonData.getString("pat_human");
                        if (jsonData.has("hsautn"))
                            result.code = jsonData.getString("hsautn");
                        if (jsonData.has("thumbnail"))
                            result.title = jsonData.getString("thumbnail");
                        if (jsonData.has("regdate"))
                            result.imageUrl = jsonData.getString("regdate");

                        if (jsonData.has("hpoint"))
                            result.price = jsonData.getString("hpoint");
                        if (jsonData.has("rkpoint"))
                            result.link = jsonData.getString("rkpoint");
                        // A failure inside the ark list is caught here on its own. The fields read
                        // before it are kept, and items is not assigned for that element.
                        if (jsonData.has("ark")) {
                            try {
                                JSONArray recArray = jsonData.getJSONArray("ark");
                                ArrayList<BidderItem> itemList = new ArrayList<>();
                                for (int j = 0; j < recArray.length(); j++) {
                                    JSONObject subJson = recArray.getJSONObject(j);
                                    BidderItem item = new BidderItem();

                                    if (subJson.has("idx"))
                                        item.index = subJson.getString("idx");
                                    if (subJson.has("id"))
                                        item.id = subJson.getString("id");
                                    if (subJson.has("name"))
                                        item.name = subJson.getString("name");
                                    if (subJson.has("profil"))
                                        item.imageUrl = subJson.getString("profil");

                                    if (subJson.has("rkpoint"))
                                        item.points = subJson.getString("rkpoint");
                                    if (subJson.has("regdate"))
                                        item.date = subJson.getString("regdate");
                                    itemList.add(item);
                                }
                                result.items = itemList;
                            } catch (Exception x) {
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Only the first RESPONSE element is read. The array is not checked for length: on an empty
     * array getJSONObject(0) throws JSONException, so the method returns null.
     */
    public static TextPairParcelable parseVersion(final JSONObject json) {
        TextPairParcelable result = null;
        try {
            if (json.has("RESPONSE")) {
                JSONArray array = json.getJSONArray("RESPONSE");
                if (array != null) {
                    ArrayList<TextPairParcelable> itemList = new ArrayList<>();
                    JSONObject jsonData = array.getJSONObject(0);
                    result = new TextPairParcelable();

                    if (jsonData.has("lastVer"))
                        result.firstText = jsonData.getString("lastVer");
                    if (jsonData.has("downUrl"))
                        result.secondText = jsonData.getString("downUrl");

                    itemList.add(result);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Each RESPONSE element may carry a box list and a banner list. With several elements, a later
     * element's lists replace an earlier one's. The two sections fail independently: an error in
     * one leaves its own list unassigned and does not affect the other.
     */
    public static ResultHolder3 parseBoxList(final JSONObject json) {
        ResultHolder3 result = null;
        try {
            if (json.has("RESPONSE")) {
                JSONArray array = json.getJSONArray("RESPONSE");
                if (array != null) {
                    result = new ResultHolder3();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonData = array.getJSONObject(i);
                        if (jsonData.has("box")) {
                            try {
                                JSONArray recArray = jsonData.getJSONArray("box");
                                ArrayList<ResultPayload> recList = new ArrayList<>();
                                for (int j = 0; j < recArray.length(); j++) {
                                    JSONObject subJson = recArray.getJSONObject(j);
                                    ResultPayload product = new ResultPayload();
                                    // payloadR is the entry's position in the list, as a string:
                                    // the first box gets "0" and the third gets "2". It is taken
                                    // before the add, so it equals the index the entry ends up at.
                                    product.payloadR = Integer.toString(recList.size());
                                    if (subJson.has("index"))
                                        product.payloadH = subJson.getString("index");
                                    if (subJson.has("type"))
                                        product.payloadI = subJson.getString("type");
                                    if (subJson.has("title"))
                                        product.payloadM = subJson.getString("title");
                                    if (subJson.has("box_desc"))
                                        product.payloadL = subJson.getString("box_desc");
                                    if (subJson.has("box_price"))
                                        product.payloadP = subJson.getString("box_price");
                                    if (subJson.has("thumbnail"))
                                        product.payloadA = subJson.getString("thumbnail");
                                    if (subJson.has("point"))
                                        product.payloadB = subJson.getString("point");
                                    if (subJson.has("status"))
                                        product.payloadC = subJson.getString("status");
                                    if (subJson.has("op_type"))
                                        product.payloadO = subJson.getString("op_type");
                                    if (subJson.has("useRatio"))
                                        product.payloadQ = subJson.getString("useRatio");
                                    if (subJson.has("d_date"))
                                        product.payloadD = subJson.getString("d_date");
                                    if (subJson.has("op_start"))
                                        product.payloadE = subJson.getString("op_start");
                                    if (subJson.has("op_end"))
                                        product.payloadF = subJson.getString("op_end");
                                    if (subJson.has("hasph"))
                                        product.payloadG = subJson.getString("hasph");
                                    if (subJson.has("recom"))
                                        product.payloadJ = subJson.getString("recom");
                                    if (subJson.has("cmt"))
                                        product.payloadK = subJson.getString("cmt");
                                    if (subJson.has("r_date"))
                                        product.payloadN = subJson.getString("r_date");
                                    recList.add(product);
                                }
                                result.tags = recList;
                            } catch (Exception x) {
                            }
                        }

                        // Banner entries keep only index, thumbnail and type, in that order, as
                        // text1 to text3. The action and land lists store them the same way.
                        if (jsonData.has("banner")) {
                            try {
                                JSONArray recArray = jsonData.getJSONArray("banner");
                                ArrayList<TextEntry> recList = new ArrayList<>();
                                for (int j = 0; j < recArray.length(); j++) {
                                    JSONObject recommendationObj = recArray.getJSONObject(j);
                                    TextEntry rec = new TextEntry();
                                    if (recommendationObj.has("index"))
                                        rec.text1 = recommendationObj.getString("index");
                                    if (recommendationObj.has("thumbnail"))
                                        rec.text2 = recommendationObj.getString("thumbnail");
                                    if (recommendationObj.has("type"))
                                        rec.text3 = recommendationObj.getString("type");
                                    recList.add(rec);
                                }
                                result.items = recList;
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Only b_code of the first element is read. An empty array or a missing RESPONSE gives null.
     */
    public static ApiResult2 parseBoxResult(final JSONObject json) {
        ApiResult2 result = null;
        try {
            if (json.has("RESPONSE")) {
                JSONArray array = json.getJSONArray("RESPONSE");

                if (array != null && 0 < array.length()) {
                    JSONObject jsonData = array.getJSONObject(0);
                    result = new ApiResult2();

                    if (jsonData.has("b_code"))
                        result.code = jsonData.getString("b_code");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Same layout as parseBoxList, with "act" entries instead of box entries; the banner list goes
     * to accounts.
     */
    public static AccountCollections parseActionList(final JSONObject json) {
        AccountCollections result = null;
        // The whole response is logged at info level before parsing. json must be non-null here,
        // because the NullPointerException from toString would come before the try.
        Log.i("NetActionList", json.toString());
        try {
            if (json.has("RESPONSE")) {
                JSONArray array = json.getJSONArray("RESPONSE");
                if (array != null) {
                    result = new AccountCollections();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonData = array.getJSONObject(i);
                        if (jsonData.has("act")) {
                            try {
                                JSONArray recArray = jsonData.getJSONArray("act");
                                ArrayList<MenuItem> recList = new ArrayList<>();

                                for (int j = 0; j < recArray.length(); j++) {
                                    JSONObject subJson = recArray.getJSONObject(j);

                                    MenuItem menuItem = new MenuItem();
                                    // index is the entry's position in the act list, as a string
                                    // counting from "0", taken before the add.
                                    menuItem.index = Integer.toString(recList.size());
                                    if (subJson.has("procnt"))
                                        menuItem.progressCount = subJson.getString("procnt");

                                    if (subJson.has("hasph"))
                                        menuItem.liked = subJson.getString("hasph");
                                    if (subJson.has("recom"))
                                        menuItem.likeCount = subJson.getString("recom");
                                    if (subJson.has("status"))
                                        menuItem.buyerAddress = subJson.getString("status");

                                    if (subJson.has("index"))
                                        menuItem.orderNo = subJson.getString("index");
                                    if (subJson.has("title"))
                                        menuItem.orderAmount = subJson.getString("title");
                                    if (subJson.has("type"))
                                        menuItem.orderTitle = subJson.getString("type");
                                    if (subJson.has("thumbnail"))
                                        menuItem.orderDate = subJson.getString("thumbnail");

                                    if (subJson.has("point"))
                                        menuItem.orderStatus = subJson.getString("point");
                                    if (subJson.has("addpoint"))
                                        menuItem.orderRemark = subJson.getString("addpoint");
                                    if (subJson.has("comments"))
                                        menuItem.buyerName = subJson.getString("comments");
                                    if (subJson.has("info_image"))
                                        menuItem.buyerPhone = subJson.getString("info_image");
                                    if (subJson.has("act_url"))
                                        menuItem.shopId = subJson.getString("act_url");
                                    if (subJson.has("target"))
                                        menuItem.shopName = subJson.getString("target");
                                    if (subJson.has("useRatio"))
                                        menuItem.payChannel = subJson.getString("useRatio");
                                    if (subJson.has("d_date"))
                                        menuItem.payTime = subJson.getString("d_date");

                                    if (subJson.has("op_start"))
                                        menuItem.productName = subJson.getString("op_start");
                                    if (subJson.has("op_end"))
                                        menuItem.productId = subJson.getString("op_end");
                                    if (subJson.has("r_date"))
                                        menuItem.productImage = subJson.getString("r_date");

                                    recList.add(menuItem);
                                }
                                result.secondaryItems = recList;
                            } catch (Exception x) {
                            }
                        }

                        if (jsonData.has("banner")) {
                            try {
                                JSONArray recArray = jsonData.getJSONArray("banner");
                                ArrayList<TextEntry> recList = new ArrayList<>();
                                for (int j = 0; j < recArray.length(); j++) {
                                    JSONObject recommendationObj = recArray.getJSONObject(j);
                                    TextEntry rec = new TextEntry();
                                    if (recommendationObj.has("index"))
                                        rec.text1 = recommendationObj.getString("index");
                                    if (recommendationObj.has("thumbnail"))
                                        rec.text2 = recommendationObj.getString("thumbnail");
                                    if (recommendationObj.has("type"))
                                        rec.text3 = recommendationObj.getString("type");
                                    recList.add(rec);
                                }
                                result.accounts = recList;
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Same layout as parseBoxList, with "land" entries going to pendingItems and banners to items.
     */
    public static ResultHolder8 parseLandList(final JSONObject json) {
        ResultHolder8 result = null;
        try {
            if (json.has("RESPONSE")) {
                JSONArray array = json.getJSONArray("RESPONSE");
                if (array != null) {
                    result = new ResultHolder8();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonData = array.getJSONObject(i);
                        if (jsonData.has("land")) {
                            try {
                                JSONArray recArray = jsonData.getJSONArray("land");
                                ArrayList<OrderDetail> recList = new ArrayList<>();
                                for (int j = 0; j < recArray.length(); j++) {
                                    JSONObject subJson = recArray.getJSONObject(j);
                                    OrderDetail product = new OrderDetail();
                                    // title is the entry's position in the land list as a string,
                                    // for example "0" for the first entry.
                                    product.title = Integer.toString(recList.size());
                                    if (subJson.has("index"))
                                        product.orderId = subJson.getString("index");
                                    if (subJson.has("type"))
                                        product.productName = subJson.getString("type");
                                    if (subJson.has("title"))
                                        product.price = subJson.getString("title");
                                    if (subJson.has("thumbnail"))
                                        product.quantity = subJson.getString("thumbnail");
                                    if (subJson.has("op_start"))
                                        product.phone = subJson.getString("op_start");
                                    if (subJson.has("op_end"))
                                        product.sellerName = subJson.getString("op_end");
                                    if (subJson.has("d_date"))
                                        product.shippingAddress = subJson.getString("d_date");
                                    if (subJson.has("point"))
                                        product.shippingFee = subJson.getString("point");
                                    if (subJson.has("highpoint"))
                                        product.status = subJson.getString("highpoint");
                                    if (subJson.has("pat_human"))
                                        product.deliveryDate = subJson.getString("pat_human");
                                    if (subJson.has("cmt"))
                                        product.imageUrl = subJson.getString("cmt");
                                    if (subJson.has("lke"))
                                        product.memo = subJson.getString("lke");
                                    if (subJson.has("hasph"))
                                        product.createdAt = subJson.getString("hasph");
                                    if (subJson.has("status"))
                                        product.couponCode = subJson.getString("status");
                                    recList.add(product);
                                }
                                result.pendingItems = recList;
                            } catch (Exception e) {
                            }
                        }
                        if (jsonData.has("banner")) {
                            try {
                                JSONArray recArray = jsonData.getJSONArray("banner");
                                ArrayList<TextEntry> recList = new ArrayList<>();
                                for (int j = 0; j < recArray.length(); j++) {
                                    JSONObject recommendationObj = recArray.getJSONObject(j);
                                    TextEntry rec = new TextEntry();
                                    if (recommendationObj.has("index"))
                                        rec.text1 = recommendationObj.getString("index");
                                    if (recommendationObj.has("thumbnail"))
                                        rec.text2 = recommendationObj.getString("thumbnail");
                                    if (recommendationObj.has("type"))
                                        rec.text3 = recommendationObj.getString("type");
                                    recList.add(rec);
                                }
                                result.items = recList;
                            } catch (Exception x) {
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Fields default to empty strings, so a field that is never set is still sent as "" rather
     * than being dropped the way a null would be.
     */
    public static final class Params {
        FragmentActivity activity = null;
        String index = "";
        String reqPoint = "";
        String reqId = "";
        String reqName = "";
        String extPoint = "";
    }
}
