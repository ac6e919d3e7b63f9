/*
 * Orders SmileyQuestions by ascending question_id, using compareValues, which puts any null id
 * first.
 */
package bajaj.customer.screens.utils

import bajaj.customer.screens.home.model.SmileyQuestions

class SmileyItemClickedComparator : Comparator<SmileyQuestions> {
    override fun compare(first: SmileyQuestions, second: SmileyQuestions): Int {
        return compareValues(first.question_id, second.question_id)
    }

}
