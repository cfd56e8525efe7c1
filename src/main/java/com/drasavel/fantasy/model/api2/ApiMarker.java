/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package com.drasavel.fantasy.model.api2;

public interface ApiMarker {

}
