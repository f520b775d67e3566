/*
 * Declares a single reload hook for modules that can refresh their state.
 */
package app.sync.modules;

public interface Refreshable {

    void reload();
}
