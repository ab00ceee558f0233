/*
 * Checks the definition of every migration metric handle, with one test per category. Each test
 * gives assertMetrics a lambda that builds the category's handle list, plus the expected
 * descriptions in the same order. assertMetrics runs the lambda twice to check the handles are
 * reused, then maps each handle through describe. describe dispatches on the metric type and calls
 * common, which asserts the shared fields and returns the name. Each description is the name plus
 * a type-specific suffix, so a wrong name, order, count, time unit or label set shows up as one
 * list inequality.
 */
package mozilla.components.support.migration.GleanMetrics

import mozilla.telemetry.glean.private_.BooleanMetricType
import mozilla.telemetry.glean.private_.CounterMetricType
import mozilla.telemetry.glean.private_.LabeledMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.StringMetricType
import mozilla.telemetry.glean.private_.TimespanMetricType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class MigrationMetricsTest {

    /**
     * Reads [metrics] twice and checks that both reads give the same handles, and that each handle
     * is a disabled, ping-lifetime metric of [category] sent only in the "migration" ping, whose
     * name, with its time unit or labels and sub-metric, is the matching entry of [expected].
     */
    private fun assertMetrics(category: String, expected: List<String>, metrics: () -> List<Any>) {
        val first = metrics()
        // Comparing by identity fails if a getter builds a new handle on each read. zip stops at
        // the shorter list, but the list equality below catches any length difference.
        first.zip(metrics()).forEach { (one, two) -> assertSame(one, two) }
        // describe asserts the shared fields first, so a wrong lifetime or ping fails with that
        // metric's message before any name mismatch is reported.
        assertEquals(expected, first.map { describe(category, it) })
    }

    /**
     * Inside with(metric), the bare category is the function parameter, because a parameter
     * shadows a receiver member; this.category is the metric's own. Both are passed so common can
     * compare them. Each type needs its own branch because the types share no supertype that
     * exposes these fields. Anything that is not a metric fails as an AssertionError.
     */
    private fun describe(category: String, metric: Any): String = when (metric) {
        is BooleanMetricType -> with(metric) { common(category, disabled, this.category, lifetime, sendInPings, name) }
        is CounterMetricType -> with(metric) { common(category, disabled, this.category, lifetime, sendInPings, name) }
        is StringMetricType -> with(metric) { common(category, disabled, this.category, lifetime, sendInPings, name) }
        is TimespanMetricType -> with(metric) {
            // TimeUnit interpolates as its enum name, so total_duration becomes "total_duration
            // Millisecond".
            common(category, disabled, this.category, lifetime, sendInPings, name) + " $timeUnit"
        }
        is LabeledMetricType<*> -> with(metric) {
            // The sub-metric is described recursively, so it must pass the same shared checks with
            // the same expected category. For example, labels {failed, succeeded} with a
            // sub-metric named migrated give "migrated [failed, succeeded] of migrated". The set's
            // iteration order fixes the bracketed order, and a null sub-metric fails at !! with a
            // NullPointerException.
            common(category, disabled, this.category, lifetime, sendInPings, name) +
                " $labels of ${describe(category, subMetric!!)}"
        }
        else -> throw AssertionError("not a metric: $metric")
    }

    /**
     * Returns only the name, so expected strings hold names and suffixes alone; every other field
     * must equal the value all migration metrics share.
     */
    private fun common(
        expectedCategory: String,
        disabled: Boolean,
        category: String,
        lifetime: Lifetime,
        sendInPings: List<String>,
        name: String
    ): String {
        // Each message starts with the metric's own category and name, so a failure points at the
        // handle. The checks run in this order and stop at the first failure.
        assertEquals("$category.$name disabled", true, disabled)
        assertEquals("$category.$name category", expectedCategory, category)
        assertEquals("$category.$name lifetime", Lifetime.Ping, lifetime)
        // The pings are compared as a whole list, so an extra ping or a duplicate "migration"
        // entry also fails.
        assertEquals("$category.$name pings", listOf("migration"), sendInPings)
        return name
    }

    /**
     * The one handle has category "migration", a sub-metric named like itself, and eleven labels
     * that must appear in exactly this order.
     */
    @Test
    fun migrationVersions() = assertMetrics(
        "migration",
        listOf(
            "migration_versions [addons, bookmarks, fxa, gecko, history, logins, open_tabs, pinned_sites, " +
                "search, settings, telemetry_identifiers] of migration_versions"
        )
    ) { listOf(Migration.migrationVersions) }

    /**
     * Expected entries use the snake_case metric names, not the Kotlin property names, and
     * comparison is positional, so this list must follow the lambda's order.
     */
    @Test
    fun addons() = assertMetrics(
        "migration.addons",
        listOf(
            "failure_reason", "failed_addons", "any_failures", "success_reason", "migrated_addons",
            "total_duration Millisecond"
        )
    ) { with(MigrationAddons) { listOf(failureReason, failedAddons, anyFailures, successReason, migratedAddons, totalDuration) } }

    @Test
    fun bookmarks() = assertMetrics(
        "migration.bookmarks",
        listOf(
            "duration Millisecond", "migrated [failed, succeeded] of migrated", "detected", "any_failures",
            "success_reason", "failure_reason", "total_duration Millisecond"
        )
    ) {
        with(MigrationBookmarks) {
            listOf(duration, migrated, detected, anyFailures, successReason, failureReason, totalDuration)
        }
    }

    @Test
    fun fxa() = assertMetrics(
        "migration.fxa",
        listOf(
            "any_failures", "failure_reason", "success_reason", "bad_auth_state", "has_custom_token_server",
            "has_custom_idp_server", "unsupported_account_version", "unsupported_pickle_version",
            "unsupported_state_version", "total_duration Millisecond"
        )
    ) {
        with(MigrationFxa) {
            listOf(
                anyFailures, failureReason, successReason, badAuthState, hasCustomTokenServer, hasCustomIdpServer,
                unsupportedAccountVersion, unsupportedPickleVersion, unsupportedStateVersion, totalDuration
            )
        }
    }

    @Test
    fun gecko() = assertMetrics(
        "migration.gecko",
        listOf("any_failures", "success_reason", "failure_reason", "total_duration Millisecond")
    ) { with(MigrationGecko) { listOf(anyFailures, successReason, failureReason, totalDuration) } }

    @Test
    fun history() = assertMetrics(
        "migration.history",
        listOf(
            "migrated [failed, succeeded] of migrated", "detected", "duration Millisecond",
            "total_duration Millisecond", "any_failures", "success_reason", "failure_reason"
        )
    ) {
        with(MigrationHistory) {
            listOf(migrated, detected, duration, totalDuration, anyFailures, successReason, failureReason)
        }
    }

    /**
     * failure_counts is labeled with import and process, and its sub-metric is named
     * failure_counts too.
     */
    @Test
    fun logins() = assertMetrics(
        "migration.logins",
        listOf(
            "any_failures", "failure_reason", "unsupported_db_version", "success_reason", "detected",
            "failure_counts [import, process] of failure_counts", "total_duration Millisecond"
        )
    ) {
        with(MigrationLogins) {
            listOf(anyFailures, failureReason, unsupportedDbVersion, successReason, detected, failureCounts, totalDuration)
        }
    }

    /**
     * detected and migrated carry no suffix, so describe passes only if they are boolean, counter
     * or string handles, unlike the labeled migrated in bookmarks and history.
     */
    @Test
    fun openTabs() = assertMetrics(
        "migration.open_tabs",
        listOf(
            "detected", "migrated", "any_failures", "success_reason", "failure_reason", "total_duration Millisecond"
        )
    ) { with(MigrationOpenTabs) { listOf(detected, migrated, anyFailures, successReason, failureReason, totalDuration) } }

    @Test
    fun pinnedSites() = assertMetrics(
        "migration.pinned_sites",
        listOf(
            "any_failures", "failure_reason", "success_reason", "detected_pinned_sites", "migrated_pinned_sites",
            "total_duration Millisecond"
        )
    ) {
        with(MigrationPinnedSites) {
            listOf(anyFailures, failureReason, successReason, detectedPinnedSites, migratedPinnedSites, totalDuration)
        }
    }

    @Test
    fun search() = assertMetrics(
        "migration.search",
        listOf("any_failures", "failure_reason", "success_reason", "total_duration Millisecond")
    ) { with(MigrationSearch) { listOf(anyFailures, failureReason, successReason, totalDuration) } }

    /**
     * telemetry_enabled is the only handle here besides the four that every category test other
     * than migrationVersions expects.
     */
    @Test
    fun settings() = assertMetrics(
        "migration.settings",
        listOf("any_failures", "failure_reason", "success_reason", "telemetry_enabled", "total_duration Millisecond")
    ) { with(MigrationSettings) { listOf(anyFailures, failureReason, successReason, telemetryEnabled, totalDuration) } }
}
