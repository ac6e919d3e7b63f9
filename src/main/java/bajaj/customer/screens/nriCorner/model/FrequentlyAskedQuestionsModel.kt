/*
 * Holds one question and its answer text, both as mutable strings.
 */
package bajaj.customer.screens.nriCorner.model

data class FrequentlyAskedQuestionsModel(var question:String,var answer:String)
