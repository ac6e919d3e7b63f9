package bajaj.customer.screens.iserve.interfaces;

/**
 * Told the list position of the option tapped.
 */
public interface OptionSelectionInterface {
    void onSelectOption(int optionposition);
}
