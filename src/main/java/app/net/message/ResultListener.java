/*
 * Declares a single callback that receives a result's what value, data and code.
 */
package app.net.message;

public abstract interface ResultListener
{
	public abstract void onResult(int what, Object data, int code);
}
