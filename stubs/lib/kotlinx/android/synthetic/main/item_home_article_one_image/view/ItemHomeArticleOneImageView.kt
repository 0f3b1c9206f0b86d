// Stand-in for the kotlin-android-extensions synthetic accessors of layout item_home_article_one_image (on View): the plugin is gone; written from this project's callers.
package kotlinx.android.synthetic.main.item_home_article_one_image.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnevex.slothnews.R

val View.imvOneImageCover: ImageView
    get() = findViewById(R.id.imvOneImageCover)

val View.imvOneImageAvatar: ImageView
    get() = findViewById(R.id.imvOneImageAvatar)

val View.tvOneImageContent: TextView
    get() = findViewById(R.id.tvOneImageContent)

val View.tvOneImageCreatedBy: TextView
    get() = findViewById(R.id.tvOneImageCreatedBy)

val View.tvOneImageCreatedAt: TextView
    get() = findViewById(R.id.tvOneImageCreatedAt)

val View.line: View
    get() = findViewById(R.id.line)
