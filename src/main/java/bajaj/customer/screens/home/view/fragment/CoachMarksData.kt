package bajaj.customer.screens.home.view.fragment

/**
 * One coach-mark entry of the home walkthrough. HomeFragment only keeps a list of them.
 */
class CoachMarksData
