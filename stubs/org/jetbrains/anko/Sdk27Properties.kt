// Stand-in for Anko's view property extensions (Anko is not served): each setter sets the view's own
// property; as in Anko, the resource properties have no getter.
package org.jetbrains.anko

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

private fun noGetter(): Nothing = throw UnsupportedOperationException("Property does not have a getter")

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var TextView.textResource: Int
    get() = noGetter()
    set(v) = setText(v)

var TextView.textColorResource: Int
    get() = noGetter()
    set(v) = setTextColor(context.resources.getColor(v, context.theme))

var View.backgroundResource: Int
    get() = noGetter()
    set(v) = setBackgroundResource(v)

var View.backgroundColor: Int
    get() = noGetter()
    set(v) = setBackgroundColor(v)

var ImageView.imageResource: Int
    get() = noGetter()
    set(v) = setImageResource(v)

var ImageView.imageURI: Uri?
    get() = noGetter()
    set(v) = setImageURI(v)
