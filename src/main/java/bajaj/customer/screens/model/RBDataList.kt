/*
 * Mutable name and selection pair; equality stays reference-based since only toString is
 * overridden.
 */
package bajaj.customer.screens.model

class RBDataList(var name: String, var isSelected: Boolean) {

    override fun toString(): String {
        // A space follows the opening quote, so name "A" selected prints as RBDataList{ name=' A',
        // isSelected=true}.
        return "RBDataList{" +
                " name=' " + name + '\'' +
                ", isSelected=" + isSelected +
                '}'
    }
}
