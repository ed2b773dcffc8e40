package com.solvator.componentchat.ui.searchcontact.listener

/**
 * Told when a contact list page has finished loading, whether or not it brought rows.
 */
interface ContactDataLoadCompleteListener {
    fun loadComplete()
}
