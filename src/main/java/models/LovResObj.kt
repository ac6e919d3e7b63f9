/*
 * Mutable serializable record pairing a key and value with ids, a name and an application.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Fields missing from the input decode to zero ids and null strings.
 */
@Serializable
data class LovResObj(
    var lovId: Int? = 0,
    var lovName: String? = null,
    var lovKey: String? = null,
    var lovValue: String? = null,
    var parentLovId: Int? = 0,
    var application: String? = null

)
