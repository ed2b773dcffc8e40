/*
 * Computes time windows for candlestick requests from a period code. The code is a minute count
 * from "5" to "240", or "D", "W" and "M" for 1440, 10080 and 43200 minutes, and any other code
 * counts as one minute. The window helpers span 200 bars of that period and return millisecond
 * timestamps. getStartTime anchors its window on a clock read from a web server's Date header, and
 * the day and week helpers compare times in the local zone.
 */
package com.solvator.basiclib.utils;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

//k线的时间处理
public class KTimeUtil {
	/**
	 * Lower bound for a usable server date. Anything below it, including the 0 that getDate
	 * reports when the header is absent, falls back to the device clock.
	 */
	private static long LIMIT_TIME = 631152000000L;
	private static final long MILLIS_IN_DAY = 1000 * 60 * 60 * 24;

	/**
	 * Returns the start of a 200-bar window ending at time. For "5" the window is 5*60*200 =
	 * 60,000 s, so the result is time minus 60,000,000 ms. An empty stage returns 1, which is not
	 * a real timestamp.
	 */
	public static long getBeforeStage(String stage, long time) {
		if (TextUtils.isEmpty(stage)) {
			return 1;
		}
		long tmpTime = 1;
		switch (stage) {
			case "5":
				tmpTime = 5;
				break;
			case "10":
				tmpTime = 10;
				break;
			case "15":
				tmpTime = 15;
				break;
			case "20":
				tmpTime = 20;
				break;
			case "30":
				tmpTime = 30;
				break;
			case "60":
				tmpTime = 60;
				break;
			case "240":
				tmpTime = 240;
				break;
			case "D":
				tmpTime = 1440;
				break;
			case "W":
				tmpTime = 1440 * 7;
				break;
			case "M":
				tmpTime = 1440 * 30;
				break;
			default:
				break;
		}
		tmpTime = tmpTime * 60 * 200;
		return time - tmpTime * 1000;
	}

	/**
	 * Steps back 1 + times windows. For "60" with times 2, one window is 720,000 s, so the result
	 * is time minus 2,160,000,000 ms.
	 */
	public static long getBeforeStage(String stage, long time, int times) {
		if (TextUtils.isEmpty(stage)) {
			return 1;
		}
		long tmpTime = 1;
		switch (stage) {
			case "5":
				tmpTime = 5;
				break;
			case "10":
				tmpTime = 10;
				break;
			case "15":
				tmpTime = 15;
				break;
			case "20":
				tmpTime = 20;
				break;
			case "30":
				tmpTime = 30;
				break;
			case "60":
				tmpTime = 60;
				break;
			case "240":
				tmpTime = 240;
				break;
			case "D":
				tmpTime = 1440;
				break;
			case "W":
				tmpTime = 1440 * 7;
				break;
			case "M":
				tmpTime = 1440 * 30;
				break;
			default:
				break;
		}
		tmpTime = tmpTime * 60 * 200;
		return time - tmpTime * 1000 - tmpTime * 1000 * times;
	}

	/**
	 * Returns minutes per bar, not a timestamp. There is no empty check here, so a null stage
	 * makes the string switch throw NullPointerException.
	 */
	public static long getBeforeStage(String stage) {

		long tmpTime = 1;
		switch (stage) {
			case "5":
				tmpTime = 5;
				break;
			case "10":
				tmpTime = 10;
				break;
			case "15":
				tmpTime = 15;
				break;
			case "20":
				tmpTime = 20;
				break;
			case "30":
				tmpTime = 30;
				break;
			case "60":
				tmpTime = 60;
				break;
			case "240":
				tmpTime = 240;
				break;
			case "D":
				tmpTime = 1440;
				break;
			case "W":
				tmpTime = 1440 * 7;
				break;
			case "M":
				tmpTime = 1440 * 30;
				break;
			default:
				break;
		}

		return tmpTime;
	}

	public static long getBeforeDayTime(long time) {
		return time - MILLIS_IN_DAY;
	}

	/**
	 * 请求网络
	 */
	private static long getNetTime() {
		// Opens a blocking connection to a fixed address only to read the response's Date header.
		// Any exception is printed and the device clock is used instead.
		URL url = null;// 取得资源对象
		URLConnection uc = null;
		try {
			url = new URL("http://www.baidu.com");
			uc = url.openConnection();// 生成连接对象
			uc.connect(); // 发出连接
			long ld = uc.getDate(); // 取得网站日期时间
			if (ld < LIMIT_TIME) return System.currentTimeMillis();
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(ld);
			return calendar.getTimeInMillis();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (uc instanceof HttpURLConnection) {
				((HttpURLConnection) uc).disconnect();
			}
		}
		return System.currentTimeMillis();

	}

	public static long[] getStartTime(String type, int days, int pageNO) {
		long tmpTime = 1;
		switch (type) {
			case "5":
				tmpTime = 5;
				break;
			case "10":
				tmpTime = 10;
				break;
			case "15":
				tmpTime = 15;
				break;
			case "20":
				tmpTime = 20;
				break;
			case "30":
				tmpTime = 30;
				break;
			case "60":
				tmpTime = 60;
				break;
			case "240":
				tmpTime = 240;
				break;
			case "D":
				tmpTime = 1440;
				break;
			case "W":
				tmpTime = 1440 * 7;
				break;
			case "M":
				tmpTime = 1440 * 30;
				break;
			default:
				break;
		}
		tmpTime = tmpTime * 60 * 200;
		long time = getNetTime();
		// Start is the network time minus days whole days minus pageNO 200-bar windows. For "D",
		// days 0 and pageNO 1, that is 200 days before now; the second element is the network time
		// itself.
		return new long[] {time - days * MILLIS_IN_DAY - tmpTime * 1000 * pageNO, time};
	}

	public static long getTimeForType(String type) {
		long tmpTime = 1;
		switch (type) {
			case "5":
				tmpTime = 5;
				break;
			case "10":
				tmpTime = 10;
				break;
			case "15":
				tmpTime = 15;
				break;
			case "20":
				tmpTime = 20;
				break;
			case "30":
				tmpTime = 30;
				break;
			case "60":
				tmpTime = 60;
				break;
			case "240":
				tmpTime = 240;
				break;
			case "D":
				tmpTime = 1440;
				break;
			case "W":
				tmpTime = 1440 * 7;
				break;
			case "M":
				tmpTime = 1440 * 30;
				break;
			default:
				break;
		}
		// Converts minutes to seconds, so "D" gives 86,400.
		tmpTime = tmpTime * 60;
		return tmpTime;
	}

	public static boolean isSameDay(long time1, long time2) {
		long offset = time1 - time2;
		// Timestamps a full day or more apart can never share a calendar day, so the time-zone
		// step is skipped for them.
		if (offset >= MILLIS_IN_DAY || offset <= -MILLIS_IN_DAY) {
			return false;
		}
		return toDay(time1) == toDay(time2);
	}

	public static boolean isSameWeek(String s, String e) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date startTime = null;
		Date endTime = null;
		try {
			startTime = sdf.parse(s);
			endTime = sdf.parse(e);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		Calendar start = Calendar.getInstance();
		Calendar end = Calendar.getInstance();
		start.setFirstDayOfWeek(Calendar.SUNDAY);
		end.setFirstDayOfWeek(Calendar.SUNDAY);
		start.setTime(startTime);
		end.setTime(endTime);

		int subYear = start.get(Calendar.YEAR) - end.get(Calendar.YEAR);
		if (subYear == 0) {// subYear==0,说明是同一年
			if (start.get(Calendar.WEEK_OF_YEAR) == end.get(Calendar.WEEK_OF_YEAR)) return true;
		} else if (subYear == 1 && end.get(Calendar.MONTH) == 11) {// subYear==1,说明是跨年
			if (start.get(Calendar.WEEK_OF_YEAR) == end.get(Calendar.WEEK_OF_YEAR)) return true;
		} else if (subYear == -1 && start.get(Calendar.MONTH) == 11) {// subYear==-1,说明是跨年
			if (start.get(Calendar.WEEK_OF_YEAR) == end.get(Calendar.WEEK_OF_YEAR)) return true;
		}
		return false;
	}

	public static long toDay(long millis) {
		// Shifts by the default zone's offset at that instant before dividing, so day numbers
		// change at local midnight. With UTC+8, millis 0 becomes 28,800,000 ms, which is day 0.
		return (millis + TimeZone.getDefault().getOffset(millis)) / MILLIS_IN_DAY;
	}

}
