/*
 * Static text helpers: placing drawables inside a SpannableString, Java-serialization round trips,
 * URL encoding, width counting, truncation and splitting where any char above 127 counts double,
 * GBK-byte truncation, and KMP substring search. subStr relies on trimGBK to turn a byte budget
 * into a char count. match repeatedly calls indexOf_KMP, which builds its failure table with
 * next_KMP. The only shared state is the two comparator instances used by the sort methods.
 */
package com.sina.news.article.util;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleTextUtils {

	public static SpannableString addDrawableAfterStr(String str, Drawable drawable,
			int verticalAlignment) {
		if (null == str || null == drawable)
			return null;
		// Sets the bounds on the caller's drawable itself, sizing it to its intrinsic width and
		// height.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		// Two spaces are appended: the image covers the first one (index str.length()), and the
		// second stays plain text after it.
		String stringSpace = str + "  ";
		SpannableString spannableString = new SpannableString(stringSpace);
		spannableString.setSpan(new ImageSpan(drawable, verticalAlignment),
				str.length(), str.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	public static SpannableString getImgSpannableStr(String text, String toReplaceString, Drawable drawable) {
		if (null == text || null == toReplaceString || null == drawable)
			return null;
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		SpannableString spannableString = new SpannableString(text);
		ImageSpan imgSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
		// Only the first occurrence of toReplaceString is covered by the image.
		int start = text.indexOf(toReplaceString);
		spannableString.setSpan(imgSpan, start, start + toReplaceString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * Reverses objectToByte with Java serialization. Any failure, including a missing class, is
	 * printed and gives null.
	 */
	public static Object byteToObject(byte[] bytes) {
		if(bytes == null)
			return null;
		Object object = null;
		ByteArrayInputStream in = null;
		ObjectInputStream oin = null;
		try {
			in = new ByteArrayInputStream(bytes);
			oin = new ObjectInputStream(in);
			object = oin.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (oin != null) {
					oin.close();
				}
			} catch (IOException e) {
			}
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
		}
		return object;
	}

	/**
	 * Writes obj with ObjectOutputStream, so obj and everything it references must be
	 * Serializable, otherwise null is returned.
	 */
	public static byte[] objectToByte(Object obj){
		if(obj == null)
			return null;
		byte[] bytes = null;
		ByteArrayOutputStream out = null;
		ObjectOutputStream oout = null;
		try {
			out = new ByteArrayOutputStream();
			oout = new ObjectOutputStream(out);
			oout.writeObject(obj);
			bytes = out.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				if(oout != null){
					oout.close();
				}
			} catch (IOException e) {
			}
			try {
				if(out != null){
					out.close();
				}
			} catch (IOException e) {
			}
		}
		return bytes;
	}

	public static String encodeStr(String str, String encode) {
		// A null or empty input gives "" rather than null.
		if (isEmpty(str))
			return "";
		String encodedString = str;
		try {
			encodedString = URLEncoder.encode(str, encode);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return encodedString;
	}

	public static float getCharNum(String str) {
		float charNum = 0;
		if (str != null) {
			int len = str.length();
			char[] charArray = new char[len];
			str.getChars(0, len, charArray, 0);
			for (int i = 0; i < len; i++) {
				// Width unit: an ASCII char counts 0.5 and any other char counts 1, so "ab中" gives
				// 2.0.
				charNum += charArray[i] > 127 ? 1 : 0.5F;
			}
		}
		return charNum;
	}

	public static boolean equalsNotBlank(CharSequence a, CharSequence b){
		// Two blank or null values count as not equal, even though they are identical.
		if(!isEmptyOrBlank(a) && !isEmptyOrBlank(b)){
			return TextUtils.equals(a, b);
		}
		return false;
	}

	public static String fiterHtmlTag(String inputString, String tagName) {
		// Only opening tags with whitespace after the name are matched, so "<p class=x>" is
		// removed but "<p>" and "</p>" are kept. tagName goes into the regex unescaped.
		String regxpForTag = "<\\s*" + tagName + "\\s+([^>]*)\\s*>";
		Pattern patternForTag = Pattern.compile(regxpForTag);
		Matcher matcherForTag = patternForTag.matcher(inputString);
		StringBuffer sb = new StringBuffer();
		boolean result = matcherForTag.find();
		while (result) {
			matcherForTag.appendReplacement(sb, "");
			result = matcherForTag.find();
		}
		matcherForTag.appendTail(sb);
		return sb.toString();
	}

	/**按第二个参数长度截字符串，一个汉字占2字节**/
	public static String getSubStr(String str, int lenght) {
		// Example with lenght 3 and "ab中": a→1, b→2, 中→4 > 3, so the result is "ab". A null str is
		// returned as null.
		if (str != null) {
			int len = str.length();
			char[] strCharArray = new char[len];
			str.getChars(0, len, strCharArray, 0);
			int byteCount = 0; // 字节计数
			for (int i = 0; i < len; i++) {
				if (strCharArray[i] > 127) {
					byteCount += 2;
				} else {
					byteCount++;
				}
				if (byteCount > lenght) {
					return new String(strCharArray, 0, i);
				}
			}
		}
		return str;
	}

	/**
	 * 返回GBK字节数组前bytesLength个字节中完整字符的个数(双字节字符计为1个,被截断的半个汉字不计).
	 * 若数组长度小于bytesLength,则直接返回数组长度.
	 */
	public static int trimGBK(byte[] buf, int bytesLength) {
		// A buffer shorter than the budget returns its full byte length, which equals the char
		// count only for single-byte text.
		if (buf.length < bytesLength) {
			return buf.length;
		}
		int count = 0; // 完整字符计数
		int n = 0; // GBK双字节字符：1
		for (int i = 0; i < bytesLength; i++) {
			// A negative byte opens a double-byte char. It is counted only when its second byte is
			// also inside the budget, so a trailing half char is dropped.
			if (buf[i] < 0 && n == 0) { // 1为半个汉字
				n = 1;
			} else {
				count++;
				n = 0;
			}
		}

		return count;
	}

	public static String subStr(String source, int bytesLength) {
		byte[] bytes;
		try {
			if (source != null) {
				bytes = source.getBytes("GBK");
				// Example: "ab中文" encodes to 6 GBK bytes; with bytesLength 3 the result is 2,
				// because the half char at byte 3 is dropped.
				bytesLength = trimGBK(bytes, bytesLength); // 按GBK字节长度换算为字符个数
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// If source was null, bytesLength is never converted from bytes to chars.
		source = source != null ? source : "";
		if (source.length() > bytesLength) {
			int subLength = 0;
			StringBuilder stringBuilder = new StringBuilder(bytesLength);
			for (int i = 0; i < source.length(); i++) {
				char ch = source.charAt(i);
				subLength++;
				if (subLength > bytesLength) {
					break;
				}
				stringBuilder.append(ch);
			}
			// Continuing the example, "ab中文" becomes "ab...". The "..." is added only when text
			// was actually cut.
			return stringBuilder.append("...").toString();
		} else {
			return source;
		}
	}

	public static ArrayList<Integer> match(String src, String matchStr) {
		// Returns null, not an empty list, when either string is null or blank. This also keeps an
		// empty pattern away from indexOf_KMP.
		if (isEmptyOrBlank(matchStr) || isEmptyOrBlank(src))
			return null;
		ArrayList<Integer> posVector = new ArrayList<Integer>();
		int pos = 0;
		int i = 0;
		int len = matchStr.length();
		char[] arraySrc = src.toCharArray();
		char[] arrayDest = matchStr.toCharArray();
		while (pos >= 0) {
			pos = indexOf_KMP(arraySrc, arrayDest, i);
			if (pos >= 0) {
				posVector.add(pos);
				// The search resumes after the whole match, so matches do not overlap: "aaaa" with
				// "aa" gives [0, 2].
				i = pos + len;
			}
		}

		return posVector;
	}

	public static List<String> sort(List<String> list) {
		// Sorts in place and returns the same list.
		Collections.sort(list, stringComparator);
		return list;
	}

	public static List<String> sortIgnoreCase(List<String> list) {
		Collections.sort(list, stringComparatorIgnoreCase);
		return list;
	}

	public static String[] sort(String[] list) {
		Arrays.sort(list, stringComparator);
		return list;
	}

	public static String[] sortIgnoreCase(String[] list) {
		Arrays.sort(list, stringComparatorIgnoreCase);
		return list;
	}

	public static String join(List<String> list, String target) {
		StringBuilder builder = new StringBuilder(128);
		if (list == null || list.size() == 0 || target == null)
			return builder.toString();
		for (String str : list) {
			if (builder.length() > 0) {
				builder.append(target);
			}

			builder.append(str);
		}
		return builder.toString();
	}

	public static String[] trim(String[] array) {
		// Trims in place. Each element must be non-null.
		for (int i = 0, size = array.length; i < size; i++)
			array[i] = array[i].trim();
		return array;
	}

	public static int showCharNum(String str, char c) {
		int count = 0;
		if (!isEmpty(str))
			for (char ch : str.toCharArray()) if (c == ch) count++;
		return count;
	}

	public static String showControlCharacters(String string) {
		// A null string throws here.
		char[] chr = string.toCharArray();
		StringBuilder builder = new StringBuilder(string.length());
		for (int i = 0, size = chr.length; i < size; i++) {
			if (chr[i] != 127 && (chr[i] < 0 || chr[i] > 32)) {
				builder.append("[");
				builder.append(chr[i]);
				builder.append("]");
			} else {
				builder.append("[\\u");
				builder.append((int)chr[i]);
				builder.append("]");
			}

		}
		return builder.toString();
	}

	public static boolean isEmpty(CharSequence s) {
		return s == null || s.toString().length() == 0;
	}

	public static boolean isEmptyOrBlank(CharSequence s){
		return isEmpty(s) || s.toString().trim().length() == 0;
	}

	/**
	 * Knuth-Morris-Pratt字符串查找算法,从st处开始查找sub,返回其在string中的起始位置,找不到返回-1
	 */
	public static int indexOf_KMP(char[] string, char[] sub, int st) {
		// sub must be non-empty, because next_KMP writes next[0].
		int[] next = next_KMP(sub);
		int locf = st;
		int loc = 0;
		int stop = string.length - 1;
		int stoploc = sub.length - 1;

		while (locf <= stop && loc <= stoploc) {
			// A loc of -1 comes from next[0] and means nothing in the pattern matches here, so the
			// text position moves on and loc restarts at 0.
			if (loc == -1 || string[locf] == sub[loc]) {
				locf++;
				loc++;
			} else {
				loc = next[loc];
			}
		}
		// Only a full pass through the pattern counts as found. The start is then the end position
		// minus the pattern length.
		if (loc < sub.length) {
			return -1;
		} else {
			return locf - sub.length;
		}
	}

	private static int[] next_KMP(char[] T) {
		int[] next = new int[T.length];
		int i = 0;
		int j = -1;
		// next[i] is the pattern index to retry after a mismatch at i. -1 means advance in the
		// text instead.
		next[0] = -1;
		while (i < T.length - 1) {
			if (j == -1 || T[i] == T[j]) {
				i++;
				j++;
				// If the char after the shorter border is the same one that just failed, retrying
				// it would fail again, so the next entry is reused.
				if (T[i] != T[j])
					next[i] = j;
				else
					next[i] = next[j];
			} else {
				j = next[j];
			}
		}
		return next;
	}

	/**
	 * String Comparater
	 */
	private static StringComparatorIgnoreCase stringComparatorIgnoreCase = new StringComparatorIgnoreCase();
	/**
	 * Shared by both sort overloads. It has no state, so one instance serves all calls.
	 */
	private static StringComparator stringComparator = new StringComparator();

	private static class StringComparator implements Comparator<String>,
			Serializable {
		private static final long serialVersionUID = 4900701236481733031L;

		@Override
		public int compare(String object1, String object2) {
			return object1.compareTo(object2);
		}
	}

	private static class StringComparatorIgnoreCase implements
			Comparator<String>, Serializable {
		private static final long serialVersionUID = -7885288744567606076L;

		@Override
		public int compare(String object1, String object2) {
			return object1.compareToIgnoreCase(object2);
		}
	}

	/**
	 * 按宽度拆分字符串,每段宽度不超过maxcharnum(非ASCII字符占2)
	 *
	 */
	public static List<String> splitEqual(String string, int maxcharnum) {
		List<String> list = new ArrayList<String>();
		if (!isEmpty(string) && maxcharnum > 0) {
			int charcount = 0;
			int len = string.length();
			char[] strCharArray = new char[len];
			string.getChars(0, len, strCharArray, 0);
			int start = 0;
			// Example with maxcharnum 2 and "abc": the count reaches 3 at "c", so "ab" is emitted
			// and counting restarts at 1. The result is ["ab", "c"].
			for (int i = 0; i < len; i++) {
				if (strCharArray[i] > 127) {
					charcount += 2;
				} else {
					charcount++;
				}
				if (charcount > maxcharnum) {
					String part = new String(strCharArray, start, i - start);
					list.add(part);
					// The new piece starts with the char that overflowed, so its width is counted
					// again. A single wide char with maxcharnum 1 still gets its own piece.
					charcount = strCharArray[i] > 127 ? 2 : 1;
					start = i;
				}
			}
			// The remainder is always added, so any non-empty input gives at least one piece.
			list.add(new String(strCharArray, start, len - start));
		}
		return list;
	}

	public static final boolean hasChinese(String str){
		char[] chars = str.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// Only chars from 0x4e00 to 0x9fbb count. A null str throws.
			if(chars[i]>= 0x4e00 && chars[i] <= 0x9fbb)
				return true;
		}
		return false;
	}
}
