/*
 * Keeps PointExchangeActivity's pointInput in canonical number form by parsing the typed text as a
 * whole number and writing it back on every change.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigInteger;

final class ExchangeTextWatcher implements TextWatcher {
    private PointExchangeActivity owner;
    ExchangeTextWatcher(PointExchangeActivity owner){
        this.owner = owner;
    }
    @Override
    public final void afterTextChanged(Editable editable) {}
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text is ignored. Parsing and printing again drops leading zeros, so "007" becomes
        // "7". Non-numeric input throws.
        if (s.toString().equals("") || (s.toString() == null));
        else {
            // BigInteger is used rather than long, so a digit string of any length parses without
            // overflow. A leading minus sign is also accepted.
            BigInteger m = new BigInteger(s.toString());
            // Concatenating with "" turns the parsed number back into its plain decimal text.
            owner.pointInput.setText(m + "");
        }

    }
}
