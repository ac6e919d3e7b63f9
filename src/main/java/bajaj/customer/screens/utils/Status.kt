/*
 * The three states a Resource carries: success, error or loading.
 */
package bajaj.customer.screens.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
