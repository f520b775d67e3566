/*
 * Declares one sync call; SettingsModule uses it to recache its settings.
 */
package app.sync.modules;

public interface Syncable {
    void sync();
}
