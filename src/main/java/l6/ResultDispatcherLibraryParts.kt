package l6

import androidx.lifecycle.ViewModel
import android.widget.EditText
import android.widget.TextView
import app.task2.EditTextHelper
import q0.TextViewTarget
import v0.CreationExtras
import v0.ViewModelInitializer

/**
 * Lines moved out of ResultDispatcher.kt, unchanged: library code (lifecycle 2.5's initializer
 * view-model factory, emoji2's package-private text helpers) that reaches into library internals
 * no public API of the project's versions replaces (lifecycle-viewmodel here is 2.3.1, whose
 * ViewModelProvider.Factory has only create(Class)). ResultDispatcher no longer lists
 * ViewModelProvider.Factory among its types for this. Not compiled (exclusion list).
 */
internal class ResultDispatcherLibraryParts {
    constructor(initializers: Array<ViewModelInitializer<*>>) {
        kind = 15
        target = initializers
    }

    constructor(textView: TextView) {
        kind = 7
        androidx.core.util.Preconditions.checkNotNull(textView, "textView cannot be null")
        target = TextViewTarget(textView)
    }

    constructor(editText: EditText) {
        kind = 6
        androidx.core.util.Preconditions.checkNotNull(editText, "editText cannot be null")
        target = EditTextHelper(editText)
    }

    public override fun <T : ViewModel> create(modelClass: Class<T>, creationExtras: CreationExtras): T {
        val initializers = target as Array<ViewModelInitializer<*>>
        var viewModel: ViewModel? = null
        // The last matching initializer wins
        for (entry in initializers) {
            if (entry.clazz == modelClass) {
                val created = entry.initializer.invoke(creationExtras)
                // A later match that yields a non-ViewModel resets the result to null, which then
                // ends in the exception below.
                viewModel = if (created is ViewModel) created else null
            }
        }
        if (viewModel == null) {
            throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
        }
        return viewModel as T
    }
}
