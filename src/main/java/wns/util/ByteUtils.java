/*
 * Static helpers that convert between byte arrays and numbers, hex text, dotted IP strings and
 * character strings, plus two stream reads. Multi-byte numbers are big-endian throughout: the
 * intToBytes, longToBytes and shortToBytes encoders write the most significant byte first, and
 * bytesToInt, bytesToLong, readInt and readShort read it back the same way. Signed bytes become
 * 0..255 either by adding 256 and taking the remainder or by masking with 0xFF. The hex encoders
 * look digits up in hexDigits, and hexToBytes decodes through hexCharToInt. Null input gives null
 * or an empty result in most of the helpers, and the per-method comments give each case.
 */
package wns.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * 
 * Byte类型 相关数据转换工具类
 *
 */
public class ByteUtils
{
    
    /**
     * Indexed by a nibble value 0..15, so both hex encoders emit uppercase digits.
     */
    public static char[] hexDigits = new char[] {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    

    
    /**
     * A null input also lands in the catch, because Integer.parseInt throws NumberFormatException
     * for null.
     */
    public static final int parseIntOrDefault(final String input, final int defaultValue)
    {
        try
        {
            return Integer.parseInt(input);
        }
        catch (final NumberFormatException ex)
        {
            return defaultValue;
        }
    }
    
    
    
    /**
     * Converts at most byteCount bytes, with a space after each one, including the last; for
     * example {0x0A, (byte) 0xFF} with byteCount 5 gives "0A FF ".
     */
    public static String toSpacedHex(final byte[] output, final int byteCount)
    {
        if (output == null)
        {
            return null;
        }
        else if (output.length == 0)
        {
            return "";
        }
        // A byteCount of zero or less makes length non-positive, so the loop is skipped and the
        // result is "".
        int length = output.length > byteCount ? byteCount : output.length;
        final StringBuilder build = new StringBuilder();
        for (int i = 0; i < length; ++i) {
            // Adding 256 before the remainder maps a negative byte to 0..255; for example -1
            // becomes 255, which is then split into the nibbles 15 and 15.
            final int intValue = (output[i] + 256) % 256;
            final int high = intValue / 16;
            final int low = intValue % 16;
            build.append(ByteUtils.hexDigits[high]);
            build.append(ByteUtils.hexDigits[low]);
            build.append(' ');
        }
        return build.toString();
    }
    
    /**
     * 字节数组字节码转成16进制字符串
     * 
     * @param output
     *            需要转换的字节数组
     */
    public static String toHex(final byte[] output)
    {
        if (output == null)
        {
            return null;
        }
        else if (output.length == 0)
        {
            return "";
        }
        final StringBuilder build = new StringBuilder();
        for (int i = 0; i < output.length; ++i)
        {
            final int intValue = (output[i] + 256) % 256;
            final int high = intValue / 16;
            final int low = intValue % 16;
            build.append(ByteUtils.hexDigits[high]);
            build.append(ByteUtils.hexDigits[low]);
        }
        return build.toString();
    }
    
    /**
     * 字节数组转成整型（大端）
     * 
     * @param b
     *            字节数组，长度至少为4
     */
    public static int bytesToInt(final byte[] b)
    {
        // Reads the first four bytes as big-endian; for example {0, 0, 1, 2} gives 258. Masking
        // each byte keeps a negative byte from filling the higher bits with ones.
        return (b[3] & 0xFF) | (b[2] & 0xFF) << 8 | (b[1] & 0xFF) << 16 | (b[0] & 0xFF) << 24;
    }
    
    /**
     * 字节字节码转成长整型字节码
     * 
     * @param b
     *            字节数组 长度至少为8
     */
    public static long bytesToLong(final byte[] b)
    {
        // The 0xFFL mask widens each byte to long before the shift, so shifts of 32 bits and more
        // keep their bits instead of wrapping as int shifts would.
        return (0xFFL & b[0]) << 56 | (0xFFL & b[1]) << 48 | (0xFFL & b[2]) << 40 | (0xFFL & b[3]) << 32 |
            (0xFFL & b[4]) << 24 | (0xFFL & b[5]) << 16 | (0xFFL & b[6]) << 8 | (0xFFL & b[7]) << 0;
    }
    
    /**
     * 字节字节码转成字符串
     * 
     * @param bytes
     *            字节数组
     */
    public static String bytesToString(final byte[] bytes)
    {
        // Decodes with the platform default charset.
        return bytes != null ? new String(bytes) : null;
    }
    
    /**
     * 从字节数组开头读出2字节的无符号short（大端）
     */
    public static int bytesToShort(final byte[] b)
    {
        // Returns the two big-endian bytes as an unsigned value in an int; for example {0xFF,
        // 0xFF} gives 65535, while readShort gives -1 for the same bytes.
        return (b[1] &0xFF) | (b[0] &0xFF) << 8;
    }
    
    /**
     * 16进制字符串转成字节码
     * 
     * @param hex
     *            需要转换的16进制字符串
     */
    public static byte[] hexToBytes(final String hex)
    {
        if (hex == null)
        {
            return null;
        }
        else if (hex.length() == 0)
        {
            return new byte[0];
        }
        final int len = hex.length();
        // Rounds up, so odd-length input gets one extra byte. The last half of that byte is taken
        // as '0', so "ABC" gives {0xAB, 0xC0}.
        final byte[] buffer = new byte[(len + 1) / 2];
        for (int i = 0; i < buffer.length; ++i)
        {
            final char prevChar = hex.charAt(i * 2);
            final char tailChar = i * 2 + 1 < len ? hex.charAt(i * 2 + 1) : '0';
            final int prevInt = hexCharToInt(prevChar);
            final int tailInt = hexCharToInt(tailChar);
            if (prevInt < 0 || tailInt < 0)
            {
                // Any character that hexCharToInt rejects makes the whole result null instead of a
                // partial array.
                return null;
            }
            buffer[i] = (byte) (prevInt * 16 + tailInt);
        }
        return buffer;
    }
    
    /**
     * 字节数组读出2字节的short（大端）
     * 
     * @param offset
     *            字节偏移量
     */
    public static short readShort(final byte[] buf, final int offset)
    {
        return (short) ((buf[offset] & 0xff) << 8 | ((buf[offset + 1]) & 0xff));
    }
    
    /**
     * 字节数组读出4字节的无符号整型（大端）
     * 
     * @param offset
     *            字节偏移量
     */
    public static long readUnsignedInt(final byte[] buf, final int offset)
    {
        // Each byte is cast to long before the shift, so a top byte of 0xFF gives 4278190080
        // rather than a negative int.
        return (long) ((buf[offset]) & 0xff) << 24 | (long) ((buf[offset + 1]) & 0xff) << 16 | (long) ((buf[offset + 2]) & 0xff) << 8 |
            ((buf[offset + 3]) & 0xff);
    }
    
    /**
     * 整形ip转成点分字符串
     * 
     * @param ip
     *            需要转换的int ip 十进制ip地址
     */
    public static String intToIp(final int ip)
    {
        return (new StringBuffer()).append(ip >> 24 & 0xFF).append(".").append(ip >> 16 & 0xFF).append(".")
            .append(ip >> 8 & 0xFF).append(".").append(ip & 0xFF).toString();
    }
    
    /**
     * 点分格式的ip转成字节数组
     * 
     * @param ip
     *            需要转换的ip
     */
    public static byte[] ipToBytes(final String ip)
    {
        if(ip == null){
            return null;
        }
        // The array gets one byte per dot-separated piece, whatever the count. Each piece is
        // parsed as an int and cast, so "255" is stored as -1, and a piece that is not a number
        // throws NumberFormatException.
        final String[] segs = ip.split("\\.");
        if (segs == null)
        {
            return null;
        }
        final byte[] bys = new byte[segs.length];
        for (int i = 0; i < bys.length; i++)
        {
            bys[i] = (byte) Integer.parseInt(segs[i]);
        }
        return bys;
    }
    
    /**
     * 解析字节码生成IP地址
     * 
     * @param bytes
     *            字节数组
     */
    public static String bytesToIp(final byte[] bytes)
    {
        // A null array gives "" here, unlike toHex, which returns null.
        if(bytes == null){
            return "";
        }
        final StringBuilder ip = new StringBuilder();
        for (int i = 0; i < bytes.length; i++)
        {
            if (i != 0)
            {
                ip.append('.');
            }
            ip.append((bytes[i] + 256) % 256);
        }
        return ip.toString();
    }
    
    /**
     * 
     * int转成IP字符串，小端（低字节在前）
     * 
     */
    public static String littleEndianIntToIp(final int ip)
    {
        return (new StringBuffer()).append(ip & 0xFF).append(".").append((ip >> 8) & 0xFF).append(".")
                .append((ip >> 16) & 0xFF).append(".").append((ip >> 24) & 0xFF).toString();
    }
    
    /**
     * 字节数组读出4字节的整型（大端）
     * 
     * @param offset
     *            字节偏移量
     */
    public static int readInt(final byte[] buf, final int offset)
    {
        // Same big-endian layout as bytesToInt, but starting at offset.
        return (buf[offset + 3] &0xFF) | (buf[offset + 2] &0xFF) << 8 | (buf[offset + 1] &0xFF) << 16 | (buf[offset] &0xFF) << 24;
    }
    
    /**
     * 字节转成字符串(按长度，可带结束符)
     * 
     * @param bytes
     *            需要转换的字节
     * @param length
     *            长度(容错)
     */
    public static String bytesToStringWithLength(final byte[] bytes, final int length)
    {
        try
        {
            if (bytes == null)
            {
                return "";
            }
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length; i++)
            {
                // Each byte becomes a char 0..255 with no charset decoding, so a byte of -23
                // becomes char 233.
                sb.append((char) ((bytes[i] + 256) % 256));
            }
            return sb.toString();
        }
        catch (final Exception e)
        {
            // A length larger than the array makes the index go out of bounds, and this catch
            // turns that into null.
            return null;
        }
    }
    
    /**
     * 
     * 将字节转成字符串(整个字节数组转换)
     * 
     * @param bytes
     *            需要转换的字节数组
     */
    public static String bytesToStringFull(final byte[] bytes)
    {
        if (bytes == null)
        {
            return "";
        }
        return bytesToStringWithLength(bytes, bytes.length);
    }
    
    /**
     * 
     * 读取字节数据
     * 
     * @param stream
     *            数据流
     * @param length
     *            长度
     * @throws IOException
     */
    public static byte[] readBytes(final ByteArrayInputStream stream, final int length) throws IOException
    {
        // The returned array always has length elements; ByteArrayInputStream.read copies only
        // what remains, so if fewer bytes are left the tail stays zero.
        final byte[] data = new byte[length];
        stream.read(data, 0, length);
        return data;
    }
    
    public static void readBytesInto(final ByteArrayInputStream stream, final byte[] buf, final int offset,
        final int length) throws IOException
    {
        stream.read(buf, offset, length);
    }
    
    /**
     * 
     * 判断两个字节数组值是否相等
     * 
     * @param expect
     *            预期值字节数组
     * @param actual
     *            实际值字节数组
     */
    public static boolean bytesEqual(final byte[] expect, final byte[] actual)
    {

        if(expect.length != actual.length){
            return false;
        }

        // The lengths are already known to be equal, so looping over actual also covers every
        // index of expect.
        for (int i = 0; i < actual.length; ++i)
        {
            if (expect[i] != actual[i])
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Accepts 0-9, A-F and a-f and returns -1 for anything else; hexToBytes relies on that -1.
     */
    public static int hexCharToInt(final char el)
    {
        if (el <= '9' && el >= '0')
        {
            return el - '0';
        }
        else if (el <= 'F' && el >= 'A')
        {
            return el - 'A' + 10;
        }
        else
        {
            return el > 'f' || el < 'a' ? -1 : el - 'a' + 10;
        }
    }
    
    /**
     * Inverse of bytesToInt: the most significant byte goes in b[0], so 258 gives {0, 0, 1, 2}.
     */
    public static byte[] intToBytes(final int n)
    {
        byte[] b = new byte[4];
        b[3] = (byte) (n & 0xff);
        b[2] = (byte) (n >> 8 & 0xff);
        b[1] = (byte) (n >> 16 & 0xff);
        b[0] = (byte) (n >> 24 & 0xff);
        return b;
    }

    public static byte[] longToBytes(final long n)
    {
        byte[] b = new byte[8];
        b[7] = (byte) (n & 0xff);
        b[6] = (byte) (n >> 8 & 0xff);
        b[5] = (byte) (n >> 16 & 0xff);
        b[4] = (byte) (n >> 24 & 0xff);
        b[3] = (byte) (n >> 32 & 0xff);
        b[2] = (byte) (n >> 40 & 0xff);
        b[1] = (byte) (n >> 48 & 0xff);
        b[0] = (byte) (n >> 56 & 0xff);
        return b;
    }

    /**
     * Big-endian like the int and long encoders, so readShort(b, 0) gives n back.
     */
    public static byte[] shortToBytes(final short n)
    {
        byte[] b = new byte[2];
        b[1] = (byte) (n & 0xff);
        b[0] = (byte) (n >> 8 & 0xff);
        return b;
    }
}
