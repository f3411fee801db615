// Stand-in for Anko's view lookup (Anko is not served): find returns the child view with the id.
package org.jetbrains.anko

import android.view.View

inline fun <reified T : View> View.find(id: Int): T = findViewById(id)
