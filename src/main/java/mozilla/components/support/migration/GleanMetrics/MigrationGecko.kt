/*
 * Declares the Glean metrics for the "migration.gecko" category: a failure flag, success and
 * failure counters and a total duration. They use the same lazy, disabled, ping-lifetime pattern
 * as the "migration.fxa" metrics and are sent in the same "migration" ping.
 */
package mozilla.components.support.migration.GleanMetrics

import mozilla.telemetry.glean.private_.BooleanMetricType
import mozilla.telemetry.glean.private_.CounterMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimespanMetricType

object MigrationGecko {
    @get:JvmName("anyFailures")
    val anyFailures: BooleanMetricType by lazy {
        BooleanMetricType(
            disabled = true,
            category = "migration.gecko",
            lifetime = Lifetime.Ping,
            name = "any_failures",
            sendInPings = listOf("migration")
        )
    }

    @get:JvmName("successReason")
    val successReason: CounterMetricType by lazy {
        // The counters accumulate within a ping, so the success and failure tallies keep growing
        // until the "migration" ping is sent.
        CounterMetricType(
            disabled = true,
            category = "migration.gecko",
            lifetime = Lifetime.Ping,
            name = "success_reason",
            sendInPings = listOf("migration")
        )
    }

    @get:JvmName("failureReason")
    val failureReason: CounterMetricType by lazy {
        CounterMetricType(
            disabled = true,
            category = "migration.gecko",
            lifetime = Lifetime.Ping,
            name = "failure_reason",
            sendInPings = listOf("migration")
        )
    }

    @get:JvmName("totalDuration")
    val totalDuration: TimespanMetricType by lazy {
        TimespanMetricType(
            disabled = true,
            category = "migration.gecko",
            lifetime = Lifetime.Ping,
            name = "total_duration",
            sendInPings = listOf("migration"),
            timeUnit = TimeUnit.Millisecond
        )
    }
}
