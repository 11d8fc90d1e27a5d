package app.ui;

import android.content.Context;

/**
 * Holder for the mission check (MISIONCHK) request.
 */
public final class MissionCheckParams {
    public Context activity = null;
    public String index = null;
    public String workType = null;
    public String result = null;
    public String recode = null;
}
