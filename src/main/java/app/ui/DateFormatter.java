/*
 * Static helpers reformat date and number strings with SimpleDateFormat or String.format in the
 * default locale, and mostly return the input unchanged when it cannot be parsed. The instance
 * side only runs startTask. It closes any open LockScreen and starts a ScreenLoadTask with the
 * context given to the constructor, keeping that task in task.
 */
package app.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.FragmentActivity;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.lock.screen_pager.LockScreen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {

	public ScreenLoadTask task;
	public Context context;

	public DateFormatter(Context context) {
		this.context = context;
	}

	public DateFormatter()
	{
		
	}

	/**
	 * The LockScreen is finished and removed from the activity manager first, so it is no longer
	 * tracked once the new task starts.
	 */
	public void startTask(String nowtimes) {
		if (LockScreen.instance != null) {
			LockScreen.instance.finish();
			ActivityManager.InstanceHolder.instance.removeActivity(LockScreen.instance);
		}
		task = new ScreenLoadTask(this.context, new ScreenSaveTask(
				this, nowtimes),
				new NoOpFormatterRunnable(this));
		new TaskExecutorCompat();
		AsyncTask runner = task;
		// Run on the shared thread pool where the platform supports it
		if (Build.VERSION.SDK_INT >= 11) {
			runner.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
			// Returning here stops execute below from starting the same task a second time, which
			// AsyncTask rejects.
			return;
		}
		runner.execute();
	}

	// Returns null for null, empty or whitespace-only input
	public static String trimToNull(String src) {
		boolean blank = true;
		if (src != null) {
			for (int i = 0; i < src.length(); i++) {
				if (!Character.isWhitespace(src.charAt(i))) {
					blank = false;
					break;
				}
			}
		}
		if (blank) {
			return null;
		}
		// Only non-null text that holds a non-whitespace character reaches here.
		return (src == null) ? null : src.trim();
	}

	/**
	 * The first three slash-separated parts fill list_dday. With fewer parts the index throws, and
	 * the text is returned with its slashes turned into spaces. A null src falls through both
	 * catches and returns null.
	 */
	public static String formatDday(FragmentActivity activity, String src) {
		try {
			String[] dates = src.split("/");
			String formatString = activity
					.getString(R.string.list_dday);
			return String.format(formatString, dates[0], dates[1], dates[2]);
		} catch (Exception e) {
			try {
				return src.replaceAll("/", " ");
			} catch (Exception e1) {
				return src;
			}
		}
	}

	/**
	 * Tries yyyy-MM-dd first, then yyyyMMddHHmmss, and prints yyyy-MM-dd. Parsing is lenient by
	 * default, so an out-of-range month rolls into the next year instead of failing.
	 */
	public static String toIsoDate(String src) {
		try {
			SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd",
					Locale.getDefault());
			Date date = inputFormat.parse(src);
			SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd",
					Locale.getDefault());
			return outputFormat.format(date);
		} catch (ParseException e) {
			try {
				SimpleDateFormat inputFormat = new SimpleDateFormat(
						"yyyyMMddHHmmss", Locale.getDefault());
				Date date = inputFormat.parse(src);
				SimpleDateFormat outputFormat = new SimpleDateFormat(
						"yyyy-MM-dd", Locale.getDefault());
				return outputFormat.format(date);
			} catch (Exception e2) {
				return src;
			}

		}
	}
	
	/**
	 * Accepts yyyyMMddHHmm and drops the time; on a ParseException src is returned.
	 */
	public static String compactToDate(String src) {
		try {
			SimpleDateFormat inputFormat = new SimpleDateFormat(
					"yyyyMMddHHmm", Locale.getDefault());
			Date date = inputFormat.parse(src);
			SimpleDateFormat outputFormat = new SimpleDateFormat(
					"yyyy-MM-dd", Locale.getDefault());
			return outputFormat.format(date);
		} catch (ParseException e) {
			return src;
		}
	}

	/**
	 * Prints the month as two digits, so a month written as 3 comes back as 03. extractDay does
	 * the same for the day.
	 */
	public static String extractMonth(String src) {
		try {
			SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd",
					Locale.getDefault());
			Date date = inputFormat.parse(src);
			SimpleDateFormat outputFormat = new SimpleDateFormat("MM",
					Locale.getDefault());
			return outputFormat.format(date);
		} catch (ParseException e) {
			return src;
		}
	}

	public static String extractDay(String src) {
		try {
			SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd",
					Locale.getDefault());
			Date date = inputFormat.parse(src);
			SimpleDateFormat outputFormat = new SimpleDateFormat("dd",
					Locale.getDefault());
			return outputFormat.format(date);
		} catch (ParseException e) {
		}
		return src;
	}

	/**
	 * Parsing and printing use the same pattern, so this only normalizes, for example by
	 * zero-padding single-digit fields.
	 */
	public static String toDateTimeMinutes(String src) {
		try {
			SimpleDateFormat inputFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm", Locale.getDefault());
			Date date = inputFormat.parse(src);
			SimpleDateFormat outputFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm", Locale.getDefault());
			return outputFormat.format(date);
		} catch (ParseException e) {
		}
		return src;
	}

	public static String extractTime(String src) {
		try {
			SimpleDateFormat inputFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm", Locale.getDefault());
			Date date = inputFormat.parse(src);
			SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm",
					Locale.getDefault());
			return outputFormat.format(date);
		} catch (ParseException e) {
		}
		return src;
	}

	/**
	 * Cuts by position without checking for digits. Text past index 8 is dropped, and null or
	 * fewer than eight characters returns src.
	 */
	public static String formatCompactDate(String src) {
		try {
			String year = src.substring(0, 4);
			String month = src.substring(4, 6);
			String day = src.substring(6, 8);
			StringBuilder builder = new StringBuilder();
			builder.append(year).append("-").append(month).append("-")
					.append(day);
			return builder.toString();
		} catch (Exception e) {
		}
		return src;
	}

	/**
	 * The grouping flag inserts the locale's separator, and trim drops the width-3 padding:
	 * 1234567 gives 1,234,567 in an English locale, and 5 gives 5.
	 */
	public static String formatThousands(int src) {
		try {
			return String.format(Locale.getDefault(), "%,3d", src).trim();
		} catch (Exception e) {
			try {
				return Integer.toString(src);
			} catch (Exception e1) {
				return String.valueOf(src);
			}
		}
	}

	public static String formatThousandsLong(long src) {
		try {
			return String.format(Locale.getDefault(), "%,3d", src).trim();
		} catch (Exception e) {
			try {
				return Long.toString(src);
			} catch (Exception e1) {
				return String.valueOf(src);
			}
		}
	}

	/**
	 * Null or empty counts as 0. Text that is not an int, such as 1.5, is returned unchanged.
	 */
	public static String formatThousandsText(String src) {
		if (src == null || src.isEmpty()) {
			src = "0";
		}
		try {
			return String.format(Locale.getDefault(), "%,3d",
					Integer.parseInt(src)).trim();
		} catch (Exception e) {
			return src;
		}
	}

	/**
	 * Null or empty gives 1 and unparsable text is returned as is. Integer.MAX_VALUE wraps to
	 * Integer.MIN_VALUE.
	 */
	public static String incrementNumber(String src) {
		if (src == null || src.isEmpty()) {
			src = "0";
		}
		try {
			return Integer.toString(Integer.parseInt(src) + 1).trim();
		} catch (Exception e) {
			return src;
		}
	}
}
