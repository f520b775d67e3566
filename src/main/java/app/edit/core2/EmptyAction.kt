/*
 * Action carrying no data, for places that need an action instance.
 */
package app.edit.core2

class EmptyAction : Action
