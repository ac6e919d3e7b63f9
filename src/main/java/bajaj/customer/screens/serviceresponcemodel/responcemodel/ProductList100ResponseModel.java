/*
 * Adds no fields, so it parses only what BaseResponseModel declares.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

public class ProductList100ResponseModel extends BaseResponseModel {
}
