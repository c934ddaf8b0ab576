package com.norvira.tkg.idal

/**
 * Receives the install attribution result: whether it is organic, and the source string.
 */
interface UserSourceCallback {
    fun onResult(isUserOrganic: Boolean, userSource: String)
}
