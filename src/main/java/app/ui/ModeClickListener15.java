package app.ui;

import android.view.View;

/**
 * On any click, switches the panel to mode 15.
 */
final class ModeClickListener15 implements android.view.View.OnClickListener {
    private MemberReviseDetailsActivity panel;

    ModeClickListener15(MemberReviseDetailsActivity panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.setMode(15);
    }
}
