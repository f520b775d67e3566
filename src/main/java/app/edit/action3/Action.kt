/*
 * Marker interface that adds nothing to the core2 Action it extends.
 */
package app.edit.action3

interface Action : app.edit.core2.Action
