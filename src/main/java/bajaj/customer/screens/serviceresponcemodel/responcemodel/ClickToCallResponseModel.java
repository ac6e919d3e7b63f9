/*
 * Plain holder for a customer id, an error code and a message, with a toString that renders all
 * three.
 */
package bajaj.customer.screens.serviceresponcemodel.responcemodel;

public class ClickToCallResponseModel {
    private String p_customer_id;

    private String p_error_code;

    private String p_message;
    public String getP_customer_id ()
    {
        return p_customer_id;
    }

    public String getP_error_code ()
    {
        return p_error_code;
    }

    public String getP_message ()
    {
        return p_message;
    }

    public void setP_customer_id (String p_customer_id)
    {
        this.p_customer_id = p_customer_id;
    }

    public void setP_error_code (String p_error_code)
    {
        this.p_error_code = p_error_code;
    }

    public void setP_message (String p_message)
    {
        this.p_message = p_message;
    }

    @Override
    public String toString()
    {
        // Prints the message before the error code, which differs from declaration order. For id
        // C1, message OK and code 0 it yields ClassPojo [p_customer_id = C1, p_message = OK,
        // p_error_code = 0], and a null field appears as null.
        return "ClassPojo [p_customer_id = "+p_customer_id+", p_message = "+p_message+", p_error_code = "+p_error_code+"]";
    }
}
