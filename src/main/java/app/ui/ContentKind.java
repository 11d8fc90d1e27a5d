/*
 * Two content kinds: reviews and inquiry.
 */
package app.ui;

public enum ContentKind {
   reviews,
   inquiry;
}
