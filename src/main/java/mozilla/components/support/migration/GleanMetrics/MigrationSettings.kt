package mozilla.components.support.migration.GleanMetrics

import mozilla.telemetry.glean.private_.BooleanMetricType
import mozilla.telemetry.glean.private_.CounterMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimespanMetricType

/**
 * Every metric here uses the "migration.settings" category, so names such as any_failures or
 * total_duration stay separate from the search ones in the shared migration ping.
 */
@Suppress("MaxLineLength")
internal object MigrationSettings {
    /**
     * True if any settings fail to migrate.
     */
    @get:JvmName("anyFailures")
    val anyFailures by lazy {
        // Because the metric is disabled, Glean drops whatever is recorded here. The ping lifetime
        // resets the value after each migration ping is sent.
        BooleanMetricType(
            disabled = true,
            category = "migration.settings",
            lifetime = Lifetime.Ping,
            name = "any_failures",
            sendInPings = listOf("migration")
        )
    }

    /**
     * The reason migration failed to migrate or if migration was not attempted.
     */
    @get:JvmName("failureReason")
    val failureReason by lazy {
        CounterMetricType(
            disabled = true,
            category = "migration.settings",
            lifetime = Lifetime.Ping,
            name = "failure_reason",
            sendInPings = listOf("migration")
        )
    }

    /**
     * The reason for why settings migrated successfully or if migration was not attempted.
     */
    @get:JvmName("successReason")
    val successReason by lazy {
        CounterMetricType(
            disabled = true,
            category = "migration.settings",
            lifetime = Lifetime.Ping,
            name = "success_reason",
            sendInPings = listOf("migration")
        )
    }

    /**
     * Whether or not telemetry on this browser was enabled prior to migration.
     */
    @get:JvmName("telemetryEnabled")
    val telemetryEnabled by lazy {
        // The documented meaning is the telemetry state before migration, so the value carries
        // nothing from after it.
        BooleanMetricType(
            disabled = true,
            category = "migration.settings",
            lifetime = Lifetime.Ping,
            name = "telemetry_enabled",
            sendInPings = listOf("migration")
        )
    }

    /**
     * The duration of the settings migration.
     */
    @get:JvmName("totalDuration")
    val totalDuration by lazy {
        // Measured in milliseconds, the same unit as the search timespan.
        TimespanMetricType(
            disabled = true,
            category = "migration.settings",
            lifetime = Lifetime.Ping,
            name = "total_duration",
            sendInPings = listOf("migration"),
            timeUnit = TimeUnit.Millisecond
        )
    }
}
