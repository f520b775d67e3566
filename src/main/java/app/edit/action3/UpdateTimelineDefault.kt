/*
 * Holds no fields, and as a plain class it uses identity equality.
 */
package app.edit.action3

class UpdateTimelineDefault : Action
