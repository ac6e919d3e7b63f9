/*
 * Holds one notification's details as plain strings, including its date, time, status code and
 * action.
 */
package bajaj.customer.screens.notifications.model

data class NotificationsParams(
    val type: String,
    val time: String,
    val date: String,
    val statusCode: String,
    val action: String,
    val message: String
)
