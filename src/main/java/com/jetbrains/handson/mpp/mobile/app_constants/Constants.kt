package com.jetbrains.handson.mpp.mobile.app_constants

class Constants {
    companion object {
        /** Mandate registration page; the group id from the groupId call is appended. */
        val MANDATE_GROUP_ID_URL = "https://mandates.example/auto-mandate/register?groupId="
        /** Mandate page for a frequency change; callers append "&name=value" pairs. */
        val MANDATE_FREQUENCY_CHANGE_URL = "https://mandates.example/auto-mandate/frequency-change?source=LifeAssist"
    }
}
