package com.batoulapps.adhan2

/**
 * Stores the location coordinates used to calculate Prayer times
 *
 * @property latitude Geographic latitude in degrees.
 * @property longitude Geographic longitude in degrees.
 *
 * @throws [IllegalArgumentException] if the latitude or longitude is not valid
 */
public class Coordinates {

    public val latitude: Double
    public val longitude: Double

    /**
     * Creates a new [Coordinates].
     */
    public constructor(latitude: Double, longitude: Double) {
        // Both ranges are inclusive, so exactly ±90 latitude and ±180 longitude are accepted. A
        // rejected value throws before either field is assigned, so an instance never holds an
        // out-of-range coordinate.
        require(latitude in -90.0 .. 90.0) { "Latitude must be between -90 and 90 degrees" }
        require(longitude in -180.0 .. 180.0) { "Longitude must be between -180 and 180 degrees"}

        this.latitude = latitude
        this.longitude = longitude
    }

}
