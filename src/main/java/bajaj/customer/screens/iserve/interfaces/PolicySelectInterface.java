package bajaj.customer.screens.iserve.interfaces;

/**
 * Told which policy number was picked.
 */
public interface PolicySelectInterface {
    void onSelelectPolicy(String policy);

    void onUserPolicySelected(String policyNumber);
}
