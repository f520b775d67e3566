/*
 * Declares an empty marker interface with no members.
 */
package common.list

interface ItemMarker
