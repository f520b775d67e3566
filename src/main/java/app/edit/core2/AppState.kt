/*
 * Marker type bounding the state that stores hold.
 */
package app.edit.core2

interface AppState
