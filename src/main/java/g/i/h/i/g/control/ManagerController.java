/*
 * Lifecycle controller that ServiceManager2 binds to itself and then starts, reloads, syncs and
 * stops.
 */
package g.i.h.i.g.control;

import app.sync.modules.Refreshable;
import app.sync.modules.Syncable;

public interface ManagerController extends Syncable, Refreshable {

	void start();

	void stop();

	void bind(ClientManager manager);
}
