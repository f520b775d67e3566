/*
 * ServiceClient role that ServiceManager2 fills by dispatching each call to its registered
 * clients.
 */
package g.i.h.i.g.control;

import g.i.h.i.g.control.client.ServiceClient;

public interface ClientManager extends ServiceClient {

    @Override
    void refresh();
}
