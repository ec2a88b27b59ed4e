/*
 * Turns epoch milliseconds and Date values into text using the device's default time zone, and
 * builds relative labels for recent timestamps. Two DateFormat constants are shared across calls,
 * while the other methods create a new SimpleDateFormat per call. Today and yesterday are found by
 * truncating the current time to local midnight through a format-then-parse round trip.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间-日期 转换类
 */
public class TimeUtils {

	private static final DateFormat DEFAULT_FORMAT
			= new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	private static final DateFormat MILLIS_FORMAT
			= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

	/**
	 * Formats millis as yyyy-MM-dd HH:mm:ss through the shared MILLIS_FORMAT.
	 */
	public static String string2mills(long millis) {
		return millis2String(millis, MILLIS_FORMAT);
	}

	/**
	 * 毫秒格式化时间
	 *
	 * @param millis
	 * @param format
	 * @return
	 */
	public static String millis2String(long millis, DateFormat format) {
		// The caller's format decides the pattern and the time zone used.
		return format.format(new Date(millis));
	}

	/**
	 * 格式化时间
	 *
	 * @param date
	 * @param format
	 * @return
	 */
	public static String date2String(Date date, DateFormat format) {
		return format.format(date);
	}

	/**
	 * date转毫秒
	 *
	 * @param date
	 * @return
	 */
	public static long date2Millis(Date date) {
		return date.getTime();
	}


	//时间截转成字符串2017-09-19 15:22:07
    public static String timeStampToyyMMDDHHmmss(long timeStamp) {
        String date = "";
        // Same pattern as MILLIS_FORMAT, but with a fresh formatter per call; on any exception ""
        // is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            date = sdf.format(new Date(timeStamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    //2017/09/19格式时间
    public static String timeStampToyyMMDDPian(long timeStamp) {
        String date = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        try {
            date = sdf.format(new Date(timeStamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

	private static boolean isYesterday(long timestamp){
		boolean b = false ;

		try {
			SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");
			// Formatting now as yyyy-MM-dd and parsing it back drops the time, giving local
			// midnight today; e.g. 15:22 becomes 00:00 of the same day.
			Date curDate = curFormater.parse(curFormater.format(new Date()));
			// Yesterday is the 24 hours just before that midnight, with the start included and
			// midnight excluded.
			if(timestamp < curDate.getTime()&&timestamp >= curDate.getTime()-24*60*60*1000){
				b = true ;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return b ;
	}

	private static boolean isToday(long timestamp){
		boolean b = false ;

		try {
			SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");
			Date curDate = curFormater.parse(curFormater.format(new Date()));
			// Today runs from midnight, included, to 24 hours later, excluded.
			if(timestamp >= curDate.getTime()&&timestamp < curDate.getTime()+24*60*60*1000){
				b = true ;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return b ;
	}

	public static String getTransTime2(long timestamp,long paynowTime) {

		Date date = new Date(timestamp);
		Date paynowDate = new Date(paynowTime);

		Calendar c_otherPayNow = Calendar.getInstance();
		Calendar c_now = Calendar.getInstance();

		c_otherPayNow.setTime(paynowDate);
		c_otherPayNow.set(Calendar.HOUR_OF_DAY, 0);
		c_otherPayNow.set(Calendar.MINUTE, 0);
		c_otherPayNow.set(Calendar.SECOND, 0);

		c_now.setTime(date);
		c_now.set(Calendar.HOUR_OF_DAY, 0);
		c_now.set(Calendar.MINUTE, 0);
		c_now.set(Calendar.SECOND, 0);

		int compareToPayNowAndNow = c_now.compareTo(c_otherPayNow);
		// Today and yesterday are judged against the current device clock; e.g. a timestamp at
		// 23:50 on the previous day gives "昨天 23:50".
		if (isToday(timestamp)) {
			SimpleDateFormat yearFormat = new SimpleDateFormat("HH:mm");
			return "今天 " + yearFormat.format(date);
		} else if (isYesterday(timestamp)) {
			SimpleDateFormat yearFormat = new SimpleDateFormat("HH:mm");
			return "昨天 " + yearFormat.format(date);
		} else {
			// Everything else, whether older or from tomorrow onward, gets the full date with year
			// and minutes.
			SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
			return yearFormat.format(date);
		}
	}
}
