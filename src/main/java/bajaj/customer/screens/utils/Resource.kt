package bajaj.customer.screens.utils

/*
  * Generic holder of a status together with optional data and message
  */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    /**
     * Only error carries a message. Success and loading always set it to null.
     */
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(msg: String, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
