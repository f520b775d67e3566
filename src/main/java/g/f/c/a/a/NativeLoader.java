/*
 * Loads the native speech library, returning 0 or -1, and sets the flag SilkEncoder and VadEngine
 * check before native calls.
 */
package g.f.c.a.a;

public class NativeLoader {

	public static boolean loaded = false;
	
	public static int load()
	{
		try
		{
			System.loadLibrary("FBSpeech");
		}
		catch (Throwable e)
		{
			e.printStackTrace();			
			return -1;
		}
		
		loaded = true;
		return 0;
	}
}
