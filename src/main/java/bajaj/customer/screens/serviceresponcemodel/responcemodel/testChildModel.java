package bajaj.customer.screens.serviceresponcemodel.responcemodel;

/**
 * Body and reply of the test send-OTP call; it carries no fields.
 */
public class testChildModel {
}
