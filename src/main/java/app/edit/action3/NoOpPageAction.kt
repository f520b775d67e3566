/*
 * Edit action that carries no data, and instances compare by identity.
 */
package app.edit.action3

class NoOpPageAction : EditAction2
