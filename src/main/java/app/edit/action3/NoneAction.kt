/*
 * Bundle holder with no data; not a data class, so instances compare by identity.
 */
package app.edit.action3

class NoneAction : BundleHolder
