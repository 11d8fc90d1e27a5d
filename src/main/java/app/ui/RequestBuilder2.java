/*
 * Mutable holder for a context, a message and a code; the code starts as "0000" while the other
 * two start null.
 */
package app.ui;

import android.content.Context;

public final class RequestBuilder2
{
        public String code;
        public Context owner;
        public String message;

        public RequestBuilder2() {
                this.owner = null;
                this.code = "0000";
                this.message = null;
        }
}
