/*
 * Holds address fields as mutable, nullable strings for kotlinx serialization.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to empty strings through the defaults, while an explicit JSON null stays
 * null.
 */
@Serializable
data class OCRAddressDto(
	var district: String? = "",
	var city: String? = "",
	var locality: String? = "",
	var landmark: String? = "",
	var street: String? = "",
	var line1: String? = "",
	var line2: String? = "",
	var house_number: String? = "",
	var pin: String? = "",
	var pins: String? = "",
	var state: String? = "",
	var value: String? = "",
	var conf: String? = "",
) {
}
