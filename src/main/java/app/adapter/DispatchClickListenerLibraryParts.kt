package app.adapter

import com.google.android.material.datepicker.MaterialDatePicker

/**
 * Lines moved out of DispatchClickListener.kt, unchanged: MaterialDatePicker's own toggle handler,
 * which reaches into its private members (R, P, D, l(), p(), o()) that no public API of material
 * 1.4.0 replaces. Not compiled (exclusion list).
 */
internal class DispatchClickListenerLibraryParts {
    fun onClick() {
        when (mode) {
            6 -> (target as MaterialDatePicker<*>).let { picker ->
                picker.R.isEnabled = picker.l()!!.g()
                picker.P.toggle()
                // Flips D between 1 and 0. Any value other than 1 becomes 1.
                picker.D = if (picker.D != 1) 1 else 0
                picker.p(picker.P)
                picker.o()
            }
        }
    }
}
