package mozilla.components.support.migration.GleanMetrics

import mozilla.telemetry.glean.private_.BooleanMetricType
import mozilla.telemetry.glean.private_.CounterMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimespanMetricType

/**
 * Each JvmName keeps the Java getter equal to the property name, e.g. anyFailures() rather than
 * getAnyFailures().
 */
@Suppress("MaxLineLength")
internal object MigrationSearch {
    /**
     * True if any errors are recorded for this ping.
     */
    @get:JvmName("anyFailures")
    val anyFailures by lazy {
        // Because the metric is disabled, Glean ignores anything recorded here. The ping lifetime
        // clears the value once the migration ping is sent.
        BooleanMetricType(
            disabled = true,
            category = "migration.search",
            lifetime = Lifetime.Ping,
            name = "any_failures",
            sendInPings = listOf("migration")
        )
    }

    /**
     * The reason why search custom engines failed to migrate,
     * or why search was not attempted.
     */
    @get:JvmName("failureReason")
    val failureReason by lazy {
        // Built on first access through lazy, like every metric in this object.
        CounterMetricType(
            disabled = true,
            category = "migration.search",
            lifetime = Lifetime.Ping,
            name = "failure_reason",
            sendInPings = listOf("migration")
        )
    }

    /**
     * The reason for why search custom engines migrated successfully,
     * or why search was successfully not attempted.
     */
    @get:JvmName("successReason")
    val successReason by lazy {
        CounterMetricType(
            disabled = true,
            category = "migration.search",
            lifetime = Lifetime.Ping,
            name = "success_reason",
            sendInPings = listOf("migration")
        )
    }

    /**
     * The duration of the search engine migration.
     */
    @get:JvmName("totalDuration")
    val totalDuration by lazy {
        // Durations are reported in whole milliseconds.
        TimespanMetricType(
            disabled = true,
            category = "migration.search",
            lifetime = Lifetime.Ping,
            name = "total_duration",
            sendInPings = listOf("migration"),
            timeUnit = TimeUnit.Millisecond
        )
    }
}
