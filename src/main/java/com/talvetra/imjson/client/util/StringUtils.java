package com.talvetra.imjson.client.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Iterator;

/**
 * String utility methods.
 */    
public class StringUtils {
    // ----------------------------------------------------- Manifest Constants
    /** Time constant. */
    private static final int HOURS_PER_DAY = 24;
	/** Time constant. */
    private static final int MINUTES_PER_HOUR = 60;
    
    /** Time constant. */
    private static final int SECONDS_PER_MINUTE = 60;
    
    /** Constant for empty string. */
    private static final String EMPTY_STRING = "";

    /** Constant for &quot;. */
    private static final char[] QUOT_ENTITY = "&quot;".toCharArray();

    /** Constant for &apos;. */
    private static final char[] APOS_ENTITY = "&apos;".toCharArray();

    /** Constant for &amp;. */
    private static final char[] AMP_ENTITY = "&amp;".toCharArray();

    /** Constant for &lt;. */
    private static final char[] LT_ENTITY = "&lt;".toCharArray();

    /** Constant for &gt;. */
    private static final char[] GT_ENTITY = "&gt;".toCharArray();

    // ------------------------------------------------------- Static Methods

    /** 
     * Checks whether the provided String is <code>null</code> or empty.
     * @param pString to check.
     * @return <code>true</code> if the <code>String</code> is null or empty otherwise 
     *         <code>false</code>.  
     */
    public static boolean isEmpty(String pString)
    {
        // Whitespace-only strings are not treated as empty.
        return (( pString == null ) || EMPTY_STRING.equals(pString));
    }
    

    /**
     * Split the string based on the delimeter.
     *
     * @param str the string.
     * @return the splited strings, or <code>null</code> for a null or empty string.
     */
    public static String[] split(String str,String regex){
        // Null and empty input return null instead of an array. The delimiter is a regular
        // expression, so "." or "|" must be escaped. Trailing empty strings are dropped, as
        // String.split does.
        if(isEmpty(str)){
        	return null ;
        }
        return str.split(regex) ;
    }
    
    /**
     * Joins an array of Objects into a string. An empty String is returned for an 
     * empty array.
     * @param pObjects array containing all elements.
     * @param pDelim delimeter to use.
     * @return String with all elements joined into a string. If the <code>Object[]</code> 
     *         is <code>NULL</code> <code>null</code> is returned.
     */
    public static String join(Object[] pObjects, String pDelim)
    {
        if (pObjects == null) 
        {
            return null;
        }
        else
        {
            // Delegates with an empty wrap, so elements appear unchanged.
            return joinRange(pObjects, pDelim, "", 0, pObjects.length);
        }
    }

    /**
     * Joins an array of Objects into a string, placing <code>wrap</code> before and
     * after each non-null element.
     */
    public static String joinWrapped(Object[] pObjects, String wrap , String pDelim)
    {
        if (pObjects == null) 
        {
            return null;
        }
        else
        {
            return joinRange(pObjects, pDelim, wrap , 0, pObjects.length);
        }
    }


    /**
     * Joins an array of Objects into a string. An empty String is returned for an 
     * empty array.
     * @param pObjects array containing all elements.
     * @param pDelim delimeter to use.
     * @param wrap text placed before and after each non-null element.
     * @param first min <code>int</code> position to use.
     * @param last max <code>int</code> position to use.
     * @return String with all elements joined into a string. If the <code>Object[]</code> 
     *         is <code>NULL</code> <code>null</code> is returned.
     */
    public static String joinRange(Object[] pObjects, String pDelim, String wrap , int first, int last)
    {
        if(pObjects == null)
        {
            return null;
        }
        else
        {
            if (pDelim == null)
            {
               pDelim = EMPTY_STRING ;
            }

            // A reversed or empty range (last <= first) gives "" rather than failing.
            int elements = last - first;
            if (elements <= 0) 
            {
                return EMPTY_STRING;
            }
            int delimSize = pDelim.length();
            // The initial capacity is estimated from the first element plus one delimiter, times
            // the count. For example, a first element "abc" with delimiter ", " over four elements
            // reserves (3+2)*4 = 20. A null first element counts as 16. It is only a hint, and the
            // buffer grows as needed.
            String o = pObjects[first] == null ? null : pObjects[first].toString();
            int lengths = ((o == null) ? 16 : o.length()) + delimSize;
            lengths *= elements;
            StringBuffer sb = new StringBuffer(lengths);
            for (int counter = first; counter < last; counter++)
            {
                // A delimiter precedes every element after the first, even null ones. {"a", null,
                // "b"} with "," gives "a,,b".
                if (counter > first)
                {
                    sb.append(pDelim);
                }
                if (pObjects[counter] != null)
                {
                    sb.append(wrap + pObjects[counter] + wrap);
                }

            }
            return sb.toString();
        }
    }
    
    /**
     * Joins a <code>Collection</code> of Objects into a string. An empty String 
     * is returned for an empty Collection.
     * @param pCollection <code>Collection</code> containing all elements.
     * @param pDelim delimeter to use.
     * @return String with all elements joined into a string. If the <code>Collection</code> 
     *         is <code>NULL</code> <code>null</code> is returned.
     */
    public static String joinCollection(Collection pCollection, String pDelim)
    {
        return (pCollection == null) ? null : joinIterator(pCollection.iterator(), pDelim);
    }
    
    /**
     * Joins an <code>Iterator</code> of Objects into a string. An empty String 
     * is returned for an empty Iterator.
     * @param pIterator an <code>Iterator</code> containing all elements.
     * @param pDelim delimeter to use.
     * @return String with all elements joined into a string. If the <code>Iterator</code> 
     *         is <code>NULL</code> <code>null</code> is returned.
     */
    public static String joinIterator(Iterator pIterator, String pDelim)
    {
        if (pIterator == null) 
        {
            return null;
        }
        else if (!pIterator.hasNext()) 
        {
            return EMPTY_STRING;
        }
        else
        {
            // A single element is returned as its toString() without a buffer. A single null gives
            // "".
            Object first = pIterator.next();
            if (!pIterator.hasNext())
            {
                return (first != null ? first.toString() : EMPTY_STRING) ;
            }
            StringBuffer buffer = new StringBuffer(256);
            if (first != null)
            {
                buffer.append(first);
            }
            while (pIterator.hasNext())
            {
                // A null delimiter joins the elements with nothing between them.
                if (pDelim != null)
                {
                    buffer.append(pDelim);
                }
                Object obj = pIterator.next();
                if (obj != null)
                {
                    buffer.append(obj);
                }
            }
            return buffer.toString();
        }
     }
    
    /**
     * Joins a <code>Collection</code> of Objects into a string. 
     * Each element will be quoted 'element'. An empty String is returned for an empty Collection.
     * @param pCollection <code>Collection</code> containing all elements.
     * @param pDelim delimeter to use.
     * @return String with all elements joined into a string. If the <code>Collection</code> 
     *         is <code>NULL</code> <code>null</code> is returned.
     */
    public static String joinQuoted(Collection pCollection, String pDelim)
    {
        // Stays null for a null collection. Quote characters inside an element are copied as they
        // are.
        String retVal = null;
        if (pCollection != null)
        {
            Iterator iterator = pCollection.iterator();
        
            if (iterator != null)
            {
                if (!iterator.hasNext()) 
                {
                    retVal = EMPTY_STRING;
                }
                else
                {
                    Object first = iterator.next();
                    if (!iterator.hasNext())
                    {
                        retVal = (first != null ? "'" + first.toString() + "'" : EMPTY_STRING);
                    }
                    else
                    {
                        StringBuffer buffer = new StringBuffer(256);
                        if (first != null)
                        {
                            buffer.append("'" + first + "'");
                        }
                        while (iterator.hasNext())
                        {
                            if (pDelim != null)
                            {
                                buffer.append(pDelim);
                            }
                            Object obj = iterator.next();
                            if (obj != null)
                            {
                                buffer.append("'" + obj + "'");
                            }
                        }
                        retVal = buffer.toString();
                    }
                }
            }
        }
        
        return retVal;
     }

    /**
     * Escapes every character that is not a letter or digit: as %xx below
     * U+0100, otherwise as %u followed by its hex code.
     * @param pString to scape.
     * @return <code>String</code> escaped.
     */
    public static String urlEncode( String pString )
    {
        StringBuffer sb = new StringBuffer();
        // Reserves 6 chars per input char, the length of the longest escape ("%u" plus four hex
        // digits). pString must not be null.
        sb.ensureCapacity(pString.length() * 6);
        for ( int i = 0; i < pString.length(); i++)
        {
            char c = pString.charAt(i);
            boolean isSpecial = (c < '\u0100');
            // These checks accept letters and digits from any script, so a character such as 'é'
            // is copied unescaped.
            if (Character.isDigit(c) || Character.isLowerCase(c) || Character.isUpperCase(c))
            {
                sb.append(c);
                continue;
            }
            else if ( isSpecial )
            {
                sb.append("%");
                // Pads to two hex digits: a tab (9) becomes "%09" and a space becomes "%20".
                if (c < '\u0010')
                {
                    sb.append("0");
                }
                sb.append(Integer.toString(c, 16));
            }
            else
            {
                sb.append("%u");
                if (c < '\u1000')
                {
                    sb.append("0");
                }
                sb.append(Integer.toString(c, 16));
            }
        }
        return sb.toString();
    }
    
    /**
     * Replaces %xx and %uxxxx sequences with the characters they encode.
     * @param pString to unscape.
     * @return <code>String</code> unescaped.
     */
    public static String urlDecode( String pString )
    {
        StringBuffer sb = new StringBuffer();
        sb.ensureCapacity(pString.length());
        // Each branch advances i itself: past an escape, or up to the next '%'.
        for(int i = 0; i < pString.length(); )
        {
        	int percent = pString.indexOf("%",i);
        	// A '%' at i starts an escape. "%uXXXX" consumes 6 chars and "%XX" consumes 3. A
        	// truncated escape or non-hex digits throw StringIndexOutOfBoundsException or
        	// NumberFormatException.
        	if (percent == i)
        	{
        		if (pString.charAt(percent+1) == 'u')
        		{
	        		char c = (char)Integer.parseInt(pString.substring(percent+2,percent+6),16);
	        		sb.append(c);
	        		i = percent + 6;
        		}
        		else
        		{
   	        		char c = (char)Integer.parseInt(pString.substring(percent+1,percent+3),16);
	        		sb.append(c);
	        		i = percent + 3;
        		}
        	}
        	else if (percent == -1)
        	{
        		sb.append(pString.substring(i));
        		i = pString.length();
        	}
        	else
        	{
        		// Copies the literal run before the '%'. The next iteration then handles the
        		// escape at i.
        		sb.append(pString.substring(i,percent));
        		i = percent;
        	}
        }
        return sb.toString();
    }
    
    /**
     * Returns the days of the specified seconds count.
     * 
     * @param seconds the seconds count.
     * @return the days.
     */
    private static long daysOf(long seconds)
    {
        // One day is 24*60*60 = 86400 seconds, which fits in an int. For example, 90061 s splits
        // into 1 day, 1 hour, 1 minute and 1 second across these helpers.
        return seconds / (HOURS_PER_DAY * SECONDS_PER_MINUTE * MINUTES_PER_HOUR);
    }
    
    /**
     * Returns the hours of the specified seconds count.
     * 
     * @param seconds the seconds count.
     * @return the hours.
     */
    private static long hoursOf(long seconds)
    {
        // Hours left after whole days: 90061 % 86400 = 3661, and 3661 / 3600 = 1.
        return (seconds % (HOURS_PER_DAY * SECONDS_PER_MINUTE * MINUTES_PER_HOUR)) / (SECONDS_PER_MINUTE * MINUTES_PER_HOUR);
    }

    /**
     * Returns the minutes of the specified seconds count.
     * 
     * @param seconds the seconds count.
     * @return the minutes.
     */
    private static long minutesOf(long seconds)
    {
        // Minutes left after whole hours: 3661 % 3600 = 61, and 61 / 60 = 1.
        return ((seconds % (HOURS_PER_DAY * SECONDS_PER_MINUTE * MINUTES_PER_HOUR)) % (SECONDS_PER_MINUTE * MINUTES_PER_HOUR)) / (SECONDS_PER_MINUTE);
    }
    
    /**
     * Returns the seconds of the specified seconds count.
     * 
     * @param seconds the seconds count.
     * @return the seconds.
     */
  	private static long secondsOf(long seconds)
  	{
        // Seconds left after whole minutes: 61 % 60 = 1.
        return seconds % (HOURS_PER_DAY * 
        	SECONDS_PER_MINUTE * MINUTES_PER_HOUR) % (SECONDS_PER_MINUTE * 
            MINUTES_PER_HOUR) % (SECONDS_PER_MINUTE);
    }    
  	
  	/**
  	 * Returns a human readable string for time ago.
  	 * 
  	 * @param past the past time.
  	 * @param now the now time.
  	 * @return a human readable string for time ago.
  	 */
    public static String formatTimeAgo(long past, long now)
    {
        String t = "";
        // The helpers divide by seconds, so past and now must both be in seconds.
        long secs = now - past;
        // A zero or negative difference, including a past later than now, shows "1" with a seconds
        // suffix.
        if(secs <= 0L)
            t = 1+"秒钟前";
        else
        {
        	long ds = daysOf(secs);
        	long hs = hoursOf(secs);
        	long ms = minutesOf(secs);
        	long ss = secondsOf(secs);
        	
        	// Only the largest non-zero unit is shown, truncated. 90061 s gives "1天前". When secs >
        	// 0, at least one branch always matches, because ss equals secs when the larger units
        	// are zero.
        	if(ds > 0)
        		t = new Long(ds).toString() + "天前";
        	else if(hs > 0)
        		t = new Long(hs).toString() + "小时前";
        	else if(ms > 0)
        		t = new Long(ms).toString() + "分钟前";
        	else if(ss > 0)
        		t = new Long(ss).toString() + "秒前";
        }
        return t;
    }
    
    /**
     * Returns the lowercase hex MD5 digest of the string, or the string itself
     * if MD5 is unavailable.
     */
    public static String md5(String str)
    {
    	try
    	{
    		MessageDigest md = MessageDigest.getInstance("MD5");
    		// getBytes() uses the platform default charset, so digests of non-ASCII text depend on
    		// it.
    		md.update(str.getBytes());
    		byte[] digest = md.digest();
    		StringBuffer hexString = new StringBuffer();
    		for ( int i=0;i<digest.length;i++ )
    		  {
    		    // Masking with 0xFF turns the signed byte into 0-255. Each byte is padded to two
    		    // digits (0x0A gives "0a"), so the result is always 32 chars.
    		    String hex = Integer.toHexString(0xFF & digest[i]);
    		    while(hex.length() < 2)
    		    	hex = "0"+hex;
    		    hexString.append(hex);
    		  }
    		str = hexString.toString();
    	} catch (NoSuchAlgorithmException e) {
			// On failure the input string itself is returned, not a digest.
			e.printStackTrace();
		}
		return str;
    }
    
    /**
     * Returns true if either string contains the other.
     */
    public static boolean containsEither(String str,String sec)
    {
    	// Either argument null throws. An empty string is contained in every string, so an empty
    	// argument gives true.
    	return str.contains(sec) || sec.contains(str);
    }
    
    /**
     * Returns true if either string starts with the other.
     */
    public static boolean startsWithEither(String str,String sec)
    {
    	// Either argument null throws. An empty argument gives true.
    	return str.startsWith(sec) || sec.startsWith(str);
    }
    
    /**
     * Escapes the XML special characters of a string.
     * @param pString the string to escape.
     * @return the escaped string, or the input itself if nothing needed escaping.
     */
    public static String escapeXml(String pString)
    {
        if (pString == null)
        {
            return null;
        }

        char[] buffer = pString.toCharArray();
        int start = 0;
        int length = buffer.length;
        // Sized at 1.3 times the input as a guess for the entities added.
        StringBuilder escapedText = new StringBuilder((int) (length * 1.3));

        int i = 0;
        for (; i < length; i++)
        {
            char c = buffer[i];
            // All five handled characters (" & ' < >) sort at or below '>', so one comparison
            // skips most characters.
            if (c <= '>')
            {
                if (c == '<')
                {
                    // Flushes the pending run of unescaped chars before writing the entity.
                    if (i > start)
                    {
                        escapedText.append(buffer, start, i - start);
                    }

                    // Moves the run start past the replaced character.
                    start = i + 1;
                    escapedText.append(LT_ENTITY);
                }
                else if (c == '>')
                {
                    if (i > start)
                    {
                        escapedText.append(buffer, start, i - start);
                    }

                    start = i + 1;
                    escapedText.append(GT_ENTITY);
                }
                else if (c == '&')
                {
                    if (i > start)
                    {
                        escapedText.append(buffer, start, i - start);
                    }

                    start = i;

                    // Check for already escaped &#nnn;
                    if ((length <= i + 5)
                        || (buffer[i + 1] != '#')
                        || !Character.isDigit(buffer[i + 2])
                        || !Character.isDigit(buffer[i + 3])
                        || !Character.isDigit(buffer[i + 4])
                        || (buffer[i + 5] != ';'))
                    {
                        start = i + 1;
                        escapedText.append(AMP_ENTITY);
                    }
                }
                else if (c == '"')
                {
                    if (i > start)
                    {
                        escapedText.append(buffer, start, i - start);
                    }

                    start = i + 1;
                    escapedText.append(QUOT_ENTITY);
                }
                else if (c == '\'')
                {
                    if (i > start)
                    {
                        escapedText.append(buffer, start, i - start);
                    }

                    start = i + 1;
                    escapedText.append(APOS_ENTITY);
                }
            }
        }

        // start stays 0 only if nothing was replaced. The same instance is then returned and the
        // builder is discarded.
        if (start == 0)
        {
            return pString;
        }

        // Flushes the text after the last replaced character.
        if (i > start)
        {
            escapedText.append(buffer, start, i - start);
        }

        return escapedText.toString();
    }

}
