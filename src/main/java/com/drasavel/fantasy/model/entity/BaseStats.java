/*
 * Empty interface with no members, usable as a common marker type.
 */
package com.drasavel.fantasy.model.entity;

public interface BaseStats {
}
