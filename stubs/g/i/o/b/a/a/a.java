// Stand-in for the ckey SDK's app-key provider callback.
package g.i.o.b.a.a;

import java.util.Map;
import java.util.Properties;

public interface a {
    String a();

    boolean a(String key, Map<String, String> params);

    Properties b();
}
