/*
 * Shows a date-picker dialog that opens on the given calendar's year, month and day and rejects
 * any date after the moment it is created; the chosen date goes to the listener set beforehand.
 */
package com.lv.imanara.custom.tokupass.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import java.util.Calendar

class DatePickerFragment(private var calendar: Calendar = Calendar.getInstance()) : DialogFragment() {

    /**
     * Stays null unless setOnDateSetListener runs before onCreateDialog, because the dialog takes
     * this value only when it is built.
     */
    private var onDateSetListener : DatePickerDialog.OnDateSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(requireActivity(), android.R.style.Theme_Holo_Light_Dialog, onDateSetListener, year, month, day)

        // Limit the maximum date to the current date
        val datePicker = datePickerDialog.datePicker
        datePicker.maxDate = System.currentTimeMillis()

        return datePickerDialog
    }

    fun setOnDateSetListener(listener: DatePickerDialog.OnDateSetListener) {
        this.onDateSetListener = listener
    }
}
