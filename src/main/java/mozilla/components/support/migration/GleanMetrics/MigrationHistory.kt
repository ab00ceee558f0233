/*
 * Declares the Glean metric handles that history migration records into, all in category
 * migration.history and all sent only in the migration ping. Each public handle is built lazily on
 * first access and then reused, so the process holds one instance per metric. Every metric has
 * Lifetime.Ping, so its value covers a single migration ping and is cleared once that ping is
 * sent. Every metric is also constructed with disabled = true, which makes Glean ignore recordings
 * to it. The @get:JvmName annotations let Java callers use getters named after the metric, such as
 * detected() rather than getDetected(), while migrated has no such annotation.
 */
package mozilla.components.support.migration.GleanMetrics

import mozilla.telemetry.glean.private_.BooleanMetricType
import mozilla.telemetry.glean.private_.CounterMetricType
import mozilla.telemetry.glean.private_.LabeledMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimespanMetricType

/**
 * History migration telemetry.
 */
@Suppress("ClassNaming")
object MigrationHistory {

    /**
     * Template counter for the labeled migrated metric. It shares that metric's category, name,
     * lifetime and ping, and LabeledMetricType derives one counter per label from it, so
     * migrated["failed"] and migrated["succeeded"] each count separately under the name migrated.
     * Unlike the public handles it is built eagerly when the object initializes. Since it is
     * private, code outside this object can reach these counts only through migrated.
     */
    private val migratedLabel = CounterMetricType(
        disabled = true,
        category = "migration.history",
        lifetime = Lifetime.Ping,
        name = "migrated",
        sendInPings = listOf("migration")
    )
    /**
     * Success status of a migration item. Can be [failed] or [succeeded].
     */
    val migrated: LabeledMetricType<CounterMetricType> by lazy {LabeledMetricType(
        disabled = true,
        category = "migration.history",
        lifetime = Lifetime.Ping,
        name = "migrated",
        sendInPings = listOf("migration"),
        labels = setOf("failed", "succeeded"),
        subMetric = migratedLabel
    )}

    /**
     * Number of items detected for migration.
     */
    @get:JvmName("detected")
    val detected: CounterMetricType by lazy { CounterMetricType(
        disabled = true,
        category = "migration.history",
        lifetime = Lifetime.Ping,
        name = "detected",
        sendInPings = listOf("migration")
    )}

    /**
     * Time spent migrating items, in milliseconds.
     */
    @get:JvmName("duration")
    val duration: TimespanMetricType by lazy { TimespanMetricType(
        disabled = true,
        category = "migration.history",
        lifetime = Lifetime.Ping,
        name = "duration",
        sendInPings = listOf("migration"),
        timeUnit = TimeUnit.Millisecond
    )}

    /**
     * Total time spent in the migration, in milliseconds.
     */
    @get:JvmName("totalDuration")
    val totalDuration: TimespanMetricType by lazy { TimespanMetricType(
        disabled = true,
        category = "migration.history",
        lifetime = Lifetime.Ping,
        name = "total_duration",
        sendInPings = listOf("migration"),
        timeUnit = TimeUnit.Millisecond
    )}

    /**
     * If there were any failures.
     */
    @get:JvmName("anyFailures")
    val anyFailures: BooleanMetricType by lazy { BooleanMetricType(
        disabled = true,
        category = "migration.history",
        lifetime = Lifetime.Ping,
        name = "any_failures",
        sendInPings = listOf("migration")
    )}

    /**
     * Reason of its success.
     */
    @get:JvmName("successReason")
    val successReason: CounterMetricType by lazy { CounterMetricType(
        disabled = true,
        category = "migration.history",
        lifetime = Lifetime.Ping,
        name = "success_reason",
        sendInPings = listOf("migration")
    )}

    /**
     * Reason of its failure.
     */
    @get:JvmName("failureReason")
    val failureReason: CounterMetricType by lazy { CounterMetricType(
        disabled = true,
        category = "migration.history",
        lifetime = Lifetime.Ping,
        name = "failure_reason",
        sendInPings = listOf("migration")
    )}
}
