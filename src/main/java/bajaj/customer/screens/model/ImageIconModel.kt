/*
 * Mutable holder for one image entry; its two trailing strings default to null.
 */
package bajaj.customer.screens.model

data class ImageIconModel(
    var imageName: String,
    var drawableIcon: Int,
    var isDisplayEnabled: Boolean,
    var firebaseKey: String? = null,
    var quickLinkReference: String? = null
)
