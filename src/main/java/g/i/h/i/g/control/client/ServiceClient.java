/*
 * Calls shared by the manager and each named client; each client leaves the calls it doesn't serve
 * empty.
 */
package g.i.h.i.g.control.client;

public interface ServiceClient {

	String getProxySchedule(String apnode);

	void refresh();

	void saveSchedule(String apnode, byte[] d);

	void saveSetting(String configUrl, String model);
}
