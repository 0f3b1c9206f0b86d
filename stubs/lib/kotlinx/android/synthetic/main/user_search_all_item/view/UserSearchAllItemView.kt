// Stand-in for the kotlin-android-extensions synthetic accessors of layout user_search_all_item (on View): the plugin is gone; written from this project's callers.
package kotlinx.android.synthetic.main.user_search_all_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnevex.slothnews.R

val View.imvAvatar: ImageView
    get() = findViewById(R.id.imvAvatar)

val View.tvName: TextView
    get() = findViewById(R.id.tvName)

val View.tvFollowing: TextView
    get() = findViewById(R.id.tvFollowing)
