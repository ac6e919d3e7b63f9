/*
 * Serializable wrapper around a nullable list of Insured entries that defaults to null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class PolicyParties (var insured: List<models.Insured>? = null)
