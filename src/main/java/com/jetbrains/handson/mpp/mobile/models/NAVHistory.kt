/*
 * Carries one fund history entry whose five fields are all nullable strings.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Null defaults make every key optional when kotlinx.serialization decodes this class.
 */
@Serializable
data class NAVHistory(
    var fund_full_name: String? = null,
    var sfin_id: String? = null,
    var fund_value_date: String? = null,
    var purchase_nav: String? = null,
    var selling_nav: String? = null
)
