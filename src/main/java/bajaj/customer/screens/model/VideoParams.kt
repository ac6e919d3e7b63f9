/*
 * Bundles six mutable strings (a video title, a description, two links and two thumbnail links)
 * into one data class.
 */
package bajaj.customer.screens.model

data class VideoParams(
    var youTubeLink : String,
    var lifeAssistGuideDesc : String,
    var videoTitle : String,
    var lifeInsuranceGuideLink : String,
    var ytThumbnailLink : String,
    var guideThumbnailLink : String
)
