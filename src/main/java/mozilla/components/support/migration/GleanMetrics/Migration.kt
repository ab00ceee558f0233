/*
 * Declares a labeled string metric, in the "migration" category and sent in the "migration" ping,
 * that holds one version string per migration kind. The private string metric serves as the
 * per-label sub-metric.
 */
package mozilla.components.support.migration.GleanMetrics

import mozilla.telemetry.glean.private_.LabeledMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.StringMetricType

/** Migration from previous data stores. */
object Migration {

    /**
     * Matches the labeled metric's category, name, lifetime and ping, so each label's value is
     * kept under that same metric.
     */
    private val migrationVersionsLabel = StringMetricType(
        disabled = true,
        category = "migration",
        lifetime = Lifetime.Ping,
        name = "migration_versions",
        sendInPings = listOf("migration")
    )
    /**
     * The version number of any attempted/run migrations, labeled by migration kind.
     */
    val migrationVersions: LabeledMetricType<StringMetricType> by lazy {
        // Built lazily on first access. Eleven kinds are declared as labels; for example,
        // migrationVersions["logins"] gives the string metric for logins.
        LabeledMetricType(
            disabled = true,
            category = "migration",
            lifetime = Lifetime.Ping,
            name = "migration_versions",
            labels = setOf(
            "addons",
            "bookmarks",
            "fxa",
            "gecko",
            "history",
            "logins",
            "open_tabs",
            "pinned_sites",
            "search",
            "settings",
            "telemetry_identifiers"
            ),
            sendInPings = listOf("migration"),
            subMetric = migrationVersionsLabel
        )
    }


}
