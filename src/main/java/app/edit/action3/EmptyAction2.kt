/*
 * Edit action with no data; as a plain class, its instances compare by identity.
 */
package app.edit.action3

class EmptyAction2 : EditAction2
