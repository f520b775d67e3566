/*
 * Carries a single boolean flag as an EditAction2 with no other data.
 */
package app.edit.action3

class FlagAction(val flag: Boolean): EditAction2
