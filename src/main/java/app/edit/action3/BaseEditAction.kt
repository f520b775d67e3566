/*
 * Marker interface that groups edit actions under the core action type.
 */
package app.edit.action3

import app.edit.core2.Action

interface BaseEditAction : Action
