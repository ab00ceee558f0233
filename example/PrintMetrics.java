/*
 * Prints one line per migration metric handle so its definition can be read from Java. main reads
 * each handle from a Kotlin singleton through its INSTANCE field and passes it to a print
 * overload. The compiler picks that overload from the getter's declared return type. Each overload
 * gathers the fields all metric types share, adds a suffix for its own type, and hands off to the
 * six-argument print that builds the line. Categories and handles come in the same order as the
 * Kotlin test lists them. Only getters are read; nothing is recorded.
 */
import java.util.List;
import mozilla.components.support.migration.GleanMetrics.Migration;
import mozilla.components.support.migration.GleanMetrics.MigrationAddons;
import mozilla.components.support.migration.GleanMetrics.MigrationBookmarks;
import mozilla.components.support.migration.GleanMetrics.MigrationFxa;
import mozilla.components.support.migration.GleanMetrics.MigrationGecko;
import mozilla.components.support.migration.GleanMetrics.MigrationHistory;
import mozilla.components.support.migration.GleanMetrics.MigrationLogins;
import mozilla.components.support.migration.GleanMetrics.MigrationOpenTabs;
import mozilla.components.support.migration.GleanMetrics.MigrationPinnedSites;
import mozilla.components.support.migration.GleanMetrics.MigrationSearch;
import mozilla.components.support.migration.GleanMetrics.MigrationSettings;
import mozilla.telemetry.glean.private_.BooleanMetricType;
import mozilla.telemetry.glean.private_.CounterMetricType;
import mozilla.telemetry.glean.private_.LabeledMetricType;
import mozilla.telemetry.glean.private_.Lifetime;
import mozilla.telemetry.glean.private_.StringMetricType;
import mozilla.telemetry.glean.private_.TimespanMetricType;

/**
 * Reads every public metric of the eleven migration objects as a Java caller does, through the
 * JvmName getters, and prints each one's definition on a line.
 */
public class PrintMetrics {

    /** Prints one metric's definition, with [extra] for what its type adds. */
    static void print(String category, String name, Lifetime lifetime, List<String> pings, boolean disabled, String extra) {
        // Builds the line by plain concatenation, so Lifetime prints its enum name and pings
        // prints as List.toString. For example, category migration.addons, name total_duration,
        // lifetime Ping, pings [migration], disabled true and extra " timeUnit=Millisecond" give
        // "migration.addons.total_duration lifetime=Ping pings=[migration] disabled=true
        // timeUnit=Millisecond". [extra] must be empty or start with its own space.
        System.out.println(category + "." + name + " lifetime=" + lifetime + " pings=" + pings + " disabled=" + disabled + extra);
    }

    static void print(BooleanMetricType m) {
        // Boolean, counter and string handles add nothing beyond the shared fields, so they pass
        // an empty suffix. These types share no supertype that exposes the fields, so each needs
        // its own overload.
        print(m.getCategory(), m.getName(), m.getLifetime(), m.getSendInPings(), m.getDisabled(), "");
    }

    static void print(CounterMetricType m) {
        print(m.getCategory(), m.getName(), m.getLifetime(), m.getSendInPings(), m.getDisabled(), "");
    }

    static void print(StringMetricType m) {
        print(m.getCategory(), m.getName(), m.getLifetime(), m.getSendInPings(), m.getDisabled(), "");
    }

    static void print(TimespanMetricType m) {
        // Only a timespan has a time unit; it is appended after the shared fields.
        print(m.getCategory(), m.getName(), m.getLifetime(), m.getSendInPings(), m.getDisabled(), " timeUnit=" + m.getTimeUnit());
    }

    static void print(LabeledMetricType<?> m) {
        // The wildcard accepts a labeled metric of any sub-metric type. Only the label set is
        // printed, as Set.toString; the sub-metric itself is left out.
        print(m.getCategory(), m.getName(), m.getLifetime(), m.getSendInPings(), m.getDisabled(), " labels=" + m.getLabels());
    }

    public static void main(String[] args) {
        // Only one handle is printed for this category, and it is labeled, so it resolves to the
        // LabeledMetricType overload.
        print(Migration.INSTANCE.getMigrationVersions());

        // Each call below resolves to an overload from the getter's declared type. If a getter's
        // type changes to one with no overload, the code stops compiling rather than failing at
        // run time.
        MigrationAddons addons = MigrationAddons.INSTANCE;
        print(addons.failureReason());
        print(addons.failedAddons());
        print(addons.anyFailures());
        print(addons.successReason());
        print(addons.migratedAddons());
        print(addons.totalDuration());

        MigrationBookmarks bookmarks = MigrationBookmarks.INSTANCE;
        print(bookmarks.duration());
        // Getters are called by their JVM names as they stand, so some take a get prefix, like
        // this one, and others don't.
        print(bookmarks.getMigrated());
        print(bookmarks.detected());
        print(bookmarks.anyFailures());
        print(bookmarks.successReason());
        print(bookmarks.failureReason());
        print(bookmarks.totalDuration());

        MigrationFxa fxa = MigrationFxa.INSTANCE;
        print(fxa.anyFailures());
        print(fxa.failureReason());
        print(fxa.successReason());
        print(fxa.badAuthState());
        print(fxa.hasCustomTokenServer());
        print(fxa.hasCustomIdpServer());
        print(fxa.unsupportedAccountVersion());
        print(fxa.unsupportedPickleVersion());
        print(fxa.unsupportedStateVersion());
        print(fxa.totalDuration());

        MigrationGecko gecko = MigrationGecko.INSTANCE;
        print(gecko.anyFailures());
        print(gecko.successReason());
        print(gecko.failureReason());
        print(gecko.totalDuration());

        MigrationHistory history = MigrationHistory.INSTANCE;
        print(history.getMigrated());
        print(history.detected());
        print(history.duration());
        print(history.totalDuration());
        print(history.anyFailures());
        print(history.successReason());
        print(history.failureReason());

        MigrationLogins logins = MigrationLogins.INSTANCE;
        print(logins.anyFailures());
        print(logins.failureReason());
        print(logins.unsupportedDbVersion());
        print(logins.successReason());
        print(logins.detected());
        print(logins.getFailureCounts());
        print(logins.totalDuration());

        MigrationOpenTabs openTabs = MigrationOpenTabs.INSTANCE;
        print(openTabs.detected());
        print(openTabs.migrated());
        print(openTabs.anyFailures());
        print(openTabs.successReason());
        print(openTabs.failureReason());
        print(openTabs.totalDuration());

        MigrationPinnedSites pinnedSites = MigrationPinnedSites.INSTANCE;
        print(pinnedSites.anyFailures());
        print(pinnedSites.failureReason());
        print(pinnedSites.successReason());
        print(pinnedSites.detectedPinnedSites());
        print(pinnedSites.migratedPinnedSites());
        print(pinnedSites.totalDuration());

        MigrationSearch search = MigrationSearch.INSTANCE;
        print(search.anyFailures());
        print(search.failureReason());
        print(search.successReason());
        print(search.totalDuration());

        MigrationSettings settings = MigrationSettings.INSTANCE;
        print(settings.anyFailures());
        print(settings.failureReason());
        print(settings.successReason());
        print(settings.telemetryEnabled());
        // This is the last handle printed; main then returns with no count or summary.
        print(settings.totalDuration());
    }
}
