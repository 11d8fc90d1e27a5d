/*
 * Gives each thread its own LocalNotifier.FormatHolder, created on that thread's first get.
 */
package app.ui;

final class FormatThreadLocal extends ThreadLocal<LocalNotifier.FormatHolder>
{
	@Override protected LocalNotifier.FormatHolder initialValue() { return new LocalNotifier.FormatHolder(); }
}
