/*
 * Wraps a native audio encoder behind an init, encode, release lifecycle. Each call first checks
 * that NativeLoader loaded the library and that init succeeded; init refuses a second call with
 * -103 until release clears the flag. encode fills a shared output buffer natively and returns a
 * copy sized to the count reported.
 */
package g.f.c.a.a;

import com.qq.wx.dcl.evad.TRSilkException;
import com.qq.wx.dcl.evad.TRSilkNative;

public class SilkEncoder {
	public static int bufferUnit = 64;
	public static int defaultSampleRate = 24000;
	public static int defaultBitrate = 16000;
	
	public TRSilkNative nativeSilk;
	public byte[] outBuffer;	
	
	public boolean initialized;

	public SilkEncoder() {
		// Scratch area of 6400 bytes reused by every encode call.
		outBuffer = new byte[100 * bufferUnit];
		byte[] inBuffer = new byte[100 * bufferUnit];
		initialized = false;
		nativeSilk = new TRSilkNative();
	}

	public int init(int sample_freq, int encodeKbps)
	{
		if (!NativeLoader.loaded)
		{
			return -1; // library not loaded
		}

		if(initialized)
		{
			return -103; // already initialized
		}

		int ret = nativeSilk.nativeTRSilkInit(sample_freq, encodeKbps);
		if(0 == ret)
		{
			// Only a zero return marks the encoder ready, so a failed init can be retried.
			initialized = true;
		}
		return ret;
	}

	public int release()
	{
		if (!NativeLoader.loaded)
		{
			return -102; // not initialized
		}

		if (!initialized)
		{
			return -102;
		}

		// Cleared before the native release, so the encoder counts as released even if that call
		// reports an error.
		initialized = false;
		return nativeSilk.nativeTRSilkRelease();
	}

	public int initDefault()
	{
		return init(defaultSampleRate, defaultBitrate);
	}

	public byte[] encode(byte[] buffer, int offset, int length) throws TRSilkException
	{

		if (!NativeLoader.loaded)
		{
			throw new TRSilkException(-102);
		}

		if(!initialized)
		{
			throw new TRSilkException(-102);
		}

		if(null == buffer || buffer.length == 0)
		{
			throw new TRSilkException(-104); // empty input
		}

		int ret = nativeSilk.nativeTRSilkEncode(buffer, offset, length, outBuffer);
		// Zero yields null rather than an empty array, a negative count becomes an exception, and
		// a positive count n returns the first n bytes of outBuffer.
		if(0 == ret)
		{
			return null;
		}
		else if(ret < 0)
		{
			throw new TRSilkException(ret);
		}
		else
		{
			byte[] out_buffer = new byte[ret];
			System.arraycopy(outBuffer, 0, out_buffer, 0, ret);
			return out_buffer;
		}
	}
}
