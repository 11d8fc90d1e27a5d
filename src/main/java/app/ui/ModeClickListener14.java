package app.ui;

import android.view.View;

/**
 * On any click, switches the panel to mode 14.
 */
final class ModeClickListener14 implements android.view.View.OnClickListener {
    private MemberReviseDetailsActivity panel;

    ModeClickListener14(MemberReviseDetailsActivity panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.setMode(14);
    }
}
