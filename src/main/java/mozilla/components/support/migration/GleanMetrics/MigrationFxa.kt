/*
 * Declares the Glean metrics for the "migration.fxa" category as singleton properties, and builds
 * each metric object only on the first read of its property. Every metric is created with disabled
 * set to true, a ping lifetime and "migration" as its only destination ping, so any value it holds
 * belongs to the next such ping. The boolean, counter, string and timespan types hold flags,
 * running counts, single text values and one measured duration.
 */
package mozilla.components.support.migration.GleanMetrics

import mozilla.telemetry.glean.private_.BooleanMetricType
import mozilla.telemetry.glean.private_.CounterMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.StringMetricType
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimespanMetricType

/**
 * As a Kotlin object this has one instance per class loader, and each lazy delegate synchronizes
 * its first initialization, so concurrent first reads still build only one metric.
 */
object MigrationFxa {
    /**
     * JvmName gives Java callers a getter named anyFailures() instead of getAnyFailures(), and
     * every property below follows the same pattern.
     */
    @get:JvmName("anyFailures")
    val anyFailures: BooleanMetricType by lazy {
        BooleanMetricType(
            disabled = true,
            category = "migration.fxa",
            lifetime = Lifetime.Ping,
            name = "any_failures",
            sendInPings = listOf("migration")
        )
    }

    @get:JvmName("failureReason")
    val failureReason: CounterMetricType by lazy {
        CounterMetricType(
            disabled = true,
            category = "migration.fxa",
            lifetime = Lifetime.Ping,
            name = "failure_reason",
            sendInPings = listOf("migration")
        )
    }

    @get:JvmName("successReason")
    val successReason: CounterMetricType by lazy {
        CounterMetricType(
            disabled = true,
            category = "migration.fxa",
            lifetime = Lifetime.Ping,
            name = "success_reason",
            sendInPings = listOf("migration")
        )
    }

    @get:JvmName("badAuthState")
    val badAuthState: StringMetricType by lazy {
        StringMetricType(
            disabled = true,
            category = "migration.fxa",
            lifetime = Lifetime.Ping,
            name = "bad_auth_state",
            sendInPings = listOf("migration")
        )
    }

    @get:JvmName("hasCustomTokenServer")
    val hasCustomTokenServer: BooleanMetricType by lazy {
        BooleanMetricType(
            disabled = true,
            category = "migration.fxa",
            lifetime = Lifetime.Ping,
            name = "has_custom_token_server",
            sendInPings = listOf("migration")
        )
    }

    @get:JvmName("hasCustomIdpServer")
    val hasCustomIdpServer: BooleanMetricType by lazy {
        BooleanMetricType(
            disabled = true,
            category = "migration.fxa",
            lifetime = Lifetime.Ping,
            name = "has_custom_idp_server",
            sendInPings = listOf("migration")
        )
    }

    @get:JvmName("unsupportedAccountVersion")
    val unsupportedAccountVersion: StringMetricType by lazy {
        StringMetricType(
            disabled = true,
            category = "migration.fxa",
            lifetime = Lifetime.Ping,
            name = "unsupported_account_version",
            sendInPings = listOf("migration")
        )
    }

    @get:JvmName("unsupportedPickleVersion")
    val unsupportedPickleVersion: StringMetricType by lazy {
        StringMetricType(
            disabled = true,
            category = "migration.fxa",
            lifetime = Lifetime.Ping,
            name = "unsupported_pickle_version",
            sendInPings = listOf("migration")
        )
    }

    @get:JvmName("unsupportedStateVersion")
    val unsupportedStateVersion: StringMetricType by lazy {
        StringMetricType(
            disabled = true,
            category = "migration.fxa",
            lifetime = Lifetime.Ping,
            name = "unsupported_state_version",
            sendInPings = listOf("migration")
        )
    }

    @get:JvmName("totalDuration")
    val totalDuration: TimespanMetricType by lazy {
        TimespanMetricType(
            disabled = true,
            category = "migration.fxa",
            lifetime = Lifetime.Ping,
            name = "total_duration",
            sendInPings = listOf("migration"),
            timeUnit = TimeUnit.Millisecond
        )
    }
}
