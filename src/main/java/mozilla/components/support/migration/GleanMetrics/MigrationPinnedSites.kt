/*
 * Holds the Glean metrics for moving pinned sites, mirroring the open tabs set but with the counts
 * named detectedPinnedSites and migratedPinnedSites. Each metric comes from Kotlin's lazy
 * delegate, which by default synchronizes the first creation so concurrent readers get the same
 * instance. All use the "migration.pinned_sites" category, ping lifetime and the "migration" ping,
 * and all are disabled, so Glean drops any value recorded on them.
 */
package mozilla.components.support.migration.GleanMetrics

import mozilla.telemetry.glean.private_.BooleanMetricType
import mozilla.telemetry.glean.private_.CounterMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimespanMetricType

object MigrationPinnedSites {

    /**
     * The getter name is fixed for Java callers, giving anyFailures() rather than
     * getAnyFailures().
     */
    @get:JvmName("anyFailures")
    val anyFailures: BooleanMetricType by lazy {
        BooleanMetricType(
                disabled = true,
                category = "migration.pinned_sites",
                lifetime = Lifetime.Ping,
                name = "any_failures",
                sendInPings = listOf("migration")
        )
    }

    @get:JvmName("failureReason")
    val failureReason: CounterMetricType by lazy {
        CounterMetricType(
                disabled = true,
                category = "migration.pinned_sites",
                lifetime = Lifetime.Ping,
                name = "failure_reason",
                sendInPings = listOf("migration")
        )
    }

    @get:JvmName("successReason")
    val successReason: CounterMetricType by lazy {
        CounterMetricType(
                disabled = true,
                category = "migration.pinned_sites",
                lifetime = Lifetime.Ping,
                name = "success_reason",
                sendInPings = listOf("migration")
        )
    }

    /**
     * Counters only add up within a ping, and the Ping lifetime resets them to nothing after each
     * "migration" ping is sent.
     */
    @get:JvmName("detectedPinnedSites")
    val detectedPinnedSites: CounterMetricType by lazy {
        CounterMetricType(
                disabled = true,
                category = "migration.pinned_sites",
                lifetime = Lifetime.Ping,
                name = "detected_pinned_sites",
                sendInPings = listOf("migration")
        )
    }

    @get:JvmName("migratedPinnedSites")
    val migratedPinnedSites: CounterMetricType by lazy {
        CounterMetricType(
                disabled = true,
                category = "migration.pinned_sites",
                lifetime = Lifetime.Ping,
                name = "migrated_pinned_sites",
                sendInPings = listOf("migration")
        )
    }

    /**
     * Stored in milliseconds, and the start call must come before stop for a duration to be
     * recorded.
     */
    @get:JvmName("totalDuration")
    val totalDuration: TimespanMetricType by lazy {
        TimespanMetricType(
                disabled = true,
                category = "migration.pinned_sites",
                lifetime = Lifetime.Ping,
                name = "total_duration",
                sendInPings = listOf("migration"),
                timeUnit = TimeUnit.Millisecond
        )
    }
}
