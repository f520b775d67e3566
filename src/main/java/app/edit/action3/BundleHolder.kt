/*
 * Marker Action subtype with no members, implemented by several click and menu actions here.
 */
package app.edit.action3

import app.edit.core2.Action

interface BundleHolder : Action
