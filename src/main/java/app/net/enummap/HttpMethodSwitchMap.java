/*
 * Array indexed by HttpMethod ordinal: POST maps to 1, and every other constant keeps the array
 * default 0, giving a two-way int branch.
 */
package app.net.enummap;

import com.tencent.videocut.base.network.interfaces.HttpMethod;

public final class HttpMethodSwitchMap {
    public static final int[] $SwitchMap$com$tencent$videocut$base$network$interfaces$HttpMethod;

    static {
        int[] iArr = new int[HttpMethod.values().length];
        $SwitchMap$com$tencent$videocut$base$network$interfaces$HttpMethod = iArr;
        iArr[HttpMethod.POST.ordinal()] = 1;
    }
}
