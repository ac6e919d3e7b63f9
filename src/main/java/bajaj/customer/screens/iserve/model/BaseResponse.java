package bajaj.customer.screens.iserve.model;

/**
 * The iServ reply wrapper; the payload is under "data".
 */
public class BaseResponse<T> {
    private T data;

    public T getData() {
        return data;
    }
}
