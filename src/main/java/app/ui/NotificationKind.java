package app.ui;

/**
 * What a local "saved" notification reports: points (shown as "<n>p") or cache (shown as "<n>c").
 */
public enum NotificationKind {
	Bubble_Point,
	Bubble_Cache
}
