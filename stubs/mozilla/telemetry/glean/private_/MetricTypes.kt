/*
 * Stand-in for the telemetry library's metric types that the GleanMetrics files import from
 * mozilla.telemetry.glean.private_. That library may not be fetched here, so this holds only what
 * those files call: each type keeps the definition it is built with, so a caller can see which
 * metric a handle is. It records nothing and sends no ping.
 */
package mozilla.telemetry.glean.private_

/** How long a metric's value is kept. */
enum class Lifetime {
    /** The value is cleared once the ping that carries it is sent. */
    Ping
}

/** The unit a timespan is reported in. */
enum class TimeUnit {
    /** Thousandths of a second. */
    Millisecond
}

/**
 * A true/false metric.
 *
 * @property disabled whether recording on this metric is dropped.
 * @property category the group the metric belongs to, e.g. "migration.addons".
 * @property lifetime how long a recorded value is kept.
 * @property name the metric's name within its category.
 * @property sendInPings the pings that carry the metric.
 */
class BooleanMetricType(
    val disabled: Boolean,
    val category: String,
    val lifetime: Lifetime,
    val name: String,
    val sendInPings: List<String>
)

/**
 * A metric that counts up.
 *
 * @property disabled whether recording on this metric is dropped.
 * @property category the group the metric belongs to, e.g. "migration.addons".
 * @property lifetime how long a recorded value is kept.
 * @property name the metric's name within its category.
 * @property sendInPings the pings that carry the metric.
 */
class CounterMetricType(
    val disabled: Boolean,
    val category: String,
    val lifetime: Lifetime,
    val name: String,
    val sendInPings: List<String>
)

/**
 * A metric that holds a string.
 *
 * @property disabled whether recording on this metric is dropped.
 * @property category the group the metric belongs to, e.g. "migration.fxa".
 * @property lifetime how long a recorded value is kept.
 * @property name the metric's name within its category.
 * @property sendInPings the pings that carry the metric.
 */
class StringMetricType(
    val disabled: Boolean,
    val category: String,
    val lifetime: Lifetime,
    val name: String,
    val sendInPings: List<String>
)

/**
 * A metric that holds the length of a span of time.
 *
 * @property disabled whether recording on this metric is dropped.
 * @property category the group the metric belongs to, e.g. "migration.addons".
 * @property lifetime how long a recorded value is kept.
 * @property name the metric's name within its category.
 * @property sendInPings the pings that carry the metric.
 * @property timeUnit the unit the span is reported in.
 */
class TimespanMetricType(
    val disabled: Boolean,
    val category: String,
    val lifetime: Lifetime,
    val name: String,
    val sendInPings: List<String>,
    val timeUnit: TimeUnit
)

/**
 * A metric that holds one [T] for each of its labels.
 *
 * @property disabled whether recording on this metric is dropped.
 * @property category the group the metric belongs to, e.g. "migration.bookmarks".
 * @property lifetime how long a recorded value is kept.
 * @property name the metric's name within its category.
 * @property labels the labels that may be recorded under.
 * @property sendInPings the pings that carry the metric.
 * @property subMetric the template that each labeled entry is built from.
 */
class LabeledMetricType<T>(
    val disabled: Boolean,
    val category: String,
    val lifetime: Lifetime,
    val name: String,
    val labels: Set<String>,
    val sendInPings: List<String>,
    val subMetric: T
)
