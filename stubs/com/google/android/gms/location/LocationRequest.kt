// Stand-in for play-services-location's Priority, LocationRequest and CurrentLocationRequest (they
// need the Google Play services app): the request values FusedLocationProviderClient reads.
package com.google.android.gms.location

/**
 * Lacks the library's low power and passive priorities.
 */
object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
    const val PRIORITY_BALANCED_POWER_ACCURACY = 102
}

class LocationRequest private constructor(val priority: Int, val intervalMillis: Long) {

    class Builder(private val intervalMillis: Long) {
        private var priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY

        fun setPriority(priority: Int) = apply { this.priority = priority }

        fun build() = LocationRequest(priority, intervalMillis)
    }
}

class CurrentLocationRequest private constructor(val priority: Int, val maxUpdateAgeMillis: Long) {

    class Builder {
        private var priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY
        private var maxUpdateAgeMillis = 60_000L

        fun setPriority(priority: Int) = apply { this.priority = priority }

        fun setMaxUpdateAgeMillis(maxUpdateAgeMillis: Long) = apply { this.maxUpdateAgeMillis = maxUpdateAgeMillis }

        fun build() = CurrentLocationRequest(priority, maxUpdateAgeMillis)
    }
}
