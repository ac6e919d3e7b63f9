/*
 * Holds one app version record with its update status, download link, release date and message, as
 * a kotlinx.serialization model.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Every property is a nullable String defaulting to null, so keys missing from the input decode as
 * null, and flag-like fields such as isActive stay strings.
 */
@Serializable
data class VersionDetails(
    var appVersionId: String? = null,
    var appName: String? = null,
    var minVersion: String? = null,
    var appVersion : String? = null,
    var downloadUrl : String? = null,
    var releaseDate : String? = null,
    var isActive : String? = null,
    var uninstallRequired : String? = null,
    var currentVersion : String? = null,
    var latestVersion  : String? = null,
    var updateRequired  : String? = null,
    var message : String? = null
)
