/*
 * Marker type for loaded images, with no methods of its own.
 */
package com.drarano.fidgetcounterframework;

public interface Image {
}
