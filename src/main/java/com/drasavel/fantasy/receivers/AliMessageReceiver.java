/*
 * Declares no methods, so it serves only as a type that classes can implement or refer to.
 */
package com.drasavel.fantasy.receivers;

public interface AliMessageReceiver {
}
