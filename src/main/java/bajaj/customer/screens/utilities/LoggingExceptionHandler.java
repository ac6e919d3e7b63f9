/*
 * Declares an empty class with no fields or methods.
 */
package bajaj.customer.screens.utilities;

public class LoggingExceptionHandler {


}
