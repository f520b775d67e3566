/*
 * ServiceManager2 keys its map by this name, so a duplicate name replaces the earlier client.
 */
package g.i.h.i.g.control.client;

public interface NamedClient extends ServiceClient {
	String getName();
}
