/*
 * Text watcher on RechargeFragment's input that writes the entered number times 100 into
 * pointAmountInput on each change; the other two callbacks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import java.math.BigInteger;

final class MultiplyTextWatcher implements TextWatcher {
    private RechargeFragment fragment = null;

    MultiplyTextWatcher(RechargeFragment rechargeFragment) {
        this.fragment = rechargeFragment;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Empty text is skipped, so clearing the field leaves pointAmountInput with its last
        // value.
        if (!charSequence.toString().equals("") && charSequence.toString() != null) {
            // Mirrors the typed value times 100, so 25 becomes 2500. Text that BigInteger rejects
            // throws NumberFormatException.
            this.fragment.pointAmountInput.setText(new BigInteger(charSequence.toString()).multiply(BigInteger.valueOf(100)).toString());
        }
    }
}
