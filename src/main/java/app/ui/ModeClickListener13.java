package app.ui;

import android.view.View;

/**
 * On any click, switches the panel to mode 13.
 */
final class ModeClickListener13 implements android.view.View.OnClickListener {
    private MemberReviseDetailsActivity panel;

    ModeClickListener13(MemberReviseDetailsActivity panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.setMode(13);
    }
}
