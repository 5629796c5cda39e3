/*
 * Static helpers that turn strings into numbers, booleans and characters with zero-like fallbacks,
 * reformat timestamps between compact digit strings and slash/colon forms, pad byte buffers, hash
 * passwords, hand out a counter, and read files, classpath resources or URLs. Two pieces of shared
 * state exist: one MD5 MessageDigest and an int counter, both set in the static initializer and
 * used only inside synchronized methods. The time helpers chain together: currentTime passes a
 * Calendar to toYYYMMDDHH24MISS, whose 14-digit result normalTimeFormat turns into "yyyy/MM/dd
 * HH:mm:ss", while dbTimeFormat strips separators back to digits.
 */
package com.base.util;

import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JOptionPane;

public class Utils {
	/**
	 * One digest instance is shared by every caller, so cryptoPassword is synchronized to keep
	 * update and digest calls from different threads from mixing.
	 */
	private static MessageDigest md = null;
	private static int sequence;
	
	static {
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
		}
		sequence = 0;
	}

	/**
	 * Instantiates the class through its no-argument constructor; any failure is rethrown as a
	 * plain Exception carrying only the message, so the original exception type and stack trace
	 * are lost.
	 */
	public static Object loadClass(String className) throws Exception {
		if (className == null) {
			throw new Exception("className = null");
		}
		Object o = null;

		try {
			o = Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		return o;
	}

	/**
	 * Returns defValue when str is null or does not parse, e.g. convertInt("12x", 7) gives 7.
	 */
	public static int convertInt(String str, int defValue) {
		if (str == null) {
			return defValue;
		}
		try {
			defValue = Integer.parseInt(str);
		} catch (Exception ex) {
		}
		return defValue;
	}

	/**
	 * Like the other toX parsers, yields zero on null, blank or out-of-range input, e.g.
	 * toByte("200") gives 0 because 200 exceeds 127.
	 */
	public static byte toByte(String val) {
		byte v = 0;
		try {
			v = Byte.parseByte(val);
		} catch (Exception e) {
		}
		return v;
	}

	public static int toInt(String val) {
		int v = 0;
		try {
			v = Integer.parseInt(val);
		} catch (Exception e) {
		}
		return v;
	}

	public static short toShort(String val) {
		short v = 0;
		try {
			v = Short.parseShort(val);
		} catch (Exception e) {
		}
		return v;
	}

	public static long toLong(String val) {
		long v = 0;
		try {
			v = Long.parseLong(val);
		} catch (Exception e) {
		}
		return v;
	}

	public static float toFloat(String val) {
		float v = 0;
		try {
			v = Float.parseFloat(val);
		} catch (Exception e) {
		}
		return v;
	}

	public static double toDouble(String val) {
		double v = 0;
		try {
			v = Double.parseDouble(val);
		} catch (Exception e) {
		}
		return v;
	}

	/**
	 * Boolean.valueOf does not throw; only "true" in any letter case gives true.
	 */
	public static boolean toBoolean(String val) {
		boolean v = false;
		try {
			v = Boolean.valueOf(val);
		} catch (Exception e) {
		}
		return v;
	}

	/**
	 * Boxed variants fall back to a zero-valued object instead of returning null.
	 */
	public static Integer toIntObject(String val) {
		Integer retObject = null;

		try {
			retObject = Integer.valueOf(val);
		} catch (Exception e) {
			retObject = new Integer(0);
		}
		return retObject;
	}

	public static Long toLongObject(String val) {
		Long retObject = null;

		try {
			retObject = Long.valueOf(val);
		} catch (Exception e) {
			retObject = new Long(0);
		}
		return retObject;
	}

	public static Short toShortObject(String val) {
		Short retObject = null;

		try {
			retObject = Short.valueOf(val);
		} catch (Exception e) {
			retObject = new Short((short) 0);
		}
		return retObject;
	}

	public static Byte toByteObject(String val) {
		Byte retObject = null;

		try {
			retObject = Byte.valueOf(val);
		} catch (Exception e) {
			retObject = new Byte((byte) 0);
		}
		return retObject;
	}

	public static Float toFloatObject(String val) {
		Float retObject = null;

		try {
			retObject = Float.valueOf(val);
		} catch (Exception e) {
			retObject = new Float(0);
		}
		return retObject;
	}

	public static Double toDoubleObject(String val) {
		Double retObject = null;

		try {
			retObject = Double.valueOf(val);
		} catch (Exception e) {
			retObject = new Double(0);
		}
		return retObject;
	}

	public static Boolean toBooleanObject(String val) {
		Boolean retObject = null;

		try {
			retObject = Boolean.valueOf(val);
		} catch (Exception e) {
			retObject = new Boolean(false);
		}
		return retObject;
	}
	
	/**
	 * Takes only the first character; null or empty input gives a space.
	 */
	public static Character toCharacterObject(String val) {
        Character retObject = null;

        try {
        	retObject = new Character(val.charAt(0));
        } catch (Exception e) {
        	retObject = new Character(' ');
        }
        return retObject;
	}

	public static synchronized String cryptoPassword(String pwd) {
		
		// digest() resets the shared digest, so each call hashes only this password; bytes come
		// from the platform default charset.
		md.update(pwd.getBytes());
		byte[] raw = md.digest();
		return java.util.Base64.getEncoder().encodeToString(raw);
	} // end of cryptoPassword()
	
	
	public static synchronized int nextSequence()
	{
		// The first call returns 1; when the counter reaches Integer.MAX_VALUE the modulo makes
		// the result 0.
		return (++sequence) % Integer.MAX_VALUE;
	}

	/**
	 * An empty string passes as a number, and no sign or decimal point is accepted;
	 * Character.isDigit also accepts non-ASCII digits.
	 */
	public static boolean checkNumber(String val) {
		if (val == null) {
			return false;
		}
		for (int i = 0; i < val.length(); i++) {
			if (!Character.isDigit(val.charAt(i))) {
				return false;
			}
		}
		return true;

	}

	/**
	 * A filesystem path wins; otherwise the name is looked up as a classpath resource from the
	 * root by prefixing "/". The caller must close the returned stream.
	 */
	public static InputStream openInputStream(String file) throws Exception {
		InputStream is = null;
		try {
			File target = new File(file);
			if (target.exists()) {
				is = new FileInputStream(file);
			} else {
				is = Utils.class.getResourceAsStream("/" + file);
			}
			if (is == null) {
				throw new Exception("XOR \ufffd\ufffd\ufffd\u033a\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02bd\ufffd\ufffd\u03f4\ufffd");
			}
			return is;
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Seconds become an optional day count plus HH:MM:SS, e.g. 90061 gives 1 day and "01:01:01";
	 * zero returns "0" rather than "00:00:00".
	 */
	public static String timeFormat(int time) {
		if (time == 0) {
			return "0";
		}

		StringBuffer format = new StringBuffer();
		int d = time / (24 * 60 * 60);
		int h = (time % (24 * 60 * 60)) / (60 * 60);
		int m = (time % (60 * 60)) / 60;
		int s = time % 60;

		if (d > 0) {
			format.append(d).append("\ufffd\ufffd ");
		}
		if (h < 10) {
			format.append("0");
		}
		format.append(h).append(":");
		if (m < 10) {
			format.append("0");
		}
		format.append(m).append(":");
		if (s < 10) {
			format.append("0");
		}
		format.append(s);
		return format.toString();
	}

	public static String normalTimeFormat(String time) {
		if (time == null) {
			return "";
		}
		String ret = null;

		// "20020623101112" becomes "2002/06/23 10:11:12" and an 8-digit date gives only
		// "yyyy/MM/dd"; any other length is returned unchanged.
		if (time.length() == 14) {
			ret = time.substring(0, 4) + "/" + time.substring(4, 6) + "/" + time.substring(6, 8) + " "
					+ time.substring(8, 10) + ":" + time.substring(10, 12) + ":" + time.substring(12);
		} else if (time.length() == 8) {
			ret = time.substring(0, 4) + "/" + time.substring(4, 6) + "/" + time.substring(6, 8);
		} else {
			return time;
		}
		return ret;
	}

	/**
	 * Inverse of normalTimeFormat for the database layout, so "2002-06-23 10:11:12" becomes
	 * "20020623101112"; time must not be null.
	 */
	public static String dbTimeFormat(String time) {
		/*
		 * 2002-06-23 10:11:12
		 * 0123456789012345678
		 */
		String ret = null;

		if (time.length() != 19) {
			return time;
		}

		ret = time.substring(0, 4) + time.substring(5, 7) + time.substring(8, 10) + time.substring(11, 13)
				+ time.substring(14, 16) + time.substring(17);
		return ret;
	}

	/**
	 * The modal dialog shows only the exception message, not the stack trace.
	 */
	public static void showException(java.awt.Component parent, Throwable e) {
		StringWriter msg = null;

		try {
			msg = new StringWriter();
			e.printStackTrace(new PrintWriter(msg));
			JOptionPane.showMessageDialog(parent, e.getMessage(), "\ufffd\ufffd\ufffd\ufffd", JOptionPane.ERROR_MESSAGE);
			msg = null;
		} catch (Exception e1) {
			msg = null;
		} finally {
			msg = null;
		}

	}

	public static String timeFormat(Calendar c) {
		StringBuffer str = new StringBuffer();
		int v = c.get(Calendar.YEAR);

		str.append(v).append("/");
		// Calendar.MONTH counts from 0, hence the +1.
		v = c.get(Calendar.MONTH) + 1;
		if (v < 10) {
			str.append("0");
		}
		str.append(v).append("/");
		v = c.get(Calendar.DATE);
		if (v < 10) {
			str.append("0");
		}
		str.append(v).append(" ");

		v = c.get(Calendar.HOUR_OF_DAY);
		if (v < 10) {
			str.append("0");
		}
		str.append(v).append(":");
		v = c.get(Calendar.MINUTE);
		if (v < 10) {
			str.append("0");
		}
		str.append(v).append(":");

		v = c.get(Calendar.SECOND);
		if (v < 10) {
			str.append("0");
		}
		str.append(v);
		return str.toString();
	}

	/**
	 * Same fields and zero padding as timeFormat(Calendar) but with no separators, giving 14
	 * characters for four-digit years.
	 */
	public static String toYYYMMDDHH24MISS(Calendar c) {
		StringBuffer str = new StringBuffer();
		int v = c.get(Calendar.YEAR);

		str.append(v);
		v = c.get(Calendar.MONTH) + 1;
		if (v < 10) {
			str.append("0");
		}
		str.append(v);
		v = c.get(Calendar.DATE);
		if (v < 10) {
			str.append("0");
		}
		str.append(v);

		v = c.get(Calendar.HOUR_OF_DAY);
		if (v < 10) {
			str.append("0");
		}
		str.append(v);
		v = c.get(Calendar.MINUTE);
		if (v < 10) {
			str.append("0");
		}
		str.append(v);

		v = c.get(Calendar.SECOND);
		if (v < 10) {
			str.append("0");
		}
		str.append(v);
		return str.toString();
	}

	public static String currentTime() {
		Calendar c = Calendar.getInstance();
		return toYYYMMDDHH24MISS(c);
	}

	/**
	 * Each element is cast to String, so any other element type throws ClassCastException.
	 */
	public static String[] vectorToString(Vector v) {
		if (v == null) {
			return new String[0];
		}
		String[] sv = new String[v.size()];
		for (int i = 0; i < sv.length; i++) {
			sv[i] = (String) v.elementAt(i);
		}
		return sv;
	}

	public static int fillSpace(byte[] fillBuffer, String data, int len) {
		return _fill(fillBuffer, data, len, (byte) 32);
	}

	public static int fillZero(byte[] fillBuffer, String data, int len) {
		return _fill(fillBuffer, data, len, (byte) 0);
	}

	/**
	 * Copies all bytes of data to index 0, then pads up to len with filler, e.g. len 5 and "ab"
	 * gives 'a','b' and three fillers, returning 5. If data is longer than len, every byte is
	 * still copied and its length is returned, so the buffer must hold the larger of the two.
	 */
	public static int _fill(byte[] fillBuffer, String data, int len, byte filler) {
		if (fillBuffer == null || len < 0) {
			return 0;
		}

		if (data == null) {
			data = "";
		}

		int copyLen = 0;
		if (data != null) {
			byte[] dataSrc = data.getBytes();
			copyLen = dataSrc.length;
			System.arraycopy(dataSrc, 0, fillBuffer, 0, copyLen);
		}
		int remain = len - copyLen;
		if (remain > 0) {
			for (int i = 0; i < remain; i++) {
				fillBuffer[copyLen + i] = filler;
			}
		}

		return (len > copyLen) ? len : copyLen;
	}

	public static String getExtension(File f) {
		String ext = null;
		String s = f.getName();
		int i = s.lastIndexOf('.');

		// Returns null when there is no dot, the dot is the first character (as in ".profile"), or
		// the name ends with a dot.
		if (i > 0 && i < s.length() - 1) {
			ext = s.substring(i + 1).toLowerCase();
		}
		return ext;
	}

	/**
	 * Reads the whole response into memory in 1 KB chunks; errors are printed and whatever was
	 * read so far, possibly an empty string, is returned, decoded with the default charset.
	 */
	public static String readRemoteFile(String url)
	{
		InputStream in = null;
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte buffer[] = new byte[1024];
		int byteRead = 0;
		try {
			URL u = new URL(url);
			in = u.openConnection().getInputStream();
			while (true) {
				byteRead = in.read(buffer);
				if (byteRead == -1) break;
				bo.write(buffer, 0, byteRead);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (Exception ex) {
			}
		}
		return bo.toString();
	}
	
	
}
