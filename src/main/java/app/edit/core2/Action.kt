/*
 * Marker type for anything dispatched to an action handler.
 */
package app.edit.core2

interface Action
