package app.ui;

import android.content.Context;

/**
 * Holder for the lottery draw (LNDLOTCHK) request.
 */
public final class LotteryCheckParams {
    public Context activity = null;
    public String index = null;
    public String productIndex = null;
}
