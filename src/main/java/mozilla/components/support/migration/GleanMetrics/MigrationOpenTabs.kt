/*
 * Groups the Glean metrics for moving open tabs into one object, each built lazily on first access
 * and reused after that. All six share the "migration.open_tabs" category, ping lifetime and the
 * "migration" ping, so their values are cleared once that ping is sent. Every one is created with
 * disabled set to true, which makes Glean ignore any value recorded on it.
 */
package mozilla.components.support.migration.GleanMetrics

import mozilla.telemetry.glean.private_.BooleanMetricType
import mozilla.telemetry.glean.private_.CounterMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimespanMetricType

object MigrationOpenTabs {

    /**
     * JvmName on the getter lets Java callers use detected() instead of getDetected(), and the
     * same pattern holds for every property below.
     */
    @get:JvmName("detected")
    val detected: CounterMetricType by lazy {
        CounterMetricType(
                disabled = true,
                category = "migration.open_tabs",
                lifetime = Lifetime.Ping,
                name = "detected",
                sendInPings = listOf("migration")
        )
    }

    @get:JvmName("migrated")
    val migrated: CounterMetricType by lazy {
        CounterMetricType(
                disabled = true,
                category = "migration.open_tabs",
                lifetime = Lifetime.Ping,
                name = "migrated",
                sendInPings = listOf("migration")
        )
    }

    /**
     * A boolean metric holds a single flag per ping rather than a running count, so repeated sets
     * keep only the latest value.
     */
    @get:JvmName("anyFailures")
    val anyFailures: BooleanMetricType by lazy {
        BooleanMetricType(
                disabled = true,
                category = "migration.open_tabs",
                lifetime = Lifetime.Ping,
                name = "any_failures",
                sendInPings = listOf("migration")
        )
    }

    @get:JvmName("successReason")
    val successReason: CounterMetricType by lazy {
        CounterMetricType(
                disabled = true,
                category = "migration.open_tabs",
                lifetime = Lifetime.Ping,
                name = "success_reason",
                sendInPings = listOf("migration")
        )
    }

    @get:JvmName("failureReason")
    val failureReason: CounterMetricType by lazy {
        CounterMetricType(
                disabled = true,
                category = "migration.open_tabs",
                lifetime = Lifetime.Ping,
                name = "failure_reason",
                sendInPings = listOf("migration")
        )
    }

    /**
     * A timespan is measured by a start call followed by a stop call, and the elapsed time is
     * stored in milliseconds as set by timeUnit below.
     */
    @get:JvmName("totalDuration")
    val totalDuration: TimespanMetricType by lazy {
        TimespanMetricType(
                disabled = true,
                category = "migration.open_tabs",
                lifetime = Lifetime.Ping,
                name = "total_duration",
                sendInPings = listOf("migration"),
                timeUnit = TimeUnit.Millisecond
        )
    }
}
