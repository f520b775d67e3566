/*
 * Setting lookup from connection fields; SettingClient forwards it to its builder.
 */
package g.i.h.i.g.control.client;

public interface SettingQuery {

	String querySetting(String key, int proto, String sub, String reserve,
			String domain, String tag);
}
