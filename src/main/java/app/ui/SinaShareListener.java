/*
 * Share callback that logs the error message on both error and success, and ignores cancel and
 * pre-share; shareApp registers it for every platform.
 */
package app.ui;

import cn.pelrito.point.YtLog;
import cn.pelrito.ytcore.ErrorInfo;
import cn.pelrito.ytcore.YtShareListener;

public final class SinaShareListener extends YtShareListener {

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        YtLog.i("sina share onError", errorInfo.getErrorMessage());
    }

    @Override
    public void onPreShare() {
    }

    @Override
    public void onSuccess(ErrorInfo errorInfo) {
        YtLog.i("sina share onSuccess", errorInfo.getErrorMessage());
    }
}
