/*
 * Callback for reporting a failed buffer enlargement before the error is rethrown.
 */
package app.jce.codec;

import java.nio.ByteBuffer;

public interface OverflowListener
{
	public void onOverflow(IllegalArgumentException e,ByteBuffer buffer,int needSpace,int newCapacity);
}
