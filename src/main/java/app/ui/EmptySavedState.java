/*
 * Concrete SavedStateBase without a super state, used as the EMPTY_STATE marker.
 */
package app.ui;

final class EmptySavedState extends SavedStateBase {
    EmptySavedState() {
        super();
    }
}
