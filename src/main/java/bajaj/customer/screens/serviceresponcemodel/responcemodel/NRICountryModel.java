package bajaj.customer.screens.serviceresponcemodel.responcemodel;

import bajaj.customer.screens.model.StringVal20Model;

import java.util.ArrayList;

/**
 * Has no SerializedName annotations and no BaseResponseModel parent. The field names are the only names each
 * value has, and this class carries its own p_error_code and p_message. It is not Serializable,
 * unlike several sibling models.
 */
@SuppressWarnings("unused")
public class NRICountryModel {
	/**
	 * Every field starts null. p_error_code is a String, so comparisons on it are textual, not
	 * numeric.
	 */
	private ArrayList<StringVal20Model> p_forms_dtls;
	private String p_error_code;
	private String p_customer_id;
	private String p_message;
	private String p_digi_doc_name;
	private String p_file_extn;

	public String getP_customer_id() {
		return p_customer_id;
	}

	public String getP_digi_doc_name() {
		return p_digi_doc_name;
	}

	public String getP_error_code() {
		return p_error_code;
	}

	public String getP_file_extn() {
		return p_file_extn;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public ArrayList<StringVal20Model> getP_forms_dtls() {
		return p_forms_dtls;
	}

	public String getP_message() {
		return p_message;
	}

	public void setP_customer_id(String p_customer_id) {
		this.p_customer_id = p_customer_id;
	}

	public void setP_digi_doc_name(String p_digi_doc_name) {
		this.p_digi_doc_name = p_digi_doc_name;
	}

	public void setP_error_code(String p_error_code) {
		this.p_error_code = p_error_code;
	}

	public void setP_file_extn(String p_file_extn) {
		this.p_file_extn = p_file_extn;
	}

	public void setP_forms_dtls(ArrayList<StringVal20Model> p_forms_dtls) {
		this.p_forms_dtls = p_forms_dtls;
	}

	public void setP_message(String p_message) {
		this.p_message = p_message;
	}
}
