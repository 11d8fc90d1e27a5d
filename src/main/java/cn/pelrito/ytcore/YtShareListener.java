/*
 * Sets the callback contract for a share: subclasses implement the pre-share, success, error and
 * cancel hooks, and success and error each receive an ErrorInfo.
 */
package cn.pelrito.ytcore;

import android.content.Context;

import cn.pelrito.point.YtPoint;

public abstract class YtShareListener {
    
    /**
     * 分享成功
     * @param errorInfo	处理错误对象
     */
    public abstract void onSuccess(ErrorInfo errorInfo);
    /**
     * 分享失败
     * @param errorInfo 错误信息对象
     */
    public abstract void onError(ErrorInfo errorInfo);
    
	/**
	 * 分享取消
	 */
	public abstract void onCancel();
	
	/**
	 * 分享前事件
	 */
	public abstract void onPreShare();

	/**
	 * 一点统计调用接口
	 */
	public static final void sharePoint(Context act,String type, int id,
			String shareResult, Boolean result, String shareType) {
		// Forwards all six arguments unchanged to YtPoint.sharePoint and adds no logic of its own.
		YtPoint.sharePoint(act, type, id,
				shareResult, result, shareType);

	}
}
