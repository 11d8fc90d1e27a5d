// Plain stand-in for the share SDK's share picker. show() opens a plain dialog listing the
// platforms that were given a listener or data. Picking one hands the share content to Android's
// own share (ACTION_SEND, or an SMS for PLATFORM_MESSAGE) and reports to that platform's
// YtShareListener: onPreShare, then onSuccess when the share was handed on or onError when no app
// takes it. Dismissing the dialog reports onCancel.
package cn.pelrito.youtui_template;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.pelrito.ytcore.ErrorInfo;
import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.data.ShareData;
import cn.pelrito.ytcore.data.YtPlatform;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Map;

public class YtTemplate {
    private final Activity activity;
    private ShareData shareData;
    private final Map<YtPlatform, YtShareListener> listeners = new EnumMap<YtPlatform, YtShareListener>(YtPlatform.class);
    private final Map<YtPlatform, ShareData> platformData = new EnumMap<YtPlatform, ShareData>(YtPlatform.class);

    /** The stand-in keeps no platform sessions, so there is nothing to set up. */
    public static void init(Activity activity) {
    }

    /** style and showsAppShare pick among the SDK's picker looks; the stand-in has one plain list. */
    public YtTemplate(Activity activity, int style, boolean showsAppShare) {
        this.activity = activity;
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    public void addListener(YtPlatform platform, YtShareListener listener) {
        listeners.put(platform, listener);
    }

    public void addData(YtPlatform platform, ShareData data) {
        platformData.put(platform, data);
    }

    public void show() {
        EnumSet<YtPlatform> shown = EnumSet.noneOf(YtPlatform.class);
        shown.addAll(listeners.keySet());
        shown.addAll(platformData.keySet());
        final YtPlatform[] platforms = shown.toArray(new YtPlatform[0]);
        String[] labels = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            labels[i] = platforms[i].label;
        }
        String title = shareData != null && shareData.getDescription() != null ? shareData.getDescription() : "分享";
        new AlertDialog.Builder(activity).setTitle(title)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(platforms[which]);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        for (YtShareListener listener : new LinkedHashSet<YtShareListener>(listeners.values())) {
                            listener.onCancel();
                        }
                    }
                }).show();
    }

    private void share(YtPlatform platform) {
        ShareData data = platformData.containsKey(platform) ? platformData.get(platform) : shareData;
        YtShareListener listener = listeners.get(platform);
        if (listener != null) {
            listener.onPreShare();
        }
        String text = (data.getText() == null ? "" : data.getText())
                + (data.getTarget_url() == null ? "" : " " + data.getTarget_url());
        Intent intent;
        if (platform == YtPlatform.PLATFORM_MESSAGE) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", text);
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, data.getTitle());
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        ErrorInfo info = new ErrorInfo();
        try {
            activity.startActivity(intent);
            info.setErrorMessage(platform.label);
            if (listener != null) {
                listener.onSuccess(info);
            }
        } catch (ActivityNotFoundException e) {
            info.setErrorMessage(platform.label + ": " + e.getMessage());
            if (listener != null) {
                listener.onError(info);
            }
        }
    }
}
