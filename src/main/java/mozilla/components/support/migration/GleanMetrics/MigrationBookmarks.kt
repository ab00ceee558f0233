package mozilla.components.support.migration.GleanMetrics

import mozilla.telemetry.glean.private_.BooleanMetricType
import mozilla.telemetry.glean.private_.CounterMetricType
import mozilla.telemetry.glean.private_.LabeledMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimespanMetricType

/** Bookmarks migration from previous data stores. */
object MigrationBookmarks {

    /**
     * The amount of time the bookmarks migration took.
     */
    @get:JvmName("duration")
    val duration: TimespanMetricType by lazy {
        // These use the same settings as the addons metrics: disabled, ping lifetime, sent only in
        // the "migration" ping, and timed in milliseconds.
        TimespanMetricType(
            disabled = true,
            category = "migration.bookmarks",
            lifetime = Lifetime.Ping,
            name = "duration",
            sendInPings = listOf("migration"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Counts of migrated bookmarks, labeled by outcome: "succeeded" or "failed".
     */
    private val migratedLabel: CounterMetricType = CounterMetricType(
        disabled = true,
        category = "migration.bookmarks",
        lifetime = Lifetime.Ping,
        name = "migrated",
        sendInPings = listOf("migration")
    )

    /**
     * There is no JvmName here, so Java sees getMigrated(), unlike the other properties in this
     * object.
     */
    val migrated: LabeledMetricType<CounterMetricType> by lazy {
        // Outcome labels are limited to "failed" and "succeeded". The template migratedLabel is
        // built eagerly with the object and shares the name "migrated".
        LabeledMetricType(
            disabled = true,
            category = "migration.bookmarks",
            lifetime = Lifetime.Ping,
            name = "migrated",
            labels = setOf(
            "failed",
            "succeeded"
            ),
            sendInPings = listOf("migration"),
            subMetric = migratedLabel
        )
    }

    /**
     * The number of entities of the given type detected as able to be
     * migrated
     */
    @get:JvmName("detected")
    val detected: CounterMetricType by lazy {
        CounterMetricType(
            disabled = true,
            category = "migration.bookmarks",
            lifetime = Lifetime.Ping,
            name = "detected",
            sendInPings = listOf("migration")
        )
    }

    /**
     * Whether any failures occurred during the migration.
     */
    @get:JvmName("anyFailures")
    val anyFailures: BooleanMetricType by lazy {
        // A boolean shows whether failures occurred, not how many; the "failed" label of migrated
        // holds the count.
        BooleanMetricType(
            disabled = true,
            category = "migration.bookmarks",
            lifetime = Lifetime.Ping,
            name = "any_failures",
            sendInPings = listOf("migration")
        )
    }

    /**
     * Counts the reasons for the bookmarks migration having succeeded.
     */
    @get:JvmName("successReason")
    val successReason: CounterMetricType by lazy {
        CounterMetricType(
            disabled = true,
            category = "migration.bookmarks",
            lifetime = Lifetime.Ping,
            name = "success_reason",
            sendInPings = listOf("migration")
        )
    }

    /**
     * Counts the reasons for the bookmarks migration having failed.
     */
    @get:JvmName("failureReason")
    val failureReason: CounterMetricType by lazy {
        CounterMetricType(
            disabled = true,
            category = "migration.bookmarks",
            lifetime = Lifetime.Ping,
            name = "failure_reason",
            sendInPings = listOf("migration")
        )
    }

    /**
     * The amount of time an individual migration takes to complete.
     */
    @get:JvmName("totalDuration")
    val totalDuration: TimespanMetricType by lazy {
        // This is kept separate from duration above. Both are millisecond timespans, named
        // "total_duration" and "duration".
        TimespanMetricType(
            disabled = true,
            category = "migration.bookmarks",
            lifetime = Lifetime.Ping,
            name = "total_duration",
            sendInPings = listOf("migration"),
            timeUnit = TimeUnit.Millisecond
        )
    }


}
