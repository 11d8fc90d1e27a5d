package app.ui;

import android.view.View;

/**
 * On any click, switches the panel to mode 16.
 */
final class ModeClickListener16 implements android.view.View.OnClickListener {
    private MemberReviseDetailsActivity panel;

    ModeClickListener16(MemberReviseDetailsActivity panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.setMode(16);
    }
}
