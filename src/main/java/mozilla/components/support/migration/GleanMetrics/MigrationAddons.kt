package mozilla.components.support.migration.GleanMetrics

import mozilla.telemetry.glean.private_.BooleanMetricType
import mozilla.telemetry.glean.private_.CounterMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimespanMetricType

/** Addons migration from previous data stores. */
object MigrationAddons {

    /**
     * Counts the reasons for the addons migration having failed.
     */
    @get:JvmName("failureReason")
    val failureReason: CounterMetricType by lazy {
        // Every metric here is disabled, uses ping lifetime and is sent only in the "migration"
        // ping, so a value is cleared once that ping goes out.
        CounterMetricType(
            disabled = true,
            category = "migration.addons",
            lifetime = Lifetime.Ping,
            name = "failure_reason",
            sendInPings = listOf("migration")
        )
    }

    /**
     * The number of times a record failed during the migration.
     */
    @get:JvmName("failedAddons")
    val failedAddons: CounterMetricType by lazy {
        CounterMetricType(
            disabled = true,
            category = "migration.addons",
            lifetime = Lifetime.Ping,
            name = "failed_addons",
            sendInPings = listOf("migration")
        )
    }

    /**
     * Whether any failures occurred during the migration.
     */
    @get:JvmName("anyFailures")
    val anyFailures: BooleanMetricType by lazy {
        // JvmName keeps the Java getter as anyFailures() rather than getAnyFailures(). The same
        // holds for each property in this object.
        BooleanMetricType(
            disabled = true,
            category = "migration.addons",
            lifetime = Lifetime.Ping,
            name = "any_failures",
            sendInPings = listOf("migration")
        )
    }

    /**
     * Counts the reasons for the addons migration having succeeded.
     */
    @get:JvmName("successReason")
    val successReason: CounterMetricType by lazy {
        CounterMetricType(
            disabled = true,
            category = "migration.addons",
            lifetime = Lifetime.Ping,
            name = "success_reason",
            sendInPings = listOf("migration")
        )
    }

    /**
     * The number of times a record was successfully migrated.
     */
    @get:JvmName("migratedAddons")
    val migratedAddons: CounterMetricType by lazy {
        CounterMetricType(
            disabled = true,
            category = "migration.addons",
            lifetime = Lifetime.Ping,
            name = "migrated_addons",
            sendInPings = listOf("migration")
        )
    }

    /**
     * The amount of time an individual migration takes to complete.
     */
    @get:JvmName("totalDuration")
    val totalDuration: TimespanMetricType by lazy {
        // Recorded in milliseconds. The category "migration.addons" keeps it apart from the
        // bookmarks metric of the same name.
        TimespanMetricType(
            disabled = true,
            category = "migration.addons",
            lifetime = Lifetime.Ping,
            name = "total_duration",
            sendInPings = listOf("migration"),
            timeUnit = TimeUnit.Millisecond
        )
    }


}
