// Stand-in for the kotlin-android-extensions synthetic accessors of layout comment_item_layout (on View): the plugin is gone; written from this project's callers.
package kotlinx.android.synthetic.main.comment_item_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.view.ExpandableTextView

val View.tvViewmore: TextView
    get() = findViewById(R.id.tvViewmore)

val View.replyTv: TextView
    get() = findViewById(R.id.replyTv)

val View.commentTimeTv: TextView
    get() = findViewById(R.id.commentTimeTv)

val View.titleTv: TextView
    get() = findViewById(R.id.titleTv)

val View.replyRecycler: RecyclerView
    get() = findViewById(R.id.replyRecycler)

val View.commentTv: ExpandableTextView
    get() = findViewById(R.id.commentTv)

val View.imvCommentAvatar: ImageView
    get() = findViewById(R.id.imvCommentAvatar)
