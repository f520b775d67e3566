/*
 * Declares no members, so implementing it adds only a type and no methods.
 */
package wire.marker;

public interface FieldMarker {

}
