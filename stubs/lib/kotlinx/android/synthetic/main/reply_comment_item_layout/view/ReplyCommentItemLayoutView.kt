// Stand-in for the kotlin-android-extensions synthetic accessors of layout reply_comment_item_layout (on View): the plugin is gone; written from this project's callers.
package kotlinx.android.synthetic.main.reply_comment_item_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnevex.slothnews.R

val View.repCommentTv: TextView
    get() = findViewById(R.id.repCommentTv)

val View.timeTv: TextView
    get() = findViewById(R.id.timeTv)

val View.imvRepCommentAvatar: ImageView
    get() = findViewById(R.id.imvRepCommentAvatar)
