// Stand-in for the kotlin-android-extensions synthetic accessors of layout dialog_picker (on Dialog): the plugin is gone; written from this project's callers.
package kotlinx.android.synthetic.main.dialog_picker

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R

val Dialog.titleTv: TextView
    get() = findViewById(R.id.titleTv)

val Dialog.rvList: RecyclerView
    get() = findViewById(R.id.rvList)
