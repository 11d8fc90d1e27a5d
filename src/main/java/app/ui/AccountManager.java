/*
 * Builds and shows a share sheet for the app, and drives a PagingView's scrolling through the
 * ScrollCallback methods. The static shareApp fills a ShareData with a text that carries the
 * stored account id, then hands it to a YtTemplate that has one SinaShareListener registered per
 * platform. The scroll callbacks share the view's scrolling flag, scrollOffset and flinger:
 * onScrollBy moves and clamps the offset, onScrollFling flings from it, and onScrollEnd notifies
 * listeners and resets it.
 */
package app.ui;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import cn.pelrito.youtui_template.YtTemplate;
import cn.pelrito.ytcore.data.ShareData;
import cn.pelrito.ytcore.data.YtPlatform;

import java.util.Iterator;

public final class AccountManager implements ScrollCallback {

    /**
     * The view whose scroll fields every callback reads and writes; it stays null after the
     * no-argument constructor.
     */
    private PagingView view;

    AccountManager(PagingView view) {
        this.view = view;
    }

    public AccountManager() {
    }

    public static void shareApp(final FragmentActivity activity) {
        // 初始化分享工具类
        YtTemplate.init((Activity) activity);
        // 初始化需要分享的数据
        ShareData data = new ShareData();
        data.isAppShare = false; // 是否分享app
        data.setDescription("Lumio分享");
        data.setTitle("Lumio");
        // The account id counts as absent when it is null, empty or the literal text "null", and
        // the text then shows the 无 marker instead.
        if(AccountDao.loadAccount(activity).getAccount_Id()==null  || "".equals(AccountDao.loadAccount(activity).getAccount_Id()) || "null".equals(AccountDao.loadAccount(activity).getAccount_Id())) {
            data.setText("分享账号: 无"
                    + "【Lumio】返现锁屏APP，随时随地划屏，不费力气赚钱。还不赶快动手吧。“Lumio”分享就是享受，越分享，越懂得分享。");
        }else{
            data.setText("分享账号:" + AccountDao.loadAccount(activity).getAccount_Id()
                    + "【Lumio】返现锁屏APP，随时随地划屏，不费力气赚钱。还不赶快动手吧。“Lumio”分享就是享受，越分享，越懂得分享。");
        }
        data.setTarget_url("http://admin.lumio.example/source/choiser/");
        data.setImage(3, "2130837517");
        // 初始化分享模块
        YtTemplate template = new YtTemplate((Activity) activity, 1, false);
        // 设置分享内容
        template.setShareData(data);
        // 设置分享监听器
        SinaShareListener listener = new SinaShareListener();
        // One listener instance serves all six platforms, while data is added separately for only
        // three.
        template.addListener(YtPlatform.PLATFORM_QQ, listener);
        template.addListener(YtPlatform.PLATFORM_QZONE, listener);
        template.addListener(YtPlatform.PLATFORM_RENN, listener);
        template.addListener(YtPlatform.PLATFORM_SINAWEIBO, listener);
        template.addListener(YtPlatform.PLATFORM_TENCENTWEIBO, listener);
        template.addListener(YtPlatform.PLATFORM_WECHATMOMENTS, listener);

        template.addData(YtPlatform.PLATFORM_QQ, data);
        template.addData(YtPlatform.PLATFORM_WECHATMOMENTS, data);
        template.addData(YtPlatform.PLATFORM_MESSAGE, data);
        // 显示分享选择界面
        template.show();
    }

    @Override
    public void onScrollStart() {
        view.scrolling = true;
        for (Object listener : view.scrollListeners) {}
    }

    @Override
    public void onScrollBy(int dx) {
        PagingView.trackMotionScroll(view, dx);
        // The offset is clamped to plus or minus the view height; with a height of 800 and an
        // offset of 950 it becomes 800, and the scroller is stopped so it cannot push further.
        int range = view.getHeight();

        if (view.scrollOffset > range) {
            view.scrollOffset = range;
            view.flinger.scroller.forceFinished(true);
        } else if (view.scrollOffset < -range) {
            view.scrollOffset = -range;
            view.flinger.scroller.forceFinished(true);
        }
    }

    @Override
    public void onScrollEnd() {
        if (view.scrolling) {
            // Listeners are told only if a scroll was flagged as started, and each element is cast
            // to ClickListener3.
            Iterator iterator = view.scrollListeners.iterator();
            while (iterator.hasNext()) {
                ((ClickListener3) iterator.next()).onScroll(view);
            }
            view.scrolling = false;
        }
        // The offset resets to 0 even when no scroll was flagged, and the redraw shows the reset.
        view.scrollOffset = 0;

        view.invalidate();
    }

    @Override
    public void onScrollFling() {
        // A fling needs an offset above 1 in magnitude, so offsets of -1, 0 and 1 are left alone.
        if (Math.abs(view.scrollOffset) > 1) {
            view.flinger.fling(view.scrollOffset, 0);
        }
    }
}
