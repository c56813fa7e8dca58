/*
 * Declares no members of its own, so implementing it means implementing BaseMarker plus this extra
 * type tag.
 */
package unnamed;

public interface ModelMarker extends BaseMarker {}
