/*
 * Drives a native voice activity detector through an opaque handle, where 0 means none. init
 * releases any existing handle before creating a new one, addPcmBytes converts bytes to 16-bit
 * samples and feeds them to addPcm, and release frees the handle and resets it to 0.
 */
package g.f.c.a.a;

import com.qq.wx.dcl.evad.EVadNative;

// Return codes: 0 on success, 1 on failure.
public class VadEngine {
	public long handle = 0;
	public EVadNative nativeVad;
	
	public VadEngine()
	{
		nativeVad = new EVadNative();
	}
	
	public int init(int startTimeout,int stopTimeout, float gain,int sampleRate,int bufferLen)
	{
		if (!NativeLoader.loaded)
		{
			return 1;
		}
		
		if(0 != handle)
		{
			release();
		}

		try {
			handle = nativeVad.Init(startTimeout, stopTimeout, gain, sampleRate, bufferLen);
			if(0 == handle)
			{
				return 1;
			}
		}
		catch (Exception e)
		{
			return 1;
		}

		return 0;
	}	
	
	public int addPcmBytes(byte[] pcmBytes, int length) 
	{	
		// Each pair of bytes forms one sample, so 1024 bytes give 512 samples.
		int pcmDatas_len = (int) (length / 2);		
		short[] pcmDatas = new short[pcmDatas_len];
		// little-endian 16-bit samples
		for(int i = 0;i < length;i += 2)
		{		     
			int x = 0;		              
			int a = pcmBytes[i];
			a = (a & 0x000000ff);				
			int b = pcmBytes[i+1];
			b = (b & 0x000000ff);			
			// For bytes 0x34 then 0x12 the sample is 0x1234; masking with 0xff stops negative
			// bytes from sign-extending.
			x  = x | b;
			x = x << 8;
			x  = x | a;			
			short x_s = (short) (x & 0xffff);				
			pcmDatas[i/2] = x_s;		        
		}		
		return addPcm(pcmDatas, pcmDatas_len);
	}
	
	public  int addPcm(short[] CcmBuf, int Length)
	{
		if (!NativeLoader.loaded)
		{
			return 1;
		}		

		if (0 == handle)
		{
			return 1;
		}		
		
		try
		{
			// The native result is returned as is; 1 here only covers a missing library, missing
			// handle or exception.
			return nativeVad.AddData(handle, CcmBuf, Length);
		}
		catch (Exception e)
		{
			return 1;
		}
	}
	
	public int release() 
	{		
		if (!NativeLoader.loaded)
		{
			// Having nothing to free counts as success.
			return 0;
		}
		
		if (0 == handle)
		{
			return 0;
		}
		try
		{
			int ret = nativeVad.Release(handle);	
			handle = 0;
			return ret;
		}
		catch (Exception e)
		{			
			return 1;
		}
	}	
}
