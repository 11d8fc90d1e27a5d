package app.ui;

/**
 * Made by DateFormatter.startTask before it picks the executor itself; it has no members.
 */
final class TaskExecutorCompat {
}
