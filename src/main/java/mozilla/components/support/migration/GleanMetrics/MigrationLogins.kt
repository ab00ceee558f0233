/*
 * Declares the Glean metric handles that logins migration records into, all in category
 * migration.logins and all sent only in the migration ping. Most are counters, and there is one
 * boolean flag, one labeled counter whose labels separate import failures from process failures,
 * and one millisecond timespan for the total run. Each public handle is created lazily on first
 * access and then reused, and each has Lifetime.Ping, so its value is cleared after a migration
 * ping goes out. Every metric is constructed with disabled = true, which makes Glean ignore
 * recordings to it. Java callers see getters named after each metric through @get:JvmName, except
 * failureCounts.
 */
package mozilla.components.support.migration.GleanMetrics

import mozilla.telemetry.glean.private_.BooleanMetricType
import mozilla.telemetry.glean.private_.CounterMetricType
import mozilla.telemetry.glean.private_.LabeledMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimespanMetricType

/**
 * Logins migration telemetry.
 */
@Suppress("ClassNaming")
object MigrationLogins {

    /**
     * If there were any failures.
     */
    @get:JvmName("anyFailures")
    val anyFailures: BooleanMetricType by lazy { BooleanMetricType(
        disabled = true,
        category = "migration.logins",
        lifetime = Lifetime.Ping,
        name = "any_failures",
        sendInPings = listOf("migration")
    )}

    /**
     * Reason of its failure.
     */
    @get:JvmName("failureReason")
    val failureReason: CounterMetricType by lazy { CounterMetricType(
        disabled = true,
        category = "migration.logins",
        lifetime = Lifetime.Ping,
        name = "failure_reason",
        sendInPings = listOf("migration")
    )}

    /**
     * Unsupported database version encountered.
     */
    @get:JvmName("unsupportedDbVersion")
    val unsupportedDbVersion: CounterMetricType by lazy { CounterMetricType(
        disabled = true,
        category = "migration.logins",
        lifetime = Lifetime.Ping,
        name = "unsupported_db_version",
        sendInPings = listOf("migration")
    )}

    /**
     * Reason of its success.
     */
    @get:JvmName("successReason")
    val successReason: CounterMetricType by lazy { CounterMetricType(
        disabled = true,
        category = "migration.logins",
        lifetime = Lifetime.Ping,
        name = "success_reason",
        sendInPings = listOf("migration")
    )}

    /**
     * Number of items detected for migration.
     */
    @get:JvmName("detected")
    val detected: CounterMetricType by lazy { CounterMetricType(
        disabled = true,
        category = "migration.logins",
        lifetime = Lifetime.Ping,
        name = "detected",
        sendInPings = listOf("migration")
    )}

    /**
     * Template counter for the labeled failureCounts metric. It has the same category, name,
     * lifetime and ping, and LabeledMetricType uses it to create one counter for "import" and one
     * for "process". It is built eagerly during object initialization. Because failureCounts is
     * lazy, failureCounts reads this field only after the object has finished initializing, so the
     * template is always set by then.
     */
    private val failureCountsLabel = CounterMetricType(
        disabled = true,
        category = "migration.logins",
        lifetime = Lifetime.Ping,
        name = "failure_counts",
        sendInPings = listOf("migration")
    )
    /**
     * Number of times we failed to import or process any items.
     */
    val failureCounts: LabeledMetricType<CounterMetricType> by lazy {LabeledMetricType(
        disabled = true,
        category = "migration.logins",
        lifetime = Lifetime.Ping,
        name = "failure_counts",
        sendInPings = listOf("migration"),
        labels = setOf("import", "process"),
        subMetric = failureCountsLabel
    )}

    /**
     * Total time spent in the migration, in milliseconds.
     */
    @get:JvmName("totalDuration")
    val totalDuration: TimespanMetricType by lazy { TimespanMetricType(
        disabled = true,
        category = "migration.logins",
        lifetime = Lifetime.Ping,
        name = "total_duration",
        sendInPings = listOf("migration"),
        timeUnit = TimeUnit.Millisecond
    )}
}
