/*
 * Action marker with no payload, and each instance is distinct by identity.
 */
package app.edit.action3

class NoOpAction2 : ActionMarker
