// Stand-in for Anko's padding property (Anko is not served): setting it sets that side's padding.
package org.jetbrains.anko

import android.view.View

private fun noPaddingGetter(): Nothing = throw UnsupportedOperationException("Property does not have a getter")

var View.topPadding: Int
    get() = noPaddingGetter()
    set(v) = setPadding(paddingLeft, v, paddingRight, paddingBottom)
