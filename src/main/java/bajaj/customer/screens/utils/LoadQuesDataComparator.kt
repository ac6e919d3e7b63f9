/*
 * Orders SmileyQuestions by ascending question_id, using compareValues, which puts any null id
 * first.
 */
package bajaj.customer.screens.utils

import bajaj.customer.screens.home.model.SmileyQuestions

class LoadQuesDataComparator : Comparator<SmileyQuestions> {
    override fun compare(o1: SmileyQuestions, o2: SmileyQuestions): Int {
        return compareValues(o1.question_id, o2.question_id)
    }
}
