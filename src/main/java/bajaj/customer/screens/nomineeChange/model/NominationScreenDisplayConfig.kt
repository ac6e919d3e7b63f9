/*
 * Holds one screen configuration: a displayFor key, a button label and a Boolean flag for each
 * named screen element. As a data class it compares by value and supports copy.
 */
package bajaj.customer.screens.nomineeChange.model

/**
 * Apart from the two strings displayFor and buttonConfirmNomineeText, every field is a Boolean
 * flag, and there are no defaults, so callers must pass every value.
 */
data class NominationScreenDisplayConfig(
    val displayFor: String,
    val currentNominationTV : Boolean,
    val nominationTypeSelected : Boolean,
    val policyListScrollView : Boolean,
    val buttonConfirmNominee : Boolean,
    val buttonConfirmNomineeText: String,
    val buttonSave : Boolean,
    val buttonSubmit : Boolean,
    val nominationTypeRequestFL : Boolean,
    val addNomineeQuestionTV : Boolean,
    val radioGroupNominee : Boolean,
    val uploadDocsLayout : Boolean,
    val supportDocsTV : Boolean,
    val personScenarioLayout : Boolean,
    val nonPersonScenarioLayout : Boolean,
    val selectNomineeTypeFL : Boolean,
    val errorForNomineePercentageTV : Boolean)
