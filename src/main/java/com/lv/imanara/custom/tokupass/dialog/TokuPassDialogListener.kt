/*
 * Callbacks that a caller implements to react to a dialog's positive and cancel clicks.
 */
package com.lv.imanara.custom.tokupass.dialog

interface TokuPassDialogListener {
    fun onPositiveClicked()
    fun onCancelClicked()
}
